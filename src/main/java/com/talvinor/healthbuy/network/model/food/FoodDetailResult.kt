/*
 * Holds one food's nutrition, rating and serving data and maps its light text to enum and drawable
 * values for display. The light text is matched against exactly RED, GREEN, YELLOW and GRAY, and
 * any other value, including null, falls back to green. getSize turns the serving size into
 * localized text, or empty text when it is null.
 */
package com.talvinor.healthbuy.network.model.food

import android.content.Context
import com.talvinor.healthbuy.R
import com.talvinor.healthbuy.repository.model.Ingredients
import com.talvinor.healthbuy.repository.utils.Light

/**
 * All properties are mutable, so a caller can change favorite or selectedClientServing in place;
 * equals and hashCode still cover every constructor field.
 */
data class FoodDetailResult(
        var className: String?,
        var favorite: Boolean,
        var calories: Double?,
        var carbohydrate: Double?,
        var brand: String?,
        var ean: String?,
        var fat: Double?,
        var id: String,
        var imageUrl: String?,
        var ingredients: Ingredients?,
        var light: String?,
        var message: String?,
        var name: String,
        var protein: Double?,
        var saturatedFat: Double?,
        var servingSize: Double?,
        var servings: Int?,
        var sodium: Double?,
        var sugar: Double?,
        var transFat: Double?,
        var coinIncrement: Int?,
        var explanations: List<FoodUserLightReasonResult>?,
        var quantifier: String?,
        var intake: Double?,
        var selectedClientServing: Double = 1.0,
        var unit: String = "g"
) {
    // Empty placeholder result
    constructor() : this(null, false, null, null, null, "", null, "-1", null, null, "", null, "", null, null,
            null, null, null, null, null, 0, null, null, null)

    /**
     * Only six fields are printed, so two results that differ only in nutrients produce the same
     * text.
     */
    override fun toString(): String = "FoodDetail{ean:$ean,id:$id,light:$light,name:$name" +
            ",carbohydrate:$carbohydrate,favorite:$favorite}"

    fun getSize(context: Context) = servingSize?.let {
        // toInt truncates rather than rounds, so a servingSize of 37.9 is shown as 37.
        context.getString(R.string.search_serving_size_with_unit_g, it.toInt())
    }.orEmpty()

    /**
     * Unknown or null light gives Light.GREEN, matching the fallback of lightResource.
     */
    val lightEnum get() = when(light) {
        "RED" -> Light.RED
        "GREEN" -> Light.GREEN
        "YELLOW" -> Light.YELLOW
        "GRAY" -> Light.GRAY
        else -> Light.GREEN
    }

    val lightResource get() = when (light) {
        "RED" -> R.drawable.ic_light_red
        "GREEN" -> R.drawable.ic_light_green
        "YELLOW" -> R.drawable.ic_light_yellow
        "GRAY" -> R.drawable.ic_light_gray
        else -> R.drawable.ic_light_green
    }

    /**
     * GRAY uses the plain gray light drawable, while the other three colours and the fallback use
     * recommend variants.
     */
    fun getRecommendLightResource(): Int = when (light) {
        "RED" -> R.drawable.ic_recommend_light_red
        "GREEN" -> R.drawable.ic_recommend_light_green
        "YELLOW" -> R.drawable.ic_recommend_light_yellow
        "GRAY" -> R.drawable.ic_light_gray
        else -> R.drawable.ic_recommend_light_green
    }
}
