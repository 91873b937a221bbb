/*
 * Robolectric tests drive the food detail page and the My Food addition form inside the running
 * app, signed in against the test server that AppTest provides. Each test stores a session and
 * launches the app, then jumps straight to a destination through the nav controller with a bundle
 * of arguments. It taps views as a user would and waits on shown text, the decoded request log or
 * the server's per-account state (coins, quota, stored reports). Fragment extensions find views,
 * read text and locate a page's dialogs by the words they show. Because server state is kept per
 * email, tests that change coins or quota use their own account or read the starting value first.
 */
package com.talvinor.healthbuy

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.speech.tts.TextToSpeech
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.EditText
import android.widget.NumberPicker
import android.widget.RadioButton
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.talvinor.healthbuy.mainactivity.MainActivityViewModel
import com.talvinor.healthbuy.repository.HealthBuyPreferences
import com.talvinor.healthbuy.repository.model.ReportPictureStatus
import com.talvinor.healthbuy.repository.utils.Light
import com.talvinor.healthbuy.repository.utils.StringCheck
import com.talvinor.healthbuy.ui.alert.HBAlertDialogFragment
import com.talvinor.healthbuy.ui.alert.HBAlertReviewDialogFragment
import com.talvinor.healthbuy.ui.alert.HBFoodRecordAlertDialogFragment
import com.talvinor.healthbuy.ui.fragment.food.FoodDetailFragment
import com.talvinor.healthbuy.ui.fragment.food.FoodRecommendFragment
import com.talvinor.healthbuy.ui.fragment.food.MyFoodAdditionFragment
import com.talvinor.healthbuy.utils.HBToast
import java.awt.image.BufferedImage
import java.io.File
import java.net.URLDecoder
import java.util.Locale
import javax.imageio.ImageIO
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowTextToSpeech

/**
 * The food detail (G1–G10) and My Food (G11, G12), reached through the nav graph from the Home tab
 * against the stubs/ server.
 */
class FoodDetailTest : AppTest() {

    /**
     * The same string goes to storeSession and to the server's per-account lookups (coins, quota),
     * so both must name one account.
     */
    private val tester = "tester@example.com"

    /**
     * The session is stored before launch so the app starts already signed in; waiting for Home
     * means later direct navigations start from a settled page.
     */
    private fun signIn(provider: String = "google", email: String = tester) {
        storeSession(provider, email)
        launch()
        waitForPage(R.id.navigation_home)
    }

    /**
     * Skips the on-screen path: food_id is passed as a String and the extra pairs (from_scan,
     * from_my_food) are spread into the same bundle; the cast throws if another page ended up
     * current.
     */
    private fun openFood(id: String, vararg args: Pair<String, Any?>): FoodDetailFragment {
        navHost.navController.navigate(R.id.foodDetailFragment, bundleOf("food_id" to id, *args))
        waitForPage(R.id.foodDetailFragment)
        return currentPage() as FoodDetailFragment
    }

    /**
     * requireView throws when the fragment has no view yet, so call this only after the page is
     * shown; the caller picks the view type, e.g. find<NumberPicker>.
     */
    private fun <T : View> Fragment.find(id: Int): T = requireView().findViewById(id)

    private fun Fragment.text(id: Int): String = find<TextView>(id).text.toString()

    /** The value shown on one nutrient tile (R.id.calories, R.id.sugar, ...). */
    private fun Fragment.tile(id: Int): String = find<View>(id).findViewById<TextView>(R.id.tv_nutrient_value).text.toString()

    private fun Fragment.click(id: Int) = find<View>(id).performClick()

    /**
     * Only the fragment's child manager is searched, so dialogs shown by the activity itself are
     * not returned here.
     */
    private fun Fragment.dialogs(): List<DialogFragment> = childFragmentManager.fragments.filterIsInstance<DialogFragment>()

