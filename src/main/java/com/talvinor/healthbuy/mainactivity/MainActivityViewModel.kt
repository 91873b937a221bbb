/*
 * Holds the state shared by MainActivity and its pages for as long as the activity's view-model
 * store lives. Many public values are LiveData taken from the repository once, when the model is
 * built, so each keeps pointing at the object it got then; the rest are private MutableLiveData
 * with a read-only view and a setter. Many of them act as one-shot events: a setter publishes, an
 * observer acts, and a clear method resets the value to null or false. Google and Facebook sign-in
 * end in a repository token exchange whose failures are reported as login errors, and coin-gated
 * unlocks check the wallet before they call the repository.
 */
package com.talvinor.healthbuy.mainactivity

import android.app.Activity
import android.app.Application
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.EditText

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.talvinor.healthbuy.R
import com.talvinor.healthbuy.auth.GoogleAuthResult
import com.talvinor.healthbuy.auth.GoogleCredentialManager
import com.talvinor.healthbuy.mainactivity.login.ActivityNavigation
import com.talvinor.healthbuy.mainactivity.login.LiveMessageEvent
import com.talvinor.healthbuy.network.model.event.Win
import com.talvinor.healthbuy.network.model.today.HBNativeAd
import com.talvinor.healthbuy.network.utils.location.HBLocation
import com.talvinor.healthbuy.repository.AcFireBaseAnalytics
import com.talvinor.healthbuy.repository.DeveloperUIStatus
import com.talvinor.healthbuy.repository.FirebasePages
import com.talvinor.healthbuy.repository.FirebaseRule
import com.talvinor.healthbuy.repository.HealthBuyRepository
import com.talvinor.healthbuy.repository.model.FoodReportPicture
import com.talvinor.healthbuy.repository.model.ServerMaintenance
import com.talvinor.healthbuy.repository.model.SlideUpData
import com.talvinor.healthbuy.repository.model.WhiteListDevelopers
import com.talvinor.healthbuy.ui.fragment.base.CountDownMethod
import com.talvinor.healthbuy.ui.fragment.base.HBBaseViewModel
import com.talvinor.healthbuy.ui.fragment.search.main.FoodType
import com.talvinor.healthbuy.utils.DeepLinkManager
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.rewarded.RewardedAd

import androidx.credentials.exceptions.GetCredentialCancellationException

import java.util.Calendar
import java.util.Date
import java.util.Locale

import kotlinx.coroutines.launch

/**
 * Server client id passed to both the interactive and the silent Google sign-in.
 */
private const val GOOGLE_SERVER_CLIENT_ID =
    "YOUR_GOOGLE_SERVER_CLIENT_ID.apps.googleusercontent.com"

/**
 * Coin counts above this are shown as the coin_max_value string instead of the number.
 */
const val COIN_MAX_VALUE = 99999

const val HB_REFERRAL_URL = "https://www.referral.example"

/**
 * Extends HBBaseViewModel, whose countdown calls back into countDownFinished here.
 */
class MainActivityViewModel(private val application: Application) : HBBaseViewModel(application) {


    var softKeyboardHeight: Int = 0

    /**
     * Starts as an empty map, so developerMessage is never null for its observer.
     */
    private val mDeveloperMessage = MutableLiveData<HashMap<Int, String>>().apply {

        value = HashMap()
    }
    val developerMessage: LiveData<HashMap<Int, String>> get() = mDeveloperMessage

    val myFoodLimit = getHbRepo().getMyFoodLimit()

    private val mCurrentNativeAd = MutableLiveData<HBNativeAd>()
    fun getCurrentNativeAd(): LiveData<HBNativeAd> = mCurrentNativeAd

    /**
     * Replaces any stored ad with the newly loaded one.
     */
    fun setAdmobNative(nativeAd: HBNativeAd) {
        mCurrentNativeAd.value = nativeAd
    }

    /**
     * Does nothing when no ad is stored; otherwise it republishes the same ad with the new success
     * flag.
     */
    fun setAdmobNativeState(success: Boolean) {
        mCurrentNativeAd.value?.let {
            mCurrentNativeAd.value = HBNativeAd(it.nativeAd, success)
        }
    }

    private val mReloadAdmob = MutableLiveData<AdmobType>()
    val reloadAdmob: LiveData<AdmobType> get() = mReloadAdmob

    /**
     * setValue notifies observers even when the type repeats, so MainActivity loads a new native
     * ad for every Custom request.
     */
    fun reloadAdmob(admobType: AdmobType) {
        mReloadAdmob.value = admobType
    }

    private val mStatusBarColor = MutableLiveData<Int>()
    val statusBarColor: LiveData<Int> get() = mStatusBarColor

