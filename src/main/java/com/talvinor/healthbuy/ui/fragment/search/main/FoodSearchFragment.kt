package com.talvinor.healthbuy.ui.fragment.search.main

/**
 * Id used for the "more" tag entry in the search list.
 */
const val SEARCH_LIST_MORE_TAG_ID = "-1"
