/*
 * Holds one account-deletion record as a data class in which every field is nullable, so a record
 * with missing values can still be built. Its toString replaces the generated one with a
 * multi-line listing of all fifteen fields.
 */
package com.talvinor.healthbuy.repository.model

data class AccountDeletion(
    val id: Int?,
    val name: String?,
    val dateCreated: String?,
    val futureDeletedTime: String?,
    val lastUpdated: String?,
    val userCreated: String?,
    val birthday: String?,
    val gender: String?,
    val appVersion: String?,
    val externalApp: String?,
    val reason: String?,
    val fromWhere: String?,
    val enabled: Boolean?,
    val isDeleted: Boolean?,
    val afterDaysBeDeleted: Int?
) {
    /**
     * Each field goes on its own line, prefixed with val and in declaration order. A null field
     * prints as the text null.
     */
    override fun toString(): String {
        return "AccountDeletion(\n" +
                "    val id: $id,\n" +
                "    val name: $name,\n" +
                "    val dateCreated: $dateCreated,\n" +
                "    val futureDeletedTime:$futureDeletedTime,\n" +
                "    val lastUpdated: $lastUpdated,\n" +
                "    val userCreated: $userCreated,\n" +
                "    val birthday: $birthday,\n" +
                "    val gender: $gender,\n" +
                "    val appVersion: $appVersion,\n" +
                "    val externalApp: $externalApp,\n" +
                "    val reason: $reason,\n" +
                "    val fromWhere: $fromWhere,\n" +
                "    val enabled: $enabled,\n" +
                "    val isDeleted: $isDeleted,\n" +
                "    val afterDaysBeDeleted: $afterDaysBeDeleted\n" +
                "    )"
    }
}
