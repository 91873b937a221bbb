/*
 * Carries one call's outcome: method, result code, optional error code and message.
 */
package com.talvinor.healthbuy.network.utils

data class CurrentResult(
    val method: CurrentResultMethod,
    val resultCode: Int,
    val hbErrorCode: HBErrorCode?,
    val resultMessage: String?
){
    /**
     * Prints every field except hbErrorCode.
     */
    override fun toString(): String = "CurrentResult(method:$method,resultCode:$resultCode,resultMessage:$resultMessage)"
}
