/*
 * Names four kinds of health profile entries, each carrying a jsonKeyName string, and maps each to
 * a localized view-info key from the app's string resources.
 */
package com.talvinor.healthbuy.repository.utils

import android.content.Context

import com.talvinor.healthbuy.R

enum class MyHealthStatus(val jsonKeyName: String) {
    Dislikes("dislikes"),
    DietPlans("dietPlans"),
    ChronicDiseases("chronicDiseases"),
    Allergens("allergens");

    /**
     * The when covers all four constants without an else, so a new constant without a branch here
     * fails to compile.
     */
    fun getViewInfoKey(context: Context): String {
        return when (this) {
            Dislikes -> {
                context.getString(R.string.profile_card_analytics_view_info_key_dislike)
            }
            Allergens -> {
                context.getString(R.string.profile_card_analytics_view_info_key_allergen)
            }
            ChronicDiseases -> {
                context.getString(R.string.profile_card_analytics_view_info_key_chronic_diseases)
            }
            DietPlans -> {
                context.getString(R.string.profile_card_analytics_view_info_key_diet_plan)
            }
        }
    }
}
