package com.talvinor.healthbuy.utils.calendar.customviews

import java.util.Calendar

/**
 * What the calendar reports: a tapped first day, the chosen range, and each month it shows (by
 * that month's first day).
 */
interface CalendarListener {
    fun onFirstDateSelected(startDate: Calendar)
    fun onDateRangeSelected(startDate: Calendar, endDate: Calendar)
    /**
     * Given a copy of the month's first day. It is also called when a listener is set and for the
     * shown month.
     */
    fun onMonthInitial(calendar: Calendar)
}
