/*
 * Exercises the Search tab and the search results page of the running app. Each test seeds data on
 * the test server, through api() or the server helpers, then signs in with a stored session and
 * gets there by clicking the bottom navigation and the search icon. Tab contents are read through
 * the ViewPager2's inner RecyclerView: first the tab's page view holder, then that page's own
 * result list, so only rows that are laid out are seen. Assertions combine visible views, the
 * server's request log and the keywords saved in HealthBuyPreferences.
 */
package com.talvinor.healthbuy

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.talvinor.healthbuy.repository.HealthBuyPreferences
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import org.apmem.tools.layouts.FlowLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A tall phone, so that a tab's seven rows are all on screen. */
@Config(qualifiers = "w411dp-h891dp")
class SearchTest : AppTest() {

    @Test
    fun tabsShowTheUsersHistoryFavoritesAndMyFood() {
        // Eight favourites: the tab shows six and "show more", which opens the rest.
        listOf(2, 3, 4, 5, 6, 7).forEach { api("POST", "food/$it/favorite") }
        openSearchTab()
        // rows() stays empty until the tab's list is laid out and shown, so its size is polled.
        waitUntil("the history") { rows(0).size == 5 }
        assertEquals(listOf("Banana", "Tuna Rice Ball", "Unsweetened Soy Milk", "Beef Noodle Soup", "Home made：Grandma's rice dumpling"), rows(0))
        // The page shows the add button for a user, then hides it on a tab other than My Food.
        waitUntil("the add button hidden") { !activity.findViewById<View>(R.id.fabAddMyFood).isShown }

        tabs().getTabAt(1)!!.select()
        waitUntil("the favorites") { rows(1).size == 7 }
        assertEquals(listOf("Orange Juice 100%", "Milk Tea", "Black Tea", "Low Fat Milk", "Fresh Milk", "Sweetened Soy Milk", "Show more"), rows(1))
        // Position 6 is the "Show more" row; clicking it fills the list with all eight favourites.
        tap(1, 6)
        waitUntil("all favorites") { rows(1).size == 8 }
        assertEquals("Unsweetened Soy Milk", rows(1).last())

        tabs().getTabAt(2)!!.select()
        waitUntil("the My Food list") { rows(2).isNotEmpty() }
        assertEquals(listOf("Home made：Grandma's rice dumpling"), rows(2))
        waitUntil("the add button") { activity.findViewById<View>(R.id.fabAddMyFood).isShown }

        tap(2, 0)
        waitUntil("the food detail") { currentDestination() == R.id.foodDetailFragment }
        // The food detail page gets its arguments through navigation; they are read from the
        // current back stack entry.
        val args = navHost.navController.currentBackStackEntry!!.arguments!!
        assertEquals("5001", args.getString("food_id"))
        assertTrue(args.getBoolean("from_my_food"))
    }

    @Test
    fun aGuestSeesTheLoginPrompt() {
        openSearchTab("Guest", "guest")
        waitUntil("the login prompt") { activity.findViewById<View>(R.id.ll_guest).isShown }
        assertFalse(activity.findViewById<View>(R.id.vpSearchPage).isShown)
        assertFalse(activity.findViewById<View>(R.id.fabAddMyFood).isShown)
        // No history request appears in the log, so a guest's tab loads nothing.
        assertFalse(server.requestLog().contains("GET /rest/v1.0/food/record"))
    }

    @Test
    fun tickedMyFoodsAreDeletedOnTheServer() {
        // A second My Food is added, so one row can be deleted and one stays.
        api("POST", "myFood", """{"name":"Oat bar","calories":120,"servings":1,"servingSize":40}""")
        openSearchTab()
        // The log is cleared so the check below can only match requests made after the tab is
        // selected.
        server.clearRequestLog()
        tabs().getTabAt(2)!!.select()
        // Selecting a tab reads the lists again, and a list read again comes unticked.
        waitUntil("the My Food list") { rows(2).size == 2 && server.requestLog().contains("GET /rest/v1.0/myFood") }
        idleFor(1000)
        // Nothing is ticked yet, so the trash icon is hidden.
        assertFalse(activity.findViewById<View>(R.id.ivTrashIcon).isShown)

        // The row is found by its name, so the order of the two foods does not matter.
        row(2, rows(2).indexOf("Home made：Grandma's rice dumpling")).findViewById<View>(R.id.llClickDeletionSquare).performClick()
        waitUntil("the trash icon") { activity.findViewById<View>(R.id.ivTrashIcon).isShown }
        activity.findViewById<View>(R.id.ivTrashIcon).performClick()
        waitUntil("the confirmation") { dialog() != null }
        dialog()!!.requireView().findViewById<View>(R.id.cl_bottom_right_button).performClick()

        // The deletion is complete once the list read again holds only the added food.
        waitUntil("the list read again") { rows(2) == listOf("Oat bar") }
        assertTrue(server.requestLog().contains("DELETE /rest/v1.0/myFood"))
        assertFalse(activity.findViewById<View>(R.id.ivTrashIcon).isShown)
    }

