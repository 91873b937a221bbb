/*
 * Pairs a meal name with its calorie total and prints both in a compact form.
 */
package com.talvinor.healthbuy.network.model.profile

import com.talvinor.healthbuy.ui.fragment.home.foodtracking.EatenSection

data class UserMealCalories(
    val meal: String,
    val calories: Double
) {
    /**
     * Recomputed on every access by passing meal to EatenSection.get; nothing is cached.
     */
    val currentMealSection: EatenSection
        get() = EatenSection.get(meal)

    override fun toString(): String {
        return "UserMealCalories(" +
                "meal:$meal," +
                "calories:$calories)"
    }
}
