/*
 * Names the three search tabs and converts between each tab, its numeric code and its localized
 * title. Titles come from string resources, so name lookups depend on the given Context's locale.
 */
package com.talvinor.healthbuy.ui.fragment.search.main

import android.content.Context
import com.talvinor.healthbuy.R

/**
 * Declaration order (MyFood, Favorite, History) is the reverse of the value order, so ordinal and
 * value differ.
 */
enum class FoodType(val value: Int) {
    MyFood(2),
    Favorite(1),
    History(0);

    fun getTypeName(context: Context): String {
        return when(this) {
            History -> context.getString(R.string.search_tab_history_title)
            Favorite -> context.getString(R.string.search_tab_favorite_title)
            MyFood -> context.getString(R.string.search_tab_my_food_title)
        }
    }

    companion object {
        /**
         * Matches against localized titles, so a name from another locale or any unknown text
         * returns null.
         */
        fun getTypeByName(context: Context, name: String) : FoodType? {
            return when(name) {
                context.getString(R.string.search_tab_favorite_title) -> {
                    Favorite
                }
                context.getString(R.string.search_tab_history_title) -> {
                    History
                }
                context.getString(R.string.search_tab_my_food_title) -> {
                    MyFood
                }
                else -> {null}

            }
        }

        /**
         * An unknown index falls back to History, e.g. 5 gives History.
         */
        fun getValue(index: Int) : FoodType {
            for (myEnum in values()) {
                if (myEnum.value == index) return myEnum
            }
            return History
        }
    }

}
