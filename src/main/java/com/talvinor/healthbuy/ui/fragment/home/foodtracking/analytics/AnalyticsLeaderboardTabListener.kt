/*
 * Callback for when a leaderboard nutrient tab is clicked.
 */
package com.talvinor.healthbuy.ui.fragment.home.foodtracking.analytics

interface AnalyticsLeaderboardTabListener {
    fun onClicked(tab: LeaderBoardTab)
}
