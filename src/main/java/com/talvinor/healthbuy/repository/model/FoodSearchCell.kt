/*
 * One food search result row; isChecked is its only mutable field, defaults to false, and toString
 * wraps output in newlines.
 */
package com.talvinor.healthbuy.repository.model

data class FoodSearchCell(
    val name: String,
    val serving: String,
    val foodId: String,
    val isMyFood: Boolean,
    var isChecked: Boolean = false
) {
    override fun toString(): String {
        return "\nFoodSearchCell(name:$name,serving:$serving,foodId:$foodId,isMyFood:$isMyFood,isChecked:$isChecked)\n"
    }
}