    /**
     * Starts at the moment the model is created, using the default locale's calendar.
     */
    private val mFitnessDate = MutableLiveData<Date>().apply {
        value = Calendar.getInstance(Locale.getDefault()).time
    }
    val fitnessDate: LiveData<Date> get() = mFitnessDate

    val onResumeFirebasePages = getHbRepo().getOnResumeFirebasePages()
    fun addOnResumeFirebasePages(firebasePages: FirebasePages) = getHbRepo().addOnResumeFirebasePages(firebasePages)
    fun getLastFirebasePagesWithTargetPage(targetPage: FirebasePages) = getHbRepo().getLastFirebasePagesWithTargetPage(targetPage)
    val lastFirebasePages get() = getHbRepo().getLastFirebasePages()

    //home health coin
    private val mHomeHealthCoinInfoShouldShow = MutableLiveData<Boolean?>()
    val homeHealthCoinInfoShouldShow: LiveData<Boolean?> get() = mHomeHealthCoinInfoShouldShow
    /**
     * null means nothing to show; setHomeHealthCoinInfoShow sets true.
     */
    fun clearHomeHealthCoinInfo() {
        mHomeHealthCoinInfoShouldShow.value = null
    }
    fun setHomeHealthCoinInfoShow() {
        mHomeHealthCoinInfoShouldShow.value = true
    }

    /**
     * postValue lets this be called from a background thread; observers get the value later on the
     * main thread.
     */
    fun setAdSize(adSize: AdSize) {
        mAdSize.postValue(adSize)
    }


    fun setRewardedAds(rewardedAd: RewardedAd?) {
        mAdRewardedAd.value = rewardedAd
    }

    fun changeStatusBarColor(color: Int) {
        mStatusBarColor.value = color
    }

    private val mShowKeyboard = MutableLiveData<EditText>()

    fun showKeyboard(view: EditText) {
        mShowKeyboard.value = view
    }

    private val mHideKeyboard = MutableLiveData<Boolean>().apply {
        value = true
    }

    val restartApp = getHbRepo().getRestartApp()

    fun hideKeyboard() {
        mHideKeyboard.value = true
    }

    private val mNeedSlideUpWholeView = MutableLiveData<Int>().apply {
        value = 0
    }

    val needSlideUpWholeView: LiveData<Int> get() = mNeedSlideUpWholeView

    fun setNeedSlideUpWholeView(slideUp: Int) {
        mNeedSlideUpWholeView.value = slideUp
    }

    val loading = getHbRepo().getLoading()
    val lastWeekWinners = getHbRepo().getLastWeekWinners()
    val thisWeekWinners = getHbRepo().getThisWeekWinners()

    /**
     * No initial value, so observers see nothing until setLaunchingState runs.
     */
    private val mLaunching = MutableLiveData<Boolean>()

    fun getLaunching(): LiveData<Boolean> = mLaunching

    val showDeveloperUI = getHbRepo().getShowDeveloperUI()
    /**
     * JvmName keeps this function's JVM name from clashing with the generated getter of
     * showDeveloperUI; the other JvmName pairs here do the same.
     */
    @JvmName("showDeveloperUILiveData")
    fun getShowDeveloperUI() = showDeveloperUI

    fun isDeveloper() = getHbRepo().isDeveloper()

    val currentProductResult = getHbRepo().getCurrentFoodResult()

    private val mMyFoodSendingBundle = MutableLiveData<Bundle?>()
    val myFoodSendingBundle: LiveData<Bundle?> get() = mMyFoodSendingBundle
    fun setMyFoodSendingBundle(sendingBundle: Bundle?) {
        mMyFoodSendingBundle.value = sendingBundle
    }


    fun setLaunchingState(state: Boolean) {
        mLaunching.value = state
    }

    val bottomSlideAlert: LiveData<SlideUpData> get() = mBottomSlideAlert
    @JvmName("bottomSlideAlertLiveData")
    fun getBottomSlideAlert() = bottomSlideAlert

    private val mCurrentYoutubeId = MutableLiveData<String?>()
    val currentYoutubeId: LiveData<String?> get() = mCurrentYoutubeId

    fun setCurrentYoutubeIdAndPlay(youtubeId: String?) {

        mCurrentYoutubeId.value = youtubeId
    }

    val checkDeepLink: LiveData<Boolean> get() = mCheckDeepLink

    fun setCheckDeepLink(check: Boolean) {
        Log.i("DeepLink", "setCheckDeepLink $check")
        mCheckDeepLink.value = check
    }

    val barCodeResult: LiveData<String?> get() = mBarCodeResult

    fun barCodeResult(barCodeStr: String?) {
        mBarCodeResult.value = barCodeStr
    }

