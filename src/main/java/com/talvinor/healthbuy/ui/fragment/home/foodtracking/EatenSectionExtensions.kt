/*
 * Converts between meal slots and their display strings from string resources, in both directions.
 * The reverse lookup compares the input against each slot's string resolved with the same Context,
 * so it matches only text produced under that Context's locale.
 */
package com.talvinor.healthbuy.ui.fragment.home.foodtracking

import android.content.Context
import com.talvinor.healthbuy.R

fun EatenSection.getLocalizedName(context: Context): String {
    return when (this) {
        EatenSection.Breakfast -> context.getString(R.string.alert_dialog_message_food_record_meals_breakfast)
        EatenSection.MorningSnack -> context.getString(R.string.alert_dialog_message_food_record_snacks_morning)
        EatenSection.Lunch -> context.getString(R.string.alert_dialog_message_food_record_meals_lunch)
        EatenSection.AfternoonSnack -> context.getString(R.string.alert_dialog_message_food_record_snacks_afternoon)
        EatenSection.Dinner -> context.getString(R.string.alert_dialog_message_food_record_meals_dinner)
        EatenSection.NightSnack -> context.getString(R.string.alert_dialog_message_food_record_snacks_night)
        EatenSection.Other -> context.getString(R.string.food_detail_food_other_error)
    }
}

/**
 * If two slots resolve to the same text, the first one in declaration order wins. Text that
 * matches no slot gives Other.
 */
fun Context.getEatenSectionFromLocalizedName(localizedName: String): EatenSection {
    return EatenSection.entries.firstOrNull {
        localizedName == it.getLocalizedName(this)
    } ?: EatenSection.Other
}
