/*
 * Keeps the state of a food tracking detail screen as LiveData: the selected day, the week of
 * dates around it, one bar entry per nutrient, and the day's entries grouped by meal. Every change
 * of day goes through setCurrentSelectedDate, whether it comes from a direct pick, week navigation
 * or a weekday tap. That method stores the start of the chosen day and then calls
 * getFoodEntriesByDate, which asks the repository for that day's nutrition and entries and
 * rebuilds the week map. setIntakeData and listToSections turn results they are given into the bar
 * and section LiveData. foodTrackingDatesWithData holds the days that have entries, grouped under
 * month keys; initialCalendarMonth fills it and updateSelectDayCalendar edits it.
 */
package com.talvinor.healthbuy.ui.fragment.home.foodtracking

import android.app.Application
import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.talvinor.healthbuy.network.model.profile.UserFoodEntryResult
import com.talvinor.healthbuy.repository.model.DietaryReferenceIntakes
import com.talvinor.healthbuy.repository.model.FoodTrackingEntryBarData
import com.talvinor.healthbuy.repository.model.FoodTrackingPage
import com.talvinor.healthbuy.repository.model.NutritionType
import com.talvinor.healthbuy.ui.fragment.base.CountDownMethod
import com.talvinor.healthbuy.ui.fragment.base.HBBaseViewModel
import com.talvinor.healthbuy.utils.Utils

import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.Locale
import java.util.TimeZone

/**
 * Extends HBBaseViewModel, which supplies getHbRepo and the countDownFinished hook overridden at
 * the end.
 */
class FoodTrackingDetailViewModel(application: Application) : HBBaseViewModel(application) {

    private val mCurrentWeekDays = MutableLiveData<Map<WeekDays, Date>>()
    /**
     * This is the repository's own LiveData, so this class never writes to it directly; changes go
     * back through updateFoodTrackingDatesWithData.
     */
    val foodTrackingDatesWithData: LiveData<Map<String, List<Calendar>>> = getHbRepo().getFoodTrackingDatesWithData()
    /**
     * When set through setCurrentSelectedDate it holds a start-of-day calendar. Null means nothing
     * is selected, and both week navigation methods then do nothing.
     */
    private val mCurrentSelectDate = MutableLiveData<Calendar?>()
    val foodTrackingPage: LiveData<FoodTrackingPage> = getHbRepo().getFoodTrackingPage()

    /**
     * Starts as true so the screen counts as showing today before any date has been loaded.
     */
    private var mCurrentDateIsToday: MutableLiveData<Boolean> = MutableLiveData<Boolean>().apply { value = true }

    private var mCaloriesData: MutableLiveData<FoodTrackingEntryBarData> =
        MutableLiveData<FoodTrackingEntryBarData>()
    private var mFatData: MutableLiveData<FoodTrackingEntryBarData> =
        MutableLiveData<FoodTrackingEntryBarData>()
    private var mSaturatedFatData: MutableLiveData<FoodTrackingEntryBarData> =
        MutableLiveData<FoodTrackingEntryBarData>()
    private var mSugarData: MutableLiveData<FoodTrackingEntryBarData> =
        MutableLiveData<FoodTrackingEntryBarData>()
    private var mSodiumData: MutableLiveData<FoodTrackingEntryBarData> =
        MutableLiveData<FoodTrackingEntryBarData>()
    private var mProteinData: MutableLiveData<FoodTrackingEntryBarData> =
        MutableLiveData<FoodTrackingEntryBarData>()
    private var mCarbohydrateData: MutableLiveData<FoodTrackingEntryBarData> =
        MutableLiveData<FoodTrackingEntryBarData>()
    private var mTransFatData: MutableLiveData<FoodTrackingEntryBarData> =
        MutableLiveData<FoodTrackingEntryBarData>()

    private val mFoodEatenSections = MutableLiveData<List<UserEatenSection>>()

