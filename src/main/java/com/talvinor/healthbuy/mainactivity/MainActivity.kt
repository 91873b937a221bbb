/*
 * Runs the app's single screen: it inflates the layout, builds the shared MainActivityViewModel
 * and then registers observers that turn the model's LiveData into navigation, menu state,
 * dialogs, the barcode scanner card, ads and video starts. Pages call back into the activity for
 * permissions, location, Health Connect, gallery picks and social sign-in, and most results go
 * back to the model through its setters. Event-style values such as popTo, goWinnerPage or the
 * login error are reset right after handling, so a value delivered again does not act twice.
 * Remote config is fetched when the model asks for it, and its values reconfigure the repository
 * and may raise maintenance or force-update dialogs.
 */
package com.talvinor.healthbuy.mainactivity

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.location.LocationManager
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.exifinterface.media.ExifInterface
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import com.facebook.login.FacebookLogin
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializer
import com.google.gson.JsonParseException
import com.journeyapps.barcodescanner.BarcodeCallback
import java.io.IOException
import com.talvinor.healthbuy.R
import com.talvinor.healthbuy.databinding.ActivityMainBinding
import com.talvinor.healthbuy.databinding.ScanZxingViewLayoutBinding
import com.talvinor.healthbuy.health.HealthConnectManager
import com.talvinor.healthbuy.mainactivity.login.ActivityNavigation
import com.talvinor.healthbuy.network.model.today.HBNativeAd
import com.talvinor.healthbuy.network.utils.HBErrorCode
import com.talvinor.healthbuy.network.utils.location.HBLocation
import com.talvinor.healthbuy.repository.DeveloperUIStatus
import com.talvinor.healthbuy.repository.HealthBuyRepository
import com.talvinor.healthbuy.repository.model.HBDialogButtonType
import com.talvinor.healthbuy.repository.model.HBDialogObject
import com.talvinor.healthbuy.repository.model.HBDialogStringBuilder
import com.talvinor.healthbuy.repository.model.ReportPictureStatus
import com.talvinor.healthbuy.repository.model.ScreenSize
import com.talvinor.healthbuy.repository.model.ServerMaintenance
import com.talvinor.healthbuy.repository.model.WhiteListDevelopers
import com.talvinor.healthbuy.repository.utils.Light
import com.talvinor.healthbuy.ui.alert.HBAlertDialogFragment
import com.talvinor.healthbuy.ui.alert.HBDrawingDialogFragment
import com.talvinor.healthbuy.utils.DeepLinkManager
import com.talvinor.healthbuy.utils.HBPhotoUploadUtils
import com.talvinor.healthbuy.utils.Utils
import java.net.HttpURLConnection
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.launch

const val MENU_ANIMATION_TIME = 300L

const val INIT_FLOW_KEY = "InitFlowKey"
const val YOUTUBE_HOST = "www.youtube.com"
/**
 * Used both as the query parameter that carries a video id in a watch link and as the intent extra
 * key that YoutubePlayerActivity reads.
 */
const val YOUTUBE_VIDEO_KEY = "v"

const val ERROR_DIALOG_SHOWING_SECONDS = 3

/**
 * Request codes passed to requestPermissions; onRequestPermissionsResult routes on them, so the
 * two values have to differ.
 */
const val REQUEST_PERMISSION_LOCATION = 101
const val REQUEST_PERMISSION_CAMERA = 100

const val DEFAULT_SCREEN_HEIGHT = 1024
const val PULL_UP_SPACE_DIVIDE_TO_THREE = 3
const val PULL_UP_SPACE_DIVIDE_TO_TWO = 2
private const val KEYBOARD_MIN_HEIGHT_DIV = 5
/**
 * Alpha restored on the slide-up alert each time a new alert value arrives.
 */
const val DEFAULT_BOTTOM_SLIDE_UP_ALERT_VIEW_ALPHA = 0.9f

// firebase remote config key
const val FIREBASE_REMOTE_SERVER_URL_KEY = "server_base_url"
/**
 * Names of remote-config parameters read in applyRemoteConfig; each _DEBUG key replaces its plain
 * twin only in debuggable builds, as chosen by debugKey.
 */
const val FIREBASE_REMOTE_SAS_URL_KEY = "sas_base_url"
const val FIREBASE_REMOTE_SAS_GUEST_CLIENT_ID_KEY = "sas_guest_client_id"
const val FIREBASE_REMOTE_SAS_GUEST_CLIENT_SECRET_KEY = "sas_guest_client_secret"
const val FIREBASE_REMOTE_SAS_CLIENT_ID_KEY = "sas_client_id"
const val FIREBASE_REMOTE_MAINTENANCE_ALERT_SETTING_KEY = "maintenance_alert_setting"
const val FIREBASE_REMOTE_FORCE_UPDATE_MINIMUM_VERSION_KEY = "force_update_minimum_version"
const val FIREBASE_REMOTE_WHITE_LIST_DEVELOPERS = "white_list_developers"
const val FIREBASE_REMOTE_MAINTENANCE_ALERT_SETTING_KEY_DEBUG = "maintenance_alert_setting_debug"
const val FIREBASE_REMOTE_FORCE_UPDATE_MINIMUM_VERSION_KEY_DEBUG = "force_update_minimum_version_debug"

