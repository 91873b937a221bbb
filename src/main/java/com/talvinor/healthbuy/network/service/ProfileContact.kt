package com.talvinor.healthbuy.network.service

/**
 * The keys of a contact in the server's JSON (UserContactResult).
 */
enum class ProfileContact(val value: String) {
    /**
     * Entries may be renamed, but each value must stay the exact JSON key.
     */
    Name("name"),
    Email("email"),
    Phone("phone"),
    AddressCity("addressCity"),
    AddressDist("addressDistrict"),
    AddressStreet("addressStreet")
}
