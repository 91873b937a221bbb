/*
 * Drives the coupon, store map and physical product pages in the launched app as a signed-in
 * tester, then checks both the screens and the server's records. Each test first calls start, then
 * open to reach a page with the arguments the home lists pass. Every tap goes through tap, which
 * idles the main looper before clicking. Purchases are confirmed with answerDialog, and their
 * results are read back from the server through coins and the wallet endpoint that wallet calls.
 */
package com.talvinor.healthbuy

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.os.bundleOf
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.squareup.picasso.Picasso
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class ShopTest : AppTest() {
    /**
     * One email serves the stored session, the server balance and the wallet account id, so every
     * check reads the same shopper.
     */
    private val tester = "tester@example.com"

    /** Signs in from a stored session and waits for the home tab. */
    private fun start(email: String = tester) {
        // Picasso takes its context from its library manifest's provider, which this build does not merge.
        try { Picasso.setSingletonInstance(Picasso.Builder(context).build()) } catch (e: IllegalStateException) { }
        storeSession("google", email)
        launch()
        waitForPage(R.id.navigation_home)
    }

    /** Opens a coupon or product page as the home lists do, and waits for its title. */
    private fun open(page: Int, id: Int, titleView: Int, title: String) {
        // buy_button_show is true here; the product wallet opens this same page with it false.
        navHost.navController.navigate(page, bundleOf("detail_id" to id, "buy_button_show" to true))
        waitForPage(page)
        // Waiting for this id's title ensures its details are shown before the test reads any
        // other field.
        waitUntil("the title $title") { text(titleView) == title }
    }



    private fun tap(id: Int) {
        // A page drops a second navigation within a second of the last one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
        view<View>(id).performClick()
    }



    private fun wallet(kind: String): String {
        // The path carries the server's id for the tester, and the bearer token is the one issued
        // for the tester's Google session.
        val connection = URL(server.baseUrl() + "rest/v1.0/shopper/${server.accountId(tester)}/wallet/$kind")
            .openConnection() as HttpURLConnection
        connection.setRequestProperty("Authorization", "bearer " + server.accessTokenFor("google", tester))
        // The body comes back as raw text, which tests only search with contains. An error status
        // makes inputStream throw, which fails the test.
        return connection.inputStream.bufferedReader().readText()
    }

    private fun bottomAlert(id: Int, message: String) = waitUntil("the bottom alert \"$message\"") { text(id) == message }

    @Test
    fun couponPageShowsItsDetailsAndBuyingSpendsCoinsIntoTheWalletThenRefusesASecondCopy() {
        start()
        open(R.id.couponFragment, 3, R.id.tv_coupon_title, "10% off at the Healthy E-shop")
        // The buy button shows the price of 80 coins; after one purchase the balance is expected
        // to be 920.
        assertEquals("80", text(R.id.tv_buy_coupon))
        tap(R.id.cl_buy_coupon)
        // In both dialogs the right button goes forward: first to confirm the exchange, then to
        // close the success notice.
        answerDialog(context.getString(R.string.alert_dialog_confirm_exchange_coupon_message), R.id.cl_bottom_right_button)
        answerDialog(context.getString(R.string.alert_dialog_exchange_success_message), R.id.cl_bottom_right_button)
        assertEquals(920, server.coins(tester))
        assertTrue(wallet("coupon").contains("10% off at the Healthy E-shop"))

        // A coupon that is not single-use is bought once only.
        waitUntil("the wallet refreshed") { dialog() == null }
        // A second purchase of a coupon that is not single-use must stop at a bottom alert, with
        // no confirmation dialog and no coins taken.
        tap(R.id.cl_buy_coupon)
        bottomAlert(R.id.tv_coupon_bottom_pop_out_alert, context.getString(R.string.home_coupon_got_this_single_use_coupon))
        // The half second gives any wrongly opened dialog time to appear before dialog() is
        // checked.
        idleFor(500)
        assertNull(dialog())
        assertEquals(920, server.coins(tester))
    }

    @Test
    fun tooFewCoinsAndSoldOutCouponsAreRefusedBeforeTheConfirmation() {
        // Ten coins is below the 80-coin price of coupon 3, so the first tap is refused for the
        // balance.
        server.setCoins(tester, 10)
        start()
        open(R.id.couponFragment, 3, R.id.tv_coupon_title, "10% off at the Healthy E-shop")
        tap(R.id.cl_buy_coupon)
        bottomAlert(R.id.tv_coupon_bottom_pop_out_alert, context.getString(R.string.bottom_alert_health_coin_not_enough))
        assertNull(dialog())

        // Coupon 5 costs 1 coin, which 10 coins would cover, so its refusal comes from being sold
        // out. Its button shows the sold-out text in place of a price.
        open(R.id.couponFragment, 5, R.id.tv_coupon_title, "Tofu pudding for 1 coin")
        assertEquals(context.getString(R.string.home_buy_item_sold_out), text(R.id.tv_buy_coupon))
        tap(R.id.cl_buy_coupon)
        idleFor(500)
        assertNull(dialog())
        assertEquals(10, server.coins(tester))
    }

    @Test
    fun storeMapShowsAMarkerAtTheCouponsStore() {
        start()
        open(R.id.couponFragment, 1, R.id.tv_coupon_title, "Soy milk buy one get one")
        tap(R.id.ll_coupon_map_line)
        waitForPage(R.id.storeMapFragment)
        val mapFragment = currentPage()!!.childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
        var map: GoogleMap? = null
        // map!! on the next line only works if getMapAsync called back before returning.
        mapFragment.getMapAsync { map = it }
        // single() fails unless exactly one marker was placed.
        val marker = map!!.markersForTest.single()
        assertEquals(25.0375, marker.position.latitude, 1e-6)
        assertEquals(121.5637, marker.position.longitude, 1e-6)
        assertTrue(text(R.id.tv_map_address).contains("Songren Rd. 100"))
    }

    @Test
    fun productGoesThroughCartAndConfirmationIntoTheWalletWithTheContact() {
        start()
        open(R.id.physicalProductFragment, 1, R.id.tv_physical_product_title, "HealthBuy water bottle")
        tap(R.id.cl_buy_physical_product)
        waitForPage(R.id.physicalProductCartFragment)
        // The form starts from the profile's contact.
        waitUntil("the profile contact") { view<EditText>(R.id.et_name).text.toString() == "Test User" }

        // An invalid phone keeps the page.
        view<EditText>(R.id.et_phone).setText("abc")
        // With "abc" as the phone, send must leave the cart page open, which is checked after 300
        // ms.
        tap(R.id.cl_physical_product_send)
        idleFor(300)
        assertEquals(R.id.physicalProductCartFragment, currentDestination())

        view<EditText>(R.id.et_phone).setText("0911222333")
        tap(R.id.cl_physical_product_send)
        waitForPage(R.id.physicalProductConfirmFragment)
        assertEquals("0911222333", text(R.id.tv_physical_product_confirm_phone))
        assertEquals("HealthBuy water bottle", text(R.id.tv_physical_product_confirm_item_name))
        tap(R.id.cl_physical_product_buy)
        // The success dialog's right button brings the app back to the product page.
        answerDialog(context.getString(R.string.alert_dialog_exchange_success_message), R.id.cl_bottom_right_button)
        waitForPage(R.id.physicalProductFragment)
        assertEquals(500, server.coins(tester))
        val products = wallet("physicalProduct")
        // The wallet body is passed as the assertion message, so a failure shows what the server
        // holds.
        assertTrue(products, products.contains("HealthBuy water bottle") && products.contains("0911222333"))

        // Owning it now, a second redeem stops on the product page.
        waitUntil("the wallet refreshed") { text(R.id.tv_physical_product_title) == "HealthBuy water bottle" }
        tap(R.id.cl_buy_physical_product)
        bottomAlert(R.id.tv_physical_product_bottom_pop_out_alert, context.getString(R.string.home_physical_product_buy_error_you_have_this_product))
        // This checks that the cart did not open; the bottom alert above carries the refusal.
        assertFalse(currentDestination() == R.id.physicalProductCartFragment)
    }
}
