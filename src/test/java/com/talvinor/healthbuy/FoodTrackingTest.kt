/*
 * Drives the app end to end to check food tracking. Each test seeds entries or coins for one
 * signed-in account on the test server, opens the tracker page from the Home card, and works its
 * views with clicks and synthetic touches. openTracking and openAnalytics return the page under
 * test, firstRow and swipeLeft act on the meal lists, and dialog finds the confirmation that a
 * swipe raises. The default time zone is set to UTC around every test, so the test's own date
 * arithmetic (today, yesterday, the week's Monday) falls on the same days as the seeded data.
 */
package com.talvinor.healthbuy

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.github.mikephil.charting.charts.PieChart
import com.talvinor.healthbuy.mainactivity.MainActivityViewModel
import com.talvinor.healthbuy.network.model.profile.AnalyticsLeaderboardItem
import com.talvinor.healthbuy.ui.fragment.home.foodtracking.analytics.AnalyticsLeaderboardTab
import com.talvinor.healthbuy.ui.fragment.home.foodtracking.analytics.LeaderBoardTab
import com.talvinor.healthbuy.ui.alert.HBAlertDialogFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import com.google.gson.JsonParser
import java.text.SimpleDateFormat
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

/** D1–D8: food tracking from the Home tab's tracker card, and its analytics. */
class FoodTrackingTest : AppTest() {
    /**
     * One account is signed in by openTracking and used for every seeding and server check, so the
     * page shows exactly what the test put there.
     */
    private val tester = "tester@example.com"
    private lateinit var zone: TimeZone

    // The seed entries are placed by UTC days.
    @Before
    fun utc() {
        // Saved before the switch so restoreZone can put it back; otherwise later test classes in
        // the same process would also run in UTC.
        zone = TimeZone.getDefault()
        // Calendar.getInstance() below follows the default zone, so yesterday and the week's
        // Monday are computed in UTC, matching the seed days even when the host is near its local
        // midnight.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"))
    }

    @After
    fun restoreZone() = TimeZone.setDefault(zone)

    private fun <T : View> Fragment.find(id: Int): T = requireView().findViewById(id)
    private fun Fragment.text(id: Int) = find<TextView>(id).text.toString()

    /** Pages drop taps within a second of the last navigation. */
    private fun pause() = idleFor(1000)

    /**
     * Signs in, launches, waits for Home, then taps the tracker card. The pause before launch and
     * the one before the tap keep both actions out of the one-second window in which pages drop
     * taps. The fragment shown once the tracking destination is reached is returned.
     */
    private fun openTracking(): Fragment {
        storeSession("google", tester)
        pause()
        launch()
        waitForPage(R.id.navigation_home)
        pause()
        currentPage()!!.find<View>(R.id.cv_food_tracker).performClick()
        waitForPage(R.id.foodTrackingFragment)
        return currentPage()!!
    }

    /** The tracking page, once its two entries of today are in, then its analytics. */
    private fun openAnalytics(): Fragment {
        val tracking = openTracking()
        // Waiting for the count keeps the tap on the analytics card from racing the day's load, so
        // every caller must seed exactly two entries for today.
        waitUntil("today's entries") { tracking.text(R.id.tv_light_total_count) == "2" }
        pause()
        tracking.find<View>(R.id.clFoodTrackingAnalytics).performClick()
        waitForPage(R.id.foodTrackingAnalyticsFragment)
        return currentPage()!!
    }

    /**
     * The last showing HBAlertDialogFragment among the page's child fragments, or null when none
     * is showing, which lets a test assert that a swipe raised no dialog.
     */
    private fun dialog(page: Fragment) =
        page.childFragmentManager.fragments.filterIsInstance<HBAlertDialogFragment>().lastOrNull { it.dialog?.isShowing == true }

    private fun firstRow(page: Fragment, list: Int): View {
        val rv = page.find<RecyclerView>(list)
        // A row is used only once it is laid out with a width, because swipeLeft takes every touch
        // coordinate from that width; at width 0 all points would coincide and nothing would be
        // dragged.
        waitUntil("a row") { rv.childCount > 0 && rv.getChildAt(0).width > 0 }
        return rv.getChildAt(0)
    }

