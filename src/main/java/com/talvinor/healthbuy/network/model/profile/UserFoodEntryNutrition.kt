/*
 * Turns one logged food entry and its nutrient totals into rows for the food-tracking analytics
 * leaderboard, one row per nutrient. Each to...Item method builds the same localized subtitle from
 * servings, quantifier, intake and unit. It then pairs the entry's className and name with one
 * nutrient value and that nutrient's unit string. The Context is used only to resolve string
 * resources, and the entry itself is never changed.
 */
package com.talvinor.healthbuy.network.model.profile

import android.content.Context
import com.talvinor.healthbuy.R
import com.talvinor.healthbuy.repository.model.Food

/**
 * Only calories is non-null. Protein, fat, carbohydrate, sodium and sugar are nullable vars, and
 * each is handed unchanged to the leaderboard item its builder creates.
 */
data class UserFoodEntryNutrition(val className: String,
                                  val name: String,
                                  val quantifier:String?,
                                  val calories:Double,
                                  var protein:Double?,
                                  var fat:Double?,
                                  var carbohydrate:Double?,
                                  var sodium:Double?,
                                  var sugar:Double?,
                                  val servings: Double,
                                  val intake: Double,
                                  val unit:String){
    fun toCaloriesItem(context: Context):AnalyticsLeaderboardItem{
        // Fills a four-argument string resource in order: servings formatted by
        // Food.convertAboutFoodServingSizeToShowString, the quantifier or the default serving-size
        // name when it is null, intake through Double.toString, and unit. For example, intake
        // 150.0 with unit g supplies "150.0" and "g".
        val subtitle= context.getString(R.string.food_tracking_analytics_leaderboard_row_subtitle,
                Food.convertAboutFoodServingSizeToShowString(servings),
                (quantifier ?: context.getString(R.string.food_detail_food_serving_serving_size_name)),
                intake.toString(),
                unit)
        // Calories is the only value labelled with the calories unit resource.
        return AnalyticsLeaderboardItem(className,name,subtitle,calories,"", context.getString(R.string.nutrients_calories_unit))
    }

    fun toFatItem(context: Context):AnalyticsLeaderboardItem{
        val subtitle= context.getString(R.string.food_tracking_analytics_leaderboard_row_subtitle,
                Food.convertAboutFoodServingSizeToShowString(servings),
                (quantifier ?: context.getString(R.string.food_detail_food_serving_serving_size_name)),
                intake.toString(),
                unit)
        // Fat may be null here; it, protein, carbohydrate and sugar all use the gram unit
        // resource.
        return AnalyticsLeaderboardItem(className,name,subtitle,fat,"", context.getString(R.string.nutrients_g_unit))
    }

    fun toProteinItem(context: Context):AnalyticsLeaderboardItem{
        val subtitle= context.getString(R.string.food_tracking_analytics_leaderboard_row_subtitle,
                Food.convertAboutFoodServingSizeToShowString(servings),
                (quantifier ?: context.getString(R.string.food_detail_food_serving_serving_size_name)),
                intake.toString(),
                unit)
        return AnalyticsLeaderboardItem(className,name,subtitle,protein,"", context.getString(R.string.nutrients_g_unit))
    }

    /**
     * The subtitle is rebuilt identically in every builder, so a change to its format has to be
     * repeated in each one.
     */
    fun toCarbohydrateItem(context: Context):AnalyticsLeaderboardItem{
        val subtitle= context.getString(R.string.food_tracking_analytics_leaderboard_row_subtitle,
                Food.convertAboutFoodServingSizeToShowString(servings),
                (quantifier ?: context.getString(R.string.food_detail_food_serving_serving_size_name)),
                intake.toString(),
                unit)
        return AnalyticsLeaderboardItem(className,name,subtitle,carbohydrate,"", context.getString(R.string.nutrients_g_unit))
    }

    fun toSugarItem(context: Context):AnalyticsLeaderboardItem{
        val subtitle= context.getString(R.string.food_tracking_analytics_leaderboard_row_subtitle,
                Food.convertAboutFoodServingSizeToShowString(servings),
                (quantifier ?: context.getString(R.string.food_detail_food_serving_serving_size_name)),
                intake.toString(),
                unit)
        return AnalyticsLeaderboardItem(className,name,subtitle,sugar,"", context.getString(R.string.nutrients_g_unit))
    }

    fun toSodiumItem(context: Context):AnalyticsLeaderboardItem{
        val subtitle= context.getString(R.string.food_tracking_analytics_leaderboard_row_subtitle,
                Food.convertAboutFoodServingSizeToShowString(servings),
                (quantifier ?: context.getString(R.string.food_detail_food_serving_serving_size_name)),
                intake.toString(),
                unit)
        // Sodium is the only nutrient labelled with the milligram unit resource.
        return AnalyticsLeaderboardItem(className,name,subtitle,sodium,"", context.getString(R.string.nutrients_mg_unit))
    }

}
