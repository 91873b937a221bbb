package com.talvinor.healthbuy.repository.model

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import com.talvinor.healthbuy.R
import com.talvinor.healthbuy.repository.utils.Gender
import com.talvinor.healthbuy.repository.utils.PhysicalActivityLevel
import kotlin.math.abs
import kotlin.math.min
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
    /**
     * Rounded half up to a whole number: 1234.5 calories shows as "1235".
     */
    fun getCaloriesFormatNumber(): String = calories.roundToInt().toString()

    /**
     * The when is exhaustive, so a new NutritionType will not compile until it is mapped here.
     */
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
            val unit = unitOf(context, type)
            // A guest gets zero remainder, zero progress and the placeholder text, whatever was
            // eaten.
            if (isDefaultUser) return FoodEntryData(0, 0f, context.getString(R.string.default_value), type, unit)
            val allowance = allow.valueOf(type)
            val eaten = entries.valueOf(type)
            // Example: allowance 2000, eaten 2150.4 gives remain -150.4 rounded to -150.
            val remain = (allowance - eaten).roundToInt()
            // A zero or negative allowance gives progress 0 instead of a division by it. Progress
            // is not capped: 2150.4 of 2000 gives 107.52.
            val progress = if (allowance > 0) (eaten / allowance * 100).toFloat() else 0f
            // The text drops the sign, so 150 over and 150 left read alike; the sign stays only in
            // remain.
            return FoodEntryData(remain, progress, abs(remain).toString(), type, unit)
        }

        private fun unitOf(context: Context, type: NutritionType): String = context.getString(
            when (type) {
                NutritionType.Calories -> R.string.nutrients_calories_unit
                // Sodium alone is in milligrams; every other nutrient but calories is in grams.
                NutritionType.Sodium -> R.string.nutrients_mg_unit
                else -> R.string.nutrients_g_unit
            }
        )

        /**
         * One bar of the food tracking page: "eaten / allowance unit", with the eaten share in
         * percent as progress (at most 100). Past the allowance the bar and the eaten figure turn
         * red; a day to come shows no eaten figure.
         */
        fun parseFoodTrackingDetailPageBar(
            context: Context,
            entries: DietaryReferenceIntakes,
            allow: DietaryReferenceIntakes,
            type: NutritionType,
            isFutureDate: Boolean
        ): FoodTrackingEntryBarData {
            val name = context.getString(
                when (type) {
                    NutritionType.Calories -> R.string.nutrients_calories
                    NutritionType.Carbohydrate -> R.string.nutrients_carbohydrate
                    NutritionType.Fat -> R.string.nutrients_fat
                    NutritionType.Protein -> R.string.nutrients_protein
                    NutritionType.SaturatedFat -> R.string.nutrients_saturatedFat
                    NutritionType.TransFat -> R.string.nutrients_transFat
                    NutritionType.Sugar -> R.string.nutrients_sugar
                    NutritionType.Sodium -> R.string.nutrients_sodium
                }
            )
            val allowance = allow.valueOf(type)
            val eaten = entries.valueOf(type)
            // Only strictly more than the allowance turns red; eating exactly the allowance stays
            // green.
            val barColor = ContextCompat.getColor(context, if (eaten > allowance) R.color.red_E7A7A7 else R.color.green_20BEB2)
            val colors = mapOf(
                ProgressColorType.Bar to barColor,
                ProgressColorType.Tint to ContextCompat.getColor(context, R.color.grey_EFEFEF)
            )
            val value = SpannableStringBuilder()
            // The placeholder carries no colour span; only a real eaten figure is coloured.
            if (isFutureDate) value.append(context.getString(R.string.default_value))
            else value.append(eaten.roundToInt().toString(), ForegroundColorSpan(barColor), 0)
            // Example: fat eaten 45.6 of 65 reads "46 / 65 " followed by the gram unit.
            value.append(" / ${allowance.roundToInt()} ${unitOf(context, type)}")
            // Capped at 100 so the bar never runs past full. A future day or an allowance of zero
            // or less gives 0, which also avoids dividing by zero.
            val progress = if (isFutureDate || allowance <= 0) 0f else min(eaten / allowance * 100, 100.0).toFloat()
            return FoodTrackingEntryBarData(name, progress, colors, value, type)
        }

        /**
         * All zeros: a guest counts as having eaten nothing.
         */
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
            // Example: male, 70 kg, 175 cm, 30 years gives 700 + 1093.75 - 150 + 5 = 1648.75.
            val basal = 10 * weightInKg + 6.25 * heightInCm - 5 * ageInYears +
                    if (gender == Gender.Male) 5 else -161
            // Zero or negative body data, or a factor of zero or less, leave nothing above zero
            // and make the data invalid.
            return basal * activityType.value > 0
        }
    }
}
