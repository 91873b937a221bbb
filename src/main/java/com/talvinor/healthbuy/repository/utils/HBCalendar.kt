/*
 * Turns a server time stamp into a Date, or into null when the text does not fit the pattern.
 */
package com.talvinor.healthbuy.repository.utils

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Reads the server's time stamps, written in UTC as "yyyy-MM-dd'T'HH:mm:ss'Z'".
 */
object HBCalendar {
    private const val SERVER_TIME_STAMP_FORMAT = "yyyy-MM-dd'T'HH:mm:ss'Z'"

    /**
     * A fresh formatter is made on each call, so no formatter is shared between calls.
     */
    fun getDateWithServerTimeStamp(timeStamp: String): Date? = try {
        SimpleDateFormat(SERVER_TIME_STAMP_FORMAT, Locale.US).apply {
            // The 'Z' in the pattern is only a quoted literal, so without this zone the time would
            // be read in the device's zone.
            timeZone = TimeZone.getTimeZone("UTC")
        }.parse(timeStamp)
    } catch (e: ParseException) {
        null
    }
}
