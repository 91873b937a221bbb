package com.talvinor.healthbuy

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.animation.Animation
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.facebook.share.widget.ShareDialog
import com.google.android.material.tabs.TabLayout
import com.google.android.youtube.player.YouTubePlayerView
import com.talvinor.healthbuy.mainactivity.MainActivity
import com.talvinor.healthbuy.mainactivity.YoutubePlayerActivity
import com.talvinor.healthbuy.repository.HealthBuyPreferences
import com.talvinor.healthbuy.ui.fragment.today.lists.TodayTabFragment
import com.talvinor.healthbuy.ui.fragment.today.lists.adapter.TodayListViewAdapter
import com.talvinor.healthbuy.ui.fragment.today.main.TodayFragment
import com.talvinor.healthbuy.ui.fragment.today.model.TodayItem
import com.talvinor.healthbuy.ui.fragment.today.model.TodayType
import java.net.URLEncoder
import java.text.SimpleDateFormat
import java.util.Locale
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class FeedTest : AppTest() {

    /** Signed in, on the Home page after the start, then a tap on the bottom menu's Today tab. */
    private fun openToday(): TodayFragment {
        storeSession("google", "tester@example.com")
        launch()
        waitForPage(R.id.navigation_home, 30000)
        // Pages drop a tap that comes within a second of the device's start (elapsedRealtime), as
        // a double tap; a device has been up longer than this test's clock.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        activity.findViewById<View>(R.id.cl_navigation_today).performClick()
        waitForPage(R.id.navigation_today)
        // The page builds its tabs once its token check is done.
        waitUntil("tabs shown") { (currentPage() as TodayFragment).view!!.findViewById<TabLayout>(R.id.today_tab_layout).tabCount == 5 }
        return currentPage() as TodayFragment
    }

    private fun tab(page: TodayFragment, type: TodayType): TodayTabFragment {
        val tabs = page.view!!.findViewById<TabLayout>(R.id.today_tab_layout)
        waitUntil("tabs shown") { tabs.tabCount == TodayType.Event.value + 1 }
        tabs.getTabAt(type.value)!!.select()
        var found: TodayTabFragment? = null
        waitUntil("tab $type") {
            found = page.childFragmentManager.fragments.filterIsInstance<TodayTabFragment>()
                .firstOrNull { it.todayType == type && it.isResumed }
            found != null
        }
        return found!!
    }

    private fun list(tab: Fragment, id: Int = R.id.rv_today_item_list): RecyclerView = tab.view!!.findViewById(id)

    private fun rows(list: RecyclerView): List<TodayItem> = (list.adapter as? TodayListViewAdapter)?.currentList ?: emptyList()

    private fun waitForRows(list: RecyclerView, count: Int) = waitUntil("$count rows") { rows(list).size == count }

    /** Scrolls the row into view and taps it, as a finger would. */
    private fun tapRow(list: RecyclerView, position: Int) {
        list.scrollToPosition(position)
        waitUntil("row $position shown") { list.findViewHolderForAdapterPosition(position) != null }
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        idleFor(200)
    }

    private fun tapRow(list: RecyclerView, title: String) = tapRow(list, rows(list).indexOfFirst { it.title == title })

    /** A finger pulls the list down from its top and lets go. */
    private fun pullDown(refresh: SwipeRefreshLayout) {
        val t = SystemClock.uptimeMillis()
        val x = refresh.width / 2f
        fun touch(action: Int, y: Float) = MotionEvent.obtain(t, SystemClock.uptimeMillis(), action, x, y, 0).also {
            refresh.dispatchTouchEvent(it)
            it.recycle()
        }
        touch(MotionEvent.ACTION_DOWN, 10f)
        for (y in 40..1000 step 40) touch(MotionEvent.ACTION_MOVE, y.toFloat())
        touch(MotionEvent.ACTION_UP, 1000f)
        assertTrue(refresh.isRefreshing)
        // The spinner then settles and asks for the refresh when its animation ends; that end
        // comes from drawn frames, which Robolectric does not draw.
        val settled = SwipeRefreshLayout::class.java.getDeclaredField("mRefreshListener")
            .apply { isAccessible = true }.get(refresh) as Animation.AnimationListener
        settled.onAnimationEnd(null)
    }

    /** A tap on a link of the page in the WebView. */
    private fun tapLink(web: WebView, url: String) {
        val request = object : WebResourceRequest {
            override fun getUrl(): Uri = Uri.parse(url)
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders(): Map<String, String> = emptyMap()
        }
        if (!shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, request)) web.loadUrl(url)
        idleFor(200)
    }

    private fun feedRequests(path: String) = server.requestLogWithQuery().filter { it.startsWith("GET /rest/v1.0/$path") }

    @Test
    fun feedTabsListTheirItemsPageOnScrollAndRefresh() {
        val page = openToday()
        val all = list(tab(page, TodayType.All))
        // First page of the whole feed (10 of 13 items), a server ad third in every five rows.
        waitForRows(all, 12)
        assertEquals(listOf(false, false, true, false, false, false, false, true, false, false, false, false),
            rows(all).map { it.advertisement })
        assertEquals(setOf(501, 502), rows(all).filter { it.advertisement }.map { it.id }.toSet())
        // No native ad loaded (AdMob never fills), so no empty AdMob row stands in the list.
        assertTrue(rows(all).none { it.admob })

        // Scrolling to the last row asks for the next page from the merged offset.
        all.scrollToPosition(11)
        waitForRows(all, 16)
        assertTrue(feedRequests("feed?offset=10").isNotEmpty())
        assertEquals(13, rows(all).count { !it.advertisement })
        // All rows of that feed are loaded: the last row asks for no further page.
        all.scrollToPosition(15)
        idleFor(500)
        assertTrue(feedRequests("feed?offset=13").isEmpty())

        // A row shows its card time; an event row, big or small, its start and end.
        fun rowText(list: RecyclerView, position: Int, id: Int): String {
            list.scrollToPosition(position)
            waitUntil("row $position shown") { list.findViewHolderForAdapterPosition(position) != null }
            return list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<TextView>(id).text.toString()
        }
        assertEquals(rows(all)[0].todayCardTime, rowText(all, 0, R.id.tv_big_time_row))
        val events = list(tab(page, TodayType.Event))
        waitForRows(events, 3)
        val minutes = SimpleDateFormat("yyyy.MM.dd HH:mm", Locale.getDefault())
        for ((position, id) in listOf(0 to R.id.tv_big_event_time_row, 1 to R.id.tv_small_event_time_row)) {
            val event = rows(events)[position]
            assertEquals(context.getString(R.string.home_event_active_available_time, minutes.format(event.startTime!!), minutes.format(event.expirationTime!!)),
                rowText(events, position, id))
        }

        // Each tab lists its own kind, newest first.
        val news = list(tab(page, TodayType.News))
        waitForRows(news, 3)
        assertEquals(listOf(201, 202, 203), rows(news).map { it.id })
        val videos = list(tab(page, TodayType.Video))
        waitForRows(videos, 3)
        assertEquals(listOf(301, 302, 303), rows(videos).map { it.id })
        assertTrue(feedRequests("feed/video?offset=0").isNotEmpty())

        // Pull to refresh reloads the tab from its first page and stops the spinner.
        val refresh = tab(page, TodayType.Video).view!!.findViewById<SwipeRefreshLayout>(R.id.srlRefresh)
        val before = feedRequests("feed/video?offset=0").size
        pullDown(refresh)
        waitUntil("video tab reloaded") { feedRequests("feed/video?offset=0").size > before && !refresh.isRefreshing }
        assertEquals(listOf(301, 302, 303), rows(videos).map { it.id })
    }

    @Test
    fun feedItemsOpenTheirPageThePlayerOrTheBrowser() {
        val page = openToday()
        val all = list(tab(page, TodayType.All))
        waitForRows(all, 12)

        // An article opens its page in the app's WebView, loaded from the item's URL.
        tapRow(all, "How to read a nutrition label")
        waitForPage(R.id.todayDetailFragment)
        assertEquals(102, currentPage()!!.requireArguments().getInt("detail_id"))
        assertEquals("article", currentPage()!!.requireArguments().getString("today_type"))
        val web = currentPage()!!.view!!.findViewById<WebView>(R.id.webview_today_blog_detail)
        waitUntil("article page loaded") { shadowOf(web).lastLoadedUrl == server.baseUrl() + "pages/feed_102.html" }
        assertTrue(feedRequests("feed/article/102").isNotEmpty())
        // The page's share links share the item's link; its outside link opens the browser.
        val shared = "https://shop-links.example/Today/Article?detail=102"
        tapLink(web, server.baseUrl() + "pages/feed_102.html?share=facebook")
        assertEquals(shared, ShareDialog.getLastSharedForTest().contentUrl.toString())
        tapLink(web, server.baseUrl() + "pages/feed_102.html?share=line")
        assertEquals("https://line.me/R/msg/text/?" + URLEncoder.encode(shared, "UTF-8"),
            shadowOf(activity).nextStartedActivity.data.toString())
        tapLink(web, "https://www.shop.example/feed/102")
        assertEquals("https://www.shop.example/feed/102", shadowOf(activity).nextStartedActivity.data.toString())
        // Back returns to the feed.
        currentPage()!!.view!!.findViewById<View>(R.id.cl_today_detail_back).performClick()
        waitForPage(R.id.navigation_today)

        // A server ad and an event open in the browser.
        val feed = list(tab(currentPage() as TodayFragment, TodayType.All))
        waitForRows(feed, 12)
        tapRow(feed, "Green Farm soy milk: now 20% less sugar")
        assertEquals(server.baseUrl() + "pages/feed_501.html", shadowOf(activity).nextStartedActivity.data.toString())
        tapRow(feed, "Farmers' market this Saturday")
        val browser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, browser.action)
        assertEquals(server.baseUrl() + "pages/feed_401.html", browser.data.toString())
        assertEquals(R.id.navigation_today, currentDestination())

        // A video starts the player activity with its YouTube id, once.
        val videos = list(tab(currentPage() as TodayFragment, TodayType.Video))
        waitForRows(videos, 3)
        tapRow(videos, "Cooking brown rice")
        val player = shadowOf(activity).nextStartedActivity
        assertEquals(YoutubePlayerActivity::class.java.name, player.component!!.className)
        assertEquals("hbRice00002", player.getStringExtra("v"))
        controller.recreate()
        idleFor(500)
        val startedAfter = generateSequence { shadowOf(controller.get()).nextStartedActivity }.toList()
        assertTrue(startedAfter.none { it.component?.className == YoutubePlayerActivity::class.java.name })

        // The player loads and plays that id; without an id it tells so and closes.
        val playing = Robolectric.buildActivity(YoutubePlayerActivity::class.java, player).setup()
        val recorder = playing.get().findViewById<YouTubePlayerView>(R.id.youtube_player_view).playerForTest
        assertEquals(listOf("hbRice00002"), recorder.loadedVideoIds)
        assertTrue(recorder.isPlayRequested)
        val noId = Robolectric.buildActivity(YoutubePlayerActivity::class.java,
            Intent(context, YoutubePlayerActivity::class.java)).setup().get()
        assertTrue(noId.isFinishing)
        playing.pause().stop().destroy()
    }

    @Test
    fun feedSearchFindsItemsAndKeepsTheKeyword() {
        openToday().view!!.findViewById<View>(R.id.cl_search_icon).performClick()
        waitForPage(R.id.todaySearchFragment)
        val search = currentPage()!!
        val box = search.view!!.findViewById<SearchView>(R.id.sv_today_search)
        val results = list(search, R.id.rv_today_search_list)
        val keywordChips = search.view!!.findViewById<android.view.ViewGroup>(R.id.fl_today_keyword)
        val offsetRequests = feedRequests("feed?offset").size

        // A keyword with no match shows the no-result notice and is not kept.
        box.setQuery("pizza", true)
        waitUntil("no result notice") { search.view!!.findViewById<View>(R.id.tv_no_today_search_result).visibility == View.VISIBLE }
        assertTrue(feedRequests("feed?keywords=pizza").isNotEmpty())
        assertEquals(0, keywordChips.childCount)

        // A matching keyword lists the feed items whose title, author or sponsor holds it.
        box.setQuery("salt", true)
        waitUntil("results") { results.visibility == View.VISIBLE && rows(results).isNotEmpty() }
        assertEquals(listOf(403), rows(results).map { it.id })
        // The keyword is kept in history (pref feedkeywordlist) and shown as a chip.
        waitUntil("keyword chip") { keywordChips.childCount == 1 }
        assertTrue(HealthBuyPreferences.getInstance(context).getTodayKeyword().map { it.word }.contains("salt"))
        // Search results are one list: showing them pages nothing of the whole feed.
        assertEquals(offsetRequests, feedRequests("feed?offset").size)

        // Clearing the box shows the history; the chip searches again.
        box.setQuery("", false)
        waitUntil("history shown") { keywordChips.isShown }
        val chip = keywordChips.getChildAt(0)
        val chipText = (chip as? android.widget.TextView) ?: chip.findViewById(R.id.tv_history_keyword)
        assertEquals("salt", chipText.text.toString())
        chipText.performClick()
        waitUntil("results again") { results.visibility == View.VISIBLE && rows(results).size == 1 }

        // A result opens like a feed row: the event opens its page in the app.
        tapRow(results, "Cooking class: low-salt dinners")
        waitForPage(R.id.todayDetailFragment)
        assertEquals(403, currentPage()!!.requireArguments().getInt("detail_id"))
        assertEquals("event", currentPage()!!.requireArguments().getString("today_type"))
    }

    /** A shared link arrives while the app runs. */
    private fun openLink(shared: Uri) = controller.newIntent(Intent(Intent.ACTION_VIEW,
        Uri.parse("healthbuy://app").buildUpon().appendQueryParameter("link", shared.toString()).build()))

    @Test
    fun linksOpenAnArticleAndAVideo() {
        // The app started from its link to an article opens the article after the start.
        storeSession("google", "tester@example.com")
        controller = Robolectric.buildActivity(MainActivity::class.java,
            Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(R.string.deep_link, "/Today/Article", "101")))
                .setClass(context, MainActivity::class.java)).setup()
        waitForPage(R.id.todayDetailFragment, 30000)
        assertEquals(101, currentPage()!!.requireArguments().getInt("detail_id"))
        val web = currentPage()!!.view!!.findViewById<WebView>(R.id.webview_today_blog_detail)
        waitUntil("article page loaded") { shadowOf(web).lastLoadedUrl == server.baseUrl() + "pages/feed_101.html" }
        assertFalse(activity.findViewById<View>(R.id.cl_navigation_today).isShown)

        // A shared video link that arrives while the app runs starts the player with its id.
        openLink(Uri.parse("https://shop-links.example/Youtube?detail=hbDesk00003"))
        var player: Intent? = null
        waitUntil("player started") { player = generateSequence { shadowOf(activity).nextStartedActivity }
            .firstOrNull { it.component?.className == YoutubePlayerActivity::class.java.name }; player != null }
        assertEquals("hbDesk00003", player!!.getStringExtra("v"))

        // After the activity is made again, as on rotation, a link still opens its article; a
        // cut-off link leaves the app running on an article page.
        controller.recreate()
        openLink(Uri.parse("https://shop-links.example/Today/Article?detail=102"))
        waitUntil("article 102") { currentPage()?.arguments?.getInt("detail_id") == 102 }
        openLink(Uri.parse("https://shop-links.example/Today/Article?detail="))
        idleFor(3000)
        assertEquals(R.id.todayDetailFragment, currentDestination())
    }
}
