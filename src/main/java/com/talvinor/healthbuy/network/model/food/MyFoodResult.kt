/*
 * Holds one user food entry: id and EAN, name and brand, energy and serving figures, optional
 * nutrients and an ingredients string. Only name, calories, servings, servingSize and quantifier
 * are non-null; every other field may be null. toString gives an indented listing with one field
 * on each line.
 */
package com.talvinor.healthbuy.network.model.food

data class MyFoodResult(
        val id: Int?,
        val ean: String?,
        val name: String,
        val brand: String?,
        val calories: Double,
        val servings: Double,
        val servingSize: Double,
        val unit: String?,
        val quantifier : String,
        val protein: Double?,
        val fat: Double?,
        val saturatedFat: Double?,
        val transFat: Double?,
        val carbohydrate: Double?,
        val sugar: Double?,
        val sodium: Double?,
        val ingredientsString: String?
) {
    /**
     * Leaves out id and ean; null fields print as the text null, so a missing brand shows "brand :
     * null".
     */
    override fun toString(): String {
        return "{" +
                "\n     name : $name," +
                "\n     brand : $brand," +
                "\n     calories : $calories" +
                ",\n     servings:$servings" +
                ",\n     servingSize: $servingSize" +
                ",\n     unit: $unit" +
                ",\n     quantifier: $quantifier" +
                ",\n     protein: $protein" +
                ",\n     fat:$fat" +
                ",\n     saturatedFat:$saturatedFat" +
                ",\n     transFat:$transFat" +
                ",\n     carbohydrate: $carbohydrate" +
                ",\n     sugar:$sugar" +
                ",\n     sodium:$sodium" +
                ",\n     ingredientsString: $ingredientsString" +
                "\n}"
    }
}
