/*
 * Exercises the profile area against the inherited fake server. It covers the header and intake
 * rings, body-data entry and its validation, the first-run health survey, editing health statuses
 * with their info sheet, and buying, switching and downloading avatars. Each test stores a
 * session, launches the app, and moves between pages by tapping views after the main looper clock
 * has advanced past a one-second tap guard. Results are read from page ids, view text or the
 * current user in HealthBuyRepository. The server's request log is often cleared just before the
 * action under test, so that only the requests it causes remain.
 */
package com.talvinor.healthbuy

import android.os.Looper
import android.view.View
import android.widget.DatePicker
import android.widget.LinearLayout
import android.widget.NumberPicker
import android.widget.TextView
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.talvinor.healthbuy.repository.HealthBuyRepository
import com.talvinor.healthbuy.repository.model.AvatarState
import com.talvinor.healthbuy.repository.model.ClientAvatar
import com.talvinor.healthbuy.repository.model.User
import com.talvinor.healthbuy.ui.fragment.profile.detail.MyHealthStatusCardFragment
import com.talvinor.healthbuy.ui.fragment.profile.dialog.MyHealthStatusFragment as HealthStatusInfoSheet
import com.talvinor.healthbuy.utils.CircularProgressView
import com.talvinor.healthbuy.utils.Utils
import java.io.File
import java.time.Duration
import kotlin.math.roundToInt
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class ProfileTest : AppTest() {

    /**
     * This is a getter, so each read returns the repository's latest user and waitUntil conditions
     * see later updates. It stays null until a user is loaded.
     */
    private val user: User? get() = HealthBuyRepository.getInstance(context).currentUser.value

    /** The device has been up a while: pages ignore a navigation within a second of the clock's start. */
    private fun launchApp() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        launch()
    }

    /**
     * The defaults give a signed-in account. Passing "Guest" with an empty email gives the guest
     * state used below.
     */
    private fun openProfile(provider: String = "google", email: String = "tester@example.com") {
        storeSession(provider, email)
        launchApp()
        waitForPage(R.id.navigation_home)
        // The bottom tabs belong to the activity's layout, so the tab is looked up on the activity
        // rather than on the page.
        tap(activity.findViewById(R.id.cl_navigation_profile))
        waitForPage(R.id.navigation_profile)
    }

    /** Taps as a user would, a moment after the last tap (pages ignore taps within a second). */
    private fun tap(view: View) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
        // performClick returns false when the view has no click listener, so a tap that does
        // nothing fails the test.
        assertTrue(view.performClick())
    }

    /**
     * The default root is evaluated on each call, so after a navigation it points at the new page.
     * Pass a sheet or card fragment to search that fragment's view instead. With no current page,
     * the !! throws.
     */
    private fun <T : View> find(id: Int, root: Fragment? = currentPage()): T = root!!.requireView().findViewById(id)
    private fun tap(id: Int, root: Fragment? = currentPage()) = tap(find<View>(id, root))
    private fun text(id: Int, root: Fragment? = currentPage()) = find<TextView>(id, root).text.toString()
    /**
     * Every child of the row must be a TextView, or the cast throws.
     */
    private fun rows(id: Int) = find<LinearLayout>(id).children.map { (it as TextView).text.toString() }.toList()

    // ---------------------------------------------------------------- K1

    @Test
    fun profileShowsTheUsersNameCoinsHealthStatusesAndIntakeRings() {
        openProfile()
        // The calories text reaching 2165 shows that the server's user data has arrived, so the
        // checks that follow do not read placeholder text.
        waitUntil("the user's intakes") { text(R.id.tv_calories_value) == "2165" }
        assertEquals("Test User", text(R.id.tv_profile_name))
        // The expected text goes through the app's own coin formatter, so the check holds whatever
        // grouping that formatter gives 1000.
        assertEquals(Utils.getCoinsWithFormat(1000), text(R.id.tvHealthBuyCoinValue))
        assertEquals(listOf("Peanut"), rows(R.id.ll_allergens_row_data))
        assertEquals(listOf("Scallion"), rows(R.id.ll_dislike_row_data))
        // When no diet plan is chosen, the row shows the "not chosen" text instead of a plan.
        assertEquals(listOf(context.getString(R.string.profile_card_body_detail_not_choose)), rows(R.id.ll_diet_row_data))
        assertEquals("298", text(R.id.tv_three_intakes_carbohydrate_value))
        // Only a nonzero fill is required, not an exact ratio.
        assertTrue(find<CircularProgressView>(R.id.progress_circular_first).progress > 0)

        tap(R.id.cl_dietary_reference_intakes)
        waitForPage(R.id.myDietaryReferenceIntakesDetailsFragment)
        assertEquals("Calories: 2165 kcal", rows(R.id.ll_intakes).first())
        assertEquals(View.VISIBLE, find<View>(R.id.cl_intakes_back).visibility)
    }

    @Test
    fun guestSeesTheLoginHeader() {
        openProfile("Guest", "")
        waitUntil("guest header") { text(R.id.tv_profile_name) == context.getString(R.string.profile_login_to_use) }
        assertEquals(View.VISIBLE, find<View>(R.id.nsv_default_user).visibility)
        assertEquals(View.GONE, find<View>(R.id.nsv_user_data).visibility)
        // A guest's coins show as a plain "0", not as formatted text.
        assertEquals("0", text(R.id.tvHealthBuyCoinValue))
    }

    // ---------------------------------------------------------------- K2, K5

    private fun pick(field: Int, value: Int) {
        // Opens the picker for the field, sets the NumberPicker's value directly instead of
        // scrolling, and confirms with the picker's button.
        tap(field)
        find<NumberPicker>(R.id.number_picker).value = value
        tap(R.id.tv_get_number)
    }

    @Test
    fun bodyDataIsCheckedThenSavedAndTheNewIntakesShown() {
        openProfile()
        tap(R.id.cl_body_info)
        waitForPage(R.id.profileBodyInfoFragment)
        waitUntil("the stored height") { text(R.id.tv_height) == "172 cm" }

        // 1 cm and 1 kg give no calorie need: the slide-up message, nothing sent.
        pick(R.id.tv_height, 1)
        pick(R.id.tv_weight, 1)
        // The log is cleared after the picks, so only requests caused by the update tap are left
        // in it.
        server.clearRequestLog()
        tap(R.id.cl_update)
        waitUntil("slide-up message") {
            text(R.id.tv_my_body_bottom_pop_out_alert) == context.getString(R.string.profile_body_info_input_mess_up_alert)
        }
        // No PATCH at all shows that the body data never left the device.
        assertFalse(server.requestLog().any { it.startsWith("PATCH") })

        pick(R.id.tv_height, 180)
        pick(R.id.tv_weight, 75)
        tap(R.id.cl_update)
        waitForPage(R.id.myDietaryReferenceIntakesDetailsFragment)
        // The check waits on the repository's user, not the screen, to prove the server accepted
        // the values.
        waitUntil("the saved body data") { user?.height == 180 && user?.weight == 75 }
        val calories = user!!.dietaryReferenceIntakes.calories.roundToInt()
        // The new intakes must differ from the 2165 computed for the stored 172 cm body.
        assertNotEquals(2165, calories)
        waitUntil("the new intakes") { rows(R.id.ll_intakes).firstOrNull() == "Calories: $calories kcal" }
        // When the details page is reached from the profile, the start button stays hidden. In the
        // survey below it is shown and tapped.
        assertEquals(View.GONE, find<View>(R.id.cl_start).visibility)
    }

    // ---------------------------------------------------------------- K3, K2, K5 as the start survey

    private fun card(): MyHealthStatusCardFragment =
        activity.supportFragmentManager.fragments.filterIsInstance<MyHealthStatusCardFragment>().first { it.isResumed }

    /** Waits for the page of this title with its rows, and returns its rows. */
    private fun cardRows(title: Int): List<View> {
        // Before a resumed card exists, card() throws inside first{}. runCatching turns that, or a
        // missing view, into null, which reads as "not ready yet".
        waitUntil("page ${context.getString(title)}") {
            runCatching { text(R.id.tv_profile_detail_card_title, card()) }.getOrNull() == context.getString(title) &&
                find<LinearLayout>(R.id.ll_profile_detail_card_items, card()).childCount > 0
        }
        // By the time this runs, the title matches and the list has at least one row.
        return find<LinearLayout>(R.id.ll_profile_detail_card_items, card()).children.toList()
    }

    /** Choices are made once the page's own load of the lists (after its token check, if any) is in. */
    private fun waitForStatusLists(afterTokenCheck: Boolean) {
        waitUntil("the page's lists") {
            val log = server.requestLog()
            // lastIndexOf gives -1 when no token check is logged. With afterTokenCheck false, any
            // lists GET (index 0 or more) then beats it. With the check at index 3 and the GET at
            // 5 the wait ends; with the GET at 2 and the check at 4 it goes on, because the lists
            // have not been read again since the check.
            val check = log.lastIndexOf("HEAD /rest/v1.0/event")
            (!afterTokenCheck || check >= 0) && log.lastIndexOf("GET /rest/v1.0/config/chronicDisease") > check
        }
        // A second token check reads the lists again, which resets the choices: wait until no more come.
        do { val seen = server.requestLog().size; idleFor(1000) } while (server.requestLog().size != seen)
    }

    @Test
    fun aNewAccountRunsTheStartSurvey() {
        // A fresh account makes the start go to the health-status survey instead of Home.
        storeSession("google", "newbie@example.com")
        launchApp()
        waitForPage(R.id.myHealthStatus)
        // This is the first start, so no token check comes before the lists.
        waitForStatusLists(afterTokenCheck = false)
        tap(cardRows(R.string.profile_card_title_allergens)[1]) // Milk
        tap(R.id.cl_next_step)
        // The dislikes page is only waited for; nothing is chosen there.
        cardRows(R.string.profile_card_title_dislikes)
        tap(R.id.cl_next_step)
        val plans = cardRows(R.string.profile_card_title_diet_plans_title)
        tap(plans[0])
        tap(plans[1]) // one diet plan only: Vegetarian replaces Low carb
        tap(R.id.cl_next_step)
        cardRows(R.string.profile_card_title_chronic_diseases)
        tap(R.id.cl_next_step)

        waitForPage(R.id.profileBodyInfoFragment)
        // In the survey the update button reads "next step" instead of saving.
        assertEquals(context.getString(R.string.global_text_next_step), text(R.id.tv_update))
        tap(R.id.cl_boy)
        tap(R.id.et_birthday)
        // DatePicker months start at 0, so 0 is January.
        find<DatePicker>(R.id.date_picker).updateDate(1990, 0, 15)
        tap(R.id.tv_get_date)
        pick(R.id.tv_height, 175)
        pick(R.id.tv_weight, 70)
        // The exercise picker is set to value 1.
        pick(R.id.et_exercise, 1)
        tap(R.id.cl_update)

        waitForPage(R.id.myDietaryReferenceIntakesDetailsFragment)
        val saved = user!!
        // The second allergen row must save as id 202. Only the later of the two plan taps
        // survives, as id 402.
        assertEquals(listOf(202), saved.allergens.bodyInfoList.map { it.id })
        assertEquals(listOf(402), saved.dietPlans.bodyInfoList.map { it.id })
        assertEquals(listOf(175, 70), listOf(saved.height, saved.weight))
        waitUntil("the intakes") {
            rows(R.id.ll_intakes).firstOrNull() == "Calories: ${saved.dietaryReferenceIntakes.calories.roundToInt()} kcal"
        }
        // The start button ends the survey and leads to Home.
        tap(R.id.cl_start)
        waitForPage(R.id.navigation_home)
    }

    // ---------------------------------------------------------------- K3 from the profile, K4

    @Test
    fun healthStatusesFromTheProfileWithTheInfoSheet() {
        openProfile()
        // Clearing here lets waitForStatusLists see only the token check and list load made by the
        // status page.
        server.clearRequestLog()
        tap(R.id.cl_body_details)
        waitForPage(R.id.myHealthStatus)
        waitForStatusLists(afterTokenCheck = true)
        val allergens = cardRows(R.string.profile_card_title_allergens)

        // This is the info button of the first allergen row (Peanut).
        tap(allergens[0].findViewById(R.id.iv_my_health_status_card_info_button))
        // The sheet is a child of the card fragment, so it is looked for in the card's child
        // fragment manager.
        waitUntil("info sheet") { card().childFragmentManager.fragments.any { it is HealthStatusInfoSheet && it.isResumed } }
        val sheet = card().childFragmentManager.fragments.filterIsInstance<HealthStatusInfoSheet>().first()
        assertEquals("Peanut", text(R.id.tv_title, sheet))
        assertEquals(context.getString(R.string.profile_health_status_detail_info_allergen_peanut), text(R.id.tv_profile_body_status_desc, sheet))
        tap(R.id.iv_close, sheet)
        // The sheet counts as closed only once it has left the child fragment manager, so the row
        // taps that follow reach the card.
        waitUntil("sheet closed") { card().childFragmentManager.fragments.none { it is HealthStatusInfoSheet } }

        tap(allergens[0]) // Peanut off
        tap(allergens[2]) // Egg on
        // Three steps pass dislikes, diet plans and chronic diseases to the last page, whose
        // button then reads "update".
        repeat(3) { tap(R.id.cl_next_step) }
        waitUntil("last page") { text(R.id.tv_next_step) == context.getString(R.string.global_text_update) }
        tap(R.id.cl_next_step)
        waitForPage(R.id.navigation_profile)
        waitUntil("saved allergens") { rows(R.id.ll_allergens_row_data) == listOf("Egg") }
        // Egg, the third allergen row, is stored as id 203, and Peanut is gone.
        assertEquals(listOf(203), user!!.allergens.bodyInfoList.map { it.id })
    }

    // ---------------------------------------------------------------- K6

    private fun avatars(): List<ClientAvatar> = find<RecyclerView>(R.id.rv_avatar_list).let { rv ->
        (0 until rv.adapter!!.itemCount).map { (rv.adapter as androidx.recyclerview.widget.ListAdapter<*, *>).currentList[it] as ClientAvatar }
    }

    /**
     * The row must be laid out, or findViewHolderForAdapterPosition returns null and the !!
     * throws. A missing code gives index -1, which also yields null.
     */
    private fun avatarButton(code: String): View {
        val rv = find<RecyclerView>(R.id.rv_avatar_list)
        val index = avatars().indexOfFirst { it.avatar.code == code }
        return rv.findViewHolderForAdapterPosition(index)!!.itemView.findViewById(R.id.cl_avatar_action_button)
    }

    /**
     * Returns null when no avatar has the code.
     */
    private fun state(code: String) = avatars().firstOrNull { it.avatar.code == code }?.avatarState


    private fun openAvatars(email: String) {
        openProfile(email = email)
        tap(R.id.cl_avatar_container)
        waitForPage(R.id.myAvatarFragment)
        // Each avatar test starts from the same server state: broccoli is worn and sweet potato is
        // not yet bought.
        waitUntil("avatar states") { state("avatar.broccoli") == AvatarState.Chosen && state("avatar.sweet.potato") == AvatarState.NeedToBuy }
    }

    @Test
    fun buyingAnAvatarOwnsItAndSwitchingMakesItTheUsers() {
        openAvatars("tester@example.com")
        tap(avatarButton("avatar.sweet.potato"))
        waitUntil("buy dialog") { dialog() != null }
        tap(R.id.cl_bottom_right_button, dialog())
        waitUntil("bought dialog") { dialog()?.let { text(R.id.tv_bottom_right_button, it) } == context.getString(R.string.alert_dialog_bottom_button_switch_now) }
        // The balance is read on the server side after the purchase.
        assertEquals(500, server.coins("tester@example.com"))
        // Tapping "switch now" makes the bought avatar the user's own.
        tap(R.id.cl_bottom_right_button, dialog())

        // Now the user's; its animations are new on this device, so it asks to download them.
        waitUntil("switched") { user?.userAvatar?.avatar?.code == "avatar.sweet.potato" && state("avatar.broccoli") == AvatarState.Owned }
        // The bought avatar's animations are not on this device yet, so its state becomes
        // NeedDownload once checked.
        waitUntil("checked") { state("avatar.sweet.potato") == AvatarState.NeedDownload }
        tap(avatarButton("avatar.sweet.potato"))
        waitUntil("downloaded") { state("avatar.sweet.potato") == AvatarState.Chosen }
        // An animation file under the app's external files directory shows the download was
        // unpacked to disk.
        assertTrue(File(context.getExternalFilesDir(null), "sweetpotato/click/normal/fretful.json").isFile)
    }

    @Test
    fun aPurchaseTheServerRefusesShowsTheFailure() {
        openAvatars("tester@example.com")
        // The app still holds the older wallet, so its own coin check passes and the server is the
        // one that refuses.
        server.setCoins("tester@example.com", 100) // spent elsewhere since the wallet was loaded
        tap(avatarButton("avatar.sweet.potato"))
        waitUntil("buy dialog") { dialog() != null }
        tap(R.id.cl_bottom_right_button, dialog())
        waitUntil("failure dialog") {
            dialog()?.let { text(R.id.dialog_Medium_Word, it) } == context.getString(R.string.alert_dialog_exchange_failed_message)
        }
        // A refused purchase leaves the server balance as it was and the avatar still to be
        // bought.
        assertEquals(100, server.coins("tester@example.com"))
        assertEquals(AvatarState.NeedToBuy, state("avatar.sweet.potato"))
    }

    @Test
    fun tooFewCoinsIsRefusedBeforeAskingTheServer() {
        openAvatars("poor@example.com")
        // Clearing the log lets the check below show that the tap sent no purchase request.
        server.clearRequestLog()
        tap(avatarButton("avatar.sweet.potato"))
        // The not-enough-coins overlay is part of the activity's layout, not a dialog.
        waitUntil("coins warning") { activity.findViewById<View>(R.id.vBackgroundNotEnoughCoinGrayAlpha).visibility == View.VISIBLE }
        assertEquals(null, dialog())
        assertFalse(server.requestLog().contains("POST /rest/v1.0/avatarInstance"))
        // The account's balance stays at 10.
        assertEquals(10, server.coins("poor@example.com"))
    }
}
