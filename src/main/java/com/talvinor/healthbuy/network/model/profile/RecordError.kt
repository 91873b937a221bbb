/*
 * Immutable error entry with field, message and object text.
 */
package com.talvinor.healthbuy.network.model.profile

import com.google.gson.annotations.SerializedName

data class RecordError(
    val field: String,
    val message: String,
    @SerializedName(value="object")
    val objectX: String
)
