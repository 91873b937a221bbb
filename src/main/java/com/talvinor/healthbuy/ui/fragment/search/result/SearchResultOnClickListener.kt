package com.talvinor.healthbuy.ui.fragment.search.result

import com.talvinor.healthbuy.network.model.food.FoodDetailResult

interface SearchResultOnClickListener {
    fun onClickedItem(item: FoodDetailResult)
}
