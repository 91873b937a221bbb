/*
 * Callback for a tap on a food type in the search list, with its position.
 */
package com.talvinor.healthbuy.ui.fragment.search.main

interface FoodSearchListener {
    fun onItemClicked(foodType: FoodType, position: Int)
}
