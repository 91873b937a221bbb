/*
 * Holds one food item as a mutable model that parse fills from a FoodDetailResult, plus helpers
 * that turn its serving data into localized display text. The nutrient fields start at -1 and keep
 * that value when the result omits them. The text helpers combine servingSize, servings,
 * quantifier and unit through string resources, and share the package-label and quantifier
 * fallbacks. The companion object renders serving amounts as an integer plus a FoodServingFraction
 * string. It also pushes favorite-status changes back into a LiveData holding a Food.
 */
package com.talvinor.healthbuy.repository.model

import android.content.Context
import android.text.SpannableStringBuilder

import androidx.lifecycle.MutableLiveData

import com.talvinor.healthbuy.R
import com.talvinor.healthbuy.network.model.food.FoodDetailResult
import com.talvinor.healthbuy.network.model.food.FoodFavoriteResult
import com.talvinor.healthbuy.network.model.food.FoodUserLightReasonResult
import com.talvinor.healthbuy.network.utils.HBResult
import com.talvinor.healthbuy.repository.utils.Light
import com.talvinor.healthbuy.repository.utils.StringCheck
import com.talvinor.healthbuy.utils.Utils

import kotlin.math.ceil

class Food {
    var id = ""
    var className = "com.talvinor.healthbuy.data.Food"
    var ean = ""
    /**
     * This stays at -1.0 unless parse receives a non-null calories value. The other -1 nutrient
     * defaults below work the same way.
     */
    var calories = -1.0
    var brand = ""
    var carbohydrate = -1.0
    var fat = -1.0
    var favorite: Boolean = false
    var imageUrl = ""
    /**
     * Only parse sets this. getHighLightIngredients reads its processed text and highlighted list.
     */
    private var ingredients: Ingredients? = null
    /**
     * parse overwrites this and forces GRAY for a default user.
     */
    var light = Light.GRAY
    var name = ""
    var message = ""
    var protein = -1.0
    var saturatedFat = -1.0
    var servings = 1
    /**
     * Every serving-text helper passes this through Utils.ceilDecimal with 1 before display.
     * getServingSizeString multiplies it by selectedClientServing first.
     */
    private var servingSize = 0.0
    /**
     * This is an Int, so parse rounds the server value up with ceil. For example, 12.1 becomes 13.
     */
    var sodium = -1
    var sugar = -1.0
    var transFat = -1.0
    var quantifier = ""
    var reasons: List<FoodUserLightReasonResult>? = null
    var unit = "g"
    /**
     * This is only exposed through intakeString, which appends the unit directly. For example,
     * 30.0 and "g" give "30.0g".
     */
    private var intake = 0.0
    var selectedClientServing = 1.0

    var coinIncrement: Int = 0
    private var isDetail: Boolean = false

