/*
 * Pairs a tapped button kind with its picture's index.
 */
package com.talvinor.healthbuy.ui.fragment.food

data class FoodReportClicked(
    val clickedObject: FoodReportButton,
    val index: Int
)
