package com.talvinor.healthbuy.repository.model

/**
 * Lottery prize levels; the names are the server's level strings, value orders them.
 */
enum class PrizesLevel(val value: Int, val localName: String) {
    First(1, "1st prize"),
    Second(2, "2nd prize"),
    Third(3, "3rd prize"),
    Fourth(4, "4th prize"),
    Fifth(5, "5th prize"),
    Sixth(6, "6th prize"),
    Seventh(7, "7th prize"),
    Eighth(8, "8th prize");

    companion object {
        /**
         * Throws NoSuchElementException for any value outside 1 to 8.
         */
        fun getByValue(i: Int): PrizesLevel = entries.first { it.value == i }
    }
}
