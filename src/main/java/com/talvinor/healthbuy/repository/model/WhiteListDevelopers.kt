/*
 * Gson model for two developer lists, read from the JSON keys stage_white_list and
 * production_white_list; toString labels them stage and prod.
 */
package com.talvinor.healthbuy.repository.model

import com.google.gson.annotations.SerializedName

data class WhiteListDevelopers(
        @SerializedName("stage_white_list")
        val stageDevelopers:List<String>,
        @SerializedName("production_white_list")
        val prodDevelopers:List<String>) {

    override fun toString(): String {
        return "WhiteListDevelopers(stage:$stageDevelopers,prod:$prodDevelopers)"
    }
}
