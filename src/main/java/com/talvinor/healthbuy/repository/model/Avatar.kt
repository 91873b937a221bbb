/*
 * Lists the selectable avatars, each tied to a string code, and maps each one to its animation
 * JSON locations, its drawable and its analytics animation file. getJsonPaths builds one folder
 * path per action. Broccoli points at bundled json/ folders for every action, while Egg and
 * SweetPotato use bundled folders only for IDLE and put the other actions under the external file
 * path from Utils. The companion get turns a stored code back into an Avatar.
 * getAnalyticsJsonFilePath picks a file from a percentage bucket.
 */
package com.talvinor.healthbuy.repository.model

import android.content.Context
import androidx.annotation.DrawableRes
import com.talvinor.healthbuy.R
import com.talvinor.healthbuy.utils.Utils
import java.util.Locale

/**
 * code is the key that the companion get matches on, so codes must stay unique because get returns
 * the first match.
 */
enum class Avatar(val code: String) {
    Broccoli("avatar.broccoli"),
    Egg("avatar.egg"),
    SweetPotato("avatar.sweet.potato");

    fun isDefault(): Boolean {
        return this == Broccoli
    }

    /**
     * Returns folder paths, not file names, for all five actions. Inside the with block, this is
     * the external path string, so this@Avatar is needed to switch on the enum constant itself.
     */
    fun getJsonPaths(context: Context): Map<AvatarActionType, String> {
        with(Utils.getExternalFilePath(context)) {
            return when (this@Avatar) {
                // Broccoli 全部使用內建素材，其他 avatar 除了 idle 以外都從外部儲存空間讀取
                Broccoli -> hashMapOf(
                    AvatarActionType.IDLE to "json/broccoli/idle/normal",
                    AvatarActionType.CLICK to "json/broccoli/click/normal",
                    AvatarActionType.RED to "json/broccoli/red",
                    AvatarActionType.YELLOW to "json/broccoli/yellow",
                    AvatarActionType.GREEN to "json/broccoli/green",
                )

                // For example, if the external path were /x, Egg's CLICK would be
                // /x/egg/click/normal while its IDLE stays at json/egg/idle/normal.
                Egg -> hashMapOf(
                    AvatarActionType.IDLE to "json/egg/idle/normal",
                    AvatarActionType.CLICK to "$this/egg/click/normal",
                    AvatarActionType.RED to "$this/egg/red",
                    AvatarActionType.YELLOW to "$this/egg/yellow",
                    AvatarActionType.GREEN to "$this/egg/green"
                )

                SweetPotato -> hashMapOf(
                    AvatarActionType.IDLE to "json/sweetpotato/idle/normal",
                    AvatarActionType.CLICK to "$this/sweetpotato/click/normal",
                    AvatarActionType.RED to "$this/sweetpotato/red",
                    AvatarActionType.YELLOW to "$this/sweetpotato/yellow",
                    AvatarActionType.GREEN to "$this/sweetpotato/green"
                )
            }
        }
    }

    /**
     * Builds the path from the lowercased constant name, so SweetPotato gives
     * json/sweetpotato/idle/normal/idle.json, which is the IDLE folder from getJsonPaths plus
     * idle.json. Renaming a constant changes this path.
     */
    val normalIdleJsonPath: String get() {
        val name = name.lowercase(Locale.getDefault())
        return "json/$name/idle/normal/idle.json"
    }

    @DrawableRes
    fun image(): Int {
        return when (this) {
            Broccoli -> R.drawable.ic_broccoli_no_shadow
            Egg -> R.drawable.ic_egg
            SweetPotato -> R.drawable.ic_sweet_potato
        }
    }

    companion object {
        /**
         * Lets callers write Avatar[code]. An unknown or empty code yields Broccoli instead of
         * failing, so a bad stored value quietly shows the default avatar.
         */
        operator fun get(code: String): Avatar {
            return values().find { it.code == code } ?: Broccoli
        }
    }

    /**
     * Every avatar uses the same buckets: null means no record, 1 to 79 means undereating, 80 to
     * 89 fine, 90 to 109 great, and 110 and above fretful. Zero and negative values fall to else,
     * which reuses the undereating file. For example, 0 and -5 both give the undereating
     * animation, and 95 for Egg gives egg_analysis_healthy_great.json.
     */
    fun getAnalyticsJsonFilePath(percentage: Int?): String {
        return when (this) {
            Broccoli -> {
                when (percentage) {
                    null -> {
                        "json/analytics/broccoli_analysis_normal_norecord.json"
                    }

                    in (1..79) -> {
                        "json/analytics/broccoli_analysis_unhealthy_undereating.json"
                    }

                    in (80..89) -> {
                        "json/analytics/broccoli_analysis_normal_fine.json"
                    }

                    in (90..109) -> {
                        "json/analytics/broccoli_analysis_healthy_great.json"
                    }

                    in (110..Int.MAX_VALUE) -> {
                        "json/analytics/broccoli_click_normal_fretful.json"
                    }

                    else -> {
                        "json/analytics/broccoli_analysis_unhealthy_undereating.json"
                    }
                }
            }

            Egg -> {
                // Uses the same thresholds as the Broccoli branch; only the egg_ file prefix
                // differs.
                when (percentage) {
                    null -> {
                        "json/analytics/egg_analysis_normal_norecord.json"
                    }

                    in (1..79) -> {
                        "json/analytics/egg_analysis_unhealthy_undereating.json"
                    }

                    in (80..89) -> {
                        "json/analytics/egg_analysis_normal_fine.json"
                    }

                    in (90..109) -> {
                        "json/analytics/egg_analysis_healthy_great.json"
                    }

                    in (110..Int.MAX_VALUE) -> {
                        "json/analytics/egg_click_normal_fretful.json"
                    }

                    else -> {
                        "json/analytics/egg_analysis_unhealthy_undereating.json"
                    }
                }
            }

            SweetPotato -> {
                // Uses the same thresholds again, with the sweetpotato_ prefix.
                when (percentage) {
                    null -> {
                        "json/analytics/sweetpotato_analysis_normal_norecord.json"
                    }

                    in (1..79) -> {
                        "json/analytics/sweetpotato_analysis_unhealthy_undereating.json"
                    }

                    in (80..89) -> {
                        "json/analytics/sweetpotato_analysis_normal_fine.json"
                    }

                    in (90..109) -> {
                        "json/analytics/sweetpotato_analysis_healthy_great.json"
                    }

                    in (110..Int.MAX_VALUE) -> {
                        "json/analytics/sweetpotato_click_normal_fretful.json"
                    }

                    else -> {
                        "json/analytics/sweetpotato_analysis_unhealthy_undereating.json"
                    }
                }
            }
        }
    }
}
