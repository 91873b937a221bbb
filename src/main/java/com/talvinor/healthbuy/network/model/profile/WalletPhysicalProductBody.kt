/*
 * Bundles a PhysicalProductBody with contact and address strings, all non-null, and prints them
 * one per line.
 */
package com.talvinor.healthbuy.network.model.profile

data class WalletPhysicalProductBody(
    val physicalProduct: PhysicalProductBody,
    val phone: String,
    val name: String,
    val email: String,
    val addressDistrict: String,
    val addressCity: String,
    val addressStreet: String
) {
    /**
     * Replaces the data-class default output so each field starts a new line; physicalProduct
     * prints through its own toString.
     */
    override fun toString(): String {
        return "WalletPhysicalProductBody(\n" +
                "physicalProduct : $physicalProduct,\n" +
                "phone:$phone,\n" +
                "name:$name,\n" +
                "email:$email,\n" +
                "addressDistrict:$addressDistrict,\n" +
                "addressCity:$addressCity,\n" +
                "addressStreet:$addressStreet\n" +
                ")"
    }
}