    val currentWeekDays: LiveData<Map<WeekDays, Date>>
        get() {
            return mCurrentWeekDays
        }

    val currentSelectDate: LiveData<Calendar?>
        get() {
            return mCurrentSelectDate
        }

    val currentDateIsToday: LiveData<Boolean>
        get() {
            return mCurrentDateIsToday
        }

    val caloriesDataEntry: LiveData<FoodTrackingEntryBarData>
        get() {
            return mCaloriesData
        }

    val fatDataEntry: LiveData<FoodTrackingEntryBarData>
        get() {
            return mFatData
        }

    val saturatedFatDataEntry: LiveData<FoodTrackingEntryBarData>
        get() {
            return mSaturatedFatData
        }

    val sugarDataEntry: LiveData<FoodTrackingEntryBarData>
        get() {
            return mSugarData
        }

    val sodiumDataEntry: LiveData<FoodTrackingEntryBarData>
        get() {
            return mSodiumData
        }

    val proteinDataEntry: LiveData<FoodTrackingEntryBarData>
        get() {
            return mProteinData
        }

    val carbohydrateDataEntry: LiveData<FoodTrackingEntryBarData>
        get() {
            return mCarbohydrateData
        }

    val transFatDataEntry: LiveData<FoodTrackingEntryBarData>
        get() {
            return mTransFatData
        }

    val foodEatenSections: LiveData<List<UserEatenSection>>
        get() {
            return mFoodEatenSections
        }

    fun clearFoodAnalyticsData() {
        getHbRepo().clearFoodAnalyticsData()
    }

    fun setDateToLastWeek() {
        // add changes the Calendar held in the LiveData in place, so observers are not notified.
        // The following setCurrentSelectedDate call stores it again and reloads that day; for
        // example, a Wednesday the 10th becomes Wednesday the 3rd.
        mCurrentSelectDate.value?.add(Calendar.DATE, -7)
        mCurrentSelectDate.value?.run {
            setCurrentSelectedDate(this)
        }
    }

    fun setDateToNextWeek() {
        mCurrentSelectDate.value?.add(Calendar.DATE, 7)
        mCurrentSelectDate.value?.run {
            setCurrentSelectedDate(this)
        }
    }

    /**
     * Groups entries by meal, keeping sections in order of first appearance; a null meal goes
     * under Other. For example, [Lunch A, Breakfast B, Lunch C] gives [Lunch: A, C] then
     * [Breakfast: B]. The lookup compares each stored section's mealName with the raw meal string.
     */
    fun listToSections(list: List<UserFoodEntryResult>) {
        val sections = mutableListOf<UserEatenSection>()

        for (result in list) {
            val sectionName = result.meal ?: EatenSection.Other.mealName

            val index = sections.indexOfFirst { it.sectionName.mealName == sectionName }
            if (index != -1) {
                val existingResult = sections[index].userFoodEntryResults.toMutableList()
                existingResult.add(result)
                // UserEatenSection holds a read-only List, so the section is rebuilt with a longer
                // copied list instead of having its list changed.
                sections[index] = UserEatenSection(EatenSection.get(sectionName), existingResult.toList())
            } else {
                val newList = arrayListOf<UserFoodEntryResult>()
                newList.add(result)
                sections.add(UserEatenSection(EatenSection.get(sectionName), newList.toList()))
            }
        }
        mFoodEatenSections.value = sections
    }

