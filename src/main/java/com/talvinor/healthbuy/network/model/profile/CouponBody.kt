/*
 * Wraps a single coupon id; equality and hashing follow that id alone.
 */
package com.talvinor.healthbuy.network.model.profile

data class CouponBody(
  val id: Int
)
