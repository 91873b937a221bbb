package com.talvinor.healthbuy.repository.model

import android.content.Context
import com.talvinor.healthbuy.R
import com.talvinor.healthbuy.repository.utils.Gender
import com.talvinor.healthbuy.repository.utils.PhysicalActivityLevel
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * Daily amounts of calories and nutrients: the server sends the user's allowance and what the
 * user has eaten in this shape.
 */
data class DietaryReferenceIntakes(
    val calories: Double,
    val carbohydrate: Double,
    val fat: Double,
    val protein: Double,
    val saturatedFat: Double,
    val transFat: Double,
    val sugar: Double,
    val sodium: Double
) {
    fun getCaloriesFormatNumber(): String = calories.roundToInt().toString()

    private fun valueOf(type: NutritionType): Double = when (type) {
        NutritionType.Calories -> calories
        NutritionType.Carbohydrate -> carbohydrate
        NutritionType.Fat -> fat
        NutritionType.Protein -> protein
        NutritionType.SaturatedFat -> saturatedFat
        NutritionType.TransFat -> transFat
        NutritionType.Sugar -> sugar
        NutritionType.Sodium -> sodium
    }

    companion object {
        /**
         * The allowance shown before the server has sent the user's own.
         */
        fun getDefaultDietaryReferenceIntakes() =
            DietaryReferenceIntakes(2000.0, 300.0, 65.0, 60.0, 20.0, 2.0, 50.0, 2400.0)

        /**
         * What is left of the allowance of one nutrient: eaten is the rounded remainder (negative
         * once over the allowance) and progress the eaten share in percent. A guest sees no
         * numbers.
         */
        fun parseFoodTrackingEntries(
            context: Context,
            isDefaultUser: Boolean,
            entries: DietaryReferenceIntakes,
            allow: DietaryReferenceIntakes,
            type: NutritionType
        ): FoodEntryData {
            val unit = context.getString(
                when (type) {
                    NutritionType.Calories -> R.string.nutrients_calories_unit
                    NutritionType.Sodium -> R.string.nutrients_mg_unit
                    else -> R.string.nutrients_g_unit
                }
            )
            if (isDefaultUser) return FoodEntryData(0, 0f, context.getString(R.string.default_value), type, unit)
            val allowance = allow.valueOf(type)
            val eaten = entries.valueOf(type)
            val remain = (allowance - eaten).roundToInt()
            val progress = if (allowance > 0) (eaten / allowance * 100).toFloat() else 0f
            return FoodEntryData(remain, progress, abs(remain).toString(), type, unit)
        }

        fun getDefaultUserCurrentFoodEntries() =
            DietaryReferenceIntakes(0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0)

        /**
         * Whether body data give a usable daily calorie need: the basal rate (Mifflin-St Jeor)
         * times the activity level's factor must be above zero.
         */
        fun isValid(
            gender: Gender,
            activityType: PhysicalActivityLevel,
            weightInKg: Double,
            heightInCm: Double,
            ageInYears: Int
        ): Boolean {
            val basal = 10 * weightInKg + 6.25 * heightInCm - 5 * ageInYears +
                    if (gender == Gender.Male) 5 else -161
            return basal * activityType.value > 0
        }
    }
}
