/*
 * Pairs a food id and EAN with optional name, ingredients and nutrition photo URLs.
 */
package com.talvinor.healthbuy.network.model.food

data class FoodUploaderResult(
        val id: Int,
        val ean: String,
        val namePhotoUrl: String?,
        val ingredientsPhotoUrl: String?,
        val nutritionPhotoUrl: String?
)
