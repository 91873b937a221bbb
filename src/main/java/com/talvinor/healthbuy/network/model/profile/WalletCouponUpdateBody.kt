package com.talvinor.healthbuy.network.model.profile

/**
 * Body of the wallet coupon update: active=false marks the coupon as used.
 */
data class WalletCouponUpdateBody(val active: Boolean)
