package com.talvinor.healthbuy.ui.fragment.search.main

import com.talvinor.healthbuy.repository.model.FoodSearchCell

interface FoodSearchDeletionCheckedListener {
    fun onClickedItem(item: FoodSearchCell)
}
