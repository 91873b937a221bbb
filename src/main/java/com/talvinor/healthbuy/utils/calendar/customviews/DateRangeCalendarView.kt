/*
 * Keeps one shown month and one selected day, and redraws the nav title, week day names and month
 * grid from them through draw(). The three bindings are inflated into this layout in order, so
 * they stack from top to bottom. The arrows and setSelectedDateRange move shownMonth and report
 * each new month through onMonthInitial. A tap in DateRangeMonthView comes back through
 * onDayClicked.
 */
package com.talvinor.healthbuy.utils.calendar.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.talvinor.healthbuy.R
import com.talvinor.healthbuy.databinding.HbCustomCalendarLayoutCalendarNavBinding
import com.talvinor.healthbuy.databinding.HbCustomCalendarLayoutCalendarWeekDaysBinding
import com.talvinor.healthbuy.databinding.HbCustomCalendarLayoutPagerMonthBinding
import com.talvinor.healthbuy.utils.Utils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

/**
 * A month calendar to pick one day: the month with arrows to the months around it, the names of
 * the week days, and the days, with a badge under days that have data. Weeks start on Sunday
 * moved on by weekOffset days (1 = Monday). A tapped day is reported as a range of that one day.
 */
class DateRangeCalendarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private val nav: HbCustomCalendarLayoutCalendarNavBinding
    private val weekDays: HbCustomCalendarLayoutCalendarWeekDaysBinding
    private val monthView: DateRangeMonthView
    private var listener: CalendarListener? = null
    private var badges: Map<String, List<Calendar>> = mapOf()
    /**
     * Always the first of a month at its day start, so the equality check in setSelectedDateRange
     * compares months only.
     */
    private var shownMonth: Calendar = firstOfMonth(Calendar.getInstance(TimeZone.getDefault(), Locale.getDefault()))

    var startDate: Calendar? = null
        private set

    /**
     * Any change redraws, so the names and grid follow the new first day of the week at once.
     */
    var weekOffset = 0
        set(value) {
            field = value
            draw()
        }

    init {
        orientation = VERTICAL
        setBackgroundResource(R.color.white_ffffff)
        val inflater = LayoutInflater.from(context)
        nav = HbCustomCalendarLayoutCalendarNavBinding.inflate(inflater, this, true)
        weekDays = HbCustomCalendarLayoutCalendarWeekDaysBinding.inflate(inflater, this, true)
        monthView = HbCustomCalendarLayoutPagerMonthBinding.inflate(inflater, this, true).cvEventCalendarView
        nav.imgVNavLeft.setOnClickListener { showMonth(-1) }
        nav.imgVNavRight.setOnClickListener { showMonth(1) }
        // startDate is set and drawn before the listener hears of the day, so a listener that
        // reads startDate sees the new value.
        monthView.onDayClicked = { day ->
            startDate = day
            draw()
            listener?.onFirstDateSelected(day)
            listener?.onDateRangeSelected(day, day)
        }
        // Runs last, because draw() needs all three bindings assigned.
        draw()
    }

    fun setCalendarListener(listener: CalendarListener) {
        this.listener = listener
        // The listener learns the current month as soon as it registers. It gets a clone, so it
        // cannot move shownMonth.
        listener.onMonthInitial(shownMonth.clone() as Calendar)
    }

    /** Selects the range and shows the month it starts in. */
    fun setSelectedDateRange(start: Calendar, end: Calendar) {
        // Only start is kept, and end is not read.
        startDate = Utils.getDateStartTime(start.clone() as Calendar)
        val month = firstOfMonth(start)
        val moved = month != shownMonth
        shownMonth = month
        draw()
        // Reports the month only when it changed, so setting a day in the shown month sends no
        // onMonthInitial.
        if (moved) listener?.onMonthInitial(shownMonth.clone() as Calendar)
    }

    /** Days with data, keyed by month (Utils.hbMapKey). */
    fun setDatesWithBadge(dates: Map<String, List<Calendar>>) {
        badges = dates
        draw()
    }

    private fun showMonth(step: Int) {
        // add rolls over the year: January with step -1 gives December of the year before.
        shownMonth = (shownMonth.clone() as Calendar).apply { add(Calendar.MONTH, step) }
        draw()
        listener?.onMonthInitial(shownMonth.clone() as Calendar)
    }

    private fun draw() {
        // SUNDAY is 1, so this gives weekOffset % 7 + 1. With 1 it is 2 (Monday), and with 7 it is
        // 1 (Sunday).
        val firstDayOfWeek = (Calendar.SUNDAY - 1 + weekOffset) % 7 + 1
        nav.tvYearTitle.text = SimpleDateFormat("yyyy / MM", Locale.getDefault()).format(shownMonth.time)
        val names = listOf(weekDays.tvDayOfWeek1, weekDays.tvDayOfWeek2, weekDays.tvDayOfWeek3, weekDays.tvDayOfWeek4,
            weekDays.tvDayOfWeek5, weekDays.tvDayOfWeek6, weekDays.tvDayOfWeek7)
        // This is any day with the first weekday. Seven steps from it give the names in column
        // order.
        val day = (shownMonth.clone() as Calendar).apply { set(Calendar.DAY_OF_WEEK, firstDayOfWeek) }
        val dayName = SimpleDateFormat("EEE", Locale.getDefault())
        names.forEach {
            it.text = dayName.format(day.time)
            day.add(Calendar.DATE, 1)
        }
        // A month with no key in badges gets an empty list, so no badges are shown.
        monthView.drawMonth(shownMonth, firstDayOfWeek, startDate, badges[Utils.hbMapKey(shownMonth)] ?: listOf())
    }

    /**
     * Works on a clone, so the caller's calendar is left unchanged.
     */
    private fun firstOfMonth(calendar: Calendar): Calendar =
        Utils.getDateStartTime(calendar.clone() as Calendar).apply { set(Calendar.DAY_OF_MONTH, 1) }
}
