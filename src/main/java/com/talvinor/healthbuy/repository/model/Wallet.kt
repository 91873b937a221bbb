/*
 * Holds a user's coin count, referral count, coupons, physical products and social-like flags, and
 * exposes the coin count as a formatted string. Only the first two lists are non-null.
 */
package com.talvinor.healthbuy.repository.model

import com.talvinor.healthbuy.utils.Utils

data class Wallet(
    val coinQuantity: Int,
    val referralCount: Int,
    val coupons: List<WalletCoupon>,
    val physicalProducts: List<WalletPhysicalProduct>?,
    var activeCoupons: List<WalletCoupon>?,
    var historyCoupons: List<WalletCoupon>?,
    var walletPhysicalProducts: List<WalletPhysicalProduct>?,
    var likeFB: Boolean?,
    var likeYT: Boolean?,
    var likeIG: Boolean?
) {
    // Only a subset of the fields is included in the string form
    override fun toString(): String =
        "Wallet(coinQuantity:$coinQuantity,referralCount:$referralCount,coupons:$coupons" +
            ",likeFB:$likeFB,likeYT:$likeYT,likeIG:$likeIG)"

    /**
     * Formatting is delegated to Utils, so the result follows whatever that helper produces for
     * coinQuantity.
     */
    fun getCoinString(): String = Utils.getCoinsWithFormat(coinQuantity)

    val coinString: String
        /**
         * Without the rename, this getter would compile to getCoinString() and clash on the JVM
         * with the explicit method above.
         */
        @JvmName("coinStringValue") get() = getCoinString()
}
