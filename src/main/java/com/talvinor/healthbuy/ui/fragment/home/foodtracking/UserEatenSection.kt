/*
 * Groups a user's food entry results under the eaten section they belong to.
 */
package com.talvinor.healthbuy.ui.fragment.home.foodtracking

import com.talvinor.healthbuy.network.model.profile.UserFoodEntryResult

data class UserEatenSection(
    val sectionName: EatenSection,
    val userFoodEntryResults: List<UserFoodEntryResult>
)
