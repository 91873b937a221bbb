/*
 * Maps each bottom-menu main page to its navigation destination id and to the simple class name of
 * its page.
 */
package com.talvinor.healthbuy.mainactivity

import com.talvinor.healthbuy.R

enum class PopTo(val id: Int) {
    Home(R.id.navigation_home),
    Scan(R.id.navigation_scan),
    Today(R.id.navigation_today),
    Search(R.id.navigation_search),
    Profile(R.id.navigation_profile);

    companion object {
        /**
         * Searches the entries in order; an id that matches none falls back to Home.
         */
        fun getById(id: Int): PopTo {
            PopTo.entries.forEach {
                if (it.id == id) {
                    return it
                }
            }
            return Home
        }

        /**
         * These names match the mainPagesName list in MainActivityViewModel.
         */
        fun getPopToSimpleName(popTo: PopTo): String {
            return when (popTo) {
                Home -> "HomeFragment"
                Scan -> "ScanFragment"
                Today -> "TodayFragment"
                Search -> "FoodSearchFragment"
                Profile -> "MyProfileFragment"
            }
        }
    }
}
