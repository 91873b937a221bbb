package com.talvinor.healthbuy.ui.fragment.search.result

/**
 * What a search page shows: nothing searched yet, the keyword history, results, or no result.
 */
enum class SearchState {
    UnSearched,
    Keywords,
    Results,
    NoResult
}
