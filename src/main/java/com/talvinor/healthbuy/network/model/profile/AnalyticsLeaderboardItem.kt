package com.talvinor.healthbuy.network.model.profile

import android.content.Context
import com.talvinor.healthbuy.R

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
) {
    companion object {
        /**
         * Ranks rows sorted by value, highest first: equal values share a rank (1, 2, 2, 4) and
         * rows without a value get the placeholder.
         */
        fun compareInputValue(context: Context, items: MutableList<AnalyticsLeaderboardItem>): List<AnalyticsLeaderboardItem> {
            // items must already be sorted by inputValue, highest first, because only adjacent
            // rows are compared.
            items.forEachIndexed { i, item ->
                item.inputIndex = when {
                    item.inputValue == null -> context.getString(R.string.default_value)
                    // A tie copies the previous row's rank, so a run of equal values keeps the
                    // run's first rank.
                    i > 0 && items[i - 1].inputValue == item.inputValue -> items[i - 1].inputIndex
                    else -> (i + 1).toString()
                }
            }
            // Returns the same list, changed in place.
            return items
        }
    }
}
