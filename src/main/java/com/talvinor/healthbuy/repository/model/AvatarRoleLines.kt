/*
 * Builds lists of display lines for an avatar by reading string resources through the supplied
 * Context. The public entry point in the companion object picks one of three private builders by
 * avatar. Each builder then picks a fixed group of resource ids by action type, and for CLICK it
 * also checks the name passed as usedFile. Nothing is cached or kept between calls, so every call
 * looks up each string again and returns a new read-only list. No instance or setup is needed
 * first, and each list is ordered by the numeric suffix of its resource names.
 */
package com.talvinor.healthbuy.repository.model

import android.content.Context
import com.talvinor.healthbuy.R

/**
 * The class holds no fields and keeps no state. All of its behavior lives in the companion object,
 * so making an instance gives nothing beyond calling the companion functions directly.
 */
class AvatarRoleLines {
    /**
     * Members here are called on the class name, as in
     * AvatarRoleLines.getAvatarLinesWithAction(context, avatar, type, file). There is no shared
     * field to set up, reset or guard between calls.
     */
    companion object {
        /**
         * Returns the lines for one avatar and one action type by handing all three arguments to
         * the matching builder. For every combination shown the list is non-empty: 15 entries for
         * IDLE and CLICK (14 for the egg's non-fretful CLICK set), 10 for RED, YELLOW and GREEN,
         * and 1 for GRAY. A caller picking an index should therefore use the returned size, not a
         * fixed count. usedFile affects the result only when the action type is CLICK.
         */
        fun getAvatarLinesWithAction(context: Context, avatar: Avatar, avatarActionType: AvatarActionType, usedFile: String): List<String> {
            // This when is used as an expression and has no else branch, so the compiler requires
            // every Avatar value to be covered. Adding an avatar will not compile until a builder
            // is written and wired in here.
            return when (avatar) {
                // Each branch passes context, action type and usedFile through unchanged. The
                // avatar only decides which resource prefix the returned strings share.
                Avatar.Broccoli -> getBroccoliLinesByAction(context, avatarActionType, usedFile)
                Avatar.Egg -> getEggLinesByAction(context, avatarActionType, usedFile)
                Avatar.SweetPotato -> getSweetPotatoLinesByAction(context, avatarActionType, usedFile)
            }
        }

        /**
         * Builds the broccoli lines for one action type. Each getString call resolves against the
         * Context's current configuration, so the same call can return different text after a
         * configuration change such as a new locale. The ids are R constants, so each one refers
         * to a resource present at build time.
         */
        private fun getBroccoliLinesByAction(context: Context, avatarActionType: AvatarActionType, usedFile: String): List<String> {
            // This when also has no else. A new AvatarActionType value needs a branch here and in
            // the egg and sweet potato builders before the code compiles.
            return when (avatarActionType) {
                AvatarActionType.IDLE -> {
                    // The explicit return leaves the method with this list at once. The caller
                    // sees the same result it would get if the when expression yielded the list.
                    // The list holds suffixes 0 through 14, so index n maps to resource suffix n.
                    return listOf(
                        context.getString(R.string.avatar_broccoli_idle_0),
                        context.getString(R.string.avatar_broccoli_idle_1),
                        context.getString(R.string.avatar_broccoli_idle_2),
                        context.getString(R.string.avatar_broccoli_idle_3),
                        context.getString(R.string.avatar_broccoli_idle_4),
                        context.getString(R.string.avatar_broccoli_idle_5),
                        context.getString(R.string.avatar_broccoli_idle_6),
                        context.getString(R.string.avatar_broccoli_idle_7),
                        context.getString(R.string.avatar_broccoli_idle_8),
                        context.getString(R.string.avatar_broccoli_idle_9),
                        context.getString(R.string.avatar_broccoli_idle_10),
                        context.getString(R.string.avatar_broccoli_idle_11),
                        context.getString(R.string.avatar_broccoli_idle_12),
                        context.getString(R.string.avatar_broccoli_idle_13),
                        context.getString(R.string.avatar_broccoli_idle_14)
                    )
                }
                // CLICK is the only action type whose result depends on usedFile. Every other
                // branch ignores that argument completely.
                AvatarActionType.CLICK -> {
                    // The check is exact, case-sensitive string equality with a literal name, with
                    // no trimming or path handling. For example, "fretful.json" selects the
                    // fretful set, while "Fretful.json" or "anim/fretful.json" falls to the
                    // comfortable set. Any name other than the exact literal gets the comfortable
                    // lines.
                    if (usedFile == "fretful.json")
                        // Fretful set: fifteen entries, suffixes 0 through 14, in order.
                        listOf(
                            context.getString(R.string.avatar_broccoli_fretful_0),
                            context.getString(R.string.avatar_broccoli_fretful_1),
                            context.getString(R.string.avatar_broccoli_fretful_2),
                            context.getString(R.string.avatar_broccoli_fretful_3),
                            context.getString(R.string.avatar_broccoli_fretful_4),
                            context.getString(R.string.avatar_broccoli_fretful_5),
                            context.getString(R.string.avatar_broccoli_fretful_6),
                            context.getString(R.string.avatar_broccoli_fretful_7),
                            context.getString(R.string.avatar_broccoli_fretful_8),
                            context.getString(R.string.avatar_broccoli_fretful_9),
                            context.getString(R.string.avatar_broccoli_fretful_10),
                            context.getString(R.string.avatar_broccoli_fretful_11),
                            context.getString(R.string.avatar_broccoli_fretful_12),
                            context.getString(R.string.avatar_broccoli_fretful_13),
                            context.getString(R.string.avatar_broccoli_fretful_14)
                        )
                    else
                        listOf(
                            context.getString(R.string.avatar_broccoli_comfortable_0),
                            context.getString(R.string.avatar_broccoli_comfortable_1),
                            context.getString(R.string.avatar_broccoli_comfortable_2),
                            context.getString(R.string.avatar_broccoli_comfortable_3),
                            context.getString(R.string.avatar_broccoli_comfortable_4),
                            context.getString(R.string.avatar_broccoli_comfortable_5),
                            context.getString(R.string.avatar_broccoli_comfortable_6),
                            context.getString(R.string.avatar_broccoli_comfortable_7),
                            context.getString(R.string.avatar_broccoli_comfortable_8),
                            context.getString(R.string.avatar_broccoli_comfortable_9),
                            context.getString(R.string.avatar_broccoli_comfortable_10),
                            context.getString(R.string.avatar_broccoli_comfortable_11),
                            context.getString(R.string.avatar_broccoli_comfortable_12),
                            context.getString(R.string.avatar_broccoli_comfortable_13),
                            context.getString(R.string.avatar_broccoli_comfortable_14)
                        )
                }
                // RED gives ten lines, suffixes 0 through 9. The trailing comma after the last
                // entry is only syntax and adds no element.
                AvatarActionType.RED -> {
                    listOf(
                        context.getString(R.string.avatar_broccoli_red_0),
                        context.getString(R.string.avatar_broccoli_red_1),
                        context.getString(R.string.avatar_broccoli_red_2),
                        context.getString(R.string.avatar_broccoli_red_3),
                        context.getString(R.string.avatar_broccoli_red_4),
                        context.getString(R.string.avatar_broccoli_red_5),
                        context.getString(R.string.avatar_broccoli_red_6),
                        context.getString(R.string.avatar_broccoli_red_7),
                        context.getString(R.string.avatar_broccoli_red_8),
                        context.getString(R.string.avatar_broccoli_red_9),
                    )
                }
                // YELLOW has the same size and order as RED: ten lines, suffixes 0 through 9.
                AvatarActionType.YELLOW -> {
                    listOf(
                        context.getString(R.string.avatar_broccoli_yellow_0),
                        context.getString(R.string.avatar_broccoli_yellow_1),
                        context.getString(R.string.avatar_broccoli_yellow_2),
                        context.getString(R.string.avatar_broccoli_yellow_3),
                        context.getString(R.string.avatar_broccoli_yellow_4),
                        context.getString(R.string.avatar_broccoli_yellow_5),
                        context.getString(R.string.avatar_broccoli_yellow_6),
                        context.getString(R.string.avatar_broccoli_yellow_7),
                        context.getString(R.string.avatar_broccoli_yellow_8),
                        context.getString(R.string.avatar_broccoli_yellow_9),
                    )
                }
                // GREEN also gives ten lines, suffixes 0 through 9, so any index from 0 to 9 is
                // valid for these three colour types.
                AvatarActionType.GREEN -> {
                    listOf(
                        context.getString(R.string.avatar_broccoli_green_0),
                        context.getString(R.string.avatar_broccoli_green_1),
                        context.getString(R.string.avatar_broccoli_green_2),
                        context.getString(R.string.avatar_broccoli_green_3),
                        context.getString(R.string.avatar_broccoli_green_4),
                        context.getString(R.string.avatar_broccoli_green_5),
                        context.getString(R.string.avatar_broccoli_green_6),
                        context.getString(R.string.avatar_broccoli_green_7),
                        context.getString(R.string.avatar_broccoli_green_8),
                        context.getString(R.string.avatar_broccoli_green_9),
                    )
                }
                // GRAY gives a single line. A random pick from this list always returns the same
                // string, and any index other than 0 throws IndexOutOfBoundsException.
                AvatarActionType.GRAY -> {
                    listOf(
                        context.getString(R.string.avatar_broccoli_gray_0),
                    )
                }
            }
        }

        /**
         * Builds the egg lines with the same branch structure as the broccoli builder, using egg
         * resources. One size differs: the non-fretful CLICK set has 14 entries (suffixes 0 to
         * 13), not 15. Index 14 is valid for the egg only in the IDLE and fretful lists.
         */
        private fun getEggLinesByAction(context: Context, avatarActionType: AvatarActionType, usedFile: String): List<String> {
            // This when has no else branch, so every AvatarActionType value must be handled here
            // for the code to compile.
            return when (avatarActionType) {
                // IDLE gives fifteen egg lines, suffixes 0 through 14.
                AvatarActionType.IDLE -> {
                    // As in the broccoli builder, this return exits the method directly with the
                    // same list the when would yield.
                    return listOf(
                        context.getString(R.string.avatar_egg_idle_0),
                        context.getString(R.string.avatar_egg_idle_1),
                        context.getString(R.string.avatar_egg_idle_2),
                        context.getString(R.string.avatar_egg_idle_3),
                        context.getString(R.string.avatar_egg_idle_4),
                        context.getString(R.string.avatar_egg_idle_5),
                        context.getString(R.string.avatar_egg_idle_6),
                        context.getString(R.string.avatar_egg_idle_7),
                        context.getString(R.string.avatar_egg_idle_8),
                        context.getString(R.string.avatar_egg_idle_9),
                        context.getString(R.string.avatar_egg_idle_10),
                        context.getString(R.string.avatar_egg_idle_11),
                        context.getString(R.string.avatar_egg_idle_12),
                        context.getString(R.string.avatar_egg_idle_13),
                        context.getString(R.string.avatar_egg_idle_14)
                    )
                }
                // The comfortable set in this branch is one entry shorter than the fretful set.
                // Code that keeps an index across a change of usedFile can go out of range here:
                // index 14 works with "fretful.json" but throws with any other name.
                AvatarActionType.CLICK -> {
                    // Only the exact literal "fretful.json" selects the fretful set, compared
                    // case-sensitively. Every other value of usedFile selects the comfortable set.
                    if (usedFile == "fretful.json")
                        // Fretful set: fifteen entries, suffixes 0 through 14, returned in suffix
                        // order.
                        listOf(
                            context.getString(R.string.avatar_egg_fretful_0),
                            context.getString(R.string.avatar_egg_fretful_1),
                            context.getString(R.string.avatar_egg_fretful_2),
                            context.getString(R.string.avatar_egg_fretful_3),
                            context.getString(R.string.avatar_egg_fretful_4),
                            context.getString(R.string.avatar_egg_fretful_5),
                            context.getString(R.string.avatar_egg_fretful_6),
                            context.getString(R.string.avatar_egg_fretful_7),
                            context.getString(R.string.avatar_egg_fretful_8),
                            context.getString(R.string.avatar_egg_fretful_9),
                            context.getString(R.string.avatar_egg_fretful_10),
                            context.getString(R.string.avatar_egg_fretful_11),
                            context.getString(R.string.avatar_egg_fretful_12),
                            context.getString(R.string.avatar_egg_fretful_13),
                            context.getString(R.string.avatar_egg_fretful_14)
                        )
                    else
                        listOf(
                            context.getString(R.string.avatar_egg_comfortable_0),
                            context.getString(R.string.avatar_egg_comfortable_1),
                            context.getString(R.string.avatar_egg_comfortable_2),
                            context.getString(R.string.avatar_egg_comfortable_3),
                            context.getString(R.string.avatar_egg_comfortable_4),
                            context.getString(R.string.avatar_egg_comfortable_5),
                            context.getString(R.string.avatar_egg_comfortable_6),
                            context.getString(R.string.avatar_egg_comfortable_7),
                            context.getString(R.string.avatar_egg_comfortable_8),
                            context.getString(R.string.avatar_egg_comfortable_9),
                            context.getString(R.string.avatar_egg_comfortable_10),
                            context.getString(R.string.avatar_egg_comfortable_11),
                            context.getString(R.string.avatar_egg_comfortable_12),
                            context.getString(R.string.avatar_egg_comfortable_13)
                        )
                }
                // RED gives ten egg lines, suffixes 0 through 9, and usedFile is not consulted.
                AvatarActionType.RED -> {
                    listOf(
                        context.getString(R.string.avatar_egg_red_0),
                        context.getString(R.string.avatar_egg_red_1),
                        context.getString(R.string.avatar_egg_red_2),
                        context.getString(R.string.avatar_egg_red_3),
                        context.getString(R.string.avatar_egg_red_4),
                        context.getString(R.string.avatar_egg_red_5),
                        context.getString(R.string.avatar_egg_red_6),
                        context.getString(R.string.avatar_egg_red_7),
                        context.getString(R.string.avatar_egg_red_8),
                        context.getString(R.string.avatar_egg_red_9),
                    )
                }
                // YELLOW gives ten egg lines, suffixes 0 through 9, in order.
                AvatarActionType.YELLOW -> {
                    listOf(
                        context.getString(R.string.avatar_egg_yellow_0),
                        context.getString(R.string.avatar_egg_yellow_1),
                        context.getString(R.string.avatar_egg_yellow_2),
                        context.getString(R.string.avatar_egg_yellow_3),
                        context.getString(R.string.avatar_egg_yellow_4),
                        context.getString(R.string.avatar_egg_yellow_5),
                        context.getString(R.string.avatar_egg_yellow_6),
                        context.getString(R.string.avatar_egg_yellow_7),
                        context.getString(R.string.avatar_egg_yellow_8),
                        context.getString(R.string.avatar_egg_yellow_9),
                    )
                }
                // GREEN gives ten egg lines, suffixes 0 through 9, matching the other colour
                // branches in size.
                AvatarActionType.GREEN -> {
                    listOf(
                        context.getString(R.string.avatar_egg_green_0),
                        context.getString(R.string.avatar_egg_green_1),
                        context.getString(R.string.avatar_egg_green_2),
                        context.getString(R.string.avatar_egg_green_3),
                        context.getString(R.string.avatar_egg_green_4),
                        context.getString(R.string.avatar_egg_green_5),
                        context.getString(R.string.avatar_egg_green_6),
                        context.getString(R.string.avatar_egg_green_7),
                        context.getString(R.string.avatar_egg_green_8),
                        context.getString(R.string.avatar_egg_green_9),
                    )
                }
                // GRAY gives exactly one egg line, so only index 0 is valid.
                AvatarActionType.GRAY -> {
                    listOf(
                        context.getString(R.string.avatar_egg_gray_0),
                    )
                }
            }
        }

        /**
         * Builds the sweet potato lines with the same branch structure as the other two builders,
         * using sweet_potato resources. Here both CLICK sets have fifteen entries, like the
         * broccoli builder and unlike the egg builder.
         */
        private fun getSweetPotatoLinesByAction(context: Context, avatarActionType: AvatarActionType, usedFile: String): List<String> {
            // This when has no else branch, so a new action type must be handled here before the
            // code compiles.
            return when (avatarActionType) {
                // IDLE gives fifteen lines, suffixes 0 through 14, whatever usedFile holds.
                AvatarActionType.IDLE -> {
                    // This explicit return exits the method directly with the list, the same
                    // result the when would yield.
                    return listOf(
                        context.getString(R.string.avatar_sweet_potato_idle_0),
                        context.getString(R.string.avatar_sweet_potato_idle_1),
                        context.getString(R.string.avatar_sweet_potato_idle_2),
                        context.getString(R.string.avatar_sweet_potato_idle_3),
                        context.getString(R.string.avatar_sweet_potato_idle_4),
                        context.getString(R.string.avatar_sweet_potato_idle_5),
                        context.getString(R.string.avatar_sweet_potato_idle_6),
                        context.getString(R.string.avatar_sweet_potato_idle_7),
                        context.getString(R.string.avatar_sweet_potato_idle_8),
                        context.getString(R.string.avatar_sweet_potato_idle_9),
                        context.getString(R.string.avatar_sweet_potato_idle_10),
                        context.getString(R.string.avatar_sweet_potato_idle_11),
                        context.getString(R.string.avatar_sweet_potato_idle_12),
                        context.getString(R.string.avatar_sweet_potato_idle_13),
                        context.getString(R.string.avatar_sweet_potato_idle_14)
                    )
                }
                // As in the other builders, CLICK alone reads usedFile to choose between two
                // fifteen-entry sets.
                AvatarActionType.CLICK -> {
                    // Exact, case-sensitive match against the literal name. For example,
                    // "fretful.json" selects the fretful lines, and " fretful.json" with a leading
                    // space selects the comfortable lines.
                    if (usedFile == "fretful.json")
                        // Fretful set: fifteen entries, suffixes 0 through 14. The comfortable set
                        // in the else branch has the same length, so an index valid for one is
                        // valid for the other.
                        listOf(
                            context.getString(R.string.avatar_sweet_potato_fretful_0),
                            context.getString(R.string.avatar_sweet_potato_fretful_1),
                            context.getString(R.string.avatar_sweet_potato_fretful_2),
                            context.getString(R.string.avatar_sweet_potato_fretful_3),
                            context.getString(R.string.avatar_sweet_potato_fretful_4),
                            context.getString(R.string.avatar_sweet_potato_fretful_5),
                            context.getString(R.string.avatar_sweet_potato_fretful_6),
                            context.getString(R.string.avatar_sweet_potato_fretful_7),
                            context.getString(R.string.avatar_sweet_potato_fretful_8),
                            context.getString(R.string.avatar_sweet_potato_fretful_9),
                            context.getString(R.string.avatar_sweet_potato_fretful_10),
                            context.getString(R.string.avatar_sweet_potato_fretful_11),
                            context.getString(R.string.avatar_sweet_potato_fretful_12),
                            context.getString(R.string.avatar_sweet_potato_fretful_13),
                            context.getString(R.string.avatar_sweet_potato_fretful_14)
                        )
                    else
                        listOf(
                            context.getString(R.string.avatar_sweet_potato_comfortable_0),
                            context.getString(R.string.avatar_sweet_potato_comfortable_1),
                            context.getString(R.string.avatar_sweet_potato_comfortable_2),
                            context.getString(R.string.avatar_sweet_potato_comfortable_3),
                            context.getString(R.string.avatar_sweet_potato_comfortable_4),
                            context.getString(R.string.avatar_sweet_potato_comfortable_5),
                            context.getString(R.string.avatar_sweet_potato_comfortable_6),
                            context.getString(R.string.avatar_sweet_potato_comfortable_7),
                            context.getString(R.string.avatar_sweet_potato_comfortable_8),
                            context.getString(R.string.avatar_sweet_potato_comfortable_9),
                            context.getString(R.string.avatar_sweet_potato_comfortable_10),
                            context.getString(R.string.avatar_sweet_potato_comfortable_11),
                            context.getString(R.string.avatar_sweet_potato_comfortable_12),
                            context.getString(R.string.avatar_sweet_potato_comfortable_13),
                            context.getString(R.string.avatar_sweet_potato_comfortable_14)
                        )
                }
                // RED gives ten sweet potato lines, suffixes 0 through 9. Each call looks the
                // strings up again and does not reuse an earlier list.
                AvatarActionType.RED -> {
                    listOf(
                        context.getString(R.string.avatar_sweet_potato_red_0),
                        context.getString(R.string.avatar_sweet_potato_red_1),
                        context.getString(R.string.avatar_sweet_potato_red_2),
                        context.getString(R.string.avatar_sweet_potato_red_3),
                        context.getString(R.string.avatar_sweet_potato_red_4),
                        context.getString(R.string.avatar_sweet_potato_red_5),
                        context.getString(R.string.avatar_sweet_potato_red_6),
                        context.getString(R.string.avatar_sweet_potato_red_7),
                        context.getString(R.string.avatar_sweet_potato_red_8),
                        context.getString(R.string.avatar_sweet_potato_red_9),
                    )
                }
                // YELLOW gives ten sweet potato lines, suffixes 0 through 9, in suffix order.
                AvatarActionType.YELLOW -> {
                    listOf(
                        context.getString(R.string.avatar_sweet_potato_yellow_0),
                        context.getString(R.string.avatar_sweet_potato_yellow_1),
                        context.getString(R.string.avatar_sweet_potato_yellow_2),
                        context.getString(R.string.avatar_sweet_potato_yellow_3),
                        context.getString(R.string.avatar_sweet_potato_yellow_4),
                        context.getString(R.string.avatar_sweet_potato_yellow_5),
                        context.getString(R.string.avatar_sweet_potato_yellow_6),
                        context.getString(R.string.avatar_sweet_potato_yellow_7),
                        context.getString(R.string.avatar_sweet_potato_yellow_8),
                        context.getString(R.string.avatar_sweet_potato_yellow_9),
                    )
                }
                // GREEN gives ten sweet potato lines, suffixes 0 through 9, the same size as RED
                // and YELLOW.
                AvatarActionType.GREEN -> {
                    listOf(
                        context.getString(R.string.avatar_sweet_potato_green_0),
                        context.getString(R.string.avatar_sweet_potato_green_1),
                        context.getString(R.string.avatar_sweet_potato_green_2),
                        context.getString(R.string.avatar_sweet_potato_green_3),
                        context.getString(R.string.avatar_sweet_potato_green_4),
                        context.getString(R.string.avatar_sweet_potato_green_5),
                        context.getString(R.string.avatar_sweet_potato_green_6),
                        context.getString(R.string.avatar_sweet_potato_green_7),
                        context.getString(R.string.avatar_sweet_potato_green_8),
                        context.getString(R.string.avatar_sweet_potato_green_9),
                    )
                }
                // GRAY gives exactly one line here too, so every avatar returns a one-element list
                // for GRAY and only index 0 is valid.
                AvatarActionType.GRAY -> {
                    listOf(
                        context.getString(R.string.avatar_sweet_potato_gray_0),
                    )
                }
            }
        }
    }
}
