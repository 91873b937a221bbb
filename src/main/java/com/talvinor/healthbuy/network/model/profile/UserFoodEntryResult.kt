/*
 * Holds one food diary entry read by Gson, with each field bound to its annotated JSON key. It
 * derives display values from it: a light drawable or Light value, a quantifier with a localized
 * fallback, and an intake label.
 */
package com.talvinor.healthbuy.network.model.profile

import android.content.Context
import com.talvinor.healthbuy.R
import com.talvinor.healthbuy.repository.utils.Light
import com.google.gson.annotations.SerializedName

data class UserFoodEntryResult(@SerializedName("id") var id: Int,
                               @SerializedName("light") var light: String,
                               @SerializedName("name") var name: String,
                               @SerializedName("servings") var servings: Double,
                               @SerializedName("quantifier") var quantifier: String?,
                               @SerializedName("dateCreated") var dateCreated: String,
                               @SerializedName("intake") var intake: Double,
                               @SerializedName("unit") var unit: String,
                               @SerializedName("meal") var meal: String?,
                               @SerializedName("coinIncrement") var coinIncrement: Int?) {

    override fun toString(): String {
        // Leaves out quantifier and unit.
        return "UserFIRResult(id:$id,light:$light,name:$name,servings:$servings,dateCreated:$dateCreated,intake:$intake,meal:$meal,coinIncrement:$coinIncrement,)"
    }

    fun getQuantifierString(context: Context): String {
        // A null quantifier falls back to the generic serving-size name.
        return quantifier ?: context.getString(R.string.food_detail_food_serving_serving_size_name)
    }

    fun getLightRes(): Int {
        // Matching is exact and case-sensitive, so any other text, such as "green", gives the gray
        // light. getLight uses the same mapping and must stay in step with this one.
        return when (light) {
            "GREEN" -> R.drawable.ic_light_green
            "YELLOW" -> R.drawable.ic_light_yellow
            "RED" -> R.drawable.ic_light_red
            else -> R.drawable.ic_light_gray
        }
    }

    val intakeString: String get() {
        // Uses Double's default text, so intake 250.0 with unit ml gives "250.0 ml".
        return "$intake $unit"
    }

    fun getLight():Light{
        return when (light) {
            "GREEN" -> Light.GREEN
            "YELLOW" -> Light.YELLOW
            "RED" -> Light.RED
            else -> Light.GRAY
        }
    }
}
