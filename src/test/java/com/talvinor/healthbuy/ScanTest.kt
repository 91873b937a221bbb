/*
 * Drives the Scan tab: camera permission handling, the first-visit hint card, reading barcodes and
 * opening what they lead to, and uploading photos for an unknown product. Barcodes are fed in by
 * posting a decode-success message straight to the scanner view's private result handler. The
 * upload test places capture Uris into the repository's private mCaptureList by reflection before
 * it navigates to the uploader page. Every test starts through openScanTab, which grants or
 * withholds the camera, can mark the hint as seen, signs in, and steps from the launch page
 * through Home to Scan.
 */
package com.talvinor.healthbuy

import android.Manifest
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Handler
import android.provider.Settings
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.MutableLiveData
import androidx.viewpager.widget.ViewPager
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.BarcodeView
import com.journeyapps.barcodescanner.DecoratedBarcodeView
import com.talvinor.healthbuy.mainactivity.REQUEST_PERMISSION_CAMERA
import com.talvinor.healthbuy.repository.HealthBuyPreferences
import com.talvinor.healthbuy.repository.HealthBuyRepository
import com.talvinor.healthbuy.ui.alert.HBUploaderDialogFragment
import java.io.File
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

class ScanTest : AppTest() {
    private val tester = "tester@example.com"
    /**
     * The fake server knows no product for this EAN until photos are uploaded for it.
     */
    private val unknownEan = "4719999123456"

    @Test
    fun withoutCameraPermissionTheScanTabOffersTheSettings() {
        openScanTab(cameraGranted = false)
        // Opening the tab without the camera permission must request it with the activity's camera
        // request code.
        val request = shadowOf(activity).lastRequestedPermission
        assertArrayEquals(arrayOf(Manifest.permission.CAMERA), request.requestedPermissions)
        assertEquals(REQUEST_PERMISSION_CAMERA, request.requestCode)

        // The user says no.
        activity.onRequestPermissionsResult(REQUEST_PERMISSION_CAMERA, arrayOf(Manifest.permission.CAMERA), intArrayOf(PackageManager.PERMISSION_DENIED))
        // The page is taken once, because the denial does not navigate away.
        val page = currentPage()!!.requireView()
        waitUntil("the no-camera screen") { page.findViewById<View>(R.id.cl_none_camera_permission_screen).isShown }
        assertFalse(activity.findViewById<View>(R.id.zxingView).isVisible)

        page.findViewById<View>(R.id.cl_go_permission_setting).performClick()
        // The settings intent is read from the application's shadow.
        val settings = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        // The settings screen is opened for this app's own package through a "package:" URI.
        assertEquals("package:${context.packageName}", settings.dataString)
    }

    @Test
    fun withCameraTheScannerRunsAndTheFirstVisitShowsTheHint() {
        openScanTab(cameraGranted = true)
        // The first visit shows the card with the hint title, not a product.
        waitUntil("the first-time hint card") { card().isShown && cardView(R.id.tv_first_title).isShown }
        assertFalse(cardView(R.id.tv_product_name).isShown)
        assertFalse(cardView(R.id.tvNoneDataSave).isShown)
        // The bottom menu makes way for the card; the hint is shown only this once.
        assertFalse(activity.findViewById<View>(R.id.bottom_navigation_menu).isVisible)
        // After the first visit the flag is set, so later visits skip the hint.
        assertTrue(HealthBuyPreferences.getInstance(context).getFirstViewScan())
    }

    @Test
    fun aKnownBarcodeShowsItsCardAndOpensTheDetail() {
        openScanTab(cameraGranted = true, hintSeen = true)
        // The hint was seen on an earlier visit: no card until a barcode is read.
        assertFalse(card().isVisible)
        // The EAN belongs to a product the fake server knows.
        scan("4710001000010")
        waitUntil("the product card") { cardView(R.id.tv_product_name).isShown }
        assertEquals("Unsweetened Soy Milk", (cardView(R.id.tv_product_name) as TextView).text.toString())
        // The status icon must be the drawable named "ic_light_" plus the light's enum name in
        // lower case, found by resource name.
        val light = HealthBuyRepository.getInstance(context).getCurrentFoodResult().value!!.data!!.light
        assertEquals(context.resources.getIdentifier("ic_light_${light.name.lowercase()}", "drawable", context.packageName),
            shadowOf((cardView(R.id.iv_barcode_status) as ImageView).drawable).createdFromResId)
        // The product is looked up by its EAN in the request path.
        assertTrue(server.requestLog().contains("GET /rest/v1.0/food/ean/4710001000010"))

        cardView(R.id.tv_go_detail).performClick()
        waitUntil("the food detail") { currentDestination() == R.id.foodDetailFragment }
        // The detail page's arguments are read from the current back stack entry.
        val args = navHost.navController.currentBackStackEntry!!.arguments!!
        // The food id is passed as a string.
        assertEquals("1", args.getString("food_id"))
        assertTrue(args.getBoolean("from_scan"))
        assertFalse(args.getBoolean("from_my_food"))
        // The scanner and its card stay behind on the Scan page.
        assertFalse(activity.findViewById<View>(R.id.zxingView).isVisible)
        assertFalse(card().isVisible)
    }

