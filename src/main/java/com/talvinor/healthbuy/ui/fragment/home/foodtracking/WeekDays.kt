/*
 * Names the seven weekdays with the indices one to seven, starting with Monday.
 */
package com.talvinor.healthbuy.ui.fragment.home.foodtracking

enum class WeekDays(val index: Int) {
    Monday(1), Tuesday(2), Wednesday(3), Thursday(4), Friday(5), Saturday(6), Sunday(7);

    companion object {
        /**
         * Maps an index back to its day, and returns null for anything outside 1..7, such as 0.
         */
        fun getByIndex(index: Int): WeekDays? = when (index) {
            Monday.index -> Monday
            Tuesday.index -> Tuesday
            Wednesday.index -> Wednesday
            Thursday.index -> Thursday
            Friday.index -> Friday
            Saturday.index -> Saturday
            Sunday.index -> Sunday
            else -> null
        }
    }
}
