/*
 * Every field is nullable, so any part may be absent; errors holds RecordError entries.
 */
package com.talvinor.healthbuy.network.model.profile

data class RecordResult(
    val dateCreated: String?,
    val hbUser: HbUser?,
    val id: Int?,
    val verb: Verb?,
    val errors: List<RecordError>?,
)
