/*
 * Feeds prebuilt recommendation pages to a ViewPager2, one page per list entry.
 */
package com.talvinor.healthbuy.ui.fragment.food

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * The pages of recommended foods, three to a page.
 */
class FoodRecommendPagerAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    private val pages: List<FoodRecommendFragment>
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    override fun getItemCount(): Int = pages.size

    /**
     * Hands back the list's own fragment for that position; position must lie below pages.size.
     */
    override fun createFragment(position: Int): Fragment = pages[position]
}
