/*
 * Carries an error's message, code and description, and toString labels the description as desc.
 */
package com.talvinor.healthbuy.repository.model

data class HBErrorResult (val message:String, val errorCode:String, val description:String) {
    override fun toString(): String {
        return "HBErrorResult(message:$message,errorCode:$errorCode,desc:$description)"
    }
}
