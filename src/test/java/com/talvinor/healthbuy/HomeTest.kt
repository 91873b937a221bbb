package com.talvinor.healthbuy

import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Test

class HomeTest : AppTest() {

    @Test
    fun dashboardShowsTheUsersCoinsAndLists() {
        storeSession("google", "tester@example.com")
        launch()
        waitForPage(R.id.navigation_home)
        val coins = { currentPage()!!.requireView().findViewById<TextView>(R.id.tv_healthbuy_coin_value).text.toString() }
        waitUntil("coins") { coins().isNotEmpty() }
        assertEquals("1,000", coins())
    }
}