    @Test
    fun anUnknownBarcodeIsSavedAsMyFoodWithItsEan() {
        openScanTab(cameraGranted = true, hintSeen = true)
        scan(unknownEan)
        waitUntil("the unknown-product card") { cardView(R.id.tvNoneDataSave).isShown }
        // The unknown-product card repeats the scanned EAN.
        assertTrue((cardView(R.id.tv_none_ean) as TextView).text.contains(unknownEan))
        // No processing message yet, because nothing has been uploaded for this EAN.
        assertFalse(cardView(R.id.tv_none_message_processing).isShown)
        assertFalse(cardView(R.id.tv_product_name).isShown)

        cardView(R.id.clNoneDataSave).performClick()
        waitUntil("the My Food form") { currentDestination() == R.id.myFoodAdditionFragment }
        assertEquals(unknownEan, navHost.navController.currentBackStackEntry!!.arguments!!.getString("product_ean_key"))
        // Opening the My Food form queries the quota endpoint.
        waitUntil("the quota check") { server.requestLog().contains("GET /rest/v1.0/myFood/limitConstraint") }
    }

    @Test
    fun uploadingPhotosSendsTheEanAndPhotosAndTellsOfTheCoins() {
        openScanTab(cameraGranted = true, hintSeen = true)
        // The balance before the upload, used to show that coins arrive only after the review.
        val coins = server.coins(tester)
        // The three pictures the capture screen (not in the build) would have left in the repository.
        val pictures = listOf("nutrition", "ingredient", "name").map { Uri.fromFile(picture(it)) }
        // The private LiveData is written by reflection. Its value is set synchronously, so the
        // uploader page sees the three pictures when it opens.
        @Suppress("UNCHECKED_CAST")
        (HealthBuyRepository::class.java.getDeclaredField("mCaptureList").apply { isAccessible = true }
            .get(HealthBuyRepository.getInstance(context)) as MutableLiveData<List<Uri?>?>).value = pictures
        // The test navigates straight to the uploader and passes the EAN under the same key the My
        // Food form receives.
        navHost.navController.navigate(R.id.foodDataUploaderFragment, bundleOf("product_ean_key" to unknownEan))
        waitForPage(R.id.foodDataUploaderFragment)
        val page = currentPage()!!
        // The image pager has one page for each planted picture.
        assertEquals(3, page.requireView().findViewById<ViewPager>(R.id.vp_food_uploader_check_image).adapter!!.count)

        page.requireView().findViewById<View>(R.id.cl_upload_data).performClick()
        waitUntil("the reward dialog") { page.childFragmentManager.findFragmentByTag("hb_uploader_dialog")?.view != null }
        val dialog = page.childFragmentManager.findFragmentByTag("hb_uploader_dialog") as HBUploaderDialogFragment
        assertEquals(context.getString(R.string.alert_dialog_uploader_get_coin_message),
            dialog.requireView().findViewById<TextView>(R.id.dialog_Small_Word).text.toString())
        // single() fails unless exactly one upload is logged for this EAN.
        val upload = server.foodUploads(unknownEan).single()
        // The field name is passed as the assertion message, so a failure names the missing photo
        // field.
        listOf("nutritionPhotoUrl", "ingredientsPhotoUrl", "namePhotoUrl").forEach { assertTrue(it, upload.contains(it)) }
        // As the dialog says, the coins come after the review.
        assertEquals(coins, server.coins(tester))
        // The server's review credits 20 coins.
        server.reviewFoodUpload(unknownEan)
        assertEquals(coins + 20, server.coins(tester))

        // Back on the Scan page, the same barcode now tells that its photos are being checked.
        dialog.requireView().findViewById<View>(R.id.dialog_Bottom_Single_Button).performClick()
        waitForPage(R.id.navigation_scan)
        waitUntil("the scanner") { activity.findViewById<View>(R.id.zxingView).isVisible }
        // Idling waits past the scanner's delayed start after the page resumes.
        idleFor(1000)
        scan(unknownEan)
        // A second scan of the same EAN now shows the processing message instead of the save
        // offer.
        waitUntil("the processing message") { cardView(R.id.tv_none_message_processing).isShown }
    }