    fun goWinnerPage(go: Win?) {
        mGoWinnerPage.value = go
    }

    val screenSize = getHbRepo().getScreenSize()
    @JvmName("screenSizeLiveData")
    fun getScreenSize() = screenSize
    fun getNeedRefreshPage() = getHbRepo().getNeedRefreshPage()
    /**
     * Carries calls to ActivityNavigation, which MainActivity registers for in onCreate.
     */
    val startActivityForResultEvent = LiveMessageEvent<ActivityNavigation>()
    val logout = getHbRepo().getLogout()
    val currentUser = getHbRepo().getCurrentUser()
    @JvmName("currentUserLiveData")
    fun getCurrentUser() = currentUser
    val needFullScreen = getHbRepo().getNeedFullScreen()
    val facebookResult = getHbRepo().getFacebookResult()
    val errorMessage = getHbRepo().getErrorMessage()
    val errorLoginType = getHbRepo().getErrorLoginType()
    /**
     * Starts false, so isDialogShowing reads false before any dialog is shown.
     */
    private val mDialogShowing = MutableLiveData<Boolean>().apply { value = false }
    /**
     * The setter posts, so a read right after a write can still return the old value until the
     * main thread handles the post.
     */
    var isDialogShowing: Boolean
        get() = mDialogShowing.value == true
        @JvmName("assignDialogShowing") set(showing) = setDialogShowing(showing)
    @JvmName("dialogShowingLiveData")
    fun isDialogShowing(): LiveData<Boolean> = mDialogShowing
    fun setDialogShowing(showing: Boolean) {
        mDialogShowing.postValue(showing)
    }
    fun isLaunch() = getHbRepo().isLaunch()

    /**
     * MainActivity's back handler reads this; true swallows back presses, and writes go through
     * setLockBackPress.
     */
    var lockBackPress = getHbRepo().getLockBackPress()
    /**
     * Holds a destination id: popToMainPage posts it, and MainActivity navigates and then resets
     * it to null.
     */
    val popTo = MutableLiveData<Int?>().apply { value = null }

    val todayVideoItem = getHbRepo().getTodayVideoItem()

    val previousPage = getHbRepo().getPreviousPage()
    @JvmName("previousPageLiveData")
    fun getPreviousPage() = previousPage

    /**
     * Starts hidden with an empty message; bottomSlideAlert above has no backing field and reads
     * this only when it is accessed.
     */
    private val mBottomSlideAlert = MutableLiveData<SlideUpData>().apply {
        value = SlideUpData(false, "")
    }
    /**
     * No initial value, so currentMainPage is null until the first main page sets itself.
     */
    private val mCurrentMainPage = MutableLiveData<PopTo>()

    val cardSwitchUp = getHbRepo().getSwitchMenuUp()
    private val mDeepLink = MutableLiveData<Uri?>()
    private val mCheckDeepLink = MutableLiveData<Boolean>()
    private val mBarCodeResult = MutableLiveData<String?>()
    /**
     * One win at a time for MainActivity's reminder dialog, cleared once the dialog has been
     * shown.
     */
    private val needFinishContactWins = MutableLiveData<Win?>()

    fun clearFinishedContact() {
        needFinishContactWins.value = null
    }

    val finishedContact: LiveData<Win?> get() = needFinishContactWins

    /**
     * Posts every win of the current user whose contact has not been created yet.
     */
    fun checkIfUserNotFinishedContact(wins: List<Win>) {
        // A win qualifies when its contact has not been created and its user id matches the
        // signed-in user; with no current user, or a win without a user, nothing is posted for it.
        for (winner in wins) {
            if (!winner.contactCreated) {
                currentUser.value?.let { currentUser ->
                    winner.user?.let {
                        if (it.id == currentUser.id) {
                            Log.i("HBMainVM", "winners $winner")
                            needFinishContactWins.postValue(winner)
                        }
                    }
                }
            }
        }
    }

