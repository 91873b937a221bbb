package com.talvinor.healthbuy.ui.fragment.home.foodtracking

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * Three pages of the week strip (last, this and next week); the page shows the selected week
 * and rests on the middle one.
 */
class FoodTrackingWeekdaysAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
    override fun getItemCount() = 3

    /**
     * Every position gets the same fragment with no arguments, so the position alone does not pick
     * the week.
     */
    override fun createFragment(position: Int): Fragment = FoodTrackingWeekdaysFragment()
}
