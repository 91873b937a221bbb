/*
 * Robolectric UI tests for the settings area: each test signs in from a stored session, opens the
 * settings page, drives its rows and sub-pages through real clicks, and checks views, dialogs, the
 * fake server's request log and stored preferences. Navigation clicks go through tap or open,
 * which idle the main looper first so each click gets past the pages' one-second navigation guard.
 * open then waits for the target destination. back waits for the page it returns to. Tests that
 * toggle the network, Health Connect records or Remote Config values set that state before the
 * click that reads it.
 */
package com.talvinor.healthbuy

import android.content.ClipboardManager
import android.content.Context
import android.content.pm.PackageInfo
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.health.connect.client.HealthConnectClient
import androidx.health.connect.client.records.TotalCaloriesBurnedRecord
import androidx.health.connect.client.units.Energy
import androidx.credentials.playservices.CredentialProviderPlayServicesImpl
import androidx.lifecycle.ViewModelProvider
import com.facebook.login.FacebookLogin
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.talvinor.healthbuy.mainactivity.FIREBASE_REMOTE_WHITE_LIST_DEVELOPERS
import com.talvinor.healthbuy.mainactivity.MainActivityViewModel
import com.talvinor.healthbuy.repository.DeveloperUIStatus
import com.talvinor.healthbuy.repository.HealthBuyPreferences
import com.talvinor.healthbuy.ui.fragment.profile.setting.detail.accountdeletion.AccountDeletionPageStatus
import com.talvinor.healthbuy.ui.fragment.profile.setting.detail.accountdeletion.AccountDeletionViewModel
import com.talvinor.healthbuy.utils.Utils
import java.time.Duration
import java.time.Instant
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class SettingsTest : AppTest() {
    /**
     * A getter rather than a stored value, so every read resolves the view model from whichever
     * activity is current, including after the app starts over on logout.
     */
    private val mainViewModel get() = ViewModelProvider(activity)[MainActivityViewModel::class.java]

    /** Signs the user in from a stored session, waits for the home tab and opens the settings page from it. */
    private fun openSettings(provider: String = "google", email: String = "tester@example.com") {
        storeSession(provider, email)
        launch()
        waitForPage(R.id.navigation_home)
        navHost.navController.navigate(R.id.profileSettingFragment)
        waitForPage(R.id.profileSettingFragment)
    }



    /**
     * Used for clicks that should navigate. Taps that must land in quick succession, such as the
     * version-label taps, call performClick directly and skip this idle.
     */
    private fun tap(id: Int) {
        // A page drops a second navigation within a second of the last one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
        view<View>(id).performClick()
    }

    /**
     * Clicks a row and blocks until the given destination is shown, so later lookups find that
     * page's views.
     */
    private fun open(row: Int, page: Int) {
        tap(row)
        waitForPage(page)
    }

    /**
     * Goes through the back dispatcher so any fragment back callbacks run, then waits for the page
     * it returns to.
     */
    private fun back(to: Int) {
        activity.onBackPressedDispatcher.onBackPressed()
        waitForPage(to)
    }



    @Test
    fun settingsRowsOpenTheirPagesAndTheVersionLabelCopiesTheHashedIdOnThe8thTap() {
        openSettings()
        assertEquals(context.getString(R.string.profile_setting_version_number, "1.18.0"), text(R.id.tvVersionName))
        // The banner's ad never fills, so its section stays hidden.
        assertEquals(View.GONE, view<View>(R.id.clBottomContainerAdSection).visibility)
        // Each pair is a row on the settings page and the destination it should open. Going back
        // after each pair leaves the settings page showing for the next row.
        listOf(
            R.id.my_contact_info to R.id.myContactInfoFragment,
            R.id.health_data_connectivity to R.id.healthDataConnectivityFragment,
            R.id.contact_us to R.id.contactUsFragment,
            R.id.accountDeletion to R.id.accountDeletionFragment,
            R.id.appOnBoardingInfoRow to R.id.appOnBoardingInfoFragment,
            R.id.faqRow to R.id.FAQFragment
        ).forEach { (row, page) ->
            open(row, page)
            // Without this, the next row's id would be looked up on the sub-page.
            back(R.id.profileSettingFragment)
        }

        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Seven rapid clicks stay below the threshold. Nothing is copied until the eighth click.
        repeat(7) { view<View>(R.id.clVersionName).performClick() }
        assertFalse(clipboard.hasPrimaryClip())
        view<View>(R.id.clVersionName).performClick()
        // The copied text is the MD5 of the account id as a string, not the raw id.
        assertEquals(Utils.md5(server.accountId("tester@example.com").toString()), clipboard.primaryClip!!.getItemAt(0).text)
        // No developer white list is set in this test, so the eighth tap copies the id and stays
        // on settings. In the developer test, the same label opens the developer page.
        assertEquals(R.id.profileSettingFragment, currentDestination())
    }

    @Test
    fun editedContactInfoIsSavedAndShownOnReturn() {
        openSettings()
        open(R.id.my_contact_info, R.id.myContactInfoFragment)
        // The fields fill in asynchronously from the server's stored contact. Editing only after
        // they show those values keeps the edits as the values that get saved.
        waitUntil("the stored contact") { text(R.id.et_phone) == "0912345678" && text(R.id.tv_address_dist) == "Xinyi District" }
        view<EditText>(R.id.et_phone).setText("0911222333")
        view<EditText>(R.id.et_address_street).setText("Xinyi Rd. 5")
        tap(R.id.cl_personal_profile_update_container)
        waitForPage(R.id.profileSettingFragment)
        // The save must reach the server as a PUT on the shopper's contact path, keyed by the same
        // account id.
        assertTrue(server.requestLog().contains("PUT /rest/v1.0/shopper/${server.accountId("tester@example.com")}/contact"))

        open(R.id.my_contact_info, R.id.myContactInfoFragment)
        assertEquals("0911222333", text(R.id.et_phone))
        assertEquals("Xinyi Rd. 5", text(R.id.et_address_street))
    }

    @Test
    fun anEmptyRequiredContactFieldKeepsSaveOffAndAPickedCityClearsTheDistrict() {
        openSettings()
        open(R.id.my_contact_info, R.id.myContactInfoFragment)
        waitUntil("the stored contact") { text(R.id.et_name) == "Test User" }
        view<EditText>(R.id.et_name).setText("")
        // Clearing the log means only requests made by the invalid save attempt are checked below.
        server.clearRequestLog()
        tap(R.id.cl_personal_profile_update_container)
        // Gives any save request or navigation a full second to happen before asserting that none
        // did.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(R.id.myContactInfoFragment, currentDestination())
        assertEquals(View.VISIBLE, view<View>(R.id.tv_name_warning).visibility)
        assertFalse(server.requestLog().any { it.startsWith("PUT") })

        // Another city is picked on the shared picker; its districts are then offered.
        view<View>(R.id.cl_address_city).performClick()
        val picker = view<android.widget.NumberPicker>(R.id.number_personal_picker)
        // Selects the row whose displayed label matches. The same picker view serves both the city
        // and the district fields.
        picker.value = picker.displayedValues.indexOf("Kaohsiung City")
        // The confirm button writes the picked city back to the form, which empties the district
        // field.
        view<View>(R.id.tv_personal_get_number).performClick()
        assertEquals("Kaohsiung City", text(R.id.tv_address_city))
        assertEquals("", text(R.id.tv_address_dist))
        // Opening the district field reloads the shared picker with the new city's districts.
        view<View>(R.id.cl_address_dist).performClick()
        assertTrue(picker.displayedValues.contains("Lingya District"))
    }

    @Test
    fun healthDataConnectShowsTheBurnedCaloriesAndAccountEmail() {
        // Registers the Health Connect provider package so the app sees Health Connect as
        // installed.
        shadowOf(context.packageManager).installPackage(PackageInfo().apply { packageName = "com.google.android.apps.healthdata" })
        val now = Instant.now()
        runBlocking {
            // One 350 kcal record ending now. After connecting, the view model's fit data should
            // report 350.
            HealthConnectClient.getOrCreate(context).insertRecords(
                listOf(TotalCaloriesBurnedRecord(now.minusMillis(500), null, now, null, Energy.kilocalories(350.0)))
            )
        }
        openSettings()
        open(R.id.health_data_connectivity, R.id.healthDataConnectivityFragment)
        // Before any tap the row reads as disconnected.
        assertEquals(context.getString(R.string.health_data_connection_button_disconnected), text(R.id.tv_google_fit_connection))

        // For a Google user the first tap connects straight away. No confirmation dialog is
        // answered here.
        tap(R.id.cl_google_fit_row)
        waitUntil("the connection") { mainViewModel.hbFitData.value?.calories == 350f }
        assertEquals(context.getString(R.string.health_data_connection_button_connected), text(R.id.tv_google_fit_connection))
        assertEquals(context.getString(R.string.health_data_connection_email, "tester@example.com"), text(R.id.tv_google_fit_connection_email))
        assertEquals(View.VISIBLE, view<View>(R.id.tv_google_fit_connection_email).visibility)

        // Connected, the row opens the connection's detail page.
        open(R.id.cl_google_fit_row, R.id.healthDataConnectivityDetailFragment)
    }

    @Test
    fun aFacebookUserConfirmsBeforeHealthDataConnects() {
        shadowOf(context.packageManager).installPackage(PackageInfo().apply { packageName = "com.google.android.apps.healthdata" })
        // The Facebook login test hook returns this address as the account e-mail.
        FacebookLogin.testAccountEmail = "winner@example.com"
        openSettings("facebook", "winner@example.com")
        open(R.id.health_data_connectivity, R.id.healthDataConnectivityFragment)
        tap(R.id.cl_google_fit_row)
        // The left button declines. The check below shows that calories stay null, meaning no
        // health data was fetched.
        answerDialog(context.getString(R.string.alert_dialog_hb_user_health_data_connection_title), R.id.cl_bottom_left_button)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(null, mainViewModel.hbFitData.value?.calories)

        tap(R.id.cl_google_fit_row)
        // The right button accepts the connection this time.
        answerDialog(context.getString(R.string.alert_dialog_hb_user_health_data_connection_title), R.id.cl_bottom_right_button)
        // No records were inserted in this test, so a working connection reports 0 calories rather
        // than null.
        waitUntil("the connection") { mainViewModel.hbFitData.value?.calories == 0f }
        assertEquals(context.getString(R.string.health_data_connection_email, "winner@example.com"), text(R.id.tv_google_fit_connection_email))
    }

    @Test
    fun accountDeletionIsRequestedThenCancelled() {
        openSettings()
        open(R.id.accountDeletion, R.id.accountDeletionFragment)
        assertEquals(context.getString(R.string.account_deletion_account_platform_google), text(R.id.tvAccountPlatform))
        assertEquals("tester@example.com", text(R.id.tvAccountEmail))
        // The page is idle once the server's answer is in (the status line starts hidden).
        val deletion = ViewModelProvider(currentPage()!!)[AccountDeletionViewModel::class.java]
        // Clicks before the view model reaches Idle would race the server's answer.
        waitUntil("the idle page") { deletion.accountDeletionPageStatus.value == AccountDeletionPageStatus.Idle }

        // Without a reason nothing is asked.
        view<View>(R.id.clAccountDeletionConfirm).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertEquals(null, dialog())

        // Offline, the request is not sent, and no success is shown.
        view<View>(R.id.rbReasonSecond).performClick()
        // Network is off after a reason is chosen, so the confirmation dialog still appears.
        // Confirming it sends nothing.
        setOnline(false)
        view<View>(R.id.clAccountDeletionConfirm).performClick()
        // In this dialog the left button confirms the deletion.
        answerDialog(context.getString(R.string.account_deletion_dialog_title), R.id.cl_bottom_left_button)
        idleFor(1000)
        // With no request sent, no success dialog follows the confirmation.
        assertEquals(null, dialog())
        setOnline(true)

        view<View>(R.id.clAccountDeletionConfirm).performClick()
        answerDialog(context.getString(R.string.account_deletion_dialog_title), R.id.cl_bottom_left_button)
        // The success dialog has a single button that dismisses it.
        answerDialog(context.getString(R.string.account_deletion_send_request_success_dialog_title), R.id.dialog_Bottom_Single_Button)
        waitUntil("the pending request") { view<View>(R.id.clAccountDeletionCancel).visibility == View.VISIBLE }
        // The status text is formatted with 7.
        assertEquals(context.getString(R.string.account_deletion_account_info_cancel_deletion_time, 7), text(R.id.tvAccountDeletionStatusInfo))
        // The pending request shows the chosen reason on a read-only radio button.
        assertTrue((view<View>(R.id.rbReasonSecondUnClickable) as android.widget.RadioButton).isChecked)

        view<View>(R.id.clAccountDeletionCancel).performClick()
        // Here the right button confirms, unlike the deletion dialog, where the left one does.
        answerDialog(context.getString(R.string.account_deletion_cancel_dialog_title), R.id.cl_bottom_right_button)
        waitUntil("the idle page again") { view<View>(R.id.clAccountDeletionConfirm).visibility == View.VISIBLE }
        // Cancelling reaches the server as a PATCH under the deletion path.
        assertTrue(server.requestLog().any { it.startsWith("PATCH /rest/v1.0/deletion/") })
    }

    @Test
    fun contactUsSendsTheQuestionAndShowsTheSuccessDialog() {
        openSettings()
        open(R.id.contact_us, R.id.contactUsFragment)
        // The name and e-mail are prefilled from the signed-in user.
        waitUntil("the user's name") { text(R.id.et_name) == "Test User" }
        assertEquals("tester@example.com", text(R.id.et_email))

        // A bad e-mail keeps the question here.
        view<EditText>(R.id.et_question).setText("Where is my coupon?")
        // An address with nothing after the @ must show the e-mail warning and send nothing.
        view<EditText>(R.id.et_email).setText("tester@")
        tap(R.id.cl_contact_us_send)
        assertEquals(View.VISIBLE, view<View>(R.id.tv_email_warning).visibility)
        assertEquals(context.getString(R.string.personal_profile_info_email_warning), text(R.id.tv_email_warning))

        view<EditText>(R.id.et_email).setText("tester@example.com")
        tap(R.id.cl_contact_us_send)
        // Matches the dialog by its big-word text, since other dialogs may use the same layout.
        waitUntil("the success dialog") { dialog()?.view?.findViewById<TextView>(R.id.dialog_Big_Word)?.text?.toString() == context.getString(R.string.contact_us_send_success) }
        val messages = server.mailMessages()
        // The fake server captured exactly one mail, holding both the question and the corrected
        // address.
        assertEquals(1, messages.size)
        assertTrue(messages[0].contains("Where is my coupon?") && messages[0].contains("tester@example.com"))
        // The dialog closes itself and the page goes back.
        waitForPage(R.id.profileSettingFragment)
    }

    @Test
    fun theOnboardingAndFaqPagesLoadTheirPages() {
        openSettings()
        open(R.id.appOnBoardingInfoRow, R.id.appOnBoardingInfoFragment)
        // Only the URL handed to the WebView is checked, through its shadow. No page content is
        // loaded.
        assertEquals(context.getString(R.string.url_onboarding), shadowOf(view<WebView>(R.id.webViewOnBoarding)).lastLoadedUrl)
        back(R.id.profileSettingFragment)
        open(R.id.faqRow, R.id.FAQFragment)
        assertEquals(context.getString(R.string.url_faq), shadowOf(view<WebView>(R.id.webViewFAQ)).lastLoadedUrl)
    }

    @Test
    fun aDeveloperOpensTheDeveloperPageFromTheVersionLabelAndTurnsDebugIdsOn() {
        val id = server.accountId("tester@example.com")
        // Puts the MD5 of this account's id in the production white list before launch, so the
        // user is recognised as a developer.
        FirebaseRemoteConfig.getInstance().setValue(FIREBASE_REMOTE_WHITE_LIST_DEVELOPERS,
            "{\"stage_white_list\":[],\"production_white_list\":[\"${Utils.md5(id.toString())}\"]}")
        openSettings()
        // The version-label tap opens the developer page only once developer mode is known.
        // Tapping earlier would not navigate.
        waitUntil("developer mode") { mainViewModel.isDeveloper().value == true }
        open(R.id.clVersionName, R.id.developerFragment)
        // The first three rows show the raw account id, the messaging token and the id's MD5, in
        // that order.
        assertEquals(id.toString(), view<View>(R.id.first_row).findViewById<TextView>(R.id.tv_developer_row_message).text.toString())
        assertEquals(FirebaseMessaging.getInstance().token.result, view<View>(R.id.second_row).findViewById<TextView>(R.id.tv_developer_row_message).text.toString())
        assertEquals(Utils.md5(id.toString()), view<View>(R.id.third_row).findViewById<TextView>(R.id.tv_developer_row_message).text.toString())
        // The fourth row fills in asynchronously, so the test waits for its full 22-character
        // length.
        waitUntil("the installation id") { view<View>(R.id.fourth_row).findViewById<TextView>(R.id.tv_developer_row_message).text.length == 22 }

        // Switching on is checked in both the view model and the persisted preference.
        view<SwitchCompat>(R.id.switchDeveloperUI).performClick()
        assertEquals(DeveloperUIStatus.SHOW, mainViewModel.showDeveloperUI.value)
        assertEquals(DeveloperUIStatus.SHOW, HealthBuyPreferences.getInstance(context).getHealthBuyDeveloperModeUIStatus())
    }

    @Test
    fun logoutFromTheProfileTabStartsTheAppOverAndTheUserCanSignInAgain() {
        storeSession("google", "tester@example.com")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        launch()
        waitForPage(R.id.navigation_home)
        // Matches the guard idle in tap. The bottom-bar item is looked up on the activity rather
        // than through view.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
        activity.findViewById<View>(R.id.cl_navigation_profile).performClick()
        waitForPage(R.id.navigation_profile)
        open(R.id.cl_setting, R.id.profileSettingFragment)
        tap(R.id.cl_logout)
        // The logout confirmation has a single acknowledging button.
        answerDialog(context.getString(R.string.alert_dialog_message_logout_success), R.id.dialog_Bottom_Single_Button)
        // Back on the Profile page with no user loaded, the app starts over.
        waitForPage(R.id.videoFragment)
        val preferences = HealthBuyPreferences.getInstance(context)
        // Logging out resets the login type to non_login, empties the access token and clears the
        // current user.
        assertEquals("non_login", preferences.getLastLoginType())
        assertEquals("", preferences.getAccessToken())
        assertEquals(null, mainViewModel.currentUser.value)

        // The credential test hook returns this account when Google sign-in is requested.
        CredentialProviderPlayServicesImpl.testAccountEmail = "tester@example.com"
        open(R.id.go_user_term_page, R.id.userTermFragment)
        open(R.id.agreedTermsButton, R.id.loginFragment)
        // Signing in again goes from terms through login to home and records Google as the last
        // login type.
        open(R.id.google_login, R.id.navigation_home)
        assertEquals("google", preferences.getLastLoginType())
    }
}