/**
 * Resource name, type and package used in onCreate to look up the system status bar height by
 * identifier.
 */
private const val STATUS_BAR_HEIGHT_DIMEN_NAME = "status_bar_height"
private const val ANDROID_NAME = "android"
private const val DIMEN_NAME = "dimen"

/**
 * Key into the developer message map whose text fills the developer message view.
 */
private const val DEVELOPER_MESSAGE_USER_ID = 0
/**
 * Of these unit ids, only the native one is used in this file, by loadNativeAd.
 */
const val ADMOB_AD_REWARDED_AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000001"
const val ADMOB_AD_BANNER_UNIT_ID = "ca-app-pub-0000000000000000/0000000002"
const val ADMOB_AD_NATIVE_UNIT_ID = "ca-app-pub-0000000000000000/0000000003"

// Test Ad Ids
const val ADMOB_AD_REWARDED_AD_TEST_UNIT_ID = "ca-app-pub-3940256099942544/5224354917"
const val ADMOB_AD_BANNER_TEST_UNIT_ID = "ca-app-pub-3940256099942544/6300978111"
const val ADMOB_AD_NATIVE_TEST_UNIT_ID = "ca-app-pub-3940256099942544/2247696110"

/**
 * The app's one activity: it holds the page host, the bottom menu, the loading cover and the
 * slide-up messages, and carries out what the shared view model asks for.
 */
class MainActivity : AppCompatActivity(), ActivityNavigation {

    /**
     * Shared across the process, so other classes can read the status bar height after this
     * activity's onCreate has run; it stays 0 before that or when the system has no such
     * dimension.
     */
    companion object {
        var statusBarHeight: Int = 0
    }

    /**
     * All four are set at the top of onCreate, before any observer or listener that reads them is
     * registered.
     */
    private lateinit var binding: ActivityMainBinding
    private lateinit var mainViewModel: MainActivityViewModel
    private lateinit var deepLinkManager: DeepLinkManager
    private lateinit var remoteConfig: FirebaseRemoteConfig

    /**
     * Looked up again on each access through the nav host fragment rather than cached.
     */
    private val navController: NavController
        get() = (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The factory hands the application to the view model; mainViewModel has to exist before
        // deepLinkManager, checkScreenResolution and receiveLink, because all three use it.
        mainViewModel = ViewModelProvider(this, MainViewModelFactory(application))[MainActivityViewModel::class.java]
        deepLinkManager = DeepLinkManager.getInstance(this, mainViewModel, R.id.nav_host_fragment)
        remoteConfig = FirebaseRemoteConfig.getInstance()
        // Until a fetch has been activated, the remote-config getters return the defaults from
        // this XML resource.
        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)
        // The device's push token, shown on the developer page.
        FirebaseMessaging.getInstance().token.addOnSuccessListener { mainViewModel.setFCMToken(it) }

        // getIdentifier returns 0 for a missing dimension, and the takeIf turns that into a height
        // of 0.
        statusBarHeight = resources.getIdentifier(STATUS_BAR_HEIGHT_DIMEN_NAME, DIMEN_NAME, ANDROID_NAME)
            .takeIf { it > 0 }?.let { resources.getDimensionPixelSize(it) } ?: 0
        checkScreenResolution()

        // Passes this activity twice: as the lifecycle owner and as the ActivityNavigation
        // receiver of startActivityForResultEvent.
        mainViewModel.startActivityForResultEvent.setEventReceiver(this, this)
        // A link that starts the activity is only stored here; unlike onNewIntent, this path does
        // not set checkDeepLink.
        intent?.data?.let { receiveLink(it) }

        setBottomMenu()
        observeShell()
        observeDialogs()
        observeRemoteConfig()
        observeScanCard()
        // Silent sign-in is tried only on a fresh start, not when the activity is recreated from
        // saved state.
        observeSignIn(savedInstanceState == null)

