/*
 * Gathers gender, height, weight, birthday and activity level into one request body, all required
 * and non-null.
 */
package com.talvinor.healthbuy.network.model.profile

import com.talvinor.healthbuy.repository.utils.Gender

import java.util.Date

data class UserProfileRequestBody(
    val gender: Gender,
    val height: Double,
    val weight: Double,
    val birthday: Date,
    val activityLevel: String
) {
    /**
     * Lists all five fields in declaration order.
     */
    override fun toString(): String {
        return "UserProfileRequestBody(gender=$gender, height=$height, weight=$weight, birthday=$birthday, activityLevel=$activityLevel)"
    }
}
