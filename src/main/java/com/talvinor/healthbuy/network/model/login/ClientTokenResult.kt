/*
 * Holds a client token response; Gson maps the snake_case JSON keys onto these properties through
 * @SerializedName.
 */
package com.talvinor.healthbuy.network.model.login

import com.google.gson.annotations.SerializedName

data class ClientTokenResult(
  @SerializedName("access_token") val accessToken: String,
  @SerializedName("expires_in") val expiresIn: Int,
  val scope: String,
  @SerializedName("token_type") val tokenType: String,
  @SerializedName("error") val error: String?,
  @SerializedName("error_description") val errorDescription: String?
)