    /** The dialog of this page whose medium or big text is the given string. */
    private fun Fragment.alert(textId: Int): HBAlertDialogFragment? = dialogs().filterIsInstance<HBAlertDialogFragment>().firstOrNull { d ->
        d.view != null && listOf(R.id.dialog_Medium_Word, R.id.dialog_Big_Word).any {
            // The outer class is named because inside a Fragment extension a bare context would be
            // the fragment's; dialogs whose view is not yet created are skipped, so a freshly
            // added dialog reads as null until a later waitUntil pass.
            d.requireView().findViewById<TextView>(it).text.toString() == this@FoodDetailTest.context.getString(textId)
        }
    }

    /**
     * Request lines are URL-decoded so a non-ASCII query value, such as the meal name checked
     * later, compares as plain text.
     */
    private fun log(): List<String> = server.requestLogWithQuery().map { URLDecoder.decode(it, "UTF-8") }

    /** Lets a single-click guard re-arm before the next tap. */
    private fun pause() = repeat(12) { waitUntil("a tick") { true } }

    @Test
    fun aHighlightedTermInsideALongerOneKeepsTheWholeIngredientText() {
        // "milk" lies inside "milk powder": the text stays unchanged and the red spans, joined,
        // give exactly "milk powder", so the shorter term adds no second red span over the same
        // words.
        val text = StringCheck.highlightKeywords(context, "milk powder, sugar", listOf("milk powder", "milk"))
        assertEquals("milk powder, sugar", text.toString())
        val red = context.getColor(R.color.red_E3614B)
        assertEquals("milk powder", text.getSpans(0, text.length, ForegroundColorSpan::class.java)
            .filter { it.foregroundColor == red }.joinToString("") { text.substring(text.getSpanStart(it), text.getSpanEnd(it)) })
    }