    /**
     * Keeps the cached days-with-data for the selected day's month key in step after that day's
     * entries change. An empty list removes the selected day, and a non-empty list adds it if
     * missing. The work is done on a copy of the map, which is then passed to the repository.
     */
    fun updateSelectDayCalendar(list: List<UserFoodEntryResult>) {
        foodTrackingDatesWithData.value?.toMutableMap()?.run {
            mCurrentSelectDate.value?.let { currentSelectDate ->
                val newList = arrayListOf<Calendar>()
                val hbMapKey = Utils.hbMapKey(currentSelectDate)
                var sameDay = false
                // If the month key is absent, no list is built, but the unchanged copy is still
                // sent to the repository below.
                this[hbMapKey]?.let { calendarList ->
                    for (calendarItem in calendarList) {
                        if (Utils.isSameDay(calendarItem, currentSelectDate)) {
                            sameDay = true
                            if (list.isNotEmpty()) {
                                newList.add(calendarItem)
                            }
                        } else {
                            newList.add(calendarItem)
                        }
                    }
                    if (!sameDay && list.isNotEmpty()) {
                        // The first entry's dateCreated stands for the day being added.
                        newList.add(Utils.toCalendar(list[0].dateCreated))
                    }
                    this[hbMapKey] = newList.toList()
                }
                getHbRepo().updateFoodTrackingDatesWithData(this.toMap())
            }
        }
    }

    /**
     * Does nothing until countCurrentWeekByDate has filled the week map.
     */
    fun clickedOnWeekDays(weekDays: WeekDays) {
        mCurrentWeekDays.value?.get(weekDays)?.let { date ->
            val calendar = Calendar.getInstance(TimeZone.getDefault(), Locale.getDefault())
            calendar.time = date
            setCurrentSelectedDate(calendar)
        }
    }

    /**
     * Puts firstDay under Monday and gives each index that WeekDays.getByIndex resolves the next
     * day in turn. For example, if firstDay is Monday the 5th, indexes 2 to 7 get the 6th through
     * the 11th. An index that does not resolve is skipped without advancing the calendar.
     */
    private fun countCurrentWeekByDate(date: Date) {
        val firstDay = Utils.getFirstDayOfDate(date)
        val calendar = Calendar.getInstance(TimeZone.getDefault(), Locale.getDefault())
        calendar.time = firstDay
        val dateList = HashMap<WeekDays, Date>().apply {
            this[WeekDays.Monday] = firstDay
            for (valueOfWeek in 2..7) {
                WeekDays.getByIndex(valueOfWeek)?.let {
                    calendar.add(Calendar.DATE, 1)
                    this[it] = calendar.time
                }
            }
        }
        mCurrentWeekDays.value = dateList.toMap()
    }

    fun deleteFoodTrackingRow(userFoodEntryResult: UserFoodEntryResult) {
        // Falls back to the current time when no date is selected, so the repository always
        // receives a calendar.
        var dataInputTime = Calendar.getInstance(TimeZone.getDefault(), Locale.getDefault())
        mCurrentSelectDate.value?.run {
            dataInputTime = this
        }
        getHbRepo().deleteFoodEntry(userFoodEntryResult.id, dataInputTime)
    }

    private fun getDataByType(
        entries: DietaryReferenceIntakes,
        allowance: DietaryReferenceIntakes,
        type: NutritionType,
        isFutureDate: Boolean
    ): FoodTrackingEntryBarData =
        DietaryReferenceIntakes.parseFoodTrackingDetailPageBar(
            getApplication(), entries, allowance, type, isFutureDate
        )

    fun setIntakeData(intakes: DietaryReferenceIntakes, allowance: DietaryReferenceIntakes) {
        // When no date is selected, the date counts as not in the future; the same flag is passed
        // to all eight bars.
        val isFutureDate = mCurrentSelectDate.value?.run { Utils.isFutureDate(this) } ?: false

        mCaloriesData.value = getDataByType(intakes, allowance, NutritionType.Calories, isFutureDate)

        mFatData.value = getDataByType(intakes, allowance, NutritionType.Fat, isFutureDate)

        mSodiumData.value = getDataByType(intakes, allowance, NutritionType.Sodium, isFutureDate)

        mSaturatedFatData.value =
            getDataByType(intakes, allowance, NutritionType.SaturatedFat, isFutureDate)

        mSugarData.value = getDataByType(intakes, allowance, NutritionType.Sugar, isFutureDate)

        mProteinData.value = getDataByType(intakes, allowance, NutritionType.Protein, isFutureDate)

        mCarbohydrateData.value =
            getDataByType(intakes, allowance, NutritionType.Carbohydrate, isFutureDate)

        mTransFatData.value = getDataByType(intakes, allowance, NutritionType.TransFat, isFutureDate)
    }