    @Test
    fun keywordSearchPagesThroughTheResultsAndKeepsTheKeyword() {
        // 130 foods are added. The first page holds 101 items: position 0 is not a food, since
        // "Rice cracker 1" is at position 1, followed by 100 foods. The second page brings the
        // total to 1 + 130 = 131.
        server.addFoods("Rice cracker", 130)
        openSearchResults()
        search("rice cracker")
        waitUntil("the first page") { results().adapter?.itemCount == 101 }
        assertEquals("Rice cracker 1", resultRow(1).findViewById<TextView>(R.id.tv_food_result).text.toString())

        // Reaching the end of the first page asks for the next one.
        results().scrollToPosition(100)
        waitUntil("the second page") { results().adapter?.itemCount == 131 }
        // The next request starts at offset 100, the number of foods on the first page.
        assertTrue(server.requestLogWithQuery().any { it.startsWith("GET /rest/v1.0/food?") && it.contains("offset=100") })

        // The keyword is kept: the search page shows it as a chip next time, and the chip searches again.
        assertEquals(listOf("rice cracker"), HealthBuyPreferences.getInstance(context).getSearchKeyword().map { it.word })
        activity.findViewById<View>(R.id.tv_search_result_cancel).performClick()
        waitForPage(R.id.navigation_search)
        aSecondLater()
        activity.findViewById<View>(R.id.iv_search_icon).performClick()
        waitForPage(R.id.searchResultFragment)
        waitUntil("the keyword chips") { keywordChips() == listOf("rice cracker") }
        // The results list stays hidden until a search runs; the chips show in its place.
        assertFalse(results().isShown)
        // The log is cleared so the offset check below only sees the chip's search.
        server.clearRequestLog()
        chip("rice cracker").performClick()
        waitUntil("the results again") { results().isShown && results().adapter?.itemCount == 101 }
        // A chip starts its search again from offset 0, not from where the last search stopped.
        assertTrue(server.requestLogWithQuery().any { it.startsWith("GET /rest/v1.0/food?") && it.contains("offset=0") })
    }

    @Test
    fun aGuestsSearchPagesOnWithItsKeyword() {
        server.addFoods("Rice cracker", 130)
        openSearchTab("Guest", "guest")
        aSecondLater()
        activity.findViewById<View>(R.id.iv_search_icon).performClick()
        waitForPage(R.id.searchResultFragment)
        search("rice cracker")
        waitUntil("the first page") { results().adapter?.itemCount == 101 }
        results().scrollToPosition(100)
        waitUntil("the second page") { results().adapter?.itemCount == 131 }
        // The guest's request for the next page still carries the keyword.
        assertTrue(server.requestLogWithQuery().any { it.contains("offset=100") && it.contains("rice") })
        // A guest's keyword is not kept.
        assertTrue(HealthBuyPreferences.getInstance(context).getSearchKeyword().isEmpty())
    }

    @Test
    fun aSearchWithoutResultOffersToCreateAMyFood() {
        openSearchResults()
        search("unknown dish")
        // The view is looked up once and its visibility is then polled.
        val create = activity.findViewById<View>(R.id.clNoSearchResultCreateMyFood)
        waitUntil("the no-result page") { create.isShown }
        // Only keywords that found foods are kept.
        assertTrue(HealthBuyPreferences.getInstance(context).getSearchKeyword().isEmpty())
        // No chip is shown, since no keyword was saved.
        assertEquals(0, activity.findViewById<FlowLayout>(R.id.fl_keyword).childCount)

        aSecondLater()
        create.performClick()
        waitUntil("the My Food form") { currentDestination() == R.id.myFoodAdditionFragment }
        // Opening the form asks the server for the My Food limit constraint.
        assertTrue(server.requestLog().contains("GET /rest/v1.0/myFood/limitConstraint"))
        // Only the presence of product_ean_key is checked, not its value.
        assertTrue(navHost.navController.currentBackStackEntry!!.arguments!!.containsKey("product_ean_key"))
    }

