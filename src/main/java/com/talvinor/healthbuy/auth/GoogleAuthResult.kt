/*
 * Carries a Google ID token and the account identifier returned with it.
 */
package com.talvinor.healthbuy.auth

data class GoogleAuthResult(
    val idToken: String,
    val email: String?
)