    @Test
    fun detailShowsTheFoodReasonsAndSpeaks() {
        signIn()
        val page = openFood("2")
        // The food loads from the server asynchronously; until the title arrives the later reads
        // would see placeholder text.
        waitUntil("food name") { page.text(R.id.tv_food_detail_title) == "Sweetened Soy Milk" }
        // Light, main reason and nutrient tiles come from the server's judgement for this user.
        assertEquals(context.getString(R.string.app_light_yellow_text), page.text(R.id.tv_food_main_status))
        assertTrue(page.text(R.id.tv_food_main_reason).startsWith("Medium"))
        // Tile values keep one decimal, so 135 calories reads "135.0".
        assertEquals("135.0", page.tile(R.id.calories))
        assertEquals("14.0", page.tile(R.id.sugar))

        // G5: the reasons open and close.
        val reasons = page.find<View>(R.id.cl_see_why_reason)
        page.click(R.id.cl_see_why)
        assertEquals(View.VISIBLE, reasons.visibility)
        assertTrue(page.find<android.view.ViewGroup>(R.id.ll_see_why_list).childCount >= 2)
        // A second tap on the same header hides the reasons again, so the header works as a
        // toggle.
        page.click(R.id.cl_see_why)
        assertEquals(View.GONE, reasons.visibility)

        // G7: the keeper reads the food aloud.
        ShadowTextToSpeech.addLanguageAvailability(Locale.getDefault())
        // The default locale was registered as available just above, so the engine's language
        // check accepts it.
        page.click(R.id.iv_healthbuy_keeper_talk)
        // The speech engine reports that it is ready.
        shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).onInitListener.onInit(TextToSpeech.SUCCESS)
        waitUntil("speech") { shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).lastSpokenText != null }
        val spoken = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).lastSpokenText
        assertTrue(spoken, spoken.startsWith("Sweetened Soy Milk"))

        // G9: a food that suits the user better opens in a new detail page.
        waitUntil("recommendations") { page.childFragmentManager.fragments.any { it is FoodRecommendFragment && it.view != null } }
        val recommended = page.childFragmentManager.fragments.filterIsInstance<FoodRecommendFragment>().first()
        val name = recommended.text(R.id.tv_first_recommend)
        assertTrue(name.isNotEmpty())
        // Waits first, so the single-click guard armed by the earlier taps does not swallow this
        // tap.
        pause()
        recommended.click(R.id.cl_first_recommend)
        // The identity check requires a new detail fragment, not the old page, and its title must
        // equal the recommended name read from the card.
        waitUntil("recommended food") { currentPage() !== page && (currentPage() as? FoodDetailFragment)?.view?.let { (currentPage() as FoodDetailFragment).text(R.id.tv_food_detail_title) } == name }
        assertTrue(log().contains("GET /rest/v1.0/food/2/recommendation?type=suitsYou"))
    }

    @Test
    fun scannedFoodEarnsCoinsOnceAndServingsRereadScaledValues() {
        signIn()
        val coins = server.coins(tester)
        val page = openFood("3", "from_scan" to true)
        // 126.0 is the single-serving value; after the wheel is set to 2 it should read 252.0,
        // i.e. 126.0 × 2.
        waitUntil("food") { page.tile(R.id.calories) == "126.0" }
        // Opened from the scanner: the coins the server gave play on the page.
        waitUntil("scan coins") { page.text(R.id.tv_get_coin_value).isNotEmpty() }
        val earned = page.text(R.id.tv_get_coin_value).toInt()
        assertTrue(earned > 0)
        // The total was read before the page opened, so the server must have grown by exactly the
        // number the page shows.
        assertEquals(coins + earned, server.coins(tester))
        page.click(R.id.cv_food_detail_serving)
        // Turn the serving wheel to 2 as a finger would, then confirm.
        val wheel = page.find<NumberPicker>(R.id.npServingSize)
        // The private setter is called with notify set to true, which fires the wheel's change
        // listener the way a scroll does.
        NumberPicker::class.java.getDeclaredMethod("setValueInternal", Int::class.java, Boolean::class.java)
            .apply { isAccessible = true }.invoke(wheel, 2, true)
        page.click(R.id.cl_food_tracking_serving_size_selector_finish_container)
        waitUntil("scaled calories") { page.tile(R.id.calories) == "252.0" }
        // The new servings are read without the scan's verb, so no more coins.
        assertTrue(log().contains("GET /rest/v1.0/food/3?servings=2.0"))
        assertEquals("2", page.text(R.id.tv_serving_size_value))
        // Still coins + earned: the rescaled read paid nothing more.
        assertEquals(coins + earned, server.coins(tester))
    }

    @Test
    fun recordingToAMealStoresAnEntryAndShowsTheTrackerCard() {
        // Two foods recorded before: this third one brings the rating prompt (G8).
        HealthBuyPreferences.getInstance(context).setReviewCount(2)
        // The review count of 2 is stored before launch, so this record is the third.
        signIn()
        val coins = server.coins(tester)
        val page = openFood("1")
        waitUntil("food") { page.text(R.id.tv_food_detail_title) == "Unsweetened Soy Milk" }
        page.click(R.id.fab_add_to_food_tracking)
        waitUntil("record dialog") { page.dialogs().any { it is HBFoodRecordAlertDialogFragment && it.view != null } }
        val dialog = page.dialogs().filterIsInstance<HBFoodRecordAlertDialogFragment>().single()
        // Picks lunch before confirming; the request checked below carries it as meal=午餐 after
        // decoding.
        dialog.requireView().findViewById<View>(R.id.clLunch).performClick()
        dialog.requireView().findViewById<View>(R.id.cl_bottom_right_button).performClick()

        // Recording pays a fixed 5 coins, shown on the page and added on the server.
        waitUntil("coins earned") { page.text(R.id.tvAddFoodTrackingCoinValue) == "5" }
        assertEquals(View.VISIBLE, page.find<View>(R.id.clAddFoodTrackingCoin).visibility)
        assertEquals(coins + 5, server.coins(tester))
        assertTrue(log().contains("POST /rest/v1.0/food/1/foodEntry?servings=1.0&meal=午餐"))
        // The tracker card shows today's calories with this entry; the food's light is kept.
        val card = page.find<View>(R.id.cv_food_detail_food_tracker_card)
        waitUntil("taken calories") { card.findViewById<TextView>(R.id.tv_taken_value).text == "88" }
        // The stored last traffic light stays YELLOW after the record.
        assertEquals(Light.YELLOW, HealthBuyPreferences.getInstance(context).getFoodDetailLastTrafficLight())

        waitUntil("rating prompt") { page.dialogs().any { it is HBAlertReviewDialogFragment && it.view != null } }
        page.dialogs().filterIsInstance<HBAlertReviewDialogFragment>().single().requireView()
            .findViewById<View>(R.id.dialog_Bottom_Review_Button).performClick()
        // The rating button opens the store page for this app's own package.
        assertEquals("market://details?id=${context.packageName}", shadowOf(activity).nextStartedActivity.dataString)

        // G10: the tracker card leads to food tracking.
        card.findViewById<View>(R.id.cl_food_tracker_button).performClick()
        waitUntil("food tracking") { currentDestination() == R.id.foodTrackingFragment }
    }

    @Test
    fun myFoodFavouriteOnAndOff() {
        signIn()
        // My Food ids come with the from_my_food flag; the shown title joins brand and name with a
        // full-width colon.
        val page = openFood("5001", "from_my_food" to true)
        waitUntil("My Food") { page.text(R.id.tv_food_detail_title) == "Home made：Grandma's rice dumpling" }
        // No report for the user's own food.
        assertEquals(View.GONE, page.find<View>(R.id.clFoodReport).visibility)
        val heart = page.find<LottieAnimationView>(R.id.lottie_animation_favorite)
        // The heart's composition loads asynchronously; progress 0 means not a favourite.
        waitUntil("heart ready") { heart.composition != null }
        assertEquals(0f, heart.progress)

        heart.performClick()
        waitUntil("favourite") { !heart.isAnimating && heart.progress == 1f }
        // Turning a favourite on is a POST; turning it off, below, is a PATCH on the same path.
        assertTrue(log().contains("POST /rest/v1.0/myFood/5001/favorite"))
        pause()
        heart.performClick()
        waitUntil("not favourite") { !heart.isAnimating && heart.progress == 0f }
        assertTrue(log().contains("PATCH /rest/v1.0/myFood/5001/favorite"))
    }

    @Test
    fun guestSeesNoLightAndIsSentToLogin() {
        // Signed in as the guest provider, the page has no account to judge the food for.
        signIn("Guest", "guest")
        val page = openFood("2")
        waitUntil("food") { page.text(R.id.tv_food_detail_title) == "Sweetened Soy Milk" }
        // A guest gets the gray light and a login message in place of the reason.
        assertEquals(context.getString(R.string.app_light_gray_text), page.text(R.id.tv_food_main_status))
        assertEquals(context.getString(R.string.food_detail_default_user_login_message), page.text(R.id.tv_food_main_reason))

        // A favourite asks to log in first; cancel.
        page.click(R.id.lottie_animation_favorite)
        waitUntil("login dialog") { page.alert(R.string.alert_dialog_title_need_login) != null }
        // The left button cancels and leaves the page as it was; the right one, used below, leads
        // to login.
        page.alert(R.string.alert_dialog_title_need_login)!!.requireView().findViewById<View>(R.id.cl_bottom_left_button).performClick()
        waitUntil("closed") { page.alert(R.string.alert_dialog_title_need_login) == null }

        // Recording does too; "log in" goes to the login flow.
        page.click(R.id.fab_add_to_food_tracking)
        waitUntil("login dialog") { page.alert(R.string.alert_dialog_title_need_login) != null }
        page.alert(R.string.alert_dialog_title_need_login)!!.requireView().findViewById<View>(R.id.cl_bottom_right_button).performClick()
        waitUntil("login flow") { currentDestination() == R.id.userTermFragment }
        // Neither cancelled action reached the server.
        assertTrue(log().none { it.contains("favorite") || it.contains("foodEntry") })
    }

    @Test
    fun reportWithReasonTextAndPhotoReachesTheServer() {
        signIn()
        val page = openFood("2")
        waitUntil("food") { page.text(R.id.tv_food_detail_title) == "Sweetened Soy Milk" }
        page.click(R.id.clFoodReport)
        // When the report panel opens the picture list holds just one empty slot.
        waitUntil("empty picture slot") { page.find<RecyclerView>(R.id.rv_report_pictures).adapter?.itemCount == 1 }
        page.find<RadioButton>(R.id.rb_food_name_error).performClick()
        page.click(R.id.ll_food_report_next_button)
        assertEquals(View.VISIBLE, page.find<View>(R.id.layout_food_detail_report_second_view).visibility)
        page.find<EditText>(R.id.et_error_back_message).setText("The name is misspelled")

        // The picture list lives in the activity-scoped view model, so its statuses are read
        // there, not from the adapter.
        val mainViewModel = ViewModelProvider(activity)[MainActivityViewModel::class.java]
        val pictures = page.find<RecyclerView>(R.id.rv_report_pictures)
        waitUntil("add icon") { pictures.findViewById<View>(R.id.iv_add_icon)?.isShown == true }
        // A picture that cannot be read: the error dialog closes by itself and the slot is free again.
        pictures.findViewById<View>(R.id.iv_add_icon).performClick()
        val unreadable = shadowOf(activity).nextStartedActivityForResult
        // The returned file does not exist in the cache, so reading the picture fails.
        shadowOf(activity).receiveResult(unreadable.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(File(context.cacheDir, "missing.png"))))
        waitUntil("picture error") { page.alert(R.string.food_detail_food_report_error_while_getting_picture) != null }
        waitUntil("slot free again") {
            // After the error the list must be back to a single entry in the Init state.
            page.alert(R.string.food_detail_food_report_error_while_getting_picture) == null &&
                mainViewModel.getCurrentReportPicturesList().map { it.pictureStatus } == listOf(ReportPictureStatus.Init)
        }

        // A photo from the gallery is resized and sent at once.
        pause()
        waitUntil("add icon") { pictures.findViewById<View>(R.id.iv_add_icon)?.isShown == true }
        pictures.findViewById<View>(R.id.iv_add_icon).performClick()
        val picked = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, picked.intent.action)
        // A 40×30 RGB PNG is written with the JVM's ImageIO, since the test runs on the JVM.
        val photo = File(context.cacheDir, "label.png").also { ImageIO.write(BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", it) }
        shadowOf(activity).receiveResult(picked.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        // The upload starts as soon as the picture is picked, before the report is sent.
        waitUntil("photo sent") { log().contains("POST /rest/v1.0/food/2/report/photo") }
        waitUntil("photo uploaded") { mainViewModel.getCurrentReportPicturesList().any { it.url.isNotEmpty() } }

        pause()
        page.click(R.id.ll_food_report_next_button)
        waitUntil("report sent") { server.foodReports().isNotEmpty() }
        // The server keeps each report as its raw JSON body; it is parsed here to check its
        // fields.
        val report = com.google.gson.JsonParser.parseString(server.foodReports().single()).asJsonObject
        // The title carries the chosen reason's text from the string resources.
        assertEquals(context.getString(R.string.food_report_reason_name), report["title"].asString)
        assertEquals("The name is misspelled", report["comment"].asString)
        assertEquals(1, report["photoUrls"].asJsonArray.size())
        // Only one photo POST: the failed pick sent nothing.
        assertEquals(1, log().count { it.startsWith("POST /rest/v1.0/food/2/report/photo") })

        // The toast that tells the report was sent is shown again when the activity is made again.
        fun toast() = activity.supportFragmentManager.fragments.filterIsInstance<HBToast>().firstOrNull()?.view
            ?.findViewById<TextView>(R.id.toast_message)?.text?.toString()
        waitUntil("toast") { toast() == context.getString(R.string.food_detail_food_report_send_finish) }
        // The toast is a fragment in the activity's fragment manager, so after recreate it should
        // come back with its text.
        controller.recreate()
        waitUntil("toast restored") { toast() == context.getString(R.string.food_detail_food_report_send_finish) }
    }

    private fun openMyFoodForm(): MyFoodAdditionFragment {
        navHost.navController.navigate(R.id.myFoodAdditionFragment)
        waitForPage(R.id.myFoodAdditionFragment)
        return currentPage() as MyFoodAdditionFragment
    }

    /**
     * Several rows reuse one field id (healthBuyInputEditText), so the lookup is scoped under the
     * given container; without one, the whole page is searched.
     */
    private fun MyFoodAdditionFragment.type(viewId: Int, text: String, inside: Int? = null) {
        val root = inside?.let { find<View>(it) } ?: requireView()
        val field = if (inside == null) root.findViewById<EditText>(viewId) else root.findViewById(viewId)
        field.setText(text)
    }

    @Test
    fun creatingAMyFoodChecksTheNameThenCreatesIt() {
        signIn()
        val form = openMyFoodForm()
        // Waits until the My Food list is loaded, so the name check below compares against the
        // existing foods.
        waitUntil("My Foods loaded") { log().any { it.startsWith("GET /rest/v1.0/myFood") } }
        form.type(R.id.healthBuyInputEditText, "Home made", inside = R.id.layoutFoodBrand)
        form.type(R.id.healthBuyInputEditText, "Grandma's rice dumpling", inside = R.id.layoutFoodName)
        // Brand and name match the existing food 5001, so the form reports the name as taken; the
        // left button closes that dialog.
        form.click(R.id.clMyFoodAdditionButton)
        waitUntil("name taken") { form.alert(R.string.alert_dialog_title_my_food_has_been_created) != null }
        form.alert(R.string.alert_dialog_title_my_food_has_been_created)!!.requireView().findViewById<View>(R.id.cl_bottom_left_button).performClick()

        form.type(R.id.healthBuyInputEditText, "Red bean bun", inside = R.id.layoutFoodName)
        form.type(R.id.etMyFoodPerUnit, "piece")
        form.type(R.id.etMyFoodPerValue, "80")
        form.type(R.id.etMyFoodContainAmount, "4")
        // The calories field is found inside its row layout, since nutrient rows share the value
        // id.
        form.type(R.id.tvMyFoodNutrientsValue, "250", inside = R.id.layoutCaloriesRow)
        pause()
        form.click(R.id.clMyFoodAdditionButton)
        waitUntil("created") { form.alert(R.string.alert_dialog_title_success_created) != null }
        // Exactly one create request, so the refused first attempt posted nothing.
        assertEquals(1, log().count { it == "POST /rest/v1.0/myFood" })
    }

    @Test
    fun fullQuotaWithEnoughCoinsPaysToRaiseIt() {
        // With the quota set to 1 for this account, the add button brings the pay dialog without
        // any field filled in.
        server.setMyFoodQuota(tester, 1)
        signIn()
        val form = openMyFoodForm()
        form.click(R.id.clMyFoodAdditionButton)
        waitUntil("pay dialog") { form.alert(R.string.alert_dialog_my_food_hit_limit_pay_health_coin_title) != null }
        form.alert(R.string.alert_dialog_my_food_hit_limit_pay_health_coin_title)!!.requireView().findViewById<View>(R.id.cl_bottom_right_button).performClick()
        waitUntil("paid") { log().contains("PATCH /rest/v1.0/myFood/limitConstraint") }
        // After paying, the server's coin total for this account must read 800.
        waitUntil("coins taken") { server.coins(tester) == 800 }
    }

    @Test
    fun fullQuotaWithTooFewCoinsShowsTheCoinsPanel() {
        // A separate account with a quota of 0 and too few coins, so the shared test account is
        // left untouched.
        val poor = "poor@example.com"
        server.setMyFoodQuota(poor, 0)
        signIn(email = poor)
        val form = openMyFoodForm()
        form.click(R.id.clMyFoodAdditionButton)
        waitUntil("pay dialog") { form.alert(R.string.alert_dialog_my_food_hit_limit_pay_health_coin_title) != null }
        form.alert(R.string.alert_dialog_my_food_hit_limit_pay_health_coin_title)!!.requireView().findViewById<View>(R.id.cl_bottom_right_button).performClick()
        waitUntil("coins panel") { activity.findViewById<View>(R.id.coinNotEnoughSlideUpLayout).visibility == View.VISIBLE }
        assertTrue(log().none { it.startsWith("PATCH") })
        // Coins stay at 10 and no PATCH was sent: the coins panel only shows, nothing is paid.
        assertEquals(10, server.coins(poor))
    }
}
