/*
 * Groups a title, an integer resource id and a list of health statuses; the string form uses
 * colons instead of equals signs.
 */
package com.talvinor.healthbuy.repository.model

import com.talvinor.healthbuy.network.model.profile.HealthStatus

data class UserData(
    var title: String,
    var resourceId: Int,
    var bodyInfoList: List<HealthStatus>
) {
    override fun toString(): String =
        "UserData(title:$title,resourceId:$resourceId,bodyInfoList:$bodyInfoList)"
}