    /**
     * Storing the start of the day means later same-day checks and map keys ignore the time of
     * day. Null clears the selection without loading anything.
     */
    fun setCurrentSelectedDate(calendar: Calendar?) {
        if (calendar != null) {
            mCurrentSelectDate.value = Utils.getDateStartTime(calendar)
            getFoodEntriesByDate()
        } else {
            mCurrentSelectDate.value = null
        }
    }

    /**
     * Requests the dates with food tracking data for the month of the given calendar,
     * unless that month is already loaded.
     */
    fun initialCalendarMonth(calendar: Calendar) {
        // The calendar is cloned so the caller's calendar is left unchanged. For the 15th of a
        // 30-day month, setting the day to 1 gives the 1st. Adding a month gives the next month's
        // 1st, and subtracting a day gives the 30th. Index 0 and index 1 then take the start and
        // end times of those days.
        val calendarNow = calendar.clone() as Calendar
        calendarNow.set(Calendar.DAY_OF_MONTH, 1) // set to first day of month
        val fromDay = calendarNow.time
        val from = Utils.getCalendarFirstAndEndTime(fromDay)[0]

        calendarNow.add(Calendar.MONTH, 1)
        calendarNow.add(Calendar.DAY_OF_YEAR, -1) // set to last day of month
        val endDay = calendarNow.time
        val end = Utils.getCalendarFirstAndEndTime(endDay)[1]
        Log.e("initialCalendarMonth","we need data from " + from[Calendar.YEAR] + "/" + (from[Calendar.MONTH] + 1) + "/" + from[Calendar.DAY_OF_MONTH] + " " + from[Calendar.HOUR_OF_DAY] + ":" + from[Calendar.MINUTE] + "~" +
                end[Calendar.YEAR] + "/" + (end[Calendar.MONTH] + 1) + "/" + end[Calendar.DAY_OF_MONTH] + " " + end[Calendar.HOUR_OF_DAY]  + ":" + end[Calendar.MINUTE])
        val key = Utils.hbMapKey(calendar)
        // A key whose value is an empty list still counts as loaded, so only a missing key
        // triggers a request.
        if (foodTrackingDatesWithData.value?.get(key) == null) {
            // Avoid duplicate requests
            getHbRepo().getFoodTrackingDatesWithData(key, from, end)
        }
    }

    fun clearFoodTrackingDatesWithData() {
        getHbRepo().clearFoodTrackingDatesWithData()
    }

    private fun getFoodEntriesByDate() {
        // With no selection, today's start is used, which also makes currentDateIsToday true.
        val currentDate = Utils.getTodayStartTime()
        var selectDate = currentDate
        mCurrentSelectDate.value?.let {
            selectDate = it
        }

        // Compares the server-form start of each day, so two calendars on the same day match
        // whatever their times.
        mCurrentDateIsToday.value =
            Utils.getStartTimeOfDayForServer(selectDate) == Utils.getStartTimeOfDayForServer(
                currentDate
            )

        // Both requests use the same day start; their results come back through the repository,
        // not as return values.
        getHbRepo().getFoodEntriesNutritionByDate(Utils.getDateStartTime(selectDate))
        getHbRepo().getFoodEntriesByDate(Utils.getDateStartTime(selectDate))
        // The week map is rebuilt on every date change so the weekday strip follows the selected
        // date.
        countCurrentWeekByDate(selectDate.time)
    }

    /**
     * Required by HBBaseViewModel; this screen takes no action when a countdown ends.
     */
    override fun countDownFinished(countDownMethod: CountDownMethod) {

    }
}
