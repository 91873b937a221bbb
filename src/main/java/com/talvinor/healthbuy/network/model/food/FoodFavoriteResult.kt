/*
 * Holds a favorited food's summary and formats its serving size as localized text, using the same
 * string resource as the detail result.
 */
package com.talvinor.healthbuy.network.model.food

import android.content.Context
import com.talvinor.healthbuy.R

data class FoodFavoriteResult(
        val brand: String?,
        val id: String,
        val name: String,
        val servingSize: Double?,
        val used: Boolean,
        val className: String?
) {

    override fun toString(): String =
            "FoodFavoriteResult(" +
                    "id:$id," +
                    "brand:$brand," +
                    "name:$name," +
                    "servingSize:$servingSize," +
                    "used:$used," +
                    "className:$className)"

    fun getSize(context: Context) = servingSize?.let {
        // The size is truncated to a whole number, and a null servingSize gives empty text.
        context.getString(R.string.search_serving_size_with_unit_g, it.toInt())
    }.orEmpty()
}
