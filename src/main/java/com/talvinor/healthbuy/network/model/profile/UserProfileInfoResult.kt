/*
 * Holds a user's profile: health-status lists, personal details and body measurements, contact,
 * wallet, avatar and nutrition intakes. Nearly every field is nullable. Only initialized and
 * wallet must be given. inAppPurchase, allowance and foodEntries can be reassigned after
 * construction.
 */
package com.talvinor.healthbuy.network.model.profile

import com.talvinor.healthbuy.repository.model.DietaryReferenceIntakes
import com.talvinor.healthbuy.repository.model.Wallet
import com.talvinor.healthbuy.repository.utils.Gender

import java.util.Date

data class UserProfileInfoResult(
    val allergens: List<HealthStatus>?,
    val dislikes: List<HealthStatus>?,
    val dietPlans: List<HealthStatus>?,
    val chronicDiseases: List<HealthStatus>?,
    val email: String?,
    val id: Int?,
    val name: String?,
    val username: String?,
    val birthday: Date?,
    val weight: Double?,
    val gender: Gender?,
    val height: Double?,
    val phone: String?,
    val address: String?,
    val imageUrl: String?,
    val activityLevel: String?,
    val initialized: Boolean,
    val contact: UserContactResult?,
    val wallet: Wallet,
    var inAppPurchase: String?,
    var allowance: DietaryReferenceIntakes?,
    var foodEntries: DietaryReferenceIntakes?,
    val avatarInstance: UserAvatarResult?
) {
    /**
     * Prints a multi-line summary of only id, name, gender, weight and the four health-status
     * lists. The other fields, including email and phone, are left out.
     */
    override fun toString(): String {
        return "\nStart showing UserProfileInfoResult " +
                "\nid $id " +
                "\nname $name " +
                "\ngender $gender " +
                "\nweight $weight " +
                "\ndietPlans $dietPlans " +
                "\nchronicDiseases $chronicDiseases " +
                "\ndislikes $dislikes " +
                "\nAllergens $allergens" +
                "\n==========="
    }
}