    private val mGoWinnerPage = MutableLiveData<Win?>()
    val goWinnerPage: LiveData<Win?> get() = mGoWinnerPage
    fun getCurrentTokenHeadResult() = getHbRepo().getCurrentTokenHeadResult()
    private val mBackToTop = MutableLiveData<PopTo?>()
    fun getBackToTop(): LiveData<PopTo?> = mBackToTop
    private val mCameraPermission = MutableLiveData<Int>()
    fun getCameraPermission(): LiveData<Int> = mCameraPermission
    private val mCurrentLocation = MutableLiveData<HBLocation?>()
    val currentLocation: LiveData<HBLocation?> get() = mCurrentLocation
    /**
     * Starts false; fetchRemoteConfigNow sets it to true, which makes MainActivity fetch.
     */
    private val mRemoteConfigFetch = MutableLiveData<Boolean>().apply {
        value = false
    }
    val remoteConfigFetch: LiveData<Boolean> get() = mRemoteConfigFetch
    private val mRemoteConfigServerMaintenance = MutableLiveData<ServerMaintenance?>()
    val remoteConfigServerMaintenance: LiveData<ServerMaintenance?> get() = mRemoteConfigServerMaintenance
    @JvmName("remoteConfigServerMaintenanceLiveData")
    fun getRemoteConfigServerMaintenance() = remoteConfigServerMaintenance
    private val mRemoteConfigWhiteList = MutableLiveData<WhiteListDevelopers?>()
    val remoteConfigWhiteListDevelopers: LiveData<WhiteListDevelopers?> get() = mRemoteConfigWhiteList
    val currentWorldTime = getHbRepo().getCurrentWorldTime()
    @JvmName("currentWorldTimeLiveData")
    fun getCurrentWorldTime() = currentWorldTime
    private val mShowServerMaintenance = MutableLiveData<ServerMaintenance?>()
    val showServerMaintenance: LiveData<ServerMaintenance?> get() = mShowServerMaintenance

    /**
     * Sets the value whose observer in MainActivity shows the maintenance dialog;
     * setServerMaintenance only stores the parsed setting.
     */
    fun showServerMaintenance(serverMaintenance: ServerMaintenance?) {
        mShowServerMaintenance.value = serverMaintenance
    }

    fun checkCurrentDeviceInfo() {
        getHbRepo().checkCurrentDeviceInfo()
    }

    /**
     * Only stores the parsed remote-config setting; it shows nothing by itself.
     */
    fun setServerMaintenance(serverMaintenance: ServerMaintenance?) {
        mRemoteConfigServerMaintenance.value = serverMaintenance
    }

    fun setRemoteConfigWhiteListDevelopers(remoteConfigWhiteList: WhiteListDevelopers?) {
        mRemoteConfigWhiteList.value = remoteConfigWhiteList
    }

    /**
     * The same repository call as setRecreateApp.
     */
    fun recreateApp() {
        getHbRepo().recreateApp()
    }

    fun setCameraPermission(permissionCode: Int) {
        mCameraPermission.value = permissionCode
    }

    fun setBackToTop(toTop: PopTo?) {
        mBackToTop.value = toTop
    }

    /**
     * Starts true, so the menu cover shows from the first frame until a caller sets it to false.
     */
    private val mHiddenForStart: MutableLiveData<Boolean> = MutableLiveData<Boolean>().apply { value = true }
    val hiddenForStart: LiveData<Boolean> get() = mHiddenForStart

    /**
     * Rebuilds the repository singleton from the application; MainActivity calls this after the
     * server url changes.
     */
    fun recreateRepo() {
        HealthBuyRepository.recreateInstance(application)
    }

    val scanViewFirstShowed get() = getHbRepo().getScanViewFirstShowed()
    fun setScanViewFirstShowed() = getHbRepo().setScanViewFirstShowed()

    private val mClearEditTextFocus = MutableLiveData<Boolean>().apply { value = false }
    val clearEditTextFocus: LiveData<Boolean> get() = mClearEditTextFocus

    fun resetClearEditTextFocus() {
        mClearEditTextFocus.value = false
    }


    val userType: String get() = getHbRepo().getUserType()

    val currentReportPictures = getHbRepo().getCurrentReportPictures()
    /**
     * Starts with both fields null; the setters below change this same object in place and then
     * republish it.
     */
    private val mHBFitData = MutableLiveData<HBFitData>().apply { value = HBFitData(null, null) }
    val hbFitData: LiveData<HBFitData> get() = mHBFitData

    val firebaseRules = getHbRepo().getFirebaseRules()
    fun addFirebaseRule(ruleName: FirebaseRule, data: Any) {
        getHbRepo().addFirebaseRule(ruleName, data)
    }
    fun deleteFirebaseRule(ruleName: FirebaseRule) {
        getHbRepo().deleteFirebaseRule(ruleName)
    }


    /**
     * A null email leaves the stored email as it is; a non-null one replaces it.
     */
    fun setFitDataEmail(email: String?) {
        val fitData: HBFitData = mHBFitData.value ?: HBFitData(null, null)
        email?.apply {
            fitData.email = this
        }

        mHBFitData.value = fitData
    }

    /**
     * A non-null reading is first logged as an analytics event; a null reading also clears the
     * email, so a failed read leaves both fields null.
     */
    fun setBurnedCalories(burned: Float?) {

        burned?.let {
            sendFirebaseLogEvent(AcFireBaseAnalytics.getHealthDataSyncEvent(it))
        }

        val fitData: HBFitData = mHBFitData.value ?: run {
            HBFitData(null, null)
        }
        fitData.calories = burned

        if (burned == null) {
            fitData.email = null
        }

        mHBFitData.value = fitData
    }

