/*
 * Holds one prize level row of last week's winners; winners is mutable so more names can be
 * appended.
 */
package com.talvinor.healthbuy.ui.fragment.home.lottery.winner

    data class LastWeekWinner (
    val level: String,
    val prizeName: String,
    var winners: String
) {
    override fun toString() : String {
        return "LastWeekWinner(level:$level,prize:$prizeName,winners:$winners)"
    }
}
