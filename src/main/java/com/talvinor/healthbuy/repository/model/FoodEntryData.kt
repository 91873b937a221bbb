/*
 * Holds one nutrient's eaten amount, progress, display text, type and unit; toString leaves out
 * type and unit.
 */
package com.talvinor.healthbuy.repository.model

data class FoodEntryData(
    val eaten: Int,
    val progress: Float,
    val formatText: String,
    val type: NutritionType,
    val unit: String,
) {
    override fun toString(): String {
        return "FoodEntryData(formatText:$formatText,eaten:$eaten,progress:$progress)"
    }
}
