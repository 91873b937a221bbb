/*
 * Holds one selectable health status with a mutable chosen flag and a linked MyHealthStatus, and
 * derives an analytics key from its code.
 */
package com.talvinor.healthbuy.repository.model

import com.talvinor.healthbuy.repository.utils.MyHealthStatus

data class LocalHealthStatus(val id:Int,
                        val name:String,
                        val description: String?,
                        val code: String?,
                        var chosen: Boolean = false,
                        var myHealthStatus: MyHealthStatus?,
                        var proOnly:Boolean?) {

    override fun toString(): String {
        return "BodyInfo{id:${this.id},name:${this.name},code:${this.code},chosen:${this.chosen},ProfileDetails:${this.myHealthStatus},pro:${this.proOnly}}"
    }

    /**
     * Shortens every "chronic.disease" in code to "cd", then turns dots into underscores, so
     * "chronic.disease.diabetes" becomes "cd_diabetes"; a null code yields an empty string.
     */
    val analyticsKey: String get() {
        var key = this.code?.let {
            return@let if (it.contains("chronic.disease")) {
                it.replace("chronic.disease", "cd")
            } else {
                it
            }
        }
        key = key?.replace(".", "_")
        return key ?: ""
    }
}
