/*
 * Maps each meal slot to its stored meal name, and picks a slot from a name, from an Intent extra
 * or from the current clock time. Names that match no slot, and missing extras, fall back to
 * Other.
 */
package com.talvinor.healthbuy.ui.fragment.home.foodtracking

import android.content.Intent
import java.util.Calendar

enum class EatenSection(val mealName: String) {
    Breakfast("早餐"),
    MorningSnack("早點"),
    Lunch("午餐"),
    AfternoonSnack("午茶"),
    Dinner("晚餐"),
    NightSnack("宵夜"),
    Other("其它");

    companion object {
        /**
         * Searches the entries in declaration order for an exact name match. Any string that
         * matches none yields Other.
         */
        operator fun get(mealName: String): EatenSection {
            return entries.firstOrNull {
                mealName == it.mealName
            } ?: Other
        }

        // Meal for the current time; from half past the last hour of a slot the next meal is picked.
        val default: EatenSection
            get() {
                val calendar = Calendar.getInstance()
                val hours = calendar[Calendar.HOUR_OF_DAY]
                val min = calendar[Calendar.MINUTE]
                // Minutes 0 to 29 count as the first half of the hour. For example, 10:15 gives
                // Breakfast, but 10:45 gives MorningSnack.
                val isFitHalfHour = min in 0..29
                return if (hours in 0..4) {
                    if (hours == 4 && !isFitHalfHour) Breakfast else NightSnack
                } else if (hours in 5..10) {
                    if (hours == 10 && !isFitHalfHour) MorningSnack else Breakfast
                } else if (hours == 11) {
                    if (!isFitHalfHour) Lunch else MorningSnack
                } else if (hours in 12..14) {
                    if (hours == 14 && !isFitHalfHour) AfternoonSnack else Lunch
                } else if (hours in 15..17) {
                    if (hours == 17 && !isFitHalfHour) Dinner else AfternoonSnack
                } else if (hours in 18..21) {
                    if (hours == 21 && !isFitHalfHour) NightSnack else Dinner
                } else if (hours in 22..23) {
                    NightSnack
                } else {
                    Breakfast
                }
            }

        /**
         * Reads the "EatenSection" extra, casts it to String and resolves it through the name
         * lookup above. A null Intent, no extras or no such key all give Other.
         */
        operator fun get(data: Intent?): EatenSection {
            return data?.extras?.let { bundle ->
                bundle["EatenSection"]?.let { it as String }?.let { get(it) }
            } ?: Other
        }
    }
}
