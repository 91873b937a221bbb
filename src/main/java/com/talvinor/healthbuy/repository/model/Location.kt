/*
 * Holds one saved address and its coordinates; only floor may be null.
 */
package com.talvinor.healthbuy.repository.model

data class Location(
    val id: Int,
    val addressCity: String,
    val addressLine: String,
    val floor: String?,
    val latitude: Double,
    val longitude: Double
) {
    /**
     * Replaces the generated toString, printing floor under the label addressFloor, as null when
     * absent.
     */
    override fun toString(): String {
        return "Location(id:$id," +
                "addressCity:$addressCity," +
                "addressLine:$addressLine," +
                "addressFloor:$floor," +
                "latitude:$latitude," +
                "longitude:$longitude)"
    }
}