        // While lockBackPress is true the press is swallowed; otherwise the nav stack is popped,
        // and the activity finishes only when there was nothing left to pop.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Main pages and the launch page keep the user where they are.
                if (mainViewModel.lockBackPress.value != true && !navController.popBackStack()) finish()
            }
        })
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // A link that arrives while the activity is running is stored and then parsed at once,
        // because setting checkDeepLink to true fires the observer in observeShell.
        intent.data?.let {
            receiveLink(it)
            mainViewModel.setCheckDeepLink(true)
        }
    }

    /** An outside link carries the app's link in "link"; the app's own links come as they are. */
    private fun receiveLink(link: Uri) {
        // setUrlScheme converts the wrapped link through DeepLinkManager; setDeepLinkUri keeps the
        // link as it is but drops it when it has no host.
        if (link.getQueryParameter("link") != null) mainViewModel.setUrlScheme(link) else mainViewModel.setDeepLinkUri(link)
    }

    private fun setBottomMenu() {
        with(binding.bottomNavigationMenu) {
            // Pairs each bottom-menu tab with its main page; showMenuSelection uses the same
            // pairing for the highlight.
            mapOf(
                clNavigationHome to PopTo.Home, clNavigationScan to PopTo.Scan, clNavigationToday to PopTo.Today,
                clNavigationSearch to PopTo.Search, clNavigationProfile to PopTo.Profile
            ).forEach { (tab, page) ->
                tab.setOnClickListener {
                    // A tap on the page already shown scrolls it back to the top.
                    if (mainViewModel.currentMainPage.value == page && navController.currentDestination?.id == page.id) {
                        mainViewModel.setBackToTop(page)
                    } else {
                        // The model keeps the tapped view until it detaches from its window;
                        // popToMainPageByMenuIcon then clears the location if the page changes and
                        // navigates only when the device is online.
                        mainViewModel.saveMainMenuClickedTempView(it)
                        mainViewModel.popToMainPageByMenuIcon(page)
                    }
                }
            }
        }
    }

    /**
     * Selects only the icon of page and colours its label green, while every other tab is set back
     * to grey.
     */
    private fun showMenuSelection(page: PopTo) {
        with(binding.bottomNavigationMenu) {
            listOf(
                Triple(PopTo.Home, ivNavigationHome, tvNavigationHome), Triple(PopTo.Scan, ivNavigationScan, tvNavigationScan),
                Triple(PopTo.Today, ivNavigationToday, tvNavigationToday), Triple(PopTo.Search, ivNavigationSearch, tvNavigationSearch),
                Triple(PopTo.Profile, ivNavigationProfile, tvNavigationProfile)
            ).forEach { (tab, icon, text) ->
                icon.isSelected = tab == page
                text.setTextColor(ContextCompat.getColor(this@MainActivity, if (tab == page) R.color.green_20BEB2 else R.color.gray_828282))
            }
        }
    }

    private fun observeShell() {
        // popTo carries a destination id posted by popToMainPage; PopTo.getById maps an unknown id
        // to Home for the highlight.
        mainViewModel.popTo.observe(this) { id ->
            id ?: return@observe
            val page = PopTo.getById(id)
            // Popping up to main_navigation inclusive empties the back stack, so the main page
            // becomes its only entry; single-top stops a repeated navigation from stacking a copy.
            val options = NavOptions.Builder().setPopUpTo(R.id.main_navigation, true).setLaunchSingleTop(true).build()
            navController.navigate(id, null, options)
            // Each main page sets itself as the current main page when it resumes (Home compares
            // the previous one first to decide whether its lists reload).
            showMenuSelection(page)
            // Reset after handling so that an observer registered after a recreate does not get
            // the last id again and navigate a second time.
            mainViewModel.popTo.value = null
        }

        mainViewModel.cardSwitchUp.observe(this) { menuUp ->
            binding.bottomNavigationMenu.root.visibility = if (menuUp) View.VISIBLE else View.GONE
            showScanCard()
        }

        mainViewModel.loading.observe(this) { loading ->
            binding.clCoverLoading.visibility = if (loading) View.VISIBLE else View.GONE
            // The Lottie animation runs only while the loading cover is visible.
            if (loading) binding.lottieLoading.playAnimation() else binding.lottieLoading.cancelAnimation()
        }

        // hiddenForStart starts as true, so the cover over the bottom menu shows until
        // setHiddenMenuCoverForLaunch(false) is called.
        mainViewModel.hiddenForStart.observe(this) { hidden ->
            binding.vBottomNavigationCover.visibility = if (hidden) View.VISIBLE else View.GONE
        }

        // Each new alert restores the alpha before it is shown; an alert with show false still
        // replaces the text but hides the view.
        mainViewModel.bottomSlideAlert.observe(this) { slideUp ->
            binding.tvBottomPopOutAlert.text = slideUp.message
            binding.clBottomPopOutAlert.alpha = DEFAULT_BOTTOM_SLIDE_UP_ALERT_VIEW_ALPHA
            binding.clBottomPopOutAlert.visibility = if (slideUp.show) View.VISIBLE else View.GONE
        }

        // The warning and its grey backdrop are shown and hidden together, and the coin count is
        // refreshed on each change; the close button and the backdrop both clear the warning.
        mainViewModel.coinNotEnoughWarning.observe(this) { show ->
            binding.coinNotEnoughSlideUpLayout.root.visibility = if (show) View.VISIBLE else View.GONE
            binding.vBackgroundNotEnoughCoinGrayAlpha.visibility = if (show) View.VISIBLE else View.GONE
            binding.coinNotEnoughSlideUpLayout.tvNotEnoughWalletQuantity.text = mainViewModel.getCoinShowingValue()
        }
        binding.coinNotEnoughSlideUpLayout.clCoinNotEnoughCloseButton.setOnClickListener { mainViewModel.clearCoinNotEnoughWarning() }
        binding.vBackgroundNotEnoughCoinGrayAlpha.setOnClickListener { mainViewModel.clearCoinNotEnoughWarning() }

        // The value is a colour resource id, resolved here to a colour.
        mainViewModel.statusBarColor.observe(this) { color ->
            window.statusBarColor = ContextCompat.getColor(this, color)
        }

        // The text comes from key 0 of the map; the view shows only when the developer UI is set
        // to SHOW and the map has at least one entry.
        mainViewModel.developerMessage.observe(this) { messages ->
            binding.tvDeveloperMessage.text = messages[DEVELOPER_MESSAGE_USER_ID].orEmpty()
            binding.tvDeveloperMessage.visibility =
                if (mainViewModel.showDeveloperUI.value == DeveloperUIStatus.SHOW && messages.isNotEmpty()) View.VISIBLE else View.GONE
        }

        // Parses the stored link and then resets the flag, so each true set by setCheckDeepLink or
        // popToUserTermToLogin is handled once.
        mainViewModel.checkDeepLink.observe(this) { check ->
            if (check) {
                mainViewModel.deepLink?.let { deepLinkManager.parseUri(it) }
                mainViewModel.setCheckDeepLink(false)
            }
        }

        mainViewModel.restartApp.observe(this) { restart ->
            // The app starts over from the launch page, which signs the stored user in again.
            if (restart) {
                // The repository is told that the restart was handled and that the app is
                // launching, before the launch page is shown.
                mainViewModel.hbRepo.restartHandled()
                mainViewModel.hbRepo.setLaunched(true)
                // setGraph with the same graph keeps the back stack, so the pages are popped here.
                navController.navigate(R.id.launchFragment, null, NavOptions.Builder().setPopUpTo(R.id.main_navigation, true).build())
            }
        }

        mainViewModel.todayVideoItem.observe(this) { item ->
            item?.let {
                // The id is the v query parameter when there is one; a url without it is passed
                // whole. For example, a watch link whose query is v=abc starts the player with
                // abc.
                startYoutube(Uri.parse(it.url).getQueryParameter(YOUTUBE_VIDEO_KEY) ?: it.url)
                // Played once: a recreated activity must not start it again.
                mainViewModel.hbRepo.setVideoItem(null)
            }
        }
        // Same single-shot pattern as todayVideoItem: the video is started and the id cleared.
        mainViewModel.currentYoutubeId.observe(this) { id ->
            id?.let {
                startYoutube(it)
                mainViewModel.setCurrentYoutubeIdAndPlay(null)
            }
        }

        // The feed asks for a native ad; while none has loaded its ad rows stay out of the list.
        mainViewModel.reloadAdmob.observe(this) { type ->
            if (type == AdmobType.Custom) loadNativeAd()
        }

        // Each update of last week's winners is checked for a win of the current user whose
        // contact is still missing.
        mainViewModel.lastWeekWinners.observe(this) { wins -> mainViewModel.checkIfUserNotFinishedContact(wins) }
        mainViewModel.finishedContact.observe(this) { win ->
            win?.let {
                // Shown under a fixed tag, and the value is cleared right after, so the same
                // delivery does not show the reminder again.
                HBDrawingDialogFragment.newInstance(it, true).show(supportFragmentManager, "hb_winner_reminder")
                mainViewModel.clearFinishedContact()
            }
        }
        // The reminder's button opens the contact page of its win.
        mainViewModel.goWinnerPage.observe(this) { win ->
            win ?: return@observe
            // Cleared before navigating so a recreated observer does not open the page again; a
            // win without a drawing id passes -1.
            mainViewModel.goWinnerPage(null)
            navController.navigate(R.id.weeklyLotteryWinnerDetailFragment,
                bundleOf("win_obj" to Utils.convertDataClassToString(win), "win_drawing_id" to (win.draw?.drawing?.id ?: -1)))
        }

        mainViewModel.currentUser.observe(this) { user ->
            user ?: return@observe
            // Users on the remote-config white list are developers.
            mainViewModel.remoteConfigWhiteListDevelopers.value?.let { checkDeveloper(it) }
            // Once per signed-in user: each later user update would remind again.
            if (!user.isDefaultUser() && user.id != winnersCheckedFor) {
                // Recorded before the fetch; the field belongs to this activity instance, so a
                // recreated activity checks again.
                winnersCheckedFor = user.id
                mainViewModel.hbRepo.getWeekWinner(true, false)
            }
        }
    }

    /**
     * Id of the user whose weekly winners were last requested; null until the first non-default
     * user arrives.
     */
    private var winnersCheckedFor: Int? = null

    /**
     * A null id still starts the player activity, which then shows a message and closes.
     */
    private fun startYoutube(id: String?) {
        startActivity(Intent(this, YoutubePlayerActivity::class.java).putExtra(YOUTUBE_VIDEO_KEY, id))
    }

    /**
     * Each call builds a new loader for one native ad. A loaded ad is stored with success true; a
     * failure marks an already stored ad as failed and leaves nothing stored when there was none.
     */
    private fun loadNativeAd() {
        AdLoader.Builder(this, ADMOB_AD_NATIVE_UNIT_ID)
            .forNativeAd { mainViewModel.setAdmobNative(HBNativeAd(it, true)) }
            .withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(error: LoadAdError) = mainViewModel.setAdmobNativeState(false)
            })
            .build().loadAd(AdRequest.Builder().build())
    }

    private fun observeDialogs() {
        // A frozen account and every other login error get the same one-button dialog, with
        // different text and a different request code, which onActivityDialogResult routes on; the
        // error is cleared right after.
        mainViewModel.errorLoginType.observe(this) { error ->
            error ?: return@observe
            val dialog = HBDialogObject(HBDialogButtonType.Single).apply {
                pictureId = R.drawable.ic_error
                bigText = HBDialogStringBuilder(
                    getString(if (error.hbErrorCode == HBErrorCode.USER_HAS_BEEN_FROZEN) R.string.login_error_user_frozen else R.string.login_error_login_again),
                    R.color.black_494b4c
                )
                buttonSingleText = getString(R.string.alert_dialog_bottom_button_ok)
                requestCode = if (error.hbErrorCode == HBErrorCode.USER_HAS_BEEN_FROZEN) REQUEST_USER_FROZEN else REQUEST_LOGIN_AGAIN
                requestToParentFragment = false
            }
            showDialog(dialog, "hb_login_error")
            mainViewModel.setMainLoginError(null)
        }

        // Empty title or message text falls back to default strings. The value is not cleared, so
        // showDialog's tag check is what keeps a second delivery from stacking another copy.
        mainViewModel.showServerMaintenance.observe(this) { maintenance ->
            maintenance ?: return@observe
            val dialog = HBDialogObject(HBDialogButtonType.None).apply {
                mediumText = HBDialogStringBuilder(maintenance.title.ifEmpty { getString(R.string.server_maintenance_default_title) }, R.color.black_494b4c)
                smallText = HBDialogStringBuilder(maintenance.message.ifEmpty { getString(R.string.server_maintenance_default_message) }, R.color.gray_828282)
                requestCode = REQUEST_MAINTENANCE
                requestToParentFragment = false
            }
            showDialog(dialog, "hb_maintenance")
        }
    }

    private fun showDialog(dialog: HBDialogObject, tag: String) {
        // Showing a fragment after onSaveInstanceState would throw, so the dialog is dropped then;
        // a dialog already present under the same tag also blocks a duplicate.
        if (supportFragmentManager.isStateSaved || supportFragmentManager.findFragmentByTag(tag) != null) return
        HBAlertDialogFragment.newInstance(dialog).show(supportFragmentManager, tag)
    }

    /**
     * Results of the dialogs that no page asked for.
     */
    fun onActivityDialogResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Both login errors reset the user and recreate the app, force update opens the store, and
        // any other code, the maintenance one included, reports an OK click to the repository.
        when (requestCode) {
            REQUEST_LOGIN_AGAIN, REQUEST_USER_FROZEN -> {
                mainViewModel.resetUser()
                mainViewModel.recreateApp()
            }
            REQUEST_FORCE_UPDATE -> Utils.startToPlayStore(this)
            else -> mainViewModel.setHBDialogOkClicked()
        }
    }

    // ------------------------------------------------------------------ remote config
    private fun observeRemoteConfig() {
        // Fetches only when the flag is true. The completion listener runs after success or
        // failure, and after a failure the getters still return the last activated or default
        // values.
        mainViewModel.remoteConfigFetch.observe(this) { fetch ->
            if (fetch) remoteConfig.fetchAndActivate().addOnCompleteListener { applyRemoteConfig() }
        }
    }

    private fun applyRemoteConfig() {
        val serverUrl = remoteConfig.getString(FIREBASE_REMOTE_SERVER_URL_KEY)
        // These are set on every apply, even to an empty string when a key has neither a fetched
        // nor a default value.
        HealthBuyRepository.sasBaseUrl = remoteConfig.getString(FIREBASE_REMOTE_SAS_URL_KEY)
        HealthBuyRepository.worldTimeBaseUrl = remoteConfig.getString(FIREBASE_REMOTE_WORLD_TIME_URL_KEY)
        HealthBuyRepository.setSasClients(
            remoteConfig.getString(FIREBASE_REMOTE_SAS_CLIENT_ID_KEY),
            remoteConfig.getString(FIREBASE_REMOTE_SAS_GUEST_CLIENT_ID_KEY),
            remoteConfig.getString(FIREBASE_REMOTE_SAS_GUEST_CLIENT_SECRET_KEY)
        )
        // The repository is rebuilt only when a non-empty server url differs from the current one,
        // so an unchanged or missing setting keeps the existing instance.
        if (serverUrl.isNotEmpty() && serverUrl != HealthBuyRepository.baseUrl) {
            HealthBuyRepository.baseUrl = serverUrl
            mainViewModel.recreateRepo()
        }

        // Dates inside the JSON settings go through parseUtcDate.
        val gson = GsonBuilder().registerTypeAdapter(Date::class.java, JsonDeserializer<Date> { json, _, _ -> parseUtcDate(json.asString) }).create()
        // Gson returns null for an empty string, and malformed JSON throws a subclass of
        // JsonParseException, so either case leaves the maintenance setting null.
        val maintenance = try {
            gson.fromJson(remoteConfig.getString(debugKey(FIREBASE_REMOTE_MAINTENANCE_ALERT_SETTING_KEY, FIREBASE_REMOTE_MAINTENANCE_ALERT_SETTING_KEY_DEBUG)), ServerMaintenance::class.java)
        } catch (e: JsonParseException) {
            null
        }
        mainViewModel.setServerMaintenance(maintenance)

        val whiteList = try {
            gson.fromJson(remoteConfig.getString(FIREBASE_REMOTE_WHITE_LIST_DEVELOPERS), WhiteListDevelopers::class.java)
        } catch (e: JsonParseException) {
            null
        }
        // Stored for the currentUser observer, which checks the list again when the user changes,
        // and checked here for a user who is already signed in.
        mainViewModel.setRemoteConfigWhiteListDevelopers(whiteList)
        whiteList?.let { checkDeveloper(it) }

        val minimumVersion = remoteConfig.getString(debugKey(FIREBASE_REMOTE_FORCE_UPDATE_MINIMUM_VERSION_KEY, FIREBASE_REMOTE_FORCE_UPDATE_MINIMUM_VERSION_KEY_DEBUG))
        // A missing versionName is compared as an empty string; when Utils reports that an update
        // is needed, a one-button dialog sends the user to the store through
        // onActivityDialogResult.
        if (Utils.checkNeedForceUpdate(minimumVersion, packageManager.getPackageInfo(packageName, 0).versionName ?: "")) {
            showDialog(HBDialogObject(HBDialogButtonType.Single).apply {
                bigText = HBDialogStringBuilder(getString(R.string.force_update_message), R.color.black_494b4c)
                buttonSingleText = getString(R.string.force_update_button)
                requestCode = REQUEST_FORCE_UPDATE
                requestToParentFragment = false
            }, "hb_force_update")
        }
    }

    /** Remote config times are UTC, marked with a trailing Z. */
    private fun parseUtcDate(text: String): Date = try {
        // The pattern expects a literal Z. A new formatter is built on each call, and its zone is
        // fixed to UTC so the device's zone does not shift the result.
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }.parse(text)
    } catch (e: ParseException) {
        // Wrapped so that the try blocks in applyRemoteConfig, which catch JsonParseException,
        // also catch a bad date.
        throw JsonParseException(e)
    }

    /** Debuggable builds read the debug variant of a setting. */
    private fun debugKey(key: String, debugKey: String): String =
        if (applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0) debugKey else key

    private fun checkDeveloper(whiteList: WhiteListDevelopers) {
        // Without a current user nothing happens; the currentUser observer repeats the check once
        // a user arrives.
        val user = mainViewModel.currentUser.value ?: return
        // A base url that contains stage picks the stage list, and every other url uses the
        // production list; membership is tested on the user's userIdMD5 value.
        val stage = HealthBuyRepository.baseUrl.contains("stage")
        if ((if (stage) whiteList.stageDevelopers else whiteList.prodDevelopers).contains(user.userIdMD5())) {
            mainViewModel.setUserIsDeveloper()
        }
    }

    // ------------------------------------------------------------------ sign-in
    private fun observeSignIn(firstStart: Boolean) {
        // A closed account picker leaves the login page as it was.
        mainViewModel.signInCanceled.observe(this) { mainViewModel.stopLoading() }
        // A Google user whose stored session has run out is signed in again without the picker.
        val repo = mainViewModel.hbRepo
        // All three must hold: a fresh start, a stored user type of google, and a false answer
        // from compareUserIdWithDomainToLastLogin for the current base url.
        if (firstStart && repo.userType == "google" &&
            !repo.preferences.compareUserIdWithDomainToLastLogin(HealthBuyRepository.baseUrl, "google")
        ) {
            mainViewModel.trySilentGoogleSignIn(this)
        }
    }

    override fun startActivityForGoogleLogin() {
        // Reached through ActivityNavigation; the model runs both the credential flow and the
        // token exchange.
        mainViewModel.signInWithGoogleInteractive(this)
    }

    override fun startActivityForFacebookLogin() {
        // A null token is reported as a Facebook login failure, with an IllegalStateException when
        // the callback gives no error of its own.
        FacebookLogin.logIn(this) { token, error ->
            if (token != null) {
                mainViewModel.exchangeFacebookAccessToken(token)
            } else {
                mainViewModel.hbRepo.reportLoginFailure(MainLoginStatus.FACEBOOK_ERROR, "facebookLogin", error ?: IllegalStateException("no token"))
            }
        }
    }

    // ------------------------------------------------------------------ pages' requests
    fun getTopFragment(): Fragment? =
        supportFragmentManager.findFragmentById(R.id.nav_host_fragment)?.childFragmentManager?.primaryNavigationFragment

    /**
     * Saves the display size in pixels to the repository and also returns it, so callers get the
     * same numbers the model stores.
     */
    fun checkScreenResolution(): ScreenSize {
        val metrics = resources.displayMetrics
        mainViewModel.saveScreenSize(metrics.widthPixels, metrics.heightPixels)
        return ScreenSize(metrics.widthPixels, metrics.heightPixels)
    }

    fun checkLocationPermission() {
        // Asks for fine and coarse location together, and only when fine is not granted; the
        // answer arrives in onRequestPermissionsResult, which then reads the location either way.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(
                this, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION), REQUEST_PERMISSION_LOCATION
            )
        }
    }

    @SuppressLint("MissingPermission")
    fun startGettingLocation() {
        // checkLocationIsDisabled answers true when no location provider is on.
        val locationOn = !Utils.checkLocationIsDisabled(this)
        val granted = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
        // The first enabled provider that has a last known fix is used; with location off, no
        // permission or no fix at all, the location is null.
        val location = if (locationOn && granted) {
            val manager = getSystemService(LOCATION_SERVICE) as LocationManager
            manager.getProviders(true).firstNotNullOfOrNull { manager.getLastKnownLocation(it) }
        } else null
        // The flag says whether a reading was possible at all, separately from whether a fix was
        // found.
        mainViewModel.setCurrentLocation(HBLocation(location, locationOn && granted))
    }

    fun askForCameraPermission() {
        ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.CAMERA), REQUEST_PERMISSION_CAMERA)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            // An empty result array, as with a cancelled request, counts as denied.
            REQUEST_PERMISSION_CAMERA -> mainViewModel.setCameraPermission(grantResults.firstOrNull() ?: PackageManager.PERMISSION_DENIED)
            // Runs whether or not the permission was granted, so pages always get an HBLocation
            // back.
            REQUEST_PERMISSION_LOCATION -> startGettingLocation()
        }
    }

    // ------------------------------------------------------------------ scan
    private var zxingBinding: ScanZxingViewLayoutBinding? = null

    /** A decoded barcode goes to the Scan page; the scanner then waits until the card is put down. */
    private val barcodeCallback = BarcodeCallback { result ->
        result.text?.let { mainViewModel.barCodeResult(it) }
    }

    /**
     * Inflates the scanner layout into zxingView once and reuses it afterwards; the light button
     * toggles its own selected state and the torch together.
     */
    fun startZxingScanning() {
        val zxing = zxingBinding ?: ScanZxingViewLayoutBinding.inflate(layoutInflater, binding.zxingView, true).also { zxing ->
            zxingBinding = zxing
            zxing.ivScannerLight.setOnClickListener {
                it.isSelected = !it.isSelected
                if (it.isSelected) zxing.barcodeScanner.setTorchOn() else zxing.barcodeScanner.setTorchOff()
            }
        }
        binding.zxingView.visibility = View.VISIBLE
        // resume starts the camera preview and decodeSingle delivers just one result, so every
        // further scan needs another decodeSingle, as the tap on zxingView does.
        zxing.barcodeScanner.resume()
        zxing.barcodeScanner.decodeSingle(barcodeCallback)
        showScanCard()
    }

    fun stopZxingScanning() {
        // Pauses the camera; hiding zxingView also makes showScanCard hide the card.
        zxingBinding?.barcodeScanner?.pause()
        binding.zxingView.visibility = View.GONE
        showScanCard()
    }

    private fun observeScanCard() {
        // Runs for every product result, including the null set by clearCurrentFoodResult, so the
        // card follows the latest lookup.
        mainViewModel.currentProductResult.observe(this) { result ->
            // A looked-up barcode raises the card over the scanner.
            if (result != null && binding.zxingView.isVisible) mainViewModel.setCardUp(true)
            showScanCard()
        }
        // A tap on the scanner puts the card down and scans again.
        binding.zxingView.setOnClickListener {
            // The card goes down and the old result is cleared before the next single decode is
            // started.
            mainViewModel.setCardUp(false)
            mainViewModel.clearCurrentFoodResult()
            zxingBinding?.barcodeScanner?.decodeSingle(barcodeCallback)
        }
        with(binding.scanCardMainLayout) {
            tvGoDetail.setOnClickListener {
                // Does nothing when no product is stored; a class name containing MyFood marks the
                // product as one of the user's own foods.
                val food = mainViewModel.currentProductResult.value?.data ?: return@setOnClickListener
                navController.navigate(
                    R.id.action_navigation_scan_to_productFragment,
                    bundleOf("food_id" to food.id, "from_my_food" to food.className.contains("MyFood"), "from_scan" to true)
                )
            }
            clNoneDataSave.setOnClickListener {
                // The My Food form opens after the quota check, with the scanned EAN filled in.
                mainViewModel.setTempFDUToMyFoodAdditionEAN(mainViewModel.currentProductResult.value?.data?.ean)
                mainViewModel.getMyFoodLimitAndSwitchPage()
            }
        }
    }

    /**
     * The card is up over the running scanner while the menu is down: the product found, the
     * choices for an unknown one, or the first-time hint before any barcode.
     */
    private fun showScanCard() {
        val card = binding.scanCardMainLayout
        // zxingView must be showing and cardSwitchUp must be exactly false; a null value keeps the
        // card hidden.
        val up = binding.zxingView.isVisible && mainViewModel.cardSwitchUp.value == false
        card.root.isVisible = up
        if (!up) return
        val result = mainViewModel.currentProductResult.value
        val food = result?.data
        // Exactly one of the three groups shows: no result gives the first-time hint, HTTP 200
        // with data gives the product, and anything else gives the unknown-product group. A 404
        // that carries data therefore still counts as unknown and shows its EAN.
        val found = result?.code == HttpURLConnection.HTTP_OK && food != null
        card.groupScanFirst.isVisible = result == null
        card.groupScanNormal.isVisible = found
        card.groupScanNone.isVisible = result != null && !found
        // Both optional views are hidden first, and only their own branch below may show them
        // again.
        card.tvDeveloperId.isVisible = false
        card.clNoneMessage.isVisible = false
        when {
            // The repository records that the first-time hint has been shown.
            result == null -> mainViewModel.setScanViewFirstShowed()
            found -> {
                // food is not null here, because found requires it.
                card.tvProductName.text = food!!.name
                // The when has no else branch, so it has to cover every Light value.
                card.ivBarcodeStatus.setImageResource(
                    when (food.light) {
                        Light.GREEN -> R.drawable.ic_light_green
                        Light.YELLOW -> R.drawable.ic_light_yellow
                        Light.RED -> R.drawable.ic_light_red
                        Light.GRAY -> R.drawable.ic_light_gray
                    }
                )
                Utils.showDebugIdOnTextView(this, mainViewModel.showDeveloperUI.value, food.id, card.tvDeveloperId)
            }
            else -> {
                // An unknown product without data shows an empty EAN and never the still-checking
                // message.
                val ean = food?.ean.orEmpty()
                card.tvNoneEan.text = getString(R.string.scan_card_none_ean, ean)
                // The user's own photos of this product are still being checked.
                card.clNoneMessage.isVisible = ean.isNotEmpty() && ean == mainViewModel.hbRepo.getPreferences().getUserCurrentUploadingEan()
            }
        }
    }

    // ------------------------------------------------------------------ health data
    private var healthDataFrom = Date()
    /**
     * The callback gets only the granted set, so the start date is kept in healthDataFrom;
     * calories are read only when every requested permission was granted. Launchers are registered
     * as fields because registration has to happen before the activity starts.
     */
    private val healthDataPermissionLauncher = registerForActivityResult(HealthConnectManager.requestPermissionContract()) { granted ->
        if (granted.containsAll(HealthConnectManager.PERMISSIONS)) readBurnedCalories()
    }

    suspend fun hasHealthDataPermission(): Boolean = HealthConnectManager.hasPermissions(this)

    /**
     * Reads the calories burned since from into the fit data, asking Health Connect for the
     * permission first when it is missing, or always when askAgain.
     */
    fun requestHealthDataPermission(askAgain: Boolean, from: Date) {
        // Without Health Connect on the device nothing happens, and healthDataFrom keeps its
        // earlier value.
        if (!HealthConnectManager.isAvailable(this)) return
        healthDataFrom = from
        lifecycleScope.launch {
            // askAgain true skips the check and always shows the permission request.
            if (!askAgain && hasHealthDataPermission()) readBurnedCalories()
            else healthDataPermissionLauncher.launch(HealthConnectManager.PERMISSIONS)
        }
    }

    private fun readBurnedCalories() {
        // Calories are set before the email because setBurnedCalories(null) clears the email,
        // which setFitDataEmail then restores from the current user when there is one.
        lifecycleScope.launch {
            mainViewModel.setBurnedCalories(HealthConnectManager.readBurnedCalories(this@MainActivity, healthDataFrom))
            mainViewModel.setFitDataEmail(mainViewModel.currentUser.value?.email)
        }
    }

    /**
     * The picked uri, or null when the picker is closed, goes to onReportPicturePicked.
     */
    private val pickReportPicture = registerForActivityResult(ActivityResultContracts.GetContent()) { uri -> onReportPicturePicked(uri) }

    /**
     * Picks a picture for the food report from the gallery; the report picture being taken gets it
     * resized.
     */
    fun getPictureFromGallery() {
        pickReportPicture.launch("image/*")
    }

    private fun onReportPicturePicked(uri: Uri?) {
        // The list is a copy whose items are the stored pictures, so the changes below land on
        // them and are then published by setReportObjectList.
        val pictures = mainViewModel.getCurrentReportPicturesList()
        // Only the slot in the Picking state receives the pick; when there is none, nothing
        // changes.
        val picture = HBPhotoUploadUtils.findReportPicture(pictures, ReportPictureStatus.Picking) ?: return
        if (uri == null) {
            // Nothing picked: the slot offers the gallery again.
            picture.resetToInit()
        } else {
            try {
                // The stream is opened twice because decoding uses it up and ExifInterface needs
                // its own read; a null stream or an undecodable picture becomes an IOException.
                val bitmap = contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
                    ?: throw IOException("no picture at $uri")
                // A picture without rotation data gives 0 degrees.
                val degree = contentResolver.openInputStream(uri)?.use { ExifInterface(it).rotationDegrees } ?: 0
                picture.setLocalFile(HBPhotoUploadUtils.resizedBitmap(this, bitmap, degree.toFloat()))
            } catch (e: IOException) {
                // The slot is marked as failed, and the exception message is passed on as the food
                // report error.
                picture.receiveError()
                mainViewModel.setFoodReportErrorMessage(e.message)
            }
        }
        // Published in every case except a missing Picking slot.
        mainViewModel.setReportObjectList(pictures)
    }

    fun showErrorSnackBar(message: String?) {
        // A null message falls back to the string that asks the user to check the internet.
        Snackbar.make(binding.root, message ?: getString(R.string.alert_dialog_message_internet_please_check), Snackbar.LENGTH_SHORT).show()
    }
}

/**
 * Request codes set on the activity's own dialogs and routed in onActivityDialogResult.
 */
private const val REQUEST_LOGIN_AGAIN = 90001
private const val REQUEST_USER_FROZEN = 90002
private const val REQUEST_MAINTENANCE = 90003
private const val REQUEST_FORCE_UPDATE = 90004
/**
 * Remote-config key for the world time base url, applied in applyRemoteConfig.
 */
const val FIREBASE_REMOTE_WORLD_TIME_URL_KEY = "world_time_base_url"
