/*
 * Runs the app's Home page against the test server to check what the dashboard loads and where its
 * cards lead. Most tests sign in an account or a guest, move the main looper clock on by a second
 * so that the first action after launch is accepted, launch, and wait for Home. Helpers read the
 * adapters' submitted lists, find the alert dialog that is showing, tap event cards by id, trigger
 * a refresh, and send the activity to the background and back. Coins, the request log and the
 * avatar choice are set on the test server before launch. Results are checked in views, in started
 * intents, in the view model's user and in the server's coin counts.
 */
package com.talvinor.healthbuy

import android.Manifest
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.airbnb.lottie.LottieAnimationView
import com.talvinor.healthbuy.mainactivity.MainActivityViewModel
import com.talvinor.healthbuy.network.model.electronic_commerce.HealthBuyShoppingCardResult
import com.talvinor.healthbuy.repository.HealthBuyPreferences
import com.talvinor.healthbuy.repository.model.Avatar
import com.talvinor.healthbuy.repository.model.BuyItem
import com.talvinor.healthbuy.repository.model.HealthBuyEvent
import com.talvinor.healthbuy.ui.alert.HBAlertDialogFragment
import com.talvinor.healthbuy.ui.fragment.home.main.HomeCoinDialogFragment
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

class HomeTest : AppTest() {

    /**
     * A getter rather than a stored value, so after controller.recreate() it returns the view
     * model of whichever activity is current.
     */
    private val mainViewModel get() = ViewModelProvider(activity)[MainActivityViewModel::class.java]



    @Suppress("UNCHECKED_CAST")
    private fun <T> items(id: Int): List<T> = (view<RecyclerView>(id).adapter as ListAdapter<T, *>).currentList

    /** The device has been on for a while: pages ignore a navigation within a second of the last, counted from its start. */
    private fun deviceUp() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    private fun openHome(provider: String, email: String) {
        storeSession(provider, email)
        deviceUp()
        launch()
        waitForPage(R.id.navigation_home)
    }

    /** The dialog a page shows now, if any. */
    private fun dialog(page: Fragment?): HBAlertDialogFragment? =
        page?.childFragmentManager?.fragments?.filterIsInstance<HBAlertDialogFragment>()?.lastOrNull { it.dialog?.isShowing == true }

    private fun dialogText(dialog: HBAlertDialogFragment) =
        listOf(R.id.dialog_Big_Word, R.id.dialog_Medium_Word, R.id.dialog_Small_Word)
            .joinToString(" ") { dialog.requireView().findViewById<TextView>(it).text.toString() }

    /** Taps the event card of this id in the home page's carousel. */
    private fun tapEvent(id: Int) {
        val list = view<RecyclerView>(R.id.rv_event_list)
        // The position is found in the submitted list by event id, and scrolling to it gets its
        // card laid out before the tap.
        val position = items<HealthBuyEvent>(R.id.rv_event_list).indexOfFirst { it.id == id }
        list.scrollToPosition(position)
        waitUntil("event card $id") { list.layoutManager!!.findViewByPosition(position) != null }
        list.layoutManager!!.findViewByPosition(position)!!.findViewById<View>(R.id.ivHomeEvent).performClick()
    }

    /** The pull-down gesture's end: the refresh layout shows its spinner and calls its listener. */
    private fun pullToRefresh() {
        val refresh = view<SwipeRefreshLayout>(R.id.srl_refresh)
        // Set first, as the gesture would, so the spinner can later be awaited to turn off when
        // the reload ends.
        refresh.isRefreshing = true
        // The listener is private in SwipeRefreshLayout and is read by reflection, so this depends
        // on the library keeping the field name mListener.
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(refresh) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
    }

    /** Leaves the app (another app opened a link) and comes back. */
    private fun leaveAndReturn() {
        // Takes the activity through onPause and onStop, then onRestart, onStart and onResume,
        // which is where the pages react to the user's return.
        controller.pause().stop()
        controller.restart().start().resume()
    }

