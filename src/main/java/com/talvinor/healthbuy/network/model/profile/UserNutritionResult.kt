/*
 * Carries an allowance and a food-entry intake as DietaryReferenceIntakes values, both nullable
 * and reassignable.
 */
package com.talvinor.healthbuy.network.model.profile

import com.talvinor.healthbuy.repository.model.DietaryReferenceIntakes

data class UserNutritionResult(
        var allowance: DietaryReferenceIntakes?,
    var foodEntries: DietaryReferenceIntakes?
) {
    /**
     * Prints foodEntries under the label intakes.
     */
    override fun toString(): String {
        return "UserNutrition(" +
                "allowance:$allowance," +
                "intakes:$foodEntries)"
    }

    companion object
}
