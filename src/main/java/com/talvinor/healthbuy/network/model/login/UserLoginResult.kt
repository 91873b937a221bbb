/*
 * Holds a user login response with access and refresh tokens, lifetime, scope, type and id, read
 * from snake_case keys.
 */
package com.talvinor.healthbuy.network.model.login

import com.google.gson.annotations.SerializedName

data class UserLoginResult(
  @SerializedName("access_token") val accessToken: String,
  @SerializedName("expires_in") val expiresIn: Int,
  val id: Int,
  @SerializedName("refresh_token") val refreshToken: String,
  val scope: String,
  @SerializedName("token_type") val tokenType: String
)
