/*
 * Describes one coupon held in a wallet, as read through Gson, where only buyItem and id are
 * non-null.
 */
package com.talvinor.healthbuy.repository.model

import com.google.gson.annotations.SerializedName

data class WalletCoupon(
    @SerializedName("coupon")
    var buyItem: BuyItem,
    val id: Int,
    var count: Int?,
    var redemptionTime: String?,
    var skuCode: String?,
    var active: Boolean?
) {
    /**
     * Labels buyItem as "coupon", matching the serialized key, and leaves out redemptionTime and
     * active.
     */
    override fun toString(): String =
        "WalletCoupon(id:$id,count:$count,coupon:$buyItem,skuCode:$skuCode)"
}
