/*
 * Holds one drawing's nullable server fields, with a required drawing index, and derives a
 * "yyyy.MM.dd" start-date string for display.
 */
package com.talvinor.healthbuy.repository.model

import com.talvinor.healthbuy.repository.utils.HBCalendar

import java.text.SimpleDateFormat
import java.util.Locale

data class Drawing(val className: String?,
                   val cost: Int?,
                   val expirationTime: String?,
                   val id: Int?,
                   val name: String?,
                   val prizes: List<Prize>?,
                   val startTime: String?,
                   val drawsRemaining: Int?,
                   val targetDrawCount: Int?,
                   val whichDrawing: Int
) {
    // format "yyyy.MM.dd"
    val startDateString: String get() {
        // A null startTime gives an empty string. Otherwise HBCalendar turns the server timestamp
        // into a Date, which is formatted in the device's default locale. The !! throws if
        // HBCalendar returns null.
        return if (startTime != null) {
            SimpleDateFormat(
                "yyyy.MM.dd",
                Locale.getDefault()
            ).format(HBCalendar.getDateWithServerTimeStamp(startTime)!!).toString()
        } else {
            ""
        }
    }
}
