/*
 * Holds a leaderboard tab's label, its LeaderBoardTab value and a mutable flag marking it
 * selected.
 */
package com.talvinor.healthbuy.ui.fragment.home.foodtracking.analytics

data class AnalyticsLeaderboardTab(
    val name: String,
    val tab: LeaderBoardTab,
    var clicked: Boolean
) {
    override fun toString(): String {
        return "AnalyticsLeaderboardTab(name:$name,tab:$tab,clicked:$clicked)"
    }
}
