package com.talvinor.healthbuy.ui.fragment.today.lists.adapter

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.talvinor.healthbuy.ui.fragment.today.lists.TodayTabFragment

/**
 * One page per feed tab, in the order of the given fragments.
 */
class TodayViewPagerAdapter(
    private val fragments: MutableList<TodayTabFragment>,
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    override fun getItemCount(): Int = fragments.size

    override fun createFragment(position: Int): TodayTabFragment = fragments[position]
}