    /**
     * Joins the bullet-dot resource with the each-serving-size sentence. That sentence uses the
     * quantifier (or the generic name), the rounded serving size and the unit.
     */
    fun getSelectedServingCardEachServingSize(context: Context): String {
        return "${context.getString(R.string.food_detail_dot)}${context.getString(
                R
                    .string.food_detail_each_serving_size_unit,
            getFoodQuantifier(context),
            Utils.ceilDecimal(servingSize, 1).toString(),
            unit
        )}"
    }

    fun getSelectedServingSummary(context: Context): String {
        // The two summary templates differ in argument count. The package template takes no
        // quantifier, so a blank quantifier must not be passed to it.
        return if (quantifier.isBlank()) {
            context.getString(
                    R.string.food_detail_package_serving_summary,
                getFoodPackageUnitString(context),
                servings,
                Utils.ceilDecimal(servingSize, 1).toString(),
                unit
            )
        } else {
            context.getString(
                    R.string.food_detail_item_serving_summary,
                getFoodPackageUnitString(context),
                servings,
                quantifier,
                Utils.ceilDecimal(servingSize, 1).toString(),
                unit
            )
        }
    }

    fun getSelectedServingCardEachPackageServingCount(
        context: Context,
        withDot: Boolean = true
    ): String {
        // withDot defaults to true and prepends the dot resource. Passing false yields the bare
        // package-serving-count sentence.
        return "${if (withDot) context.getString(
                R.string.food_detail_dot
            ) else ""}${context.getString(
                R.string.food_detail_each_package_serving_count,
            getFoodPackageUnitString(context),
            servings,
            getFoodQuantifier(context)
        )}"
    }

    /**
     * Prefixes the "whole" resource onto the same package label that the other helpers choose by
     * quantifier.
     */
    fun getFoodWholePackageUnitString(context: Context): String {
        val unitName = getFoodPackageUnitString(context)

        return "${context.getString(
                R.string.food_detail_food_serving_whole
            )}${unitName}"
    }

    // Falls back to the generic serving-size name when no quantifier is set
    fun getFoodQuantifier(context: Context): String {
        return quantifier.ifBlank {
            context.getString(R.string.food_detail_food_serving_serving_size_name)
        }
    }

    val intakeString: String
        get() = "$intake$unit"

    /**
     * The whole-package view is offered only when the food has a non-blank EAN.
     */
    fun wholePackageShowing(): Boolean {
        return ean.isNotBlank()
    }

    fun getHighLightIngredients(context: Context): SpannableStringBuilder {
        val ingredient = this.ingredients?.processed
        // Null or blank processed text shows a dash. Otherwise a non-empty highlighted list goes
        // to StringCheck.highlightKeywords, and a null or empty list leaves the text plain.
        return if (ingredient.isNullOrBlank()) {
            SpannableStringBuilder("—")
        } else {
            this.ingredients?.highlighted?.let {
                if (it.isNotEmpty())
                    StringCheck.highlightKeywords(
                        context,
                        ingredient,
                        it
                    )
                else
                    SpannableStringBuilder(ingredient)
            } ?: SpannableStringBuilder(ingredient)
        }
    }

    /**
     * The per-serving amount scales with the chosen serving. For example, selectedClientServing
     * 1.5 and servingSize 40.0 give 60.0 before ceilDecimal.
     */
    fun getServingSizeString(context: Context): String {
        return context.getString(
            R.string.food_detail_with_per_serving,
            Utils.ceilDecimal(selectedClientServing * servingSize, 1).toString(),
            unit
        )
    }

    // Package label differs depending on whether the food has its own quantifier
    private fun getFoodPackageUnitString(context: Context): String {
        return if (quantifier.isBlank())
            context.getString(
                R.string.food_detail_food_package
            )
        else
            context.getString(R.string.food_detail_food_package_other)
    }

    companion object {
        /**
         * A zero integer part is left out, so 0.0 with a Zero fraction returns an empty string.
         * When the fraction is not Zero, its stringValue is appended after any integer digits.
         */
        fun convertAboutFoodServingSizeToShowString(serving: Double): String {
            var foodServingString = ""
            val integerPart = serving.toInt()
            if (integerPart != 0) {
                foodServingString += integerPart.toString()
            }

            if (FoodServingFraction.getAboutFraction(serving) == FoodServingFraction.Zero) {
                return foodServingString
            }
            return foodServingString + FoodServingFraction.getAboutFraction(serving).stringValue
        }

        /**
         * Unlike the "about" variant, getFraction may return null. A null fraction, or one whose
         * doubleValue is 0.0, adds nothing, so only the integer digits remain.
         */
        fun convertFoodServingSizeToShowString(serving: Double): String {
            //分數化
            //呼叫方法取得fraction
            var foodServingString = ""
            val integerPart = serving.toInt()
            if (integerPart != 0) {
                foodServingString += integerPart.toString()
            }

            val fraction = FoodServingFraction.getFraction(serving)
            fraction?.let {
                if (it.doubleValue != 0.0) {
                    foodServingString += it.stringValue
                }
            }
            return foodServingString
        }

        /**
         * Acts only when the LiveData already holds a Food. It mutates that same instance and
         * posts it wrapped in a new HBResult with code 200 and "success". postValue delivers the
         * update on the main thread later, not immediately.
         */
        fun handleFavoriteFood(
            foodFavoriteResult: FoodFavoriteResult,
            hbResult: MutableLiveData<HBResult<Food>>
        ) {
            hbResult.value?.data?.let {
                hbResult.postValue(
                    HBResult(
                        200,
                        "success",
                        it.changeFoodFavoriteStatus(foodFavoriteResult)
                    )
                )
            }
        }
    }

    /**
     * Results for a different id are ignored. The instance is returned either way, so the caller
     * can always wrap it.
     */
    fun changeFoodFavoriteStatus(foodFavoriteResult: FoodFavoriteResult): Food {
        if (id == foodFavoriteResult.id) {
            this.favorite = foodFavoriteResult.used
        }
        return this
    }

    /**
     * id, name, favorite, selectedClientServing and unit are always overwritten, and a null
     * quantifier becomes "". Every other field changes only when the result's value is non-null,
     * so earlier values or the class defaults survive. isDetail is recorded from the argument. The
     * same instance is returned.
     */
    fun parse(
        foodDetailResult: FoodDetailResult,
        currentUser: User,
        isDetail: Boolean
    ): Food {
        id = foodDetailResult.id
        name = foodDetailResult.name
        favorite = foodDetailResult.favorite
        selectedClientServing = foodDetailResult.selectedClientServing
        unit = foodDetailResult.unit
        quantifier = foodDetailResult.quantifier ?: ""
        foodDetailResult.className?.let {
            className = it
        }
        foodDetailResult.intake?.let {
            intake = it
        }
        foodDetailResult.calories?.let {
            calories = it
        }
        foodDetailResult.brand?.let {
            brand = it
        }
        foodDetailResult.carbohydrate?.let {
            carbohydrate = it
        }
        foodDetailResult.fat?.let {
            fat = it
        }
        foodDetailResult.protein?.let {
            protein = it
        }
        foodDetailResult.saturatedFat?.let {
            saturatedFat = it
        }
        foodDetailResult.transFat?.let {
            transFat = it
        }
        foodDetailResult.sugar?.let {
            sugar = it
        }
        foodDetailResult.sodium?.let {
            sodium = ceil(it).toInt()
        }
        foodDetailResult.ean?.let {
            ean = it
        }
        foodDetailResult.imageUrl?.let {
            imageUrl = it
        }
        foodDetailResult.coinIncrement?.let {
            coinIncrement = it
        }
        foodDetailResult.ingredients?.let {
            ingredients = it
        }
        // A default user always sees GRAY, whatever light the server reported.
        light = when (currentUser.isDefaultUser) {
            true -> Light.GRAY
            else -> foodDetailResult.lightEnum
        }
        foodDetailResult.message?.let {
            message = it
        }
        foodDetailResult.servingSize?.let {
            servingSize = it
        }
        foodDetailResult.servings?.let {
            servings = it
        }
        this.isDetail = isDetail
        foodDetailResult.explanations?.let {
            reasons = it
        }
        return this
    }

    override fun toString(): String {
        return "Food(id:$id" +
                ",className:$className" +
                ",ean:$ean" +
                ",light:$light" +
                ",name:$name" +
                ",brand:$brand" +
                ",message:$message" +
                ",servings:$servings" +
                ",servingSize:$servingSize" +
                ",sodium:$sodium" +
                ",sugar:$sugar" +
                ",transFat:$transFat" +
                ",protein:$protein" +
                ",carbohydrate:$carbohydrate" +
                ",saturatedFat:$saturatedFat" +
                ",calories:$calories" +
                ",fat:$fat" +
                ",ingredients:$ingredients" +
                "),selectedClientServing:$selectedClientServing"
    }
}
