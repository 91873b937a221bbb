/*
 * Drives the weekly lottery through the running app under Robolectric, against the test server
 * provided by the base class. Each test stores a signed-in session, launches, and either walks the
 * Home list to the lottery card or waits for a reminder at start. Helpers read views by id and
 * find the dialog that is showing in a given fragment manager. Results are checked on screen and
 * also by asking the server directly, with the user's bearer token, what a draw or a contact
 * submission stored. showWindow must run after launch and before any draw.
 */
package com.talvinor.healthbuy

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonParser
import com.talvinor.healthbuy.repository.model.HealthBuyEvent
import com.talvinor.healthbuy.repository.utils.StringCheck
import com.talvinor.healthbuy.ui.alert.HBAlertDialogFragment
import com.talvinor.healthbuy.ui.alert.HBDrawingDialogFragment
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class LotteryTest : AppTest() {


    /**
     * Reads the text of a TextView under root, which defaults to the current page's view. The !!
     * and requireView throw when no page is showing, so the test fails instead of comparing an
     * empty string.
     */
    private fun text(id: Int, root: View = currentPage()!!.requireView()) = root.findViewById<TextView>(id).text.toString()

    /** A page drops a navigation tap within a second of the last one. */
    private fun tap(id: Int) {
        // Advancing the main looper by a full second runs pending delayed work and moves its clock
        // past the previous tap, so this click is not dropped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        view<View>(id).performClick()
    }

    /**
     * Returns the last fragment of type T whose dialog is currently showing. Dialogs that are
     * dismissed but still held by the manager, or not yet shown, are skipped, and null means none
     * is up.
     */
    private inline fun <reified T : DialogFragment> shown(fm: FragmentManager): T? =
        fm.fragments.filterIsInstance<T>().lastOrNull { it.dialog?.isShowing == true }

    /**
     * Looks only in the current page's child fragment manager. The reminder at start in the last
     * test is looked up in the activity's own manager instead.
     */
    private fun pageDialog(): HBAlertDialogFragment? = currentPage()?.let { shown<HBAlertDialogFragment>(it.childFragmentManager) }

    /**
     * Robolectric leaves the activity's window GONE, where a device shows it; Lottie plays only in a
     * shown window, and the draw waits for its animation's end.
     */
    private fun showWindow() {
        // getViewRootImpl and dispatchAppVisibility are not public framework methods, so they are
        // reached by reflection; if either method is missing, getMethod throws
        // NoSuchMethodException.
        val root = View::class.java.getMethod("getViewRootImpl").invoke(activity.window.decorView)
        root.javaClass.getMethod("dispatchAppVisibility", Boolean::class.java).invoke(root, true)
        // Idling lets the visibility change, and whatever it posts, run before the test goes on.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Starts signed in, opens the Home tab's lottery card and waits for this week's prizes. */
    private fun openLottery(email: String) {
        // The session is written before launch, so the app starts signed in as this user.
        storeSession("google", email)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        launch()
        showWindow()
        waitForPage(R.id.navigation_home)
        val list = view<RecyclerView>(R.id.rv_event_list)
        // events() reads the adapter's current list on every call, so the waits below see lists
        // submitted later; the cast is unchecked because the adapter's item type is not known at
        // compile time.
        @Suppress("UNCHECKED_CAST")
        fun events() = (list.adapter as ListAdapter<HealthBuyEvent, *>).currentList
        // The event with id 12 is the one whose card opens the lottery page; the draw tests check
        // the request path by the same id.
        waitUntil("events") { events().any { it.id == 12 } }
        val position = events().indexOfFirst { it.id == 12 }
        // RecyclerView only lays out rows near the visible ones, so the card is scrolled into
        // place, and the next wait lets layout create its view before findViewByPosition can
        // return it.
        list.scrollToPosition(position)
        waitUntil("the lottery card") { list.layoutManager!!.findViewByPosition(position) != null }
        // As in tap(), a second passes before the click below.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        list.layoutManager!!.findViewByPosition(position)!!.findViewById<View>(R.id.ivHomeEvent).performClick()
        waitForPage(R.id.homeWeeklyLotteryFragment)
        waitUntil("prizes") { view<ViewGroup>(R.id.ll_drawing_list).childCount > 0 }
    }

    /**
     * Builds one string per child of list, made of the texts found under the given ids joined with
     * " | ", for example "2nd prize | Blender".
     */
    private fun rows(list: Int, vararg ids: Int): List<String> = view<ViewGroup>(list).let { group ->
        (0 until group.childCount).map { i -> ids.joinToString(" | ") { text(it, group.getChildAt(i)) } }
    }

    /** Confirms a draw in the page's dialog. */
    private fun draw() {
        // The draw is sent only once the confirmation's right button is clicked; in the low-coin
        // test, the refusal comes after this same confirmation.
        tap(R.id.cl_drawing_go)
        waitUntil("the confirmation") { pageDialog() != null }
        pageDialog()!!.requireView().findViewById<View>(R.id.cl_bottom_right_button).performClick()
    }

    /**
     * Asks the server directly, as the given user, to check what the app stored. path is appended
     * to baseUrl without adding a slash, and an error status makes inputStream throw, which fails
     * the test.
     */
    private fun serverGet(path: String, email: String): String {
        val connection = URL(server.baseUrl() + path).openConnection() as HttpURLConnection
        connection.setRequestProperty("Authorization", "bearer " + server.accessTokenFor("google", email))
        return connection.inputStream.bufferedReader().readText()
    }

    @Test
    fun aWinnerNameWithALeadingSpaceIsMaskedLikeTheOthers() {
        // The expected mask keeps the first two letters of the first word and puts one star for
        // each further letter, and the leading space adds nothing: " Lee Mei" gives "Le* ***".
        assertEquals("Le* ***", StringCheck.winnerNameToStars(" Lee Mei"))
    }

    @Test
    fun lotteryPageShowsThisWeeksPrizesAndPreviousWinnersByLevelMasked() {
        openLottery("tester@example.com")
        assertEquals(listOf("1st prize | Smart body scale", "2nd prize | Blender", "3rd prize | Free smoothie coupon",
            "4th prize | 300 coins", "5th prize | 100 coins"), rows(R.id.ll_drawing_list, R.id.tv_prize_title, R.id.tv_prize_name))
        // Each draw costs 50 coins and three draws are left today; after one draw the next test
        // expects 2 left and a balance of 950, so this user starts with 1000.
        assertEquals("50", text(R.id.tv_spend_coin))
        assertEquals(context.getString(R.string.home_drawing_todays_left, 3), text(R.id.tv_drawing_left))
        // Child 2 is the third prize, the coupon, and its warning is visible.
        assertEquals(View.VISIBLE, view<ViewGroup>(R.id.ll_drawing_list).getChildAt(2).findViewById<View>(R.id.tv_prize_coupon_warning).visibility)

        tap(R.id.cl_last_week_winner_container)
        waitForPage(R.id.weeklyLotteryLastWeekWinnerFragment)
        waitUntil("winners") { view<ViewGroup>(R.id.ll_prize).childCount > 0 }
        // Names come masked as in the first test. The third prize has no winner, so it has no row.
        // The two winners of the fifth prize share one row, with their names joined by a newline.
        assertEquals(listOf("1st prize: Smart body scale | Wan* ********", "2nd prize: Blender | Che* *****",
            "4th prize: 300 coins | Che* *****", "5th prize: 100 coins | Che* *****\nLe* *****"),
            rows(R.id.ll_prize, R.id.tv_lastweek_prize, R.id.tv_lastweek_winners_name))
    }

    @Test
    fun aDrawWithEnoughCoinsSpendsThemAndAPrizeWinOpensTheContactPage() {
        openLottery("tester@example.com")
        // Fixes the outcome of the server's next draw to the first prize, so the result text is
        // known in advance.
        server.forceNextDraw("First")
        draw()
        // The result comes as an HBDrawingDialogFragment in the page's child manager, after the
        // animation that showWindow lets play.
        waitUntil("the result") { currentPage()?.let { shown<HBDrawingDialogFragment>(it.childFragmentManager) } != null }
        val result = shown<HBDrawingDialogFragment>(currentPage()!!.childFragmentManager)!!.requireView()
        assertEquals("1st prize: Smart body scale", text(R.id.dialog_Medium_Word, result))
        // 1000 − 50 = 950: the coins are taken on the server, not just shown as spent.
        assertEquals(950, server.coins("tester@example.com"))
        assertTrue(server.requestLog().contains("POST /rest/v1.0/event/drawing/12/draw"))
        // The draws-left text changes after the result appears, so it is polled instead of read
        // once.
        waitUntil("the wallet") { text(R.id.tv_drawing_left) == context.getString(R.string.home_drawing_todays_left, 2) }

        result.findViewById<View>(R.id.dialog_Bottom_Single_Button).performClick()
        waitForPage(R.id.weeklyLotteryWinnerDetailFragment)
        assertEquals(context.getString(R.string.home_drawing_winner_congratulations_title, "1st prize"), text(R.id.tv_title_congratulations))
        assertEquals("Smart body scale", text(R.id.tv_prize_congratulations))
    }

    @Test
    fun tooFewCoinsIsRefusedBeforeDrawing() {
        // This user has 10 coins, fewer than the 50 a draw costs.
        openLottery("poor@example.com")
        draw()
        // The refusal is shown in the activity's bottom pop-out, not in a dialog.
        waitUntil("the refusal") { activity.findViewById<View>(R.id.cl_bottom_pop_out_alert).visibility == View.VISIBLE }
        assertEquals(context.getString(R.string.bottom_alert_health_coin_not_enough), activity.findViewById<TextView>(R.id.tv_bottom_pop_out_alert).text.toString())
        // Half a second passes, so that a draw request sent late would still reach the log before
        // the checks below.
        idleFor(500)
        assertEquals(10, server.coins("poor@example.com"))
        assertFalse(server.requestLog().contains("POST /rest/v1.0/event/drawing/12/draw"))
    }

    @Test
    fun anUnfinishedWinIsRemindedAtStartUntilItsContactIsSaved() {
        // This user starts with a second-prize win whose contact is not yet saved, so the reminder
        // appears at start before any page is opened.
        storeSession("google", "lucky@example.com")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        launch()
        fun reminder() = shown<HBDrawingDialogFragment>(activity.supportFragmentManager)
        waitUntil("the reminder") { reminder() != null }
        idleFor(1000)
        // A second later there is still exactly one reminder fragment, so the start does not add
        // it twice.
        assertEquals(1, activity.supportFragmentManager.fragments.count { it is HBDrawingDialogFragment })
        assertEquals("2nd prize: Blender", text(R.id.dialog_Medium_Word, reminder()!!.requireView()))
        reminder()!!.requireView().findViewById<View>(R.id.dialog_Bottom_Single_Button).performClick()
        waitForPage(R.id.weeklyLotteryWinnerDetailFragment)
        assertEquals("Blender", text(R.id.tv_prize_congratulations))

        // The page holds until the contact is sent: back is locked.
        activity.onBackPressedDispatcher.onBackPressed()
        // After the back press is handled, the destination must still be the winner page.
        idleFor(300)
        assertEquals(R.id.weeklyLotteryWinnerDetailFragment, currentDestination())
        // The name is filled in from the profile once it loads, so it is polled; only the phone is
        // typed.
        waitUntil("the profile contact") { view<EditText>(R.id.et_name).text.toString() == "Chen Meili" }
        view<EditText>(R.id.et_phone).setText("0977888999")
        tap(R.id.cl_winner_send)
        waitUntil("the success dialog") { pageDialog() != null }
        pageDialog()!!.requireView().findViewById<View>(R.id.dialog_Bottom_Single_Button).performClick()
        waitForPage(R.id.navigation_home)
        // single throws unless exactly one win is at the second level; that win must now be marked
        // contactCreated, with the typed phone on the user's contact.
        val win = JsonParser.parseString(serverGet("rest/v1.0/event/drawing/mine/win", "lucky@example.com")).asJsonArray
            .map { it.asJsonObject }.single { it["prize"].asJsonObject["level"].asString == "Second" }
        assertTrue(win["contactCreated"].asBoolean)
        assertEquals("0977888999", win["user"].asJsonObject["contact"].asJsonObject["phone"].asString)

        // The next start finds the contact saved and reminds no more.
        controller.pause().stop().destroy()
        // The activity is torn down and the singletons are reset, so the next launch builds its
        // state again from the stored session and the server.
        resetSingletons()
        launch()
        waitForPage(R.id.navigation_home)
        // Two seconds give a reminder time to show if one were coming.
        idleFor(2000)
        assertNull(reminder())
    }
}
