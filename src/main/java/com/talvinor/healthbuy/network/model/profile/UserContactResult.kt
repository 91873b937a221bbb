/*
 * Mutable contact fields, all nullable, so each one may be missing or cleared.
 */
package com.talvinor.healthbuy.network.model.profile

data class UserContactResult(
    var addressCity: String?,
    var addressDistrict: String?,
    var addressStreet: String?,
    var email: String?,
    var name: String?,
    var phone: String?
)
