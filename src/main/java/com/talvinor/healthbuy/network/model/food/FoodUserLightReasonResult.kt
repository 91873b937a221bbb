/*
 * Holds a named reason whose light arrives as text and is mapped to the Light enum on every read.
 */
package com.talvinor.healthbuy.network.model.food

import com.talvinor.healthbuy.repository.utils.Light

data class FoodUserLightReasonResult(val light: String, val name: String, val reason: String) {
    // Unknown light values fall back to GREEN
    val lightEnum: Light get() {
        // Matching is exact and case-sensitive, so "red" yields GREEN.
        return when (light) {
            "GREEN" -> Light.GREEN
            "RED" -> Light.RED
            "YELLOW" -> Light.YELLOW
            "GRAY" -> Light.GRAY
            else -> Light.GREEN
        }
    }

    /**
     * Leaves out name, printing for example Reason{reason:x,light:RED}.
     */
    override fun toString(): String {
        return "Reason{" +
                "reason:" + reason +
                ",light:" + light +
                "}"
    }
}
