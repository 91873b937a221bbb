package com.talvinor.healthbuy.ui.fragment.search.result

enum class SearchState {
    UnSearched, Keywords, Results, NoResult
}
