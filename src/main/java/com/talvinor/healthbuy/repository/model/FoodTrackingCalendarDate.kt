/*
 * Merges the days that have food entries into a LiveData map of Calendar lists and posts the
 * result. Each date string is turned into a Calendar, and it is added only if its list has no
 * Calendar with the same day of month. The whole map is copied and then posted as a new value.
 */
package com.talvinor.healthbuy.repository.model

import androidx.lifecycle.MutableLiveData
import com.talvinor.healthbuy.utils.Utils.Companion.hbMapKey
import com.talvinor.healthbuy.utils.Utils.Companion.toCalendar
import java.util.Calendar

data class FoodTrackingCalendarDate (
     val foodEntryDays: List<String>?
){
    override fun toString(): String {
        return "Days:$foodEntryDays"
    }
    companion object {
        fun convertToAddFoodTrackingCalendarDate(
            mapKey: String,
            result: FoodTrackingCalendarDate,
            mFoodTrackingDatesWithData: MutableLiveData<Map<String, List<Calendar>>>
        ) {
            // Copying the map and each list leaves the current LiveData value unchanged until the
            // new one is posted.
            val dateData = (mFoodTrackingDatesWithData.value ?: mutableMapOf()).toMutableMap()
            if (result.foodEntryDays?.isNotEmpty() == true) {
                result.foodEntryDays.forEach { dateString ->
                    val targetCal = dateString.toCalendar()
                    val targetKey = targetCal.hbMapKey()
                    val list = (dateData[targetKey] ?: mutableListOf()).toMutableList()
                    // Only add the day if no entry for the same day of month exists yet
                    val calendarData = list.firstOrNull { item ->
                        item.get(Calendar.DAY_OF_MONTH) == targetCal.get(Calendar.DAY_OF_MONTH)
                    }
                    if (calendarData == null) list.add(targetCal)
                    // Each day's list is stored under mapKey, so when there are several days the
                    // list from the last one is what stays under mapKey.
                    dateData[mapKey] = list
                }
            } else {
                // A null or empty day list sets mapKey to an empty list.
                dateData[mapKey] = emptyList()
            }
            // postValue lets this run off the main thread; observers get the map later on the main
            // thread.
            mFoodTrackingDatesWithData.postValue(dateData)
        }
    }
}
