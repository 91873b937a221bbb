package com.talvinor.healthbuy.ui.fragment.home.foodtracking.analytics

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

/**
 * A vertical list inside a scrolling page: it scrolls on its own only when canScroll.
 */
class InsideLinearLayoutManager(context: Context, private val canScroll: Boolean) : LinearLayoutManager(context) {
    /**
     * Even with canScroll, vertical scrolling also needs the base manager's orientation to allow
     * it.
     */
    override fun canScrollVertically() = canScroll && super.canScrollVertically()
}
