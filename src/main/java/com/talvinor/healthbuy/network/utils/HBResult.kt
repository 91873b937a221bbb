/*
 * Generic reply wrapper whose code, message and payload may each be null.
 */
package com.talvinor.healthbuy.network.utils

data class HBResult<T>(
    val code: Int?,
    val message: String?,
    val data: T?
) {
    override fun toString(): String = "HBResult(code:$code,message:$message,data:$data)"
}
