/*
 * Holds one user's profile: identity, body measurements, contact details, four health-related
 * lists, wallet, nutrition targets and current intake, and avatar. The companion factory builds an
 * empty profile whose list cards carry localized titles and icons from the given Context, so it
 * needs a live Context. Age is derived from birthday on each call and feeds the adult check, and
 * the id feeds both the hash helper and the default-user check.
 */
package com.talvinor.healthbuy.repository.model

import android.content.Context
import com.talvinor.healthbuy.R
import com.talvinor.healthbuy.network.model.profile.HealthStatus
import com.talvinor.healthbuy.network.model.profile.UserContactResult
import com.talvinor.healthbuy.repository.utils.Gender
import com.talvinor.healthbuy.utils.Utils
import java.util.Calendar
import java.util.Date
import org.threeten.bp.LocalDate
import org.threeten.bp.Period

data class User(
    var id: Int,
    var name: String,

    var imageUrl: String?,//User photo
    var platform: String?,//User Platform

    var initialized: Boolean,

    var gender: Gender?,
    var birthday: Date?,
    var weight: Int?,
    var height: Int?,

    var email: String?,
    var phone: String?,
    var address: String?,
    var activityLevel: String?,

    var allergens: UserData,
    var dislikes: UserData,
    var dietPlans: UserData,
    var chronicDiseases: UserData,

    val contact: UserContactResult?,
    var wallet: Wallet,
    var inAppPurchase: String?,

    var dietaryReferenceIntakes: DietaryReferenceIntakes,
    var foodEntries: DietaryReferenceIntakes,

    var userAvatar: ClientAvatar?
) {

    /**
     * Lists only the id, name, image, platform, flag, the four lists, wallet, nutrition values and
     * avatar; gender, birthday, measurements, email, phone, address, activity level, contact and
     * purchase are left out of the text.
     */
    override fun toString(): String {
        return "User(id:$id," +
                "name:$name," +
                "imageUrl:$imageUrl," +
                "platform:$platform," +
                "initialized:$initialized," +
                "Allergens:$allergens," +
                "dislikes:$dislikes," +
                "dietPlans:$dietPlans," +
                "chronicDiseases:$chronicDiseases," +
                "wallet:$wallet," +
                "dietaryReferenceIntakes:$dietaryReferenceIntakes" +
                "entries:$foodEntries,"+
                "avatar:$userAvatar" +
                ")"
    }

    companion object {
        /**
         * Every nullable scalar is null or an empty string, the id is -1, and each list gets its
         * own new ArrayList, so changing one user's lists leaves other users' lists as they were.
         */
        fun createDefaultUser(context: Context): User {
            val allergens = UserData(context.getString(R.string.profile_card_title_allergens), R.drawable.ic_icon_allergens, ArrayList<HealthStatus>())
            val dislikes = UserData(context.getString(R.string.profile_card_title_dislikes), R.drawable.ic_icon_dislike, ArrayList<HealthStatus>())
            val dietPlans = UserData(context.getString(R.string.profile_card_title_diet_plans), R.drawable.ic_icon_diet, ArrayList<HealthStatus>())
            val chronicDiseases = UserData(
                context.getString(R.string.profile_card_title_chronic_diseases),
                R.drawable.ic_icon_chronic_diseases,
                ArrayList<HealthStatus>()
            )
            val userContactResult = UserContactResult(null, null, null, null, null, null)
            // Starts the wallet with both numeric fields at 0 and both lists empty.
            val wallet = Wallet(0, 0, emptyList(), emptyList(), null, null, null, null, null, null)
            val dietaryReferenceIntakes=DietaryReferenceIntakes.getDefaultDietaryReferenceIntakes()
            val foodEntries=DietaryReferenceIntakes.getDefaultUserCurrentFoodEntries()
            //Default result
            return User(
                -1,
                "",
                "",
                "",
                false,
                null,
                null,
                null,
                null,
                "",
                "",
                "",
                null,
                allergens,
                dislikes,
                dietPlans,
                chronicDiseases,
                userContactResult,
                wallet,
                null,
                dietaryReferenceIntakes,
                foodEntries,
                ClientAvatar.default()
            )
        }
    }

    fun userIdMD5() : String {
        // Hashes the decimal text of the id through Utils.md5 and falls back to the literal
        // "error" when that call yields null.
        return Utils.md5(id.toString()) ?: "error"
    }

    fun isAdult(): Boolean {
        // Strictly greater than 18, so this is true only from 19 full years on; with no birthday
        // the age is 0 and this is false.
        return getAge() > 18
    }

    fun getAge(): Int {
        val birthdayDate = birthday
        var age = 0
        if (birthdayDate != null) {
            val cal = Calendar.getInstance()
            cal.time = birthdayDate
            // Calendar months are 0-based, hence the +1 for LocalDate; for example a Calendar
            // month of 0 becomes January (1). The date is read in the device's default time zone.
            val period = Period.between(
                LocalDate.of(
                    cal.get(Calendar.YEAR),
                    cal.get(Calendar.MONTH) + 1,
                    cal.get(Calendar.DAY_OF_MONTH)
                ),
                LocalDate.now()
            )
            // A birthday in the future gives a negative period, which is kept at 0 instead of
            // returned.
            if (period.years >= 0) {
                age = period.years
            }
        } else {
            age = 0
        }
        return age
    }

    val isDefaultUser: Boolean
        /**
         * The JVM getter for this property would clash with the function below, so it is renamed;
         * it is true only when id is 0.
         */
        @JvmName("isDefaultUserValue") get() = isDefaultUser()

    fun isDefaultUser(): Boolean {
        return this.id == 0
    }
}