    @Test
    fun dashboardShowsTheServersDataAndPullToRefreshReloadsIt() {
        openHome("google", "tester@example.com")
        waitUntil("home lists") { text(R.id.tv_healthbuy_coin_value).isNotEmpty() && items<BuyItem>(R.id.rvStoreCouponsHorizontalList).isNotEmpty() }
        // The balance is shown with a thousands separator.
        assertEquals("1,000", text(R.id.tv_healthbuy_coin_value))
        // Both counts are awaited before any assertion, because the event and sale lists arrive
        // separately from the coin value.
        waitUntil("events and sale cards") { items<HealthBuyEvent>(R.id.rv_event_list).size == 8 && items<Any>(R.id.rv_healthbuy_shopping_list).size == 3 }
        // Running events by weight; the expired one (6) is left out.
        assertEquals(listOf(1, 12, 2, 3, 4, 5), items<HealthBuyEvent>(R.id.rv_event_list).map { it.id }.take(6))
        assertEquals(listOf(1, 3, 5), items<BuyItem>(R.id.rv_hot_coupon_list).map { it.id })
        assertEquals(listOf(1, 3), items<BuyItem>(R.id.rv_hot_physical_product_list).map { it.id })
        assertEquals(setOf(1, 4, 5, 8), items<BuyItem>(R.id.rvStoreCouponsHorizontalList).map { it.id }.toSet())
        assertEquals(setOf(3, 6), items<BuyItem>(R.id.rvECCouponsHorizontalList).map { it.id }.toSet())
        assertEquals(4, items<BuyItem>(R.id.rvPhysicalProductsHorizontalList).size)
        assertEquals("Eat well this week", text(R.id.tvVerticalTodayArticlesTitle))
        assertEquals(4, view<LinearLayout>(R.id.llVerticalTodayArticles).childCount)
        assertEquals(View.VISIBLE, view<View>(R.id.rv_hot_coupon_list).visibility)
        // The top banner opens, then folds away by itself.
        waitUntil("banner open") { view<View>(R.id.iv_home_banner).height > 1 }
        waitUntil("banner folded") { view<View>(R.id.iv_home_banner).visibility == View.GONE }

        // Pull to refresh: the token check, then the page's calls again.
        server.setCoins("tester@example.com", 1234)
        // Cleared so that the log holds only the refresh's requests.
        server.clearRequestLog()
        pullToRefresh()
        waitUntil("reloaded coins") { text(R.id.tv_healthbuy_coin_value) == "1,234" && !view<SwipeRefreshLayout>(R.id.srl_refresh).isRefreshing }
        val log = server.requestLog()
        // The HEAD on the event endpoint is the token check; it must come before the GET of
        // events, and a missing HEAD gives -1, which the first condition catches.
        val tokenCheck = log.indexOf("HEAD /rest/v1.0/event")
        // log.toString() is the failure message, so a miss prints the whole request list.
        assertTrue(log.toString(), tokenCheck >= 0 && tokenCheck < log.indexOf("GET /rest/v1.0/event"))
        assertTrue(log.toString(), log.containsAll(listOf("GET /rest/v1.0/banner/top", "GET /rest/v1.0/saleItem", "GET /rest/v1.0/topicFeedItem/current", "GET /rest/v1.0/coupon")))
    }

    @Test
    fun storeCouponsComeNearestFirstAndTheCouponPageShowsTheDistanceToItsStore() {
        // Location on and allowed; the device was last seen some 3.7 km east of coupon 1's store.
        shadowOf(context as android.app.Application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(locationManager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 25.0375; longitude = 121.6 })
        openHome("google", "tester@example.com")
        waitUntil("store coupons") { items<BuyItem>(R.id.rvStoreCouponsHorizontalList).isNotEmpty() }
        // With a position known, the list comes nearest first and holds only 1, 4 and 8, unlike
        // the four items the dashboard test sees without a location.
        assertEquals(listOf(1, 4, 8), items<BuyItem>(R.id.rvStoreCouponsHorizontalList).map { it.id })

        val list = view<RecyclerView>(R.id.rvStoreCouponsHorizontalList)
        waitUntil("coupon card") { list.layoutManager!!.findViewByPosition(0) != null }
        // More than a second after the last navigation, so the card tap is not ignored.
        idleFor(1100)
        list.layoutManager!!.findViewByPosition(0)!!.findViewById<View>(R.id.cv_home_item_container).performClick()
        waitForPage(R.id.couponFragment)
        waitUntil("the store's distance") { text(R.id.tv_map_address_with_distance).endsWith(" km") }
        // The text ends with the store's address followed by its distance in km to two decimals.
        assertTrue(text(R.id.tv_map_address_with_distance), text(R.id.tv_map_address_with_distance).endsWith("Songren Rd. 1001F 3.66 km"))
    }

