/*
 * Wraps one non-null CouponBody under the property coupon.
 */
package com.talvinor.healthbuy.network.model.profile

data class WalletCouponBody(
    val coupon: CouponBody
)
