/*
 * Holds a count, a limit flag and a quota as one immutable value.
 */
package com.talvinor.healthbuy.network.model.profile

data class MyFoodLimit(
    val count: Int,
    val hitLimitation: Boolean,
    val quota: Int
) {
    override fun toString(): String {
        // Printed labels differ from the property names, for example count prints as myFoodCount.
        return "MyFoodLimit(myFoodCount:$count,maxLimitHit:$hitLimitation,nowAdditionQuota:$quota)"
    }
}
