/*
 * Robolectric tests that drive the app's sign-in screens through their real fragments. Each test
 * launches the activity, clicks views on the page in front and waits for a page or navigation
 * destination. It then checks the user held by MainActivityViewModel and the login values kept in
 * HealthBuyPreferences. The Before method sets the Google and Facebook test account emails and
 * empties the authorized Google accounts, so no test inherits another's signed-in account. The
 * "next start" tests destroy the activity, call resetSingletons and launch again, so the second
 * run can only rely on what the first one stored.
 */
package com.talvinor.healthbuy

import android.view.View
import android.view.ViewGroup
import android.widget.VideoView
import androidx.core.view.children
import android.webkit.WebView
import androidx.core.os.bundleOf
import androidx.credentials.playservices.CredentialProviderPlayServicesImpl
import androidx.lifecycle.ViewModelProvider
import com.facebook.login.FacebookLogin
import com.talvinor.healthbuy.mainactivity.MainActivityViewModel
import com.talvinor.healthbuy.repository.HealthBuyPreferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class SignInTest : AppTest() {

    /**
     * Computed on each read rather than stored, so every use calls getInstance again; this matters
     * in tests that call resetSingletons partway through.
     */
    private val preferences get() = HealthBuyPreferences.getInstance(context)
    /**
     * Also computed on each read, so after a relaunch it is scoped to the new activity rather than
     * the destroyed one.
     */
    private val mainViewModel get() = ViewModelProvider(activity)[MainActivityViewModel::class.java]

    @Before
    fun resetSignInServices() {
        CredentialProviderPlayServicesImpl.testAccountEmail = "google.tester@example.com"
        CredentialProviderPlayServicesImpl.authorizedAccounts.clear()
        FacebookLogin.testAccountEmail = "facebook.tester@example.com"
    }

    private fun start() {
        launch()
    }

    private fun click(id: Int) {
        // Run this only after a wait for the page that holds the id; before that there may be no
        // current page or no such view, and the call fails instead of clicking.
        currentPage()!!.requireView().findViewById<View>(id).performClick()
    }

    /** A new user: video → start → terms (login flow). */
    private fun reachTerms() {
        start()
        waitForPage(R.id.videoFragment)
        click(R.id.go_user_term_page)
        waitForPage(R.id.userTermFragment)
    }

    /** A new user: video → start → terms (login flow) → agree → login page. */
    private fun reachLogin() {
        reachTerms()
        click(R.id.agreedTermsButton)
        waitForPage(R.id.loginFragment)
    }

    /**
     * The resource entry name only labels the wait, so a timeout names the destination, such as
     * navigation_home, instead of a bare integer.
     */
    private fun waitForDestination(destination: Int) =
        waitUntil("destination ${context.resources.getResourceEntryName(destination)}") { currentDestination() == destination }

    @Test
    fun newUserWatchesTheVideoAgreesToTheTermsAndTriesTheAppAsGuest() {
        reachLogin()
        assertTrue((view<View>(R.id.tv_version_name) as android.widget.TextView).text.contains("1.18.0"))

        click(R.id.tryoutButton)
        waitForDestination(R.id.navigation_home)
        // The guest session has user id 0, which is how this tells a guest from a signed-in
        // account.
        assertEquals(0, mainViewModel.currentUser.value!!.id)
        assertEquals("Guest", preferences.getLastLoginType())
        // A guest still ends up with a non-empty access token, not merely a missing user.
        assertTrue(preferences.getAccessToken().isNotEmpty())
    }

    @Test
    fun theIntroVideoIsBackAfterTheTermsPage() {
        reachTerms()
        activity.onBackPressedDispatcher.onBackPressed()
        waitForPage(R.id.videoFragment)
        // Returning to the video page must rebuild its player, so the check looks for a VideoView
        // inside the container rather than only for the page.
        assertTrue(view<ViewGroup>(R.id.ll_video_container).children.any { it is VideoView })
    }

    @Test
    fun tryingTheAppFromTheTermsPageReachesHomeAsGuest() {
        reachTerms()

        click(R.id.tryoutButton)
        waitForDestination(R.id.navigation_home)
        assertEquals("Guest", preferences.getLastLoginType())
    }

    @Test
    fun googleSignInOfANewAccountStoresItsTokensAndGoesToTheSurvey() {
        // A fresh email gives an account that is not yet initialized, which is why this run ends
        // on myHealthStatus instead of Home.
        CredentialProviderPlayServicesImpl.testAccountEmail = "newcomer@example.com"
        reachLogin()

        click(R.id.google_login)
        waitForDestination(R.id.myHealthStatus)
        val user = mainViewModel.currentUser.value!!
        assertEquals(server.accountId("newcomer@example.com"), user.id)
        assertEquals(false, user.initialized)
        assertEquals("google", preferences.getLastLoginType())
        assertTrue(preferences.getSasRefreshToken().isNotEmpty())
    }

    @Test
    fun googleSignInOfAnInitializedAccountGoesHomeAndSignsInSilentlyOnTheNextStart() {
        CredentialProviderPlayServicesImpl.testAccountEmail = "tester@example.com"
        reachLogin()
        click(R.id.google_login)
        waitForDestination(R.id.navigation_home)
        assertEquals(server.accountId("tester@example.com"), mainViewModel.currentUser.value!!.id)

        // Next start, once the stored access token has run out: no picker, straight Home.
        val oldToken = preferences.getAccessToken()
        // The same token is stored again, but with its expiry moved into the past, so the next
        // start has to get a new one; the last assertion checks that it did.
        preferences.setAccessToken(oldToken, -60)
        controller.pause().stop().destroy()
        resetSingletons()
        // With no picker account, any sign-in that needed the picker would fail, so reaching Home
        // proves the sign-in ran without it.
        CredentialProviderPlayServicesImpl.testAccountEmail = null
        start()
        waitForDestination(R.id.navigation_home)
        assertEquals(server.accountId("tester@example.com"), mainViewModel.currentUser.value!!.id)
        assertNotEquals(oldToken, preferences.getAccessToken())
    }

    @Test
    fun facebookSignInStoresItsTokensAndSignsInAgainOnTheNextStart() {
        FacebookLogin.testAccountEmail = "winner@example.com"
        reachLogin()

        click(R.id.facebook_login)
        waitForDestination(R.id.navigation_home)
        assertEquals(server.accountId("winner@example.com"), mainViewModel.currentUser.value!!.id)
        assertEquals("facebook", preferences.getLastLoginType())
        assertTrue(preferences.getSasRefreshToken().isNotEmpty())

        // The splash of the next start signs the stored Facebook user in again.
        val oldToken = preferences.getAccessToken()
        // Unlike the Google case, the token is not expired here, yet the assertion below still
        // expects a new one from the fresh Facebook sign-in.
        controller.pause().stop().destroy()
        resetSingletons()
        start()
        waitForDestination(R.id.navigation_home)
        assertNotEquals(oldToken, preferences.getAccessToken())
        assertEquals(server.accountId("winner@example.com"), mainViewModel.currentUser.value!!.id)
    }

    @Test
    fun aClosedAccountPickerStaysOnLoginAndAFailedFacebookSignInShowsTheLoginError() {
        CredentialProviderPlayServicesImpl.testAccountEmail = null
        FacebookLogin.testAccountEmail = null
        reachLogin()

        click(R.id.google_login)
        // A failed Google sign-in never leaves the login page, so there is no destination change
        // to wait for; the test waits for loading to end instead.
        waitUntil("loading stopped") { mainViewModel.loading.value == false }
        assertEquals(R.id.loginFragment, currentDestination())
        // "non_login" shows that the failed attempt stored no login type.
        assertEquals("non_login", preferences.getLastLoginType())

        click(R.id.facebook_login)
        // The error dialog is found by its fragment tag, which must match the tag the login page
        // shows it under.
        waitUntil("login error dialog") { activity.supportFragmentManager.findFragmentByTag("hb_login_error") != null }
        assertEquals(R.id.loginFragment, currentDestination())
        assertEquals("non_login", preferences.getLastLoginType())
    }

    @Test
    fun signOutClearsTheStoredLoginAndAPageWithoutUserRestartsAtTheStart() {
        // A stored session lets start() skip the video and terms pages and go straight to Home.
        storeSession("google", "tester@example.com")
        preferences.setSasRefreshToken("rt-stored")
        start()
        waitForDestination(R.id.navigation_home)

        mainViewModel.resetUser()
        waitUntil("user cleared") { mainViewModel.currentUser.value == null }
        // resetUser must clear the access token, the login type and the refresh token; any
        // leftover value would let the next start sign in again.
        assertEquals("", preferences.getAccessToken())
        assertEquals("non_login", preferences.getLastLoginType())
        assertEquals("", preferences.getSasRefreshToken())

        // The next page opened finds no user and the app starts over: splash, then the video.
        navHost.navController.navigate(R.id.privacyPolicyFragment)
        // The privacy page finds no user, so the app restarts from the launch page and then goes
        // to the video.
        waitForPage(R.id.launchFragment)
        waitForPage(R.id.videoFragment)
    }

    @Test
    fun legalPagesOutsideTheLoginFlowOnlyGoBack() {
        storeSession("google", "tester@example.com")
        start()
        waitForDestination(R.id.navigation_home)

        // isLoginFlow false is what hides the try-out and agree buttons checked below.
        navHost.navController.navigate(R.id.userTermFragment, bundleOf("isLoginFlow" to false))
        waitForPage(R.id.userTermFragment)
        assertEquals(View.GONE, view<View>(R.id.tryoutButton).visibility)
        assertEquals(View.GONE, view<View>(R.id.agreedTermsButton).visibility)
        click(R.id.cl_top_user_term_with_back)
        waitForDestination(R.id.navigation_home)

        navHost.navController.navigate(R.id.privacyPolicyFragment)
        waitForPage(R.id.privacyPolicyFragment)
        // The Robolectric shadow records the last URL given to the WebView, so this checks which
        // page was requested without loading it.
        assertEquals(context.getString(R.string.url_privacy_policy), shadowOf(view<View>(R.id.webview_privacy_policy) as WebView).lastLoadedUrl)
        click(R.id.iv_back)
        waitForDestination(R.id.navigation_home)
        // Opening the legal pages from Home must not sign the user out.
        assertNotNull(mainViewModel.currentUser.value)
    }
}