    // ------------------------------------------------------------------ the way a user goes

    private fun openSearchTab(provider: String = "google", email: String = "tester@example.com") {
        storeSession(provider, email)
        launch()
        // The test waits for the app to leave its launch page and reach Home before it clicks the
        // Search tab.
        waitUntil("the launch page to leave", 40000) { currentDestination() == R.id.navigation_home }
        activity.findViewById<View>(R.id.cl_navigation_search).performClick()
        waitForPage(R.id.navigation_search)
    }

    private fun openSearchResults() {
        openSearchTab()
        aSecondLater()
        activity.findViewById<View>(R.id.iv_search_icon).performClick()
        waitForPage(R.id.searchResultFragment)
    }

    /**
     * Passing true submits the query, as a press of the keyboard's search key would.
     */
    private fun search(keyword: String) = activity.findViewById<SearchView>(R.id.searchView).setQuery(keyword, true)

    /** The page debounces navigation for a second. */
    private fun aSecondLater() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    private fun tabs(): TabLayout = activity.findViewById(R.id.tab_layout_search)

    private fun list(tab: Int): RecyclerView? {
        // ViewPager2 keeps its pages in an inner RecyclerView, its first child, where a tab's
        // index is its adapter position. The result is null while that page is not bound.
        val pages = activity.findViewById<ViewPager2>(R.id.vpSearchPage).getChildAt(0) as RecyclerView
        return pages.findViewHolderForAdapterPosition(tab)?.itemView?.findViewById(R.id.rv_search_result)
    }

    /**
     * !! throws when the row is not laid out, which fails the test.
     */
    private fun row(tab: Int, position: Int): View = list(tab)!!.findViewHolderForAdapterPosition(position)!!.itemView

    private fun tap(tab: Int, position: Int) = row(tab, position).findViewById<View>(R.id.clFoodSearchCell).performClick()

    /** The rows a tab shows: food names, or "Show more". */
    private fun rows(tab: Int): List<String> {
        // Returns an empty list while the tab's list is missing or hidden, so the waits on rows()
        // keep polling.
        val list = list(tab)?.takeIf { it.isShown } ?: return listOf()
        // Each row shows either a food name or the "Show more" text, and whichever is shown is
        // read. mapNotNull skips rows that are not laid out, which is why the tall screen is
        // needed to see all seven.
        return (0 until list.adapter!!.itemCount).mapNotNull { list.findViewHolderForAdapterPosition(it)?.itemView }
            .map { row -> listOf(R.id.tv_food_name, R.id.tv_show_more).map { row.findViewById<TextView>(it) }.first { it.isShown }.text.toString() }
    }

    private fun results(): RecyclerView = activity.findViewById(R.id.rv_search_result)

    private fun resultRow(position: Int): View = results().findViewHolderForAdapterPosition(position)!!.itemView

    private fun keywordChips(): List<String> {
        // Returns an empty list while the chip area is hidden.
        val chips = activity.findViewById<FlowLayout>(R.id.fl_keyword).takeIf { it.isShown } ?: return listOf()
        return (0 until chips.childCount).map { chips.getChildAt(it).findViewById<TextView>(R.id.tv_history_keyword).text.toString() }
    }

    private fun chip(word: String): View {
        val chips = activity.findViewById<FlowLayout>(R.id.fl_keyword)
        // first throws when no chip has that text.
        return (0 until chips.childCount).map { chips.getChildAt(it).findViewById<TextView>(R.id.tv_history_keyword) }.first { it.text == word }
    }


    /** A call to the server as the tester, to set up data. */
    private fun api(method: String, path: String, body: String? = null) {
        // Always uses the token of the tester that openSearchTab signs in by default, whichever
        // user a test actually uses.
        val token = server.accessTokenFor("google", "tester@example.com")
        (URL("${server.baseUrl()}rest/v1.0/$path").openConnection() as HttpURLConnection).run {
            requestMethod = method
            setRequestProperty("Authorization", "bearer $token")
            // Only with a body is output enabled and the JSON content type set; without one, just
            // the method and the token are sent.
            body?.let {
                doOutput = true
                setRequestProperty("Content-Type", "application/json")
                outputStream.use { out -> out.write(it.toByteArray()) }
            }
            // Reading responseCode sends the request. A status outside 2xx fails the setup, with
            // the method, path and code in the message.
            assertTrue("$method $path: $responseCode", responseCode in 200..299)
            disconnect()
        }
    }
}
