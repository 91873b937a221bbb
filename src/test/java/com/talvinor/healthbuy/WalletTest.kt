/*
 * Checks the wallet pages: active and used coupons, the coupon barcode page, bought physical
 * products, and what a guest sees. start either restores a session and launches normally, or opens
 * MainActivity with a deep link built from a path. It then waits up to 30 seconds for the expected
 * page. Some tests seed the wallet before the app starts by calling the REST endpoint as the
 * tester through call. List contents are read from the laid-out RecyclerView rows through rows,
 * names and row.
 */
package com.talvinor.healthbuy

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import com.talvinor.healthbuy.mainactivity.MainActivity
import java.time.Duration
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class WalletTest : AppTest() {
    private val tester = "tester@example.com"

    /** Signs in from a stored session, or opens the app with a link, and waits for the page. */
    private fun start(provider: String = "google", link: String? = null, page: Int = R.id.navigation_home) {
        // Picasso takes its context from its library manifest's provider, which this build does not merge.
        try { Picasso.setSingletonInstance(Picasso.Builder(context).build()) } catch (e: IllegalStateException) { }
        // A guest session is stored with an empty email; every other provider uses the tester's
        // email.
        storeSession(provider, if (provider == "Guest") "" else tester)
        // With a link, the path fills the deep_link_without_detail string, and MainActivity is
        // built and set up with it as an ACTION_VIEW intent in place of launch().
        if (link == null) launch() else controller = Robolectric.buildActivity(MainActivity::class.java,
            Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(R.string.deep_link_without_detail, link)))
                .setClass(context, MainActivity::class.java)).setup()
        waitForPage(page, 30000)
    }



    private fun tap(view: View) {
        // A page drops a second navigation within a second of the last one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
        view.performClick()
    }

    /** The shown rows of a list, as the text of one view in each. */
    private fun rows(list: Int, textId: Int): List<View> = view<RecyclerView>(list).children
        .filter { it.findViewById<View>(textId).let { v -> v.isShown && (v as TextView).text.isNotEmpty() } }.toList()

    /**
     * Names come in layout order, so tests that compare whole lists also check the order.
     */
    private fun names(list: Int, textId: Int) = rows(list, textId).map { it.findViewById<TextView>(textId).text.toString() }

    /**
     * first throws NoSuchElementException when no shown row has that text.
     */
    private fun row(list: Int, textId: Int, name: String) = rows(list, textId).first { it.findViewById<TextView>(textId).text == name }



    /** A call to the server as the tester. */
    private fun call(method: String, path: String, json: String? = null): okhttp3.Response =
        OkHttpClient().newCall(Request.Builder()
            .url(server.baseUrl() + "rest/v1.0/shopper/${server.accountId(tester)}/wallet/$path")
            .header("Authorization", "bearer " + server.accessTokenFor("google", tester))
            .method(method, json?.toRequestBody("application/json".toMediaType())).build()).execute()

    @Test
    fun aBoughtCouponIsInMyCouponsAndUsingItMovesItToHistoryWhereItCannotBeUsedAgain() {
        start()
        navHost.navController.navigate(R.id.couponFragment, bundleOf("detail_id" to 8, "buy_button_show" to true))
        waitForPage(R.id.couponFragment)
        waitUntil("the coupon") { text(R.id.tv_coupon_title) == "Beef noodles 20 off" }
        tap(view(R.id.cl_buy_coupon))
        answerDialog(context.getString(R.string.alert_dialog_confirm_exchange_coupon_message), R.id.cl_bottom_right_button)
        // The success dialog's left button opens the coupon wallet.
        answerDialog(context.getString(R.string.alert_dialog_exchange_success_message), R.id.cl_bottom_left_button)
        waitForPage(R.id.myCouponsFragment)
        val active = listOf("Beef noodles 20 off", "Soy milk buy one get one")
        // The new coupon is expected first, above the one the tester already held, and the whole
        // list must match exactly.
        waitUntil("the active coupons") { names(R.id.rv_profile_coupon_wallet, R.id.tv_coupon_name) == active }

        // The row's cl_ticket_active area is what opens the barcode page.
        tap(row(R.id.rv_profile_coupon_wallet, R.id.tv_coupon_name, "Beef noodles 20 off").findViewById(R.id.cl_ticket_active))
        waitForPage(R.id.profileCouponWalletBarcodeFragment)
        // The barcode image is set after the page appears, so the test waits for its drawable.
        waitUntil("the barcode") { view<ImageView>(R.id.iv_wallet_coupon_barcode).drawable != null }
        assertEquals("Beef noodles 20 off", text(R.id.tv_wallet_coupon_name))
        assertTrue(view<View>(R.id.cl_barcode).isShown && !view<View>(R.id.cl_qrcode).isShown)
        val code = text(R.id.tv_wallet_coupon_sku_code)
        // The caption under the barcode repeats the SKU code. The code is kept in code so the
        // coupon can be recognised later in the history.
        assertEquals(code, text(R.id.tv_wallet_coupon_barcode))

        // Cancel keeps it; Use marks it used, and the used coupon leaves the active list.
        tap(view(R.id.cl_use_coupon))
        // The left button cancels: the page stays open and nothing is used.
        answerDialog(context.getString(R.string.alert_dialog_message_sure_to_use_coupon), R.id.cl_bottom_left_button)
        idleFor(500)
        assertEquals(R.id.profileCouponWalletBarcodeFragment, currentDestination())
        tap(view(R.id.cl_use_coupon))
        answerDialog(context.getString(R.string.alert_dialog_message_sure_to_use_coupon), R.id.cl_bottom_right_button)
        waitForPage(R.id.myCouponsFragment)
        waitUntil("the coupon gone from the active list") {
            names(R.id.rv_profile_coupon_wallet, R.id.tv_coupon_name) == listOf("Soy milk buy one get one")
        }

        tap(view(R.id.cl_coupon_history))
        waitUntil("the history") {
            // The history reuses the list page with profile_coupon_wallet_key false. Waiting for
            // that flag and for a resumed page keeps the check from reading the active list.
            currentPage()?.arguments?.getBoolean("profile_coupon_wallet_key") == false && currentPage()!!.isResumed &&
                "Beef noodles 20 off" in names(R.id.rv_profile_coupon_wallet, R.id.tv_history_coupon_name)
        }
        val used = row(R.id.rv_profile_coupon_wallet, R.id.tv_history_coupon_name, "Beef noodles 20 off")
        assertEquals(context.getString(R.string.profile_coupon_wallet_history_redeemed), used.findViewById<TextView>(R.id.tv_ticket_state).text)
        // In the history the coupon shows without its "use" bar, and the server refuses a second use.
        tap(used.findViewById(R.id.cl_ticket_history))
        waitForPage(R.id.profileCouponWalletBarcodeFragment)
        waitUntil("the used coupon") { text(R.id.tv_wallet_coupon_sku_code) == code }
        assertFalse(view<View>(R.id.cl_bottom).isShown)
        // The coupon's wallet id is taken from the page's arguments so the server can be called
        // directly.
        val id = currentPage()!!.requireArguments().getInt("profile_coupon_wallet_detail_key")
        // Marking it inactive a second time is refused with 400.
        assertEquals(400, call("PATCH", "coupon/$id", "{\"active\":false}").code)
        // Only the one purchase was charged; the use and the refused second use leave the balance
        // at 880.
        assertEquals(880, server.coins(tester))
    }

    @Test
    fun aMultipleUseCouponInMyCouponsHasNoUseBar() {
        // Coupon 3, the e-shop's code, is not single-use.
        assertEquals(201, call("POST", "coupon", "{\"coupon\":{\"id\":3}}").code)
        // The deep link opens the coupon wallet directly, so no purchase is made in the app.
        start(link = "/Profile/ProfileCouponWallet", page = R.id.myCouponsFragment)
        val name = "10% off at the Healthy E-shop"
        waitUntil("the coupon row") { name in names(R.id.rv_profile_coupon_wallet, R.id.tv_coupon_name) }
        tap(row(R.id.rv_profile_coupon_wallet, R.id.tv_coupon_name, name).findViewById(R.id.cl_ticket_active))
        waitForPage(R.id.profileCouponWalletBarcodeFragment)
        waitUntil("the coupon") { text(R.id.tv_wallet_coupon_sku_code) == "HEALTHY10" }
        // The pause lets the page finish setting its labels before visibility is checked.
        idleFor(300)
        assertTrue(view<View>(R.id.tv_single_use).isShown)
        assertFalse(view<View>(R.id.cl_bottom).isShown)
    }

    @Test
    fun boughtProductsListShowsEachNameAndOpensItsDetail() {
        val body = "{\"physicalProduct\":{\"id\":1},\"name\":\"Test User\",\"phone\":\"0911222333\",\"email\":\"tester@example.com\"," +
            "\"addressCity\":\"Taipei City\",\"addressDistrict\":\"Xinyi District\",\"addressStreet\":\"Songren Rd. 100\"}"
        // The product is redeemed through the server with the contact above; 201 means it was
        // created.
        assertEquals(201, call("POST", "physicalProduct", body).code)
        // The link the redeem dialog opens.
        start(link = "/Profile/ProfilePhysicalProductWallet", page = R.id.myPhysicalProductsFragment)
        waitUntil("the product row") {
            names(R.id.rv_profile_product_wallet, R.id.tv_wallet_product_item_name) == listOf("HealthBuy water bottle")
        }
        tap(row(R.id.rv_profile_product_wallet, R.id.tv_wallet_product_item_name, "HealthBuy water bottle"))
        waitForPage(R.id.myPhysicalProductDescFragment)
        waitUntil("the product") { text(R.id.tv_profile_wallet_product_name) == "HealthBuy water bottle" }
        // The server assigns the serial number; only its HB1- prefix is fixed.
        assertTrue(text(R.id.tv_profile_wallet_serial_number).startsWith("HB1-"))
        assertEquals("0911222333", text(R.id.tv_profile_wallet_recipient_info_handphone_value))
        // The address is the three parts joined with no separator: "Taipei City" + "Xinyi
        // District" + "Songren Rd. 100".
        assertEquals("Taipei CityXinyi DistrictSongren Rd. 100", text(R.id.tv_profile_wallet_recipient_info_address_value))

        tap(view(R.id.cl_product_wallet_desc_detail))
        waitForPage(R.id.physicalProductFragment)
        // The detail link opens the same product page as the shop does, for product 1, but with
        // buy_button_show false.
        assertEquals(1, currentPage()!!.requireArguments().getInt("detail_id"))
        assertFalse(currentPage()!!.requireArguments().getBoolean("buy_button_show"))
    }

    @Test
    fun aGuestInMyCouponsIsSentToLogin() {
        start("Guest")
        navHost.navController.navigate(R.id.myCouponsFragment)
        waitForPage(R.id.myCouponsFragment)
        assertEquals(context.getString(R.string.profile_login_to_use), text(R.id.tv_guest_info))
        assertTrue(view<View>(R.id.tv_guest_info).isShown && !view<View>(R.id.cl_coupon_history).isShown)
        tap(view(R.id.cl_go_login))
        waitForPage(R.id.userTermFragment)
        // Login is reached through the user terms page with isLoginFlow set.
        assertTrue(currentPage()!!.requireArguments().getBoolean("isLoginFlow"))
    }
}
