package com.talvinor.healthbuy

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Test

class SearchTest : AppTest() {

    @Test
    fun explore() {
        openSearchTab()
        waitUntil("history rows") { rows(0).isNotEmpty() }
        println("HISTORY " + rows(0))
        tabs().getTabAt(1)!!.select()
        waitUntil("favorite rows") { rows(1).isNotEmpty() }
        println("FAV " + rows(1))
        tabs().getTabAt(2)!!.select()
        waitUntil("my food rows") { rows(2).isNotEmpty() }
        println("MY " + rows(2))
        println("LOG " + server.requestLogWithQuery())
    }

    private fun openSearchTab(provider: String = "google", email: String = "tester@example.com") {
        storeSession(provider, email)
        launch()
        navHost.childFragmentManager.fragmentFactory = pagesOfOtherBranches
        waitUntil("the launch page to leave", 40000) { currentDestination() == R.id.navigation_home }
        activity.findViewById<View>(R.id.cl_navigation_search).performClick()
        waitForPage(R.id.navigation_search)
    }

    private fun tabs(): TabLayout = activity.findViewById(R.id.tab_layout_search)

    private fun list(tab: Int): RecyclerView? {
        val pages = activity.findViewById<ViewPager2>(R.id.vpSearchPage).getChildAt(0) as RecyclerView
        return pages.findViewHolderForAdapterPosition(tab)?.itemView?.findViewById(R.id.rv_search_result)
    }

    private fun rows(tab: Int): List<String> {
        val list = list(tab)?.takeIf { it.isShown } ?: return listOf()
        return (0 until list.adapter!!.itemCount).mapNotNull { list.findViewHolderForAdapterPosition(it)?.itemView }
            .map { row -> listOf(R.id.tv_food_name, R.id.tv_show_more).map { row.findViewById<TextView>(it) }.first { it.isShown }.text.toString() }
    }

    /** Pages that another branch brings into the build open as blank pages here. */
    private val pagesOfOtherBranches = object : FragmentFactory() {
        override fun instantiate(classLoader: ClassLoader, className: String): Fragment =
            try {
                super.instantiate(classLoader, className)
            } catch (e: Fragment.InstantiationException) {
                Fragment()
            }
    }
}
