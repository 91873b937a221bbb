package com.talvinor.healthbuy.network.model.profile

/**
 * One row of the nutrient leaderboard; inputIndex is filled in once the rows are ranked.
 */
data class AnalyticsLeaderboardItem(
    val className: String,
    val name: String,
    val containAndUnit: String,
    val inputValue: Double?,
    var inputIndex: String,
    val inputUnit: String
)
