/*
 * Lists four activity levels, from barely active to six or more times a week, each with a Float
 * multiplier in value, and gives each a localized label.
 */
package com.talvinor.healthbuy.repository.utils

import android.content.Context

import com.talvinor.healthbuy.R

enum class PhysicalActivityLevel(val value: Float) {
    Barely(1.2f),
    WeeklyOneToTwoTimes(1.37f),
    WeeklyThreeToFiveTimes(1.55f),
    WeeklySixTimesAndAbove(1.73f);

    fun getString(context: Context): String{
        // Matches on the constant's name as a string, so a renamed constant whose literal is not
        // updated falls to the else branch and shows the Barely label.
        return when(name){
            "Barely" -> context.getString(R.string.profile_body_info_exercise_value_barely)
            "WeeklyOneToTwoTimes" -> context.getString(R.string.profile_body_info_exercise_value_one_to_two)
            "WeeklyThreeToFiveTimes" -> context.getString(R.string.profile_body_info_exercise_value_three_to_five)
            "WeeklySixTimesAndAbove" -> context.getString(R.string.profile_body_info_exercise_value_over_six)
            else ->  context.getString(R.string.profile_body_info_exercise_value_barely)
        }
    }
}
