package com.talvinor.healthbuy

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.squareup.picasso.PicassoProvider
import com.talvinor.healthbuy.mainactivity.FIREBASE_REMOTE_SAS_URL_KEY
import com.talvinor.healthbuy.mainactivity.FIREBASE_REMOTE_SERVER_URL_KEY
import com.talvinor.healthbuy.mainactivity.FIREBASE_REMOTE_WORLD_TIME_URL_KEY
import com.talvinor.healthbuy.mainactivity.MainActivity
import com.talvinor.healthbuy.repository.HealthBuyPreferences
import com.talvinor.healthbuy.repository.HealthBuyRepository
import com.talvinor.healthbuy.stubs.server.HealthBuyServer
import com.talvinor.healthbuy.ui.alert.HBAlertDialogFragment
import java.time.Duration
import org.junit.After
import org.junit.Assert.fail
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowServiceManager

/**
 * Starts the stubs/ server on a free port, points the app at it and launches MainActivity as a
 * user would. Background work runs on real threads, so waits idle the main looper with a bound.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    lateinit var server: HealthBuyServer
    lateinit var controller: ActivityController<MainActivity>
    val context: Context get() = RuntimeEnvironment.getApplication()
    val activity: MainActivity get() = controller.get()

    @Before
    fun startServer() {
        if (System.getenv("HB_LOG") != null) ShadowLog.stream = System.out
        // Runs before anything else in the set-up.
        resetSingletons()
        setOnline(true)
        // Robolectric's framework credential service has no provider behind it and never answers;
        // without it androidx.credentials turns to Google's provider (the stand-in in stubs/).
        ShadowServiceManager.setServiceAvailability(Context.CREDENTIAL_SERVICE, false)
        // Port 0 lets the system choose a free port, so tests never collide on a fixed port.
        server = HealthBuyServer().start(0)
        // The manifest's content providers, which this Robolectric does not create by itself.
        Robolectric.setupContentProvider(PicassoProvider::class.java, "com.talvinor.healthbuy.com.squareup.picasso")
        // The repository and the remote config both point at the server before launch, so neither
        // source of URLs reaches the network.
        HealthBuyRepository.baseUrl = server.baseUrl()
        HealthBuyRepository.sasBaseUrl = server.sasBaseUrl()
        HealthBuyRepository.worldTimeBaseUrl = server.worldTimeBaseUrl()
        FirebaseRemoteConfig.getInstance().apply {
            // Drops the values a previous test set.
            clearValuesForTest()
            setValue(FIREBASE_REMOTE_SERVER_URL_KEY, server.baseUrl())
            setValue(FIREBASE_REMOTE_SAS_URL_KEY, server.sasBaseUrl())
            setValue(FIREBASE_REMOTE_WORLD_TIME_URL_KEY, server.worldTimeBaseUrl())
        }
    }

    @After
    fun stopServer() {
        // The controller exists only when the test launched the app.
        if (::controller.isInitialized) controller.pause().stop().destroy()
        server.stop()
    }

    /** The device's network: online means an active network with internet. */
    fun setOnline(online: Boolean) {
        val connectivity = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities = ShadowNetworkCapabilities.newInstance()
        if (online) shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        // Capabilities without INTERNET make the active network count as offline.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
    }

    /** Stores a signed-in session, as a previous run of the app would have left it. */
    fun storeSession(provider: String, email: String) {
        val preferences = HealthBuyPreferences.getInstance(context)
        preferences.setAccessToken(server.accessTokenFor(provider, email), 3600)
        preferences.setLoginType(provider)
        // A guest session is stored with account id 0.
        preferences.saveUserIdWithDomain(server.baseUrl(), if (provider == "Guest") 0 else server.accountId(email))
    }

    /** Starts the app, from the launcher or, with an intent, from a link. */
    fun launch(intent: Intent? = null): MainActivity {
        // A device creates the manifest's content providers as the app starts; Robolectric does not.
        Robolectric.setupContentProvider(PicassoProvider::class.java, "com.talvinor.healthbuy.com.squareup.picasso")
        controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        return activity
    }

    /** Idles the main looper (advancing its clock) until the condition holds, at most timeoutMs of real time. */
    fun waitUntil(what: String, timeoutMs: Long = 40000, condition: () -> Boolean) {
        // Real time bounds the wait, because the server answers on other threads. Each round moves
        // the looper's clock on 100 ms, so the app's timers run faster than the wall clock.
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (condition()) return
            // Gives background threads real time to make progress between rounds.
            Thread.sleep(20)
        }
        fail("timed out waiting for $what")
    }

    /** Lets the app run for a while: idles the main looper for ms of real time. */
    fun idleFor(ms: Long) {
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    val navHost: NavHostFragment
        get() = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment

    fun currentDestination(): Int? = navHost.navController.currentDestination?.id

    /**
     * The NavHostFragment's primary navigation fragment is the page now shown.
     */
    fun currentPage(): Fragment? = navHost.childFragmentManager.primaryNavigationFragment

    fun <T : View> view(id: Int): T = currentPage()!!.requireView().findViewById(id)

    fun text(id: Int) = view<TextView>(id).text.toString()

    /** The dialog the page shows now, if any. */
    fun dialog(): HBAlertDialogFragment? = currentPage()?.childFragmentManager?.fragments
        ?.filterIsInstance<HBAlertDialogFragment>()?.lastOrNull { it.isResumed && !it.isRemoving }

    /** Waits for a dialog of the page showing message, then taps one of its buttons. */
    fun answerDialog(message: String, button: Int) {
        waitUntil("the dialog \"$message\"") {
            dialog()?.view?.findViewById<TextView>(R.id.dialog_Medium_Word)?.text?.toString() == message
        }
        // Looked up again because the wait only confirmed that the dialog exists.
        dialog()!!.requireView().findViewById<View>(button).performClick()
    }

    fun waitForPage(destination: Int, timeoutMs: Long = 40000) =
        waitUntil("page ${context.resources.getResourceEntryName(destination)}", timeoutMs) {
            // The destination alone is not enough, because the page must be resumed before its
            // views are used.
            currentDestination() == destination && currentPage()?.isResumed == true
        }
}