    fun setFitnessDate(date: Date) {
        mFitnessDate.value = date
    }

    private val mFCMToken = MutableLiveData<String>()
    val fcmToken: LiveData<String> get() = mFCMToken
    fun setFCMToken(token: String) {
        mFCMToken.value = token
    }

    private val mAdSize = MutableLiveData<AdSize>()
    val adSize: LiveData<AdSize> get() = mAdSize
    @JvmName("adSizeLiveData")
    fun getAdSize() = adSize
    private val mAdRewardedAd = MutableLiveData<RewardedAd?>()
    val rewardedAd: LiveData<RewardedAd?> get() = mAdRewardedAd
    private val mCoinNotEnoughWarning = MutableLiveData<Boolean>()
    val coinNotEnoughWarning: LiveData<Boolean> get() = mCoinNotEnoughWarning
    fun setCoinNotEnoughWarningShow() {
        mCoinNotEnoughWarning.value = true
    }

    fun clearCoinNotEnoughWarning() {
        mCoinNotEnoughWarning.value = false
    }

    /**
     * Whether from searching like food tracking page into MyFoodCreationFragment.
     * */
    private val mIsMyFoodCreationFlowFromFoodTracking = MutableLiveData<Boolean>().apply { value = false }
    val isMyFoodCreationFlowFromFoodTracking: LiveData<Boolean> get() = mIsMyFoodCreationFlowFromFoodTracking
    fun setIsMyFoodCreationFlowFromFoodTracking(fromFoodTracking: Boolean) {
        mIsMyFoodCreationFlowFromFoodTracking.value = fromFoodTracking

    }

    /**
     * With no current user nothing happens. Example: a wallet of 199 coins raises the
     * not-enough-coin warning, while 200 or more asks the repository to unlock.
     */
    fun unLockMyFoodLimit() {
        /**
         * for 200 coin to unlock my food limit
         *
         * */
        currentUser.value?.let {
            if (it.wallet.coinQuantity>= 200) {
                getHbRepo().unLockMyFoodLimit()
            } else {
                setCoinNotEnoughWarningShow()
            }
        }
    }

    /**
     * Same check with a 120-coin floor; isLeaderboard is passed on to the repository.
     */
    fun useHealthCoinToUnlock(isLeaderboard: Boolean) {
        /**
         * for 120 coin to unlock analytic pages!!!
         *
         * */
        currentUser.value?.let {
            if (it.wallet.coinQuantity>= 120) {
                getHbRepo().unLockAnalytics(isLeaderboard)
            }
            else {
                setCoinNotEnoughWarningShow()
            }
        }
    }

    fun getMyFoodLimitAndSwitchPage() {
        // The repository call runs first; the bundle is set in any case, with a null EAN when no
        // product was scanned.
        getHbRepo().getMyFoodLimitAndSwitchPage()
        // The page that asked opens the My Food form, with a scanned product's EAN if there is one.
        setMyFoodSendingBundle(Bundle().apply { putString("product_ean_key", tempFDUToMyFoodAdditionEAN.value) })
    }


    fun setIsFDUNeedToFoodTracking(toFoodTracking: Boolean) {
        mIsFDUNeedToFoodTracking.value = toFoodTracking
    }

    private val mIsFDUNeedToFoodTracking = MutableLiveData<Boolean>().apply { value = false }
    val isFDUNeedToFoodTracking: LiveData<Boolean> get() = mIsFDUNeedToFoodTracking
    @JvmName("fduNeedToFoodTrackingLiveData")
    fun isFDUNeedToFoodTracking() = isFDUNeedToFoodTracking


    /**
     * Temporary EAN passed from FDU to the my food addition.
     */
    private val mTempFDUToMyFoodAdditionEAN = MutableLiveData<String?>()
    /**
     * Set from the scan card before getMyFoodLimitAndSwitchPage copies it into the bundle.
     */
    fun setTempFDUToMyFoodAdditionEAN(tempEAN: String?) {
        mTempFDUToMyFoodAdditionEAN.value = tempEAN
    }
    val tempFDUToMyFoodAdditionEAN: LiveData<String?> get() = mTempFDUToMyFoodAdditionEAN

    private val mSavedMainMenuClickedTempView = MutableLiveData<View?>()
    val tempMainMenuClickedView: LiveData<View?> get() = mSavedMainMenuClickedTempView