    @Test
    fun eventAndShoppingCardsOpenTheirPages() {
        openHome("google", "tester@example.com")
        waitUntil("events") { items<HealthBuyEvent>(R.id.rv_event_list).isNotEmpty() }

        // A scan-coin event opens its detail page.
        tapEvent(1)
        waitForPage(R.id.healthBuyEventFragment)
        waitUntil("event detail") { view<View>(R.id.sv_home_event_detail_container).visibility == View.VISIBLE }
        assertEquals("Scan and earn coins x", text(R.id.tv_event_title_front_string))
        assertEquals("HealthBuy", text(R.id.tv_event_brand_value))
        assertTrue(text(R.id.tv_event_description_value).startsWith("Scan a product barcode"))
        activity.onBackPressedDispatcher.onBackPressed()
        waitForPage(R.id.navigation_home)

        // A URL event opens its page in the web view.
        idleFor(1100)
        tapEvent(2)
        waitForPage(R.id.homeEventWebViewFragment)
        val web = view<WebView>(R.id.wv_event)
        waitUntil("event page") { shadowOf(web).lastLoadedUrl != null }
        assertEquals(server.baseUrl() + "pages/event_breakfast.html", shadowOf(web).lastLoadedUrl)
        activity.onBackPressedDispatcher.onBackPressed()
        waitForPage(R.id.navigation_home)

        // A browser event opens the browser, a video event its video in a custom tab.
        idleFor(1100)
        tapEvent(8)
        // nextStartedActivity removes the intent it returns, so each later call sees only the next
        // activity started.
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://www.shop.example/", opened.dataString)
        tapEvent(5)
        assertEquals("https://www.youtube.com/watch?v=hbWorkout01", shadowOf(activity).nextStartedActivity.dataString)
        // Neither outside link moves the app off the Home destination.
        assertEquals(R.id.navigation_home, currentDestination())

        // A shopping card opens its sale page in the browser.
        val sale = items<HealthBuyShoppingCardResult>(R.id.rv_healthbuy_shopping_list).first()
        // The card at position 0 is the first item of the submitted list read above, so its URL is
        // the one expected.
        view<RecyclerView>(R.id.rv_healthbuy_shopping_list).layoutManager!!.findViewByPosition(0)!!.performClick()
        assertEquals(sale.url, shadowOf(activity).nextStartedActivity.dataString)
    }

    @Test
    fun referralShareAndLikeCreditCoinsOnce() {
        openHome("google", "tester@example.com")
        waitUntil("events") { items<HealthBuyEvent>(R.id.rv_event_list).isNotEmpty() }
        tapEvent(3)
        waitForPage(R.id.homeReferralFragment)
        val referral = currentPage()!!

        // Share on LINE, come back: the reward dialog, and the referral credited.
        view<View>(R.id.iv_referral_line).performClick()
        // The share starts a view intent on LINE's message URL with the text appended.
        assertTrue(shadowOf(activity).nextStartedActivity.dataString!!.startsWith("https://line.me/R/msg/text/?"))
        // The reward is handled on return, so the dialog appears only after the activity resumes.
        leaveAndReturn()
        waitUntil("referral dialog") { dialog(referral) != null }
        assertEquals(context.getString(R.string.home_referral_first_time_text), dialogText(dialog(referral)!!).trim())
        // The seeded 1,000 coins plus 50 for the referral.
        waitUntil("referral credited") { server.coins("tester@example.com") == 1050 }
        waitUntil("share marked") { view<View>(R.id.iv_share_mark).visibility == View.VISIBLE }
        waitUntil("dialog closes by itself") { dialog(referral) == null }

        // Like on Facebook: the page opens, coins once, the mark shows.
        view<View>(R.id.iv_facebook_like).performClick()
        assertEquals("https://m.facebook.com/sample.store", shadowOf(activity).nextStartedActivity.dataString)
        // The like is credited before the return (1,050 + 20 = 1,070), but its dialog waits for
        // the resume.
        waitUntil("like credited") { server.coins("tester@example.com") == 1070 }
        leaveAndReturn()
        waitUntil("like dialog") { dialog(referral) != null }
        assertEquals(context.getString(R.string.home_facebook_like_first_time_text), dialogText(dialog(referral)!!).trim())
        waitUntil("like marked") { view<View>(R.id.iv_facebook_like_marked).visibility == View.VISIBLE }
        waitUntil("dialog closes by itself") { dialog(referral) == null }

        // A second like opens the page again, but neither credits nor shows a dialog.
        server.clearRequestLog()
        view<View>(R.id.iv_facebook_like).performClick()
        // A second like still posts a record; waiting for it makes sure the tap was handled before
        // the return is checked.
        waitUntil("second like recorded") { server.requestLog().contains("POST /rest/v1.0/record") }
        leaveAndReturn()
        // Gives a dialog half a second to show, if one would, before asserting that none did.
        idleFor(500)
        assertNull(dialog(referral))
        // Still 1,070, since a repeat like earns nothing.
        assertEquals(1070, server.coins("tester@example.com"))
    }

