/*
 * Holds a UTC date-time; toString prints it under the label utcTime.
 */
package com.talvinor.healthbuy.network.model.developer

import java.util.Date

data class CurrentWorldTime (
    val utcDatetime: Date
){
    override fun toString(): String {
        return "CurrentWorldTime(utcTime:$utcDatetime)"
    }
}
