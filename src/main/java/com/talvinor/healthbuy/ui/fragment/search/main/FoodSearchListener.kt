package com.talvinor.healthbuy.ui.fragment.search.main

interface FoodSearchListener {
    fun onBindToPosition(foodType: FoodType, position: Int)
}
