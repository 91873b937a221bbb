/*
 * Pairs a nullable Date with a nullable string, compared by value as a data class.
 */
package com.talvinor.healthbuy.ui.fragment.profile.bodyinfo.model

import java.util.Date

data class HBDate(
        var date: Date?,
        var dateString: String?
)