    /**
     * Keeps the tapped menu view until it detaches; the listener removes itself and clears the
     * value only when it still holds this view, so the view from a later tap is not cleared.
     */
    fun saveMainMenuClickedTempView(v: View?) {
            mSavedMainMenuClickedTempView.value = v
            v?.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(view: View) {}
                override fun onViewDetachedFromWindow(view: View) {
                    view.removeOnAttachStateChangeListener(this)
                    if (mSavedMainMenuClickedTempView.value === view) mSavedMainMenuClickedTempView.value = null
                }
            })
    }

    /**
     * Simple names of the five main pages, the same strings PopTo.getPopToSimpleName returns;
     * setPreviousPage checks names against this list.
     */
    private val mainPagesName = listOf(
            "HomeFragment",
            "MyProfileFragment",
            "TodayFragment",
            "ScanFragment",
            "FoodSearchFragment")


    /**
     * internal, so code in this module can publish to it directly; MainActivity stops loading on
     * each cancel.
     */
    internal val mSignInCanceled = MutableLiveData<Unit>()
    val signInCanceled: LiveData<Unit> get() = mSignInCanceled

    private val mSearchInitTab = MutableLiveData<FoodType?>()
    val searchInitTab: LiveData<FoodType?> get() = mSearchInitTab

    /**
     * Moving to another page clears the current location first; a tap that targets the current
     * page keeps it.
     */
    fun popToMainPageByMenuIcon(popToPage: PopTo) {

        if (currentMainPage.value != popToPage) {
            setCurrentLocation(null)
        }

        popToMainPage(popToPage)
    }

    fun setCurrentLocation(location: HBLocation?) {
        mCurrentLocation.value=location
    }

    fun popToMainPage(popToPage: PopTo) {
        // Offline, only the internet error message is set and nothing navigates. Online, the
        // launch flag is cleared, the menu goes up and the page id is posted for MainActivity.
        if(checkInternetConnection()){
            getHbRepo().setLaunched(false)
            setMenuUp()
             popTo.postValue(popToPage.id)

        }
    }

    fun setSearchInitTab(name: String) {
        mSearchInitTab.value = FoodType.getTypeByName(application, name)
    }

    /**
     * Offline, it returns after the error message has been set; otherwise it marks the app as
     * launching, lowers the menu and sets the login link and the check flag, so MainActivity
     * parses the link.
     */
    fun popToUserTermToLogin() {
        checkInternetConnection().let { internetConnection ->
            if (!internetConnection) return
        }

        getHbRepo().setLaunched(true)
        setMenuDown()
        mDeepLink.value = DeepLinkManager.getLoginUri(application)
        mCheckDeepLink.value = true
    }

    fun setCurrentMainPage(page: PopTo) {
        this.mCurrentMainPage.value = page
    }

    val currentMainPage: LiveData<PopTo> get() = mCurrentMainPage


    fun setNeedRefreshPage(needRefresh: Boolean) {

        getHbRepo().setNeedRefreshPage(needRefresh)
    }

    fun setHBDialogOkClicked() {
        getHbRepo().setHBDialogOkClicked()
    }


    fun getLoginUser(googleToken: String?, facebookToken: String?) {
        getHbRepo().getLoginUser(googleToken, facebookToken, false)
    }

    fun checkInternetConnectionWithoutDialog(): Boolean {
        return getHbRepo().checkInternet()
    }

    /**
     * Same check as checkInternetConnectionWithoutDialog, but it also sets the internet error
     * message when offline.
     */
    fun checkInternetConnection(): Boolean {
        val internetConnection = getHbRepo().checkInternet()

        if (!internetConnection) {
            setInternetErrorMessage(application.getString(R.string.alert_dialog_message_internet_please_check))
        }
        return internetConnection
    }

    fun setCardUp(cardUp: Boolean) {

        getHbRepo().setCardUp(cardUp)
    }

    fun saveScreenSize(width: Int, height: Int) {

        getHbRepo().setScreenSize(width, height)
    }

    fun setPreviousPage(pageName: String) {
        getHbRepo().setPreviousPage(pageName)

        // Entering any main page clears the current buy item.
        if (mainPagesName.contains(pageName)) {
            clearCurrentBuyItem()
        }
    }

    fun setMenuDown() {
        getHbRepo().setMenuDown()
    }

    fun setMenuUp() {
        getHbRepo().setMenuUp()
    }

    fun resetUser() {
        getHbRepo().resetUser()
    }

    fun startDeepLinkWithUri(deepLink: Uri) {
        Log.e("HBMainVM", "set start deep link with uri and deep link is " + deepLink.path)
        setDeepLinkUri(deepLink)
        setCheckDeepLink(true)
    }

    fun setDeepLinkUri(deepLink: Uri) {
        Log.i("HBMainVM", "deeplink $deepLink")
        // A link without a host is ignored, and the previously stored link stays.
        if (deepLink.host == null) return
        mDeepLink.value = deepLink
    }

    val deepLink: Uri?
        get() {
            Log.i("HBMainVM", "getDeepLink " + mDeepLink.value.toString())
            return mDeepLink.value
        }

    fun deepLinkLanded() {
        mDeepLink.value = null
    }

    fun setRecreateApp() {
        getHbRepo().recreateApp()
    }

    /**
     * The email is copied into the fit data before the result goes to the repository.
     */
    fun setGoogleSignInResult(googleSignInResult: GoogleAuthResult) {
        setFitDataEmail(googleSignInResult.email)
        getHbRepo().setGoogleSignInResult(googleSignInResult, false)
    }

    /**
     * Launch interactive Google sign-in via CredentialManager, then exchange the ID token for SAS tokens.
     */
    fun signInWithGoogleInteractive(activity: Activity) {
        viewModelScope.launch {
            try {
                // Suspends inside viewModelScope; the Rx subscription below runs the exchange and
                // does nothing here on success.
                val result = GoogleCredentialManager.signInInteractive(
                    activity,
                    GOOGLE_SERVER_CLIENT_ID
                )
                getHbRepo().exchangeSocialTokenForSasTokens("google", result.idToken)
                    .subscribe(
                        { },
                        { error ->
                            Log.e("HBMainVM", "Google token exchange failed: ${error.message}", error)
                            getHbRepo().reportLoginFailure(MainLoginStatus.GOOGLE_ERROR, "googleTokenExchange", error)
                        }
                    )
            } catch (e: GetCredentialCancellationException) {
                // Closing the account picker is not reported as a failure: it only signals
                // signInCanceled, which MainActivity turns into stopLoading.
                mSignInCanceled.postValue(Unit)
            } catch (e: Exception) {
                Log.e("HBMainVM", "Google interactive sign-in failed: ${e.message}", e)
                // Any other failure of the credential flow is reported under the googleSignIn tag.
                getHbRepo().reportLoginFailure(MainLoginStatus.GOOGLE_ERROR, "googleSignIn", e)
            }
        }
    }

    /**
     * Attempt silent Google sign-in via CredentialManager.
     * If a session exists, exchange the ID token for SAS tokens.
     */
    fun trySilentGoogleSignIn(context: Context) {
        viewModelScope.launch {
            val result = GoogleCredentialManager.signInSilently(
                context,
                GOOGLE_SERVER_CLIENT_ID
            )
            // No stored session means no exchange and no error report.
            if (result != null) {
                getHbRepo().exchangeSocialTokenForSasTokens("google", result.idToken)
                    .subscribe(
                        { },
                        { error ->
                            Log.e("HBMainVM", "Silent Google token exchange failed: ${error.message}", error)
                            getHbRepo().reportLoginFailure(MainLoginStatus.GOOGLE_ERROR, "googleSilentTokenExchange", error)
                        }
                    )
            }
        }
    }

    /**
     * Exchange a Facebook access token for SAS tokens.
     */
    fun exchangeFacebookAccessToken(accessToken: String) {
        // Same exchange as for Google, with the provider facebook; failures are reported as
        // FACEBOOK_ERROR.
        getHbRepo().exchangeSocialTokenForSasTokens("facebook", accessToken)
            .subscribe(
                { },
                { error ->
                    Log.e("HBMainVM", "Facebook token exchange failed: ${error.message}", error)
                    getHbRepo().reportLoginFailure(MainLoginStatus.FACEBOOK_ERROR, "facebookTokenExchange", error)
                }
            )
    }

    fun setLockBackPress(backPress: Boolean) {
        getHbRepo().setLockBackPress(backPress)
    }

    fun setErrorMessage(errorMessage: String) {
        getHbRepo().setServerErrorMessage(errorMessage)
    }

    /**
     * Reads the message text from errorMessage and gives an empty string when there is none;
     * assigning forwards to setInternetErrorMessage.
     */
    var internetErrorMessage: String
        get() = errorMessage.value?.errorMessage.orEmpty()
        @JvmName("assignInternetErrorMessage") set(message) = setInternetErrorMessage(message)

    fun setInternetErrorMessage(errorMessage: String) {
        getHbRepo().setInternetErrorMessage(errorMessage)
    }

    fun setMainLoginError(mainLoginError: MainLoginError?) {
        getHbRepo().setLoginStatus(mainLoginError)
    }

    fun getGuestUser() {
        getHbRepo().getGuestUser()
    }

    /**
     * No current user does nothing; the default user gets no profile call and only stops loading.
     */
    fun getUserProfileInfo() {
        currentUser.value?.let {
            if (!it.isDefaultUser) {
                getHbRepo().getUserProfileInfo(it.id)
            } else {
                getHbRepo().stopLoading()
            }
        }
    }

    private var currentCoinValue = 0
    private var homeCoinClickable = false
    /**
     * Also sets isCoinClickable as a side effect. Example: 100000 coins returns the coin_max_value
     * string and makes the coin clickable; 500 returns the wallet's coinString and makes it not
     * clickable; no user returns 0 and leaves the flag unchanged.
     */
    fun getCoinShowingValue(): String {
        val user = currentUser.value

        if (user != null) {
            currentCoinValue = user.wallet.coinQuantity
            if (currentCoinValue > COIN_MAX_VALUE) {
                homeCoinClickable = true
                return application.getString(R.string.coin_max_value)
            } else {
                homeCoinClickable = false
                return user.wallet.coinString
            }
        } else {
            return "0"
        }

    }

    fun isCoinClickable(): Boolean = homeCoinClickable


    fun startLoading() {
        getHbRepo().startLoading()
    }

    fun stopLoading() {
        getHbRepo().stopLoading()
    }

    /**
     * Shows or hides the bottom slide-up alert; a non-empty message is hidden again when the countdown finishes.
     * */
    fun setSlideUpAlertMessage(show: Boolean, message: String) {
        // A non-empty message starts a countdown of 4 with the BottomSlideUpMessage method; hiding
        // with an empty message starts none, so countDownFinished does not set off another
        // countdown.
        mBottomSlideAlert.value = SlideUpData(show, message)
        if (message.isNotEmpty()) startCountDown(4, CountDownMethod.BottomSlideUpMessage)
    }

    /**
     * A copy of the list to change and hand back with setReportObjectList; the pictures are the
     * stored ones.
     */
    fun getCurrentReportPicturesList(): MutableList<FoodReportPicture> {
        return getHbRepo().getCurrentReportPicturesList().toMutableList()
    }

    fun setReportObjectList(list: List<FoodReportPicture>) {
        getHbRepo().setReportObjectList(list)
    }

    fun setHiddenMenuCoverForLaunch(hidden: Boolean) {
        mHiddenForStart.value = hidden
    }


    fun setDeveloperUIStatus(developerUIStatus: DeveloperUIStatus) {
        getHbRepo().setDeveloperUIStatus(developerUIStatus)
    }

    fun setUserIsDeveloper() {
        getHbRepo().setUserIsDeveloper()
    }

    fun getUserIsDeveloperFromSharePreferences(): Boolean = getHbRepo().getPreferences().getHealthBuyDeveloperMode()

    fun setDeveloperMessage(devMessage: HashMap<Int, String>) {
        mDeveloperMessage.value = devMessage
    }

    /**
     * Food Report
     */
    fun sendFoodReport(id: String, title: String, comment: String) {
        getHbRepo().sendFoodReport(id, title, comment)
    }

    fun setFoodReportErrorMessage(error: String?) {
        getHbRepo().setFoodReportErrorMessage(error)
    }

    /**
     *
     * Countdown for message setting
     */
    override fun countDownFinished(countDownMethod: CountDownMethod) {
        // Any finished countdown, whatever its method, hides the slide-up alert.
        setSlideUpAlertMessage(false, "")
    }

    private fun clearCurrentBuyItem() = getHbRepo().clearCurrentBuyItem()
    fun clearHomeTopBanner() = getHbRepo().clearHomeBanner()
    fun clearCurrentFoodResult() = getHbRepo().clearCurrentFood()
    fun clearCurrentResult() = getHbRepo().clearCurrentResult()
    /**
     * Resets the fetch flag; MainActivity's observer does nothing on false.
     */
    fun clearFetchRemoteConfigState() {
        mRemoteConfigFetch.value = false
    }
    fun fetchRemoteConfigNow() {
        mRemoteConfigFetch.value = true
    }
    fun clearCurrentTokenHeadResult() = getHbRepo().clearCurrentTokenHeadResult()
    fun checkTokenExpired() = getHbRepo().checkTokenExpired()

    fun setUrlScheme(urlScheme: Uri) {
        val path = urlScheme.path
        val host = urlScheme.host
        val queryParameterNames = urlScheme.queryParameterNames
        val query = urlScheme.query
        Log.i("HBMainVM", "UrlScheme path:${path}host:${host}queryParameterNames:${queryParameterNames}query:$query")
        // DeepLinkManager converts the outer link into the app's own link; unlike setDeepLinkUri
        // there is no host check, and checkDeepLink is not set here.
        mDeepLink.value = DeepLinkManager.urlSchemeToDeepLinkUri(urlScheme)
    }

}
