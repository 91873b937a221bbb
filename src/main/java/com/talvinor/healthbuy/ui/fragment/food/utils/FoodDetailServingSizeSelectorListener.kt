package com.talvinor.healthbuy.ui.fragment.food.utils

interface FoodDetailServingSizeSelectorListener {
    /**
     * The servings chosen, in servings of the food.
     */
    fun selection(totalServingSize: Double)

    /**
     * Reports whether the selector is animating and whether it is shown.
     */
    fun viewStatus(animationRunning: Boolean, showingView: Boolean)
}
