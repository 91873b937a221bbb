package com.talvinor.healthbuy.ui.fragment.home.foodtracking.analytics

/**
 * The nutrients the leaderboard ranks foods by.
 */
enum class LeaderBoardTab {
    /**
     * Declaration order sets each entry's ordinal, so reordering changes any use of it.
     */
    Calories, Protein, Fat, Carbohydrate, Sugar, Sodium
}