    /** Drags the row to the left across most of its width, as a finger does. */
    private fun swipeLeft(row: View) {
        // Events are dispatched to the list, so y is in the list's coordinates: row.top plus half
        // the row's height is the row's vertical middle.
        val list = row.parent as RecyclerView
        val y = row.top + row.height / 2f
        // Starts at 90 % of the width; move i shifts left by 8 % times i, so move 10 is at 0.9w −
        // 0.8w = 0.1w, and the up event ends there too.
        val x = row.width * 0.9f
        val t = SystemClock.uptimeMillis()
        // All events share the down time t; dt spaces the moves 16 ms apart, and the up event
        // comes at 176 ms, 16 ms after the last move.
        fun send(action: Int, dx: Float, dt: Long) =
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + dt, action, x - dx, y, 0))
        send(MotionEvent.ACTION_DOWN, 0f, 0)
        for (i in 1..10) send(MotionEvent.ACTION_MOVE, row.width * 0.08f * i, 16L * i)
        send(MotionEvent.ACTION_UP, row.width * 0.8f, 176)
        idleFor(1000)
    }

    @Test
    fun todaysEntriesAndBarsThenSwipeAndConfirmDeletes() {
        // Two entries for today, one per meal: the first is looked for in the breakfast list and
        // the second is swiped from the dinner list.
        server.addEntry(tester, "food:1", "早餐")
        server.addEntry(tester, "food:13", "晚餐")
        val page = openTracking()
        waitUntil("today's entries") { page.text(R.id.tv_light_total_count) == "2" }
        val lights = listOf(R.id.tv_food_tracking_green_light_count, R.id.tv_food_tracking_yellow_light_count,
            R.id.tv_food_tracking_red_light_count, R.id.tvFoodTrackingGreyLightCount)
        // Each entry is counted under exactly one of the four light colours, so however they
        // split, the counts add up to 2.
        assertEquals(2, lights.sumOf { page.text(it).toInt() })
        assertEquals("Unsweetened Soy Milk", firstRow(page, R.id.rvBreakfastEatenFoodList).findViewById<TextView>(R.id.tv_eaten_food_name).text)
        // The bars show the server's sums of the day: 88 + 185 kcal, 450 + 20 mg sodium.
        val calories = page.find<View>(R.id.nutrition_row_calories)
        waitUntil("calorie bar") { calories.findViewById<TextView>(R.id.tv_nutrient_row_value).text.startsWith("273 / ") }
        assertEquals("470", page.find<View>(R.id.nutrition_row_sodium).findViewById<TextView>(R.id.tv_nutrient_row_value).text.split(" ")[0])

        swipeLeft(firstRow(page, R.id.rvDinnerEatenFoodList))
        waitUntil("delete dialog") { dialog(page) != null }
        // The dialog's right-hand button confirms the delete.
        dialog(page)!!.requireView().findViewById<View>(R.id.cl_bottom_right_button).performClick()
        waitUntil("entry deleted") { page.text(R.id.tv_light_total_count) == "1" }
        // The dinner list held only the swiped entry, so once it is empty the list is hidden.
        assertEquals(View.GONE, page.find<View>(R.id.rvDinnerEatenFoodList).visibility)
        // The five seeded entries on earlier days (3 yesterday, 1 two days ago, 1 three days ago,
        // as in the next test's map) plus the one left today: 5 + 1 = 6.
        assertEquals(6, server.entryCount(tester))

        // D5: the add menu's search leads to the Search tab.
        pause()
        page.find<View>(R.id.fabAddMyFood).performClick()
        assertEquals(View.VISIBLE, page.find<View>(R.id.ivGoSearch).visibility)
        page.find<View>(R.id.ivGoSearch).performClick()
        waitForPage(R.id.navigation_search)
    }

    @Test
    fun calendarAndWeekStripShowOtherDaysWhoseRowsCannotBeSwiped() {
        val page = openTracking()
        // Nothing is seeded for today in this test; the past days' entries come from the server's
        // own data.
        waitUntil("today, nothing eaten") { page.text(R.id.tv_light_total_count) == "0" }
        pause()
        page.find<View>(R.id.cl_calendar_icon_click_area).performClick()
        val calendar = page.find<View>(R.id.cvFoodTrackingSelectDate)
        assertEquals(View.VISIBLE, calendar.visibility)
        val yesterday = Calendar.getInstance().apply { add(Calendar.DATE, -1) }
        // On the 1st of a month, yesterday belongs to the previous month, which one tap on the
        // left arrow brings up; on any other day the current grid already shows it.
        if (yesterday.get(Calendar.MONTH) != Calendar.getInstance().get(Calendar.MONTH)) {
            calendar.findViewById<View>(R.id.imgVNavLeft).performClick()
        }
        val cell = dayCell(calendar, yesterday.get(Calendar.DAY_OF_MONTH).toString())!!
        // The badge marks days with entries, so waiting for it also means the month's data has
        // arrived before the cell is tapped.
        waitUntil("days with data marked") { cell.findViewById<View>(R.id.badge).visibility == View.VISIBLE }
        cell.performClick()
        waitUntil("yesterday's entries") { page.text(R.id.tv_light_total_count) == "3" }
        assertEquals(View.GONE, calendar.visibility)

        // A past day's rows cannot be swiped.
        swipeLeft(firstRow(page, R.id.rvLunchEatenFoodList))
        assertNull(dialog(page))

        // D3: the week strip's Monday of that week.
        val monday = (yesterday.clone() as Calendar).apply { firstDayOfWeek = Calendar.MONDAY; set(Calendar.DAY_OF_WEEK, Calendar.MONDAY) }
        val strip = page.find<ViewGroup>(R.id.vp_food_tracking_date_slider)
        waitUntil("week strip") { strip.findViewById<View>(R.id.cl_monday) != null }
        strip.findViewById<View>(R.id.cl_monday).performClick()
        val format = SimpleDateFormat(context.getString(R.string.date_format_with_weekday), Locale.getDefault())
        waitUntil("Monday shown") { page.text(R.id.tvFoodTrackingTopLayoutCurrentDate) == format.format(monday.time) }
        // Both calendars carry nearly the same time of day, so the division truncates to whole
        // days; if today is a Wednesday, this gives 2.
        val daysAgo = ((Calendar.getInstance().timeInMillis - monday.timeInMillis) / 86_400_000L).toInt()
        // Seeded counts by days ago are 3, 1 and 1 for one, two and three days back and 0 for any
        // other day; a Wednesday's 2 therefore expects 1.
        val seeded = mapOf(1 to 3, 2 to 1, 3 to 1)[daysAgo] ?: 0
        waitUntil("Monday's entries") { page.text(R.id.tv_light_total_count) == seeded.toString() }
        // The selected day's label is drawn in white.
        assertEquals(context.getColor(R.color.white_ffffff), strip.findViewById<TextView>(R.id.tv_monday).currentTextColor)

        // D2: dragging the week strip to the right goes a week back.
        val pager = strip as ViewPager2
        pager.beginFakeDrag()
        // Ten drags of 8 % move the pager 80 % of its width to the right, past half a page, so
        // endFakeDrag settles on the previous page.
        repeat(10) { pager.fakeDragBy(pager.width * 0.08f) }
        pager.endFakeDrag()
        // Paging keeps the selected weekday, so the date shown becomes the Monday seven days
        // earlier.
        val weekBefore = (monday.clone() as Calendar).apply { add(Calendar.DATE, -7) }
        waitUntil("a week back") { page.text(R.id.tvFoodTrackingTopLayoutCurrentDate) == format.format(weekBefore.time) }
        assertEquals(1, pager.currentItem)

        // D5: the add menu's My Food opens the My Food form.
        pause()
        page.find<View>(R.id.fabAddMyFood).performClick()
        page.find<View>(R.id.ivGoMyFood).performClick()
        waitForPage(R.id.myFoodAdditionFragment)
    }

    /** The calendar's cell showing this day of the month. */
    private fun dayCell(view: View, day: String): View? = when {
        // A label matches by its text, and its parent is returned because that cell, not the
        // label, takes the click and holds the badge.
        view.id == R.id.dayOfMonthText -> if ((view as TextView).text == day) view.parent as View else null
        // Searches depth first over the children, and the first match in child order wins.
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { dayCell(view.getChildAt(it), day) }
        else -> null
    }

    @Test
    fun analyticsShowsMealSplitAndLeaderboardAndUnlocksWithCoins() {
        server.addEntry(tester, "food:1", "早餐")
        server.addEntry(tester, "food:13", "晚餐")
        // 130 coins: the leaderboard unlock below leaves 10, which is then too few for the meal
        // section.
        server.setCoins(tester, 130)
        val page = openAnalytics()

        // D6: 88 of 273 kcal at breakfast (32 %), the rest at dinner (67 % + the 1 left over).
        val pie = page.find<PieChart>(R.id.pcMeal)
        // The pie is ready once both meals with entries, breakfast and dinner, have a slice.
        waitUntil("meal split") { pie.data?.dataSet?.entries?.size == 2 }
        assertEquals(listOf(0.32f, 0.68f), pie.data.dataSet.entries.map { it.value })
        assertEquals("32", page.find<View>(R.id.rowBreakFast).findViewById<TextView>(R.id.tvPercentageValue).text)
        assertEquals("68", page.find<View>(R.id.rowDinner).findViewById<TextView>(R.id.tvPercentageValue).text)

        // D7: ranked by calories, then by protein.
        val board = page.find<RecyclerView>(R.id.rvLeaderboard)
        @Suppress("UNCHECKED_CAST")
        fun rows() = (board.adapter as ListAdapter<AnalyticsLeaderboardItem, *>).currentList.map { it.inputIndex + " " + it.name }
        // inputIndex is text, so each row reads as rank plus name; by calories the 185 kcal dinner
        // item leads the 88 kcal breakfast one.
        waitUntil("leaderboard") { rows() == listOf("1 Tuna Rice Ball", "2 Unsweetened Soy Milk") }
        val tabs = page.find<RecyclerView>(R.id.rvAnalyticsLeaderboardTab)
        // The holder for position 1, the protein tab, exists only once the tab list has been laid
        // out.
        waitUntil("tabs") { tabs.findViewHolderForAdapterPosition(1) != null }
        tabs.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.llTab).performClick()
        waitUntil("protein ranking") { rows() == listOf("1 Unsweetened Soy Milk", "2 Tuna Rice Ball") }

        // D8: both sections locked; the ad never fills, so coins are the way.
        val leaderboardLock = page.find<View>(R.id.clLeaderboardUnLockContainer)
        val mealLock = page.find<View>(R.id.clMealSectionUnLockContainer)
        assertEquals(View.VISIBLE, leaderboardLock.visibility)
        // No ad ever loads, so its button stays hidden and only the coin button can unlock.
        assertEquals(View.GONE, page.find<View>(R.id.clLeaderboardUnLockAdmobButton).visibility)
        page.find<View>(R.id.clLeaderboardUnLockCoinButton).performClick()
        waitUntil("leaderboard unlocked") { leaderboardLock.visibility == View.GONE }
        // The unlock took 120 of the 130 coins.
        assertEquals(10, server.coins(tester))

        val main = ViewModelProvider(activity)[MainActivityViewModel::class.java]
        // The tap waits until the shared user's wallet shows 10 rather than the old 130.
        waitUntil("wallet refreshed") { main.currentUser.value?.wallet?.coinQuantity == 10 }
        page.find<View>(R.id.clMealSectionUnLockCoinButton).performClick()
        waitUntil("coins panel") { activity.findViewById<View>(R.id.coinNotEnoughSlideUpLayout).visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, mealLock.visibility)
        assertEquals(10, server.coins(tester))
    }

    @Test
    fun theLeaderboardPutsFoodsWithoutTheNutrientLastAndIsShownAgainAfterAnotherPage() {
        server.addEntry(tester, "food:1", "早餐")
        // A My Food whose sugar was left out.
        val made = OkHttpClient().newCall(Request.Builder().url(server.baseUrl() + "rest/v1.0/myFood")
            .header("Authorization", "bearer " + server.accessTokenFor("google", tester))
            .post("{\"name\":\"Plain rice\",\"calories\":200,\"servings\":1,\"servingSize\":150}".toRequestBody("application/json".toMediaType()))
            .build()).execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject["id"].asString }
        // Logged as myFood:<id> at dinner beside today's seeded breakfast entry, which gives the
        // two entries that openAnalytics waits for.
        server.addEntry(tester, "myFood:$made", "晚餐")
        val page = openAnalytics()
        @Suppress("UNCHECKED_CAST")
        fun rows() = (page.find<RecyclerView>(R.id.rvLeaderboard).adapter as ListAdapter<AnalyticsLeaderboardItem, *>?)
            ?.currentList?.map { it.inputIndex + " " + it.name }
        // By calories, the 200 kcal plain rice ranks above the 88 kcal soy milk.
        waitUntil("leaderboard") { rows() == listOf("1 Plain rice", "2 Unsweetened Soy Milk") }
        val tabs = page.find<RecyclerView>(R.id.rvAnalyticsLeaderboardTab)
        waitUntil("tabs") { tabs.findViewHolderForAdapterPosition(4) != null }
        tabs.findViewHolderForAdapterPosition(4)!!.itemView.findViewById<View>(R.id.llTab).performClick()
        // The food with no sugar value shows the default value string in place of a rank and is
        // placed last.
        waitUntil("sugar ranking") { rows() == listOf("1 Unsweetened Soy Milk", context.getString(R.string.default_value) + " Plain rice") }

        // Another page on top, then Back: the same page makes its view again, with its lists.
        pause()
        // Navigates straight through the nav controller; the pauses before and after keep both
        // moves out of the one-second window.
        navHost.navController.navigate(R.id.myFoodAdditionFragment)
        waitForPage(R.id.myFoodAdditionFragment)
        pause()
        activity.onBackPressedDispatcher.onBackPressed()
        waitForPage(R.id.foodTrackingAnalyticsFragment)
        // Back brings back the same fragment instance, but its view is made anew.
        assertSame(page, currentPage())
        // With the view rebuilt, the ranking is again by calories, not by the sugar tab chosen
        // before.
        waitUntil("leaderboard again") { rows() == listOf("1 Plain rice", "2 Unsweetened Soy Milk") }
        @Suppress("UNCHECKED_CAST")
        val tabList = (page.find<RecyclerView>(R.id.rvAnalyticsLeaderboardTab).adapter as ListAdapter<AnalyticsLeaderboardTab, *>).currentList
        assertEquals(6, tabList.size)
        // single throws unless exactly one tab is marked clicked, so this also checks that no
        // other tab kept its selection.
        assertEquals(LeaderBoardTab.Calories, tabList.single { it.clicked }.tab)
    }
}
