/*
 * Groups eight Nutrient rows; each is a var, so a row can be swapped after construction.
 */
package com.talvinor.healthbuy.repository.model

data class Nutrients (
    var calories: Nutrient,
    var fat: Nutrient,
    var saturatedFat: Nutrient,
    var sugar: Nutrient,
    var sodium: Nutrient,
    var protein: Nutrient,
    var carbohydrate: Nutrient,
    var transFat: Nutrient
) {
    /**
     * Embeds each row's own Nutrient.toString, so output nests Nutrient{...} blocks inside
     * Nutrients(...).
     */
    override fun toString(): String {
        return ("Nutrients(calories:$calories," +
                "fat:$fat," +
                "saturatedFat:$saturatedFat," +
                "sugar:$sugar," +
                "sodium:$sodium," +
                "protein:$protein," +
                "carbohydrate:$carbohydrate," +
                "transFat:$transFat)")
    }
}
