/*
 * Drives the app's start from the launch page and checks where each start ends. The starting
 * conditions come from network state and values placed in Firebase Remote Config before launch. A
 * new user reaches the intro video. An offline start shows a retry dialog. An active maintenance
 * window holds users on the launch page, while developer mode only shows them a dialog and lets
 * them through. A minimum version above the installed one forces a trip to the store.
 */
package com.talvinor.healthbuy

import android.content.Intent
import android.view.View
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.talvinor.healthbuy.mainactivity.FIREBASE_REMOTE_FORCE_UPDATE_MINIMUM_VERSION_KEY
import com.talvinor.healthbuy.mainactivity.FIREBASE_REMOTE_MAINTENANCE_ALERT_SETTING_KEY
import com.talvinor.healthbuy.repository.DeveloperUIStatus
import com.talvinor.healthbuy.repository.HealthBuyPreferences
import com.talvinor.healthbuy.ui.alert.HBAlertDialogFragment
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class LaunchTest : AppTest() {

    @Test
    fun newUserReachesTheIntroVideo() {
        launch()
        // The launch page must appear first; only then is the move on to the video page checked.
        waitForPage(R.id.launchFragment, 5000)
        waitForPage(R.id.videoFragment)
    }

    @Test
    fun offlineStartShowsRetryAndRetryGoesOn() {
        setOnline(false)
        launch()
        waitUntil("the retry dialog") { retryDialog() != null }
        // The device goes back online before the retry is tapped, so the retried start can succeed
        // and continue to the video.
        setOnline(true)
        retryDialog()!!.requireView().findViewById<View>(R.id.dialog_Bottom_Single_Button).performClick()
        waitForPage(R.id.videoFragment)
    }

    @Test
    fun maintenanceStopsUsers() {
        setMaintenanceNow()
        launch()
        waitUntil("the maintenance notice") { activity.supportFragmentManager.findFragmentByTag("hb_maintenance") != null }
        // Five seconds of idling gives any pending navigation time to run, so the page id that
        // follows shows that users are really held on the launch page.
        idleFor(5000)
        assertEquals(R.id.launchFragment, currentDestination())
    }

    @Test
    fun developersPassMaintenance() {
        setMaintenanceNow()
        HealthBuyPreferences.getInstance(context).setHealthBuyDeveloperModeUIStatus(DeveloperUIStatus.SHOW)
        launch()
        // For developers the maintenance dialog is a child of the current page under its own tag,
        // not the activity-level notice.
        waitUntil("the developer's maintenance dialog") { launchChildDialog("hb_maintenance_up") != null }
        waitForPage(R.id.videoFragment)
    }

    @Test
    fun olderVersionMustUpdateInThePlayStore() {
        // The test expects "9.0.0" to be above the installed version, which makes this build count
        // as too old.
        FirebaseRemoteConfig.getInstance().setValue(FIREBASE_REMOTE_FORCE_UPDATE_MINIMUM_VERSION_KEY, "9.0.0")
        launch()
        // The dialog's view must exist before its button can be found and clicked.
        waitUntil("the force-update dialog") { activity.supportFragmentManager.findFragmentByTag("hb_force_update")?.view != null }
        val dialog = activity.supportFragmentManager.findFragmentByTag("hb_force_update") as HBAlertDialogFragment
        dialog.requireView().findViewById<View>(R.id.dialog_Bottom_Single_Button).performClick()
        // The store intent started by the click is picked up from the activity's Robolectric
        // shadow.
        val store = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertTrue(store.dataString!!.contains(context.packageName))
    }

    private fun setMaintenanceNow() {
        val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US)
        // The window runs from one hour before now to one hour after (3600_000 ms each way), so
        // the current time always falls inside it.
        val now = System.currentTimeMillis()
        FirebaseRemoteConfig.getInstance().setValue(
            FIREBASE_REMOTE_MAINTENANCE_ALERT_SETTING_KEY,
            """{"title":"Maintenance","message":"Back soon","startTime":"${format.format(Date(now - 3600_000))}","endTime":"${format.format(Date(now + 3600_000))}"}"""
        )
    }

    /**
     * The nullable cast yields null while the dialog is absent, so the call can serve as a
     * waitUntil condition.
     */
    private fun launchChildDialog(tag: String) = currentPage()?.childFragmentManager?.findFragmentByTag(tag) as HBAlertDialogFragment?

    private fun retryDialog() = currentPage()?.childFragmentManager?.fragments?.filterIsInstance<HBAlertDialogFragment>()?.firstOrNull { it.view != null }
}
