package com.talvinor.healthbuy.network.model.profile

/**
 * The user a record was created for.
 */
data class HbUser(val id: Int?)
