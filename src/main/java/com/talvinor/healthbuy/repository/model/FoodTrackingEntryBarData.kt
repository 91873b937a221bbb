/*
 * Holds what one nutrient progress bar shows: a label, a fill value, colours keyed by
 * ProgressColorType, styled value text and its NutritionType.
 */
package com.talvinor.healthbuy.repository.model

import android.text.SpannableStringBuilder

data class FoodTrackingEntryBarData(
    val name: String,
    val progress: Float,
    val progressColors: Map<ProgressColorType, Int>,
    val valueString: SpannableStringBuilder,
    val type: NutritionType
) {
    override fun toString(): String {
        return "FoodTrackingEntryBarData(name:$name,progress:$progress,progressColor:${progressColors}valueString:$valueString)"
    }
}
