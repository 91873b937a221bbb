/*
 * Sign-in kinds, each paired with its lowercase firebaseValue string.
 */
package com.talvinor.healthbuy.repository

enum class LoginType(val firebaseValue: String) {
    Facebook("facebook"),
    Google("google"),
    Guest("guest")
}