    /** In an earlier session the user switched to the Egg avatar it owns. */
    private fun chooseEgg(email: String) {
        // The choice is made on the server before launch with the account's own bearer token, so
        // the profile the app loads names the Egg avatar.
        val put = Request.Builder()
            .url("${server.baseUrl()}rest/v1.0/shopper/${server.accountId(email)}/avatarInstance?default=false")
            .header("Authorization", "bearer ${server.accessTokenFor("google", email)}")
            .put("""{"avatar":"avatar.egg"}""".toRequestBody("application/json".toMediaType()))
            .build()
        // Anything but 200 stops the test here, before a launch that would show the wrong avatar.
        assertEquals(200, OkHttpClient().newCall(put).execute().use { it.code })
    }

    @Test
    fun theChosenAvatarIsDownloadedOnceADayAndSpeaksWhenTapped() {
        val email = "tester@example.com"
        chooseEgg(email)
        openHome("google", email)
        val avatar = view<LottieAnimationView>(R.id.lottie_avatar)
        waitUntil("avatar animation") { avatar.composition != null }
        val files = context.getExternalFilesDir(null)!!
        // Each animation is stored as a file under the app's external files directory, in a path
        // by avatar, trigger and mood.
        for (path in listOf("egg/click/normal/fretful.json", "egg/click/normal/comfortable.json", "egg/red/red.json", "egg/yellow/yellow.json", "egg/green/green.json")) {
            assertTrue(path, File(files, path).isFile)
        }

        avatar.performClick()
        // Builds the possible click lines from the resources avatar_egg_fretful_i and
        // avatar_egg_comfortable_i for i from 0 to 14; getIdentifier returns 0 for names with no
        // resource, and those are filtered out, so gaps in the numbering do no harm.
        val clickLines = (0..14).flatMap { i -> listOf("fretful", "comfortable").map { context.resources.getIdentifier("avatar_egg_${it}_$i", "string", context.packageName) } }
            .filter { it != 0 }.map { context.getString(it) }
        assertEquals(View.VISIBLE, view<View>(R.id.cl_avatar_dialog_box).visibility)
        assertTrue(text(R.id.tv_avatar_dialog_box), text(R.id.tv_avatar_dialog_box) in clickLines)

        // The profile comes again on a refresh; the animations are not fetched twice the same day.
        server.clearRequestLog()
        pullToRefresh()
        // The profile request shows that the refresh ran; half a second later there must be no
        // avatar file request, since today's download is already done.
        waitUntil("profile reloaded") { server.requestLog().contains("GET /rest/v1.0/shopper/${server.accountId(email)}") }
        idleFor(500)
        assertTrue(server.requestLog().none { it.startsWith("GET /avatar/") })
        assertNull(dialog())
    }

    @Test
    fun anAvatarWhoseDownloadBrokeOffShowsTheDefaultAndOffersTheSwitch() {
        val email = "tester@example.com"
        chooseEgg(email)
        // Today's check found a newer animation on the server, and its download broke off.
        val preferences = HealthBuyPreferences.getInstance(context)
        val url = "${server.baseUrl()}avatar/egg_red_red.json"
        // The ETag check date is set to today, so at launch the app compares only the stored ETags
        // and does not check again.
        preferences.setClientAvatarJsonETagCheckDate(Avatar.Egg.code, System.currentTimeMillis())
        // The server's ETag "new" against the client's "old" marks the stored file as older than
        // the server's, as when the download broke off.
        preferences.setTodayServerClientAvatarJsonETag(url, "new")
        preferences.setClientAvatarJsonETag(url, "old")

        openHome("google", email)
        waitUntil("the fallback dialog") { dialog()?.let { dialogText(it) }?.contains(context.getString(R.string.home_check_switch_back_to_default_avatar_title, "Egg")) == true }
        // The avatar was switched back on the server before the dialog offered the change.
        assertTrue(server.requestLog().contains("PUT /rest/v1.0/shopper/${server.accountId(email)}/avatarInstance"))
        // deviceUp moves the clock a second forward so the dialog's tap is not ignored.
        deviceUp()
        // The right-hand button opens the avatar page.
        dialog()!!.requireView().findViewById<View>(R.id.cl_bottom_right_button).performClick()
        waitForPage(R.id.myAvatarFragment)
    }

