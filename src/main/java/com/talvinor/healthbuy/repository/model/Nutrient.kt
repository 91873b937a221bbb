/*
 * Holds one nutrition row as display strings plus a lightUp flag.
 */
package com.talvinor.healthbuy.repository.model

data class Nutrient(
    val name: String,
    val value: String,
    val percent: String,
    val lightUp: Boolean,
    val unit: String
    ) {
    /**
     * Logs percent under the label countPercent, not its property name.
     */
    override fun toString(): String {
        return "Nutrient{" +
                "name=" + name +
                ",value=" + value +
                ",countPercent=" + percent +
                ",lightUp=" + lightUp +
                ",unit:" + unit +
                "}"
    }
}
