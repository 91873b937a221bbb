package com.talvinor.healthbuy.repository.model

/**
 * The nutrients that the food tracking shows bars for.
 */
enum class NutritionType {
    /**
     * Ordinals follow this list, not the field order of DietaryReferenceIntakes.
     */
    Calories,
    Carbohydrate,
    Fat,
    Protein,
    SaturatedFat,
    Sodium,
    Sugar,
    TransFat
}