    @Test
    fun firstSocialSignInGetsTheHundredCoinDialogOnce() {
        // A new Google account: not initialized, no coins; the launch sends it to the health-status
        // survey first.
        storeSession("google", "first.login@example.com")
        deviceUp()
        launch()
        // A new social account lands on the health-status survey before Home.
        waitUntil("survey") { currentDestination() == R.id.myHealthStatus }
        activity.findViewById<View>(R.id.cl_navigation_home).performClick()
        waitForPage(R.id.navigation_home)

        waitUntil("first login dialog") { dialog() != null }
        assertTrue(dialogText(dialog()!!).contains(context.getString(R.string.home_get_coin_first_login)))
        // The first login grants 100 coins on the server, and the balance shown follows.
        waitUntil("100 coins") { server.coins("first.login@example.com") == 100 && text(R.id.tv_healthbuy_coin_value) == "100" }
        // The user comes back from the server marked as initialized.
        assertTrue(mainViewModel.currentUser.value!!.initialized)
        // The dialog's single button closes it.
        dialog()!!.requireView().findViewById<View>(R.id.dialog_Bottom_Single_Button).performClick()
        waitUntil("dialog closed") { dialog() == null }

        // Later updates of the user (here a pull to refresh) show it no more.
        server.clearRequestLog()
        pullToRefresh()
        waitUntil("profile reloaded") { server.requestLog().contains("GET /rest/v1.0/shopper/${server.accountId("first.login@example.com")}") }
        idleFor(500)
        // After the refresh's profile load and half a second, no dialog may be showing, and the
        // server balance shows no second grant.
        assertNull(dialog())
        assertEquals(100, server.coins("first.login@example.com"))
    }

    @Test
    fun guestTappingTheHealthDataCardIsAskedToLogIn() {
        // A guest session has no email.
        openHome("Guest", "")
        // The guest's user object must be set before the card is tapped.
        waitUntil("guest user") { mainViewModel.currentUser.value != null }
        view<View>(R.id.cv_burned).performClick()
        waitUntil("login dialog") { dialog() != null }
        assertTrue(dialogText(dialog()!!).contains(context.getString(R.string.alert_dialog_message_login_to_link_fit_api)))

        // "Cancel" keeps the guest on the home page; "Log in" starts the sign-in pages.
        dialog()!!.requireView().findViewById<View>(R.id.cl_bottom_left_button).performClick()
        // Past the one-second window, so the second tap on the card counts.
        idleFor(1100)
        assertNull(dialog())
        assertEquals(R.id.navigation_home, currentDestination())
        view<View>(R.id.cv_burned).performClick()
        waitUntil("login dialog again") { dialog() != null }
        dialog()!!.requireView().findViewById<View>(R.id.cl_bottom_right_button).performClick()
        // Logging in starts at the terms page.
        waitForPage(R.id.userTermFragment)
    }

    @Test
    fun coinRulesSheetOpensClosesAndOpensAgain() {
        openHome("google", "tester@example.com")
        val home = currentPage()!!
        // Reads the sheet from this Home instance's child fragments; it returns null once the
        // sheet is dismissed and removed.
        fun sheet() = home.childFragmentManager.fragments.filterIsInstance<HomeCoinDialogFragment>().firstOrNull()

        view<View>(R.id.iv_home_healthbuy_info).performClick()
        waitUntil("rules sheet") { sheet()?.dialog?.isShowing == true }
        val rules = sheet()!!.requireView()
        assertEquals(context.getString(R.string.home_coin_rules_first_desc), rules.findViewById<TextView>(R.id.tv_get_coin_warning_first_desc).text.toString())

        rules.findViewById<View>(R.id.iv_close).performClick()
        // Closing removes the fragment, not just its dialog.
        waitUntil("sheet closed") { sheet() == null }

        idleFor(1100)
        view<View>(R.id.iv_home_healthbuy_info).performClick()
        waitUntil("rules sheet again") { sheet()?.dialog?.isShowing == true }
        // Reopening the sheet does not leave the shared loading flag set.
        assertFalse(mainViewModel.loading.value == true)

        // Made again, as on rotation, the activity shows the sheet again.
        controller.recreate()
        waitUntil("rules sheet restored") {
            currentPage()?.childFragmentManager?.fragments?.filterIsInstance<HomeCoinDialogFragment>()?.firstOrNull()?.dialog?.isShowing == true
        }
    }
}
