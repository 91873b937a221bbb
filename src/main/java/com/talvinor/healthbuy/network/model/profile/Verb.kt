/*
 * Carries two nullable strings, enumType and name; either may be absent.
 */
package com.talvinor.healthbuy.network.model.profile

data class Verb(
    val enumType: String?,
    val name: String?
)
