/*
 * Holds one meal section's calorie share: its percentage, which alone can change, amount and
 * color.
 */
package com.talvinor.healthbuy.ui.fragment.home.foodtracking.analytics

import com.talvinor.healthbuy.ui.fragment.home.foodtracking.EatenSection

data class ProgressShowingCalories(
    var percentage: Float,
    val value: Double,
    val mealType: EatenSection,
    val mealColor: Int
)