    @Test
    fun aTapOnTheScannerPutsTheCardDownForTheNextBarcodeAndOwnMyFoodOpensAsMyFood() {
        openScanTab(cameraGranted = true, hintSeen = true)
        scan(unknownEan)
        waitUntil("the unknown-product card") { cardView(R.id.tvNoneDataSave).isShown }

        // A tap on the scanner view puts the card down and brings the bottom menu back.
        activity.findViewById<View>(R.id.zxingView).performClick()
        waitUntil("the card down and the menu back") { !card().isVisible && activity.findViewById<View>(R.id.bottom_navigation_menu).isVisible }
        // The tester's own My Food carries this EAN.
        scan("4719999000017")
        waitUntil("the My Food card") { cardView(R.id.tv_product_name).isShown }
        assertEquals("Home made：Grandma's rice dumpling", (cardView(R.id.tv_product_name) as TextView).text.toString())
        cardView(R.id.tv_go_detail).performClick()
        waitUntil("the food detail") { currentDestination() == R.id.foodDetailFragment }
        val args = navHost.navController.currentBackStackEntry!!.arguments!!
        // The My Food entry opens with its own id, and both from_my_food and from_scan are set.
        assertEquals("5001", args.getString("food_id"))
        assertTrue(args.getBoolean("from_my_food"))
        assertTrue(args.getBoolean("from_scan"))
    }

    private fun openScanTab(cameraGranted: Boolean, hintSeen: Boolean = false) {
        // The permission is granted on the application before launch, so the page's first check
        // sees it.
        if (cameraGranted) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        // Marking the hint as seen beforehand keeps the card hidden until a barcode is read.
        if (hintSeen) HealthBuyPreferences.getInstance(context).setFirstViewScan()
        storeSession("google", tester)
        launch()
        // The launch page hands the signed-in user over to the Home tab; Scan is one tap from there.
        waitUntil("the launch to hand over") { currentDestination().let { it != null && it != R.id.launchFragment } }
        activity.findViewById<View>(R.id.cl_navigation_scan).performClick()
        waitForPage(R.id.navigation_scan)
        if (cameraGranted) {
            waitUntil("the scanner") { activity.findViewById<View>(R.id.zxingView).isVisible }
            // The page starts the scanner half a second after each of its starts (view, resume).
            idleFor(1000)
        }
    }

    /** Hands a decoded barcode to the running scanner's result handler, as its decoder thread does. */
    private fun scan(ean: String) {
        // Scanning requires the scanner view to be shown.
        assertTrue(activity.findViewById<View>(R.id.zxingView).isVisible)
        val barcodeView = activity.findViewById<DecoratedBarcodeView>(R.id.barcode_scanner).barcodeView
        // resultHandler is a private field of BarcodeView, read by reflection.
        val handler = BarcodeView::class.java.getDeclaredField("resultHandler").apply { isAccessible = true }.get(barcodeView) as Handler
        // The message carries the decode-succeeded id and a BarcodeResult with the EAN as EAN_13
        // text. Raw bytes, result points and source data are null.
        handler.obtainMessage(com.google.zxing.client.android.R.id.zxing_decode_succeeded,
            BarcodeResult(Result(ean, null, null, BarcodeFormat.EAN_13), null)).sendToTarget()
    }

    /**
     * The card is part of the activity's layout, so it is looked up on the activity.
     */
    private fun card(): View = activity.findViewById(R.id.scan_card_main_layout)

    private fun cardView(id: Int): View = card().findViewById(id)

    /**
     * Each call overwrites a file in the cache directory with a fixed header followed by the
     * name's bytes, so every picture's content differs.
     */
    private fun picture(name: String): File = File(context.cacheDir, "$name.jpg").apply {
        writeBytes(byteArrayOf(0xFF.toByte(), 0xD8.toByte(), 0xFF.toByte()) + name.toByteArray())
    }
}
