/*
 * Builds 42 day cells once, then refills them on each drawMonth. Each cell's text, colours, badge
 * and click are set from the date it holds.
 */
package com.talvinor.healthbuy.utils.calendar.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.talvinor.healthbuy.R
import com.talvinor.healthbuy.databinding.HbCustomCalendarLayoutCalendarDayBinding
import com.talvinor.healthbuy.databinding.HbCustomCalendarLayoutCalendarMonthBinding
import com.talvinor.healthbuy.utils.Utils
import java.util.Calendar

/**
 * The days of one month in six week rows; days of the months around it stay blank. A tapped day
 * goes to onDayClicked at the start of that day.
 */
class DateRangeMonthView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    /**
     * While this is null, taps on days do nothing.
     */
    var onDayClicked: ((Calendar) -> Unit)? = null
    private val days: List<HbCustomCalendarLayoutCalendarDayBinding>

    init {
        orientation = VERTICAL
        val inflater = LayoutInflater.from(context)
        val month = HbCustomCalendarLayoutCalendarMonthBinding.inflate(inflater, this, true)
        // Six week rows of seven cells, in reading order. Each cell has weight 1, so the cells of
        // a row share its width equally.
        days = listOf(month.rlDayContainer1, month.rlDayContainer2, month.rlDayContainer3,
            month.rlDayContainer4, month.rlDayContainer5, month.rlDayContainer6).flatMap { week ->
            List(7) {
                val cell = FrameLayout(context)
                week.root.addView(cell, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
                HbCustomCalendarLayoutCalendarDayBinding.inflate(inflater, cell)
            }
        }
    }

    /**
     * Draws the month of [month] with weeks starting on [firstDayOfWeek]; the [selected] day is
     * marked, and a badge shows under each day of [badges].
     */
    fun drawMonth(month: Calendar, firstDayOfWeek: Int, selected: Calendar?, badges: List<Calendar>) {
        val day = Utils.getDateStartTime(month.clone() as Calendar).apply { set(Calendar.DAY_OF_MONTH, 1) }
        // Backs up to the first column. For a month starting on Wednesday (4) with Monday (2)
        // first: (4 - 2 + 7) % 7 = 2 days back. The +7 keeps the result from going negative.
        day.add(Calendar.DATE, -((day.get(Calendar.DAY_OF_WEEK) - firstDayOfWeek + 7) % 7))
        // 42 cells always fit a month, since 6 leading blanks plus 31 days is only 37.
        days.forEach { cell ->
            val date = day.clone() as Calendar
            val inMonth = date.get(Calendar.MONTH) == month.get(Calendar.MONTH)
            val isSelected = inMonth && selected != null && Utils.isSameDay(date, selected)
            cell.dayOfMonthText.text = if (inMonth) date.get(Calendar.DAY_OF_MONTH).toString() else ""
            cell.dayOfMonthText.setTextColor(ContextCompat.getColor(context,
                if (isSelected) R.color.white_ffffff else R.color.black_313233))
            cell.viewStrip.setBackgroundResource(if (isSelected) R.color.green_20BEB2 else android.R.color.transparent)
            // INVISIBLE keeps the badge's space, so rows keep one height.
            cell.badge.visibility = if (inMonth && badges.any { Utils.isSameDay(it, date) }) View.VISIBLE else View.INVISIBLE
            // Blank cells get no listener, so only days of the month report a tap.
            cell.root.setOnClickListener(if (inMonth) View.OnClickListener { onDayClicked?.invoke(date) } else null)
            day.add(Calendar.DATE, 1)
        }
    }
}
