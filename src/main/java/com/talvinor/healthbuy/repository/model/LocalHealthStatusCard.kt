/*
 * Pairs a health-status category with its entries and turns the category into a localized card
 * title from string resources.
 */
package com.talvinor.healthbuy.repository.model

import android.content.Context
import com.talvinor.healthbuy.R
import com.talvinor.healthbuy.repository.utils.MyHealthStatus

data class LocalHealthStatusCard(
    val myHealthStatus: MyHealthStatus,
    val localHealthStatusList: List<LocalHealthStatus>
) {
    /**
     * The when has no else branch, so a new MyHealthStatus value stops compilation until it gets a
     * title here.
     */
    fun getCardTitleName(context: Context): String {
        return when (myHealthStatus) {
            MyHealthStatus.Allergens -> context.getString(R.string.profile_card_title_allergens)
            MyHealthStatus.ChronicDiseases -> context.getString(R.string.profile_card_title_chronic_diseases)
            MyHealthStatus.DietPlans -> context.getString(R.string.profile_card_title_diet_plans_title)
            MyHealthStatus.Dislikes -> context.getString(R.string.profile_card_title_dislikes)
        }
    }
}
