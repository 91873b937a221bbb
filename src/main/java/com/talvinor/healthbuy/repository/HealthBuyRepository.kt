/*
 * Serves as the app's single data layer: it wraps the server's Retrofit services, runs each call
 * on RxJava's io scheduler and publishes every answer into a MutableLiveData field that pages
 * observe through a read-only getter. Most methods follow one path: read the current user or
 * preferences, call a service, then post the body (or an error through onCallError) into their
 * field. Shared state lives in this one instance: the current user, the loading flag, the error
 * dialog message and currentResult, the outcome channel that write calls share. Writes to the
 * current user go through mainHandler and the signOuts counter, so late answers never bring back a
 * signed-out user. The first init block must build the services before the second one issues its
 * profile call.
 */
package com.talvinor.healthbuy.repository

import android.app.Application
import android.content.Context
import android.graphics.BitmapFactory
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.talvinor.healthbuy.R
import com.talvinor.healthbuy.auth.GoogleCredentialManager
import com.talvinor.healthbuy.mainactivity.MainLoginError
import com.talvinor.healthbuy.mainactivity.MainLoginStatus
import com.talvinor.healthbuy.network.model.developer.CurrentWorldTime
import com.talvinor.healthbuy.network.model.electronic_commerce.HealthBuyShoppingCardResult
import com.talvinor.healthbuy.network.model.event.DrawResult
import com.talvinor.healthbuy.network.model.event.Win
import com.talvinor.healthbuy.network.model.food.FoodDetailResult
import com.talvinor.healthbuy.network.model.food.FoodFavoriteResult
import com.talvinor.healthbuy.network.model.food.MyFoodResult
import com.talvinor.healthbuy.network.model.food.FoodReportBody
import com.talvinor.healthbuy.network.model.food.FoodUploaderResult
import com.talvinor.healthbuy.network.model.login.UserLoginResult
import com.talvinor.healthbuy.network.model.profile.AnalyticsUnlock
import com.talvinor.healthbuy.network.model.profile.CouponBody
import com.talvinor.healthbuy.network.model.profile.HealthStatus
import com.talvinor.healthbuy.network.model.profile.MyFoodLimit
import com.talvinor.healthbuy.network.model.profile.UserFoodEntryNutrition
import com.talvinor.healthbuy.network.model.profile.UserMealCalories
import com.talvinor.healthbuy.network.model.profile.UserProfileInfoResult
import com.talvinor.healthbuy.network.model.profile.UserProfileRequestBody
import com.talvinor.healthbuy.network.model.profile.WalletCouponBody
import com.talvinor.healthbuy.network.model.profile.WalletCouponUpdateBody
import com.talvinor.healthbuy.network.model.profile.WalletPhysicalProductBody
import com.talvinor.healthbuy.network.service.BuyItemApiService
import com.talvinor.healthbuy.network.service.ConfigApiService
import com.talvinor.healthbuy.network.service.FoodApiService
import com.talvinor.healthbuy.network.service.HealthBuyEventApiService
import com.talvinor.healthbuy.network.service.ProfileApiService
import com.talvinor.healthbuy.network.service.SasTokenService
import com.talvinor.healthbuy.network.service.TodayApiService
import com.talvinor.healthbuy.network.service.TokenRefreshService
import com.talvinor.healthbuy.network.service.WorldTimeService
import com.talvinor.healthbuy.network.utils.CurrentResult
import com.talvinor.healthbuy.network.utils.CurrentResultMethod
import com.talvinor.healthbuy.network.utils.HBErrorCode
import com.talvinor.healthbuy.network.utils.HBResult
import com.talvinor.healthbuy.repository.model.AccountDeletion
import com.talvinor.healthbuy.repository.model.AvatarState
import com.talvinor.healthbuy.repository.model.ClientAvatar
import com.talvinor.healthbuy.repository.model.BuyItem
import com.talvinor.healthbuy.repository.model.BuyItems
import com.talvinor.healthbuy.repository.model.DietaryReferenceIntakes
import com.talvinor.healthbuy.repository.model.Drawing
import com.talvinor.healthbuy.repository.model.Food
import com.talvinor.healthbuy.repository.model.FoodReportPicture
import com.talvinor.healthbuy.repository.model.FoodSearchCell
import com.talvinor.healthbuy.repository.model.FoodTrackingCalendarDate
import com.talvinor.healthbuy.repository.model.FoodTrackingPage
import com.talvinor.healthbuy.repository.model.HealthBuyEvent
import com.talvinor.healthbuy.repository.model.LocalHealthStatus
import com.talvinor.healthbuy.repository.model.ReportPictureStatus
import com.talvinor.healthbuy.repository.model.ScreenSize
import com.talvinor.healthbuy.repository.model.TodayTopicItem
import com.talvinor.healthbuy.repository.model.User
import com.talvinor.healthbuy.repository.model.UserData
import com.talvinor.healthbuy.repository.utils.Gender
import com.talvinor.healthbuy.repository.utils.MyHealthStatus
import com.talvinor.healthbuy.ui.fragment.home.model.HomeBanner
import com.talvinor.healthbuy.ui.fragment.search.SearchProductConverter
import com.talvinor.healthbuy.ui.fragment.search.model.SearchResultItems
import com.talvinor.healthbuy.ui.fragment.today.TodayItemConverter
import com.talvinor.healthbuy.ui.fragment.today.model.TodayItem
import com.talvinor.healthbuy.ui.fragment.today.model.TodayTabItems
import com.talvinor.healthbuy.ui.fragment.today.model.TodayType
import com.talvinor.healthbuy.utils.ClientAvatarUtils
import com.talvinor.healthbuy.utils.Utils
import com.talvinor.healthbuy.utils.Utils.Companion.hbMapKey
import io.reactivex.Completable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.net.HttpURLConnection
import java.io.File
import java.io.IOException
import java.util.Calendar
import java.util.Date
import java.util.EnumMap
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody
import retrofit2.adapter.rxjava2.Result

/**
 * A message for the error dialog; withButton asks for a retry button.
 */
data class HBErrorMessage(val errorMessage: String, val withButton: Boolean)

/**
 * The app's one data layer: the server's services, the stored preferences and the state that
 * pages share. Every setter that a network thread reaches posts its value.
 */
class HealthBuyRepository private constructor(private val context: Context) {

    /**
     * Holds the process-wide settings that exist before any instance: the service base URLs, the
     * token-service client ids and the singleton reference itself.
     */
    companion object {
        private const val TAG = "HBRepo"
        /**
         * Page size sent as "max" or as the limit on most list calls; for example
         * getFoodsByKeyword asks for up to 100 foods starting at the given offset.
         */
        private const val LIST_MAX = 100
        /**
         * Number of recent food records and favourites that getFoodsRecord reads for the search
         * tab's history and favourite lists.
         */
        private const val HISTORY_MAX = 30

        /** The server's base URL; it must end with "/". Set from remote config. */
        @JvmStatic
        var baseUrl: String = "http://127.0.0.1:8080/"

        /** The token service's base URL. Set from remote config. */
        @JvmStatic
        var sasBaseUrl: String = "http://127.0.0.1:8080/sas/"

        /** The world-time service's base URL. Set from remote config. */
        @JvmStatic
        var worldTimeBaseUrl: String = "http://127.0.0.1:8080/worldtime/"

        /**
         * These three ids hold nothing until setSasClients runs; the getters below read them at
         * call time, so each token request uses whatever was set last.
         */
        private var sasClientId = ""
        private var sasGuestClientId = ""
        private var sasGuestClientSecret = ""

        /**
         * Client id for the social token exchange, as read by exchangeSocialTokenForSasTokens.
         */
        fun getSasClientId(): String = sasClientId

        /** The app is a public client of the token service: it holds no client secret. */
        fun getSasClientSecret(): String = ""

        /**
         * The guest getters feed the client_credentials request in getGuestUser.
         */
        fun getSasGuestClientId(): String = sasGuestClientId

        fun getSasGuestClientSecret(): String = sasGuestClientSecret

        /**
         * Replaces all three values together; token requests made after this call send the new
         * values, while requests already sent keep the old ones.
         */
        fun setSasClients(clientId: String, guestClientId: String, guestClientSecret: String) {
            sasClientId = clientId
            sasGuestClientId = guestClientId
            sasGuestClientSecret = guestClientSecret
        }

        /**
         * Volatile, so that a thread reading instance outside the lock in getInstance sees a fully
         * published reference rather than a stale null.
         */
        @Volatile
        private var instance: HealthBuyRepository? = null

        /**
         * Double-checked locking: the unlocked read handles the common case cheaply, and the
         * second read inside synchronized ensures two threads racing on first use still create
         * only one repository.
         */
        fun getInstance(context: Context): HealthBuyRepository =
            instance ?: synchronized(this) {
                // The application context is stored instead of the caller's, so the long-lived
                // singleton never keeps an Activity alive.
                instance ?: HealthBuyRepository(context.applicationContext).also { instance = it }
            }

        /**
         * Builds the services again, for a new base URL; the shared state carries over.
         */
        fun recreateInstance(application: Application) {
            // Reassigns the seven service fields on the existing object. Observables already built
            // from the old services keep their old URL; only calls made after this point reach the
            // new one.
            getInstance(application).createServices()
        }
    }

    /**
     * Declared before the init blocks and the developer-mode fields, because Kotlin runs property
     * initializers in declaration order and those later initializers read it.
     */
    val preferences: HealthBuyPreferences = HealthBuyPreferences.getInstance(context)

    /**
     * The property above already produces a JVM getter named getPreferences, so this function is
     * renamed to preferences() to avoid a clashing signature; the same pattern recurs for
     * currentResult, currentUser, currentBuyItem and lastWeekWinners.
     */
    @JvmName("preferences")
    fun getPreferences(): HealthBuyPreferences = preferences

    /**
     * Assigned only by createServices; reading any of them before the first init block runs would
     * throw UninitializedPropertyAccessException.
     */
    private lateinit var profileService: ProfileApiService
    private lateinit var foodService: FoodApiService
    private lateinit var buyItemService: BuyItemApiService
    private lateinit var eventService: HealthBuyEventApiService
    private lateinit var configService: ConfigApiService
    private lateinit var todayService: TodayApiService
    private lateinit var tokenRefreshService: TokenRefreshService

    /**
     * Each service builds its client from the context; called once at construction and again by
     * recreateInstance after a base URL changes.
     */
    private fun createServices() {
        profileService = ProfileApiService.create(context)
        foodService = FoodApiService.create(context)
        buyItemService = BuyItemApiService.create(context)
        eventService = HealthBuyEventApiService.create(context)
        configService = ConfigApiService.create(context)
        todayService = TodayApiService.create(context)
        tokenRefreshService = TokenRefreshService.create(context)
    }

    /**
     * Must stay above the second init block, which already starts a profile request through
     * profileService.
     */
    init {
        createServices()
    }

    /**
     * Work runs on the io pool and results arrive on the main thread, so subscribers may set
     * LiveData.value directly; calls that use only subscribeOn deliver on the io thread and
     * therefore use postValue instead.
     */
    private fun <T> Observable<T>.io(): Observable<T> =
        subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

    /** Logs a failed call; an offline device asks for the retry dialog. */
    private fun onCallError(where: String, error: Throwable) {
        // Every failure is logged with the caller's tag and clears the loading spinner; only the
        // no-internet case goes on to show a dialog.
        Log.e(TAG, "$where failed: ${error.message}")
        stopLoading()
        // Only this exception type produces the retry dialog; HTTP errors and other failures end
        // silently here, apart from the log line and the stopped spinner.
        if (error is com.talvinor.healthbuy.network.NoInternetException) {
            setInternetErrorMessage(error.message ?: "")
        }
    }

    // ---------------------------------------------------------------- analytics
    private val analytics: AcFireBaseAnalytics by lazy { AcFireBaseAnalytics(healthStatusMenuLists) }

    /**
     * The analytics helper is built lazily on first use and receives the health-status LiveData
     * itself rather than its current value.
     */
    fun getAcFirebaseAnalytics(): AcFireBaseAnalytics = analytics

    /**
     * Trail of resumed pages, oldest first, that the analytics path lookups read.
     */
    private val mOnResumeFirebasePages = MutableLiveData<List<FirebasePages>>(listOf())
    fun getOnResumeFirebasePages(): LiveData<List<FirebasePages>> = mOnResumeFirebasePages

    /**
     * Builds a new list and assigns it, so observers receive a new value; duplicate pages are
     * kept, and the trail grows with every resume. It uses setValue, so call it on the main
     * thread.
     */
    fun addOnResumeFirebasePages(firebasePages: FirebasePages) {
        mOnResumeFirebasePages.value = (mOnResumeFirebasePages.value ?: listOf()) + firebasePages
    }

    /** The page trail before the page now shown, as an analytics path. */
    fun getLastFirebasePages(): String =
        mOnResumeFirebasePages.value?.dropLast(1)?.lastOrNull()?.firebaseShortenNamePath ?: ""

    /** The last page of the trail that is not targetPage. */
    fun getLastFirebasePagesWithTargetPage(targetPage: FirebasePages): String =
        mOnResumeFirebasePages.value?.lastOrNull { it != targetPage }?.firebaseShortenNamePath ?: ""

    /**
     * Rules keyed by FirebaseRule, each with a value of any type; the add and delete methods below
     * always swap in a fresh map.
     */
    private val mFirebaseRules = MutableLiveData<EnumMap<FirebaseRule, Any>>(EnumMap(FirebaseRule::class.java))
    fun getFirebaseRules(): LiveData<EnumMap<FirebaseRule, Any>> = mFirebaseRules

    /**
     * Copies the current rules into a new EnumMap before changing it, so the LiveData gets a new
     * instance instead of a map changed under its observers; adding a key that is already present
     * replaces its value.
     */
    fun addFirebaseRule(ruleName: FirebaseRule, data: Any) {
        mFirebaseRules.value = EnumMap<FirebaseRule, Any>(FirebaseRule::class.java).apply {
            mFirebaseRules.value?.let { putAll(it) }
            put(ruleName, data)
        }
    }

    /**
     * Removing a key that is not present still assigns an equal copy, and observers are notified
     * again.
     */
    fun deleteFirebaseRule(ruleName: FirebaseRule) {
        mFirebaseRules.value = EnumMap<FirebaseRule, Any>(FirebaseRule::class.java).apply {
            mFirebaseRules.value?.let { putAll(it) }
            remove(ruleName)
        }
    }

    // ---------------------------------------------------------------- app state
    private val mLoading = MutableLiveData(false)
    /**
     * The loading flag counts nothing: a single stopLoading clears it, even while other calls that
     * started it are still running.
     */
    fun getLoading(): LiveData<Boolean> = mLoading
    /**
     * postValue lets network threads call these; several quick posts before the main thread runs
     * collapse into the last one.
     */
    fun startLoading() = mLoading.postValue(true)
    fun stopLoading() = mLoading.postValue(false)

    /**
     * A one-shot signal: recreateApp raises it and the observer must call restartHandled,
     * otherwise any observer that attaches later sees true again.
     */
    private val mRestartApp = MutableLiveData(false)
    fun getRestartApp(): LiveData<Boolean> = mRestartApp
    fun recreateApp() = mRestartApp.postValue(true)
    /**
     * setValue is used here, so this must run on the main thread.
     */
    fun restartHandled() {
        mRestartApp.value = false
    }

    /**
     * Nullable and starts as true; setLaunched posts its new value, so it may be called from any
     * thread.
     */
    private val mLaunch = MutableLiveData<Boolean?>(true)
    fun isLaunch(): LiveData<Boolean?> = mLaunch
    fun setLaunched(launch: Boolean) = mLaunch.postValue(launch)

    private val mLockBackPress = MutableLiveData(false)
    fun getLockBackPress(): LiveData<Boolean> = mLockBackPress
    /**
     * The back-press lock, like the next two setters, uses setValue and must be called on the main
     * thread.
     */
    fun setLockBackPress(lock: Boolean) {
        mLockBackPress.value = lock
    }

    private val mNeedRefreshPage = MutableLiveData(false)
    fun getNeedRefreshPage(): LiveData<Boolean> = mNeedRefreshPage
    fun setNeedRefreshPage(needRefresh: Boolean) {
        mNeedRefreshPage.value = needRefresh
    }

    private val mNeedFullScreen = MutableLiveData(false)
    fun getNeedFullScreen(): LiveData<Boolean> = mNeedFullScreen

    private val mPreviousPage = MutableLiveData("")
    fun getPreviousPage(): LiveData<String> = mPreviousPage
    fun setPreviousPage(pageName: String) {
        mPreviousPage.value = pageName
    }

    private val mSwitchMenuUp = MutableLiveData(false)
    fun getSwitchMenuUp(): LiveData<Boolean> = mSwitchMenuUp
    /**
     * True means the menu is up; setCardUp below inverts its argument into this same field.
     */
    fun setMenuUp() = mSwitchMenuUp.postValue(true)
    fun setMenuDown() = mSwitchMenuUp.postValue(false)

    /** The scan card covers the menu while it is up. */
    fun setCardUp(cardUp: Boolean) = mSwitchMenuUp.postValue(!cardUp)

    private val mScreenSize = MutableLiveData<ScreenSize>()
    fun getScreenSize(): LiveData<ScreenSize> = mScreenSize
    /**
     * Read by loadHomeTopBanner to scale the banner picture; until this runs, that method falls
     * back to ScreenSize.default().
     */
    fun setScreenSize(width: Int, height: Int) {
        mScreenSize.value = ScreenSize(width, height)
    }

    /**
     * Both methods go straight to preferences, so the answer persists across launches.
     */
    fun getScanViewFirstShowed(): Boolean = preferences.getFirstViewScan()
    fun setScanViewFirstShowed() = preferences.setFirstViewScan()

    /**
     * An empty message is the no-dialog state, both at the start and after setHBDialogOkClicked.
     */
    private val mErrorMessage = MutableLiveData(HBErrorMessage("", false))
    fun getErrorMessage(): LiveData<HBErrorMessage> = mErrorMessage

    /**
     * Server errors show without a retry button; internet errors ask for one.
     */
    fun setServerErrorMessage(errorMessage: String) = mErrorMessage.postValue(HBErrorMessage(errorMessage, false))

    fun setInternetErrorMessage(errorMessage: String) = mErrorMessage.postValue(HBErrorMessage(errorMessage, true))

    /** A dialog's OK clears the message it showed. */
    fun setHBDialogOkClicked() = mErrorMessage.postValue(HBErrorMessage("", false))

    /**
     * Only the active network is checked: no active network, or no capabilities for it, gives
     * false. The capability says the network claims internet access, not that a server can be
     * reached.
     */
    fun checkInternet(): Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        return capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
    }

    /**
     * The world time from the public time service, posted when checkCurrentDeviceInfo succeeds.
     */
    private val mCurrentWorldTime = MutableLiveData<CurrentWorldTime>()
    fun getCurrentWorldTime(): LiveData<CurrentWorldTime> = mCurrentWorldTime

    fun checkCurrentDeviceInfo() {
        // A new service object is built on every call; a failure is only logged, so it neither
        // stops the spinner nor shows a dialog.
        WorldTimeService.create().getCurrentWorldTime()
            .subscribeOn(Schedulers.io())
            .subscribe({ mCurrentWorldTime.postValue(it) }, { Log.e(TAG, "world time failed: ${it.message}") })
    }

    /**
     * Seeded from preferences when the repository is built, so the developer UI state survives
     * restarts.
     */
    private val mShowDeveloperUI = MutableLiveData(preferences.getHealthBuyDeveloperModeUIStatus())
    fun getShowDeveloperUI(): LiveData<DeveloperUIStatus> = mShowDeveloperUI
    /**
     * Writes the preference first, then the LiveData, on the main thread.
     */
    fun setDeveloperUIStatus(status: DeveloperUIStatus) {
        preferences.setHealthBuyDeveloperModeUIStatus(status)
        mShowDeveloperUI.value = status
    }

    /**
     * Seeded from preferences; nothing in this class sets it back to false once setUserIsDeveloper
     * has run.
     */
    private val mIsDeveloper = MutableLiveData(preferences.getHealthBuyDeveloperMode())
    fun isDeveloper(): LiveData<Boolean> = mIsDeveloper
    fun setUserIsDeveloper() {
        preferences.setHealthBuyDeveloperMode()
        mIsDeveloper.value = true
    }

    /**
     * Outcome of the most recent write call, shared by coupon, product, contact, favourite,
     * food-entry and avatar writes; pages read its method field to tell them apart and clear it
     * after showing it.
     */
    private val mCurrentResult = MutableLiveData<CurrentResult?>()
    val currentResult: LiveData<CurrentResult?> get() = mCurrentResult
    @JvmName("currentResult")
    fun getCurrentResult(): LiveData<CurrentResult?> = mCurrentResult
    /**
     * setValue, so this runs on the main thread; a null value means there is nothing left to show.
     */
    fun clearCurrentResult() {
        mCurrentResult.value = null
    }

    /**
     * Turns the server's error body into an HBErrorCode and a message. Success paths pass 200 and
     * a null body; for example, a 409 with an error body yields CurrentResult(method, 409, the
     * mapped code, the server's message).
     */
    private fun postResult(method: CurrentResultMethod, code: Int, errorBody: String?) {
        val error = Utils.parseErrorBody(errorBody)
        mCurrentResult.postValue(CurrentResult(method, code, HBErrorCode.getByErrorCode(error.errorCode), error.message))
    }

    // ---------------------------------------------------------------- token state
    private val mCurrentTokenHeadResult = MutableLiveData(TokenHeadResult(TokenExpireCheckState.NONE, 0))
    /**
     * Starts as NONE with code 0, meaning that no token check has been made.
     */
    fun getCurrentTokenHeadResult(): LiveData<TokenHeadResult?> = mCurrentTokenHeadResult

    /**
     * Marks the check DONE with the HTTP code that the caller passes; postValue lets a network
     * thread report it.
     */
    fun setCurrentTokenHeadResult(code: Int) =
        mCurrentTokenHeadResult.postValue(TokenHeadResult(TokenExpireCheckState.DONE, code))

    /**
     * Resets to the idle state on the main thread, so the next check starts clean.
     */
    fun clearCurrentTokenHeadResult() {
        mCurrentTokenHeadResult.value = TokenHeadResult(TokenExpireCheckState.NONE, 0)
    }

    /**
     * Sets CHECKING at once on the main thread. The success handler does nothing, so the DONE
     * state arrives only through setCurrentTokenHeadResult; a failed call goes back to NONE.
     */
    fun checkTokenExpired() {
        mCurrentTokenHeadResult.value = TokenHeadResult(TokenExpireCheckState.CHECKING, 0)
        tokenRefreshService.checkTokenExpired()
            .subscribeOn(Schedulers.io())
            .subscribe({ }, { error ->
                onCallError("checkTokenExpired", error)
                mCurrentTokenHeadResult.postValue(TokenHeadResult(TokenExpireCheckState.NONE, 0))
            })
    }

    // ---------------------------------------------------------------- user and sign-in
    private val mCurrentUser = MutableLiveData<User>()
    /**
     * Exposes the mutable field itself, unlike most getters here, so callers holding it can write
     * the user directly.
     */
    val currentUser: MutableLiveData<User> get() = mCurrentUser
    @JvmName("currentUser")
    fun getCurrentUser(): LiveData<User> = mCurrentUser

    /** Counts sign-outs; a profile asked for before the last one is not shown. */
    private var signOuts = 0
    /**
     * A main-looper handler: postUser and changeUser both queue their writes on it, so changes to
     * the current user happen one at a time on the main thread.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    /** Shows a profile from the server, unless the user signed out after asking for it. */
    private fun postUser(user: User, asked: Int) = mainHandler.post { if (asked == signOuts) mCurrentUser.value = user }

    /**
     * Changes the current user on the main thread, so that answers arriving together each keep
     * the other's change, and none brings back a signed-out user.
     */
    private fun changeUser(change: (User) -> User) = mainHandler.post { mCurrentUser.value?.let { mCurrentUser.value = change(it) } }

    /**
     * Read from preferences on every access, so it changes as soon as a sign-in stores a new login
     * type.
     */
    val userType: String get() = preferences.getLastLoginType()
    @JvmName("userType")
    fun getUserType(): String = userType

    /**
     * Carries the login failure to the sign-in page; a null value means no error.
     */
    private val mLoginStatus = MutableLiveData<MainLoginError?>()
    fun getErrorLoginType(): LiveData<MainLoginError?> = mLoginStatus
    /**
     * postValue, because login failures are reported from io threads.
     */
    fun setLoginStatus(error: MainLoginError?) = mLoginStatus.postValue(error)

    private val mFacebookResult = MutableLiveData<Boolean>()
    fun getFacebookResult(): LiveData<Boolean> = mFacebookResult

    /**
     * Raised by resetUser; nothing in this class lowers it again.
     */
    private val mLogout = MutableLiveData(false)
    fun getLogout(): LiveData<Boolean> = mLogout

    /**
     * Sits after signOuts, mainHandler and mCurrentUser on purpose: Kotlin initializes properties
     * in order, and loadMyProfile needs all three. A stored login type other than NON_LOGIN whose
     * saved user id matches the current baseUrl triggers the profile load.
     */
    init {
        // A stored session of this server whose token is still valid is picked up again.
        val type = preferences.getLastLoginType()
        // The stored id is tied to the server URL, so a session from another server is not
        // resumed.
        if (type != NON_LOGIN && preferences.compareUserIdWithDomainToLastLogin(baseUrl, type)) {
            loadMyProfile()
        }
    }

    /**
     * Uses the client_credentials grant with the guest client id and secret and the "guest" scope.
     * On success it stores the token, the login type "Guest" and user id 0 for this server, then
     * loads the profile; a failure posts AC_ERROR.
     */
    fun getGuestUser() {
        SasTokenService.create()
            .guestToken("client_credentials", getSasGuestClientId(), getSasGuestClientSecret(), "guest")
            .subscribeOn(Schedulers.io())
            .subscribe({ token ->
                preferences.setAccessToken(token.accessToken, token.expiresIn)
                preferences.setLoginType("Guest")
                // Guest sessions save 0 as their user id, which is what the second init block
                // compares with on the next launch.
                preferences.saveUserIdWithDomain(baseUrl, 0)
                loadMyProfile()
            }, { error ->
                onCallError("guestToken", error)
                setLoginStatus(MainLoginError(MainLoginStatus.AC_ERROR, null))
            })
    }

    /**
     * Trades a Google ID token or a Facebook access token for the app's own tokens, then loads
     * the user.
     */
    fun exchangeSocialTokenForSasTokens(provider: String, token: String): Completable =
        SasTokenService.create()
            .exchangeSocialToken(SasTokenService.GRANT_TYPE_TOKEN_EXCHANGE, token, provider, getSasClientId())
            .subscribeOn(Schedulers.io())
            .doOnNext { result -> storeLogin(provider, result) }
            .ignoreElements()

    /**
     * Runs in doOnNext on the io thread. The login type must be saved before loadMyProfile,
     * because toUser reads it back as the user's platform.
     */
    private fun storeLogin(provider: String, result: UserLoginResult) {
        preferences.setAccessToken(result.accessToken, result.expiresIn)
        preferences.setSasRefreshToken(result.refreshToken)
        preferences.setLoginType(provider)
        preferences.saveUserIdWithDomain(baseUrl, result.id)
        // The analytics user id is set from the login answer right away, before the profile
        // arrives.
        getAcFirebaseAnalytics().setUserId(result.id.toString())
        loadMyProfile()
    }

    /**
     * Logs the error, sends it to Crashlytics and posts the given status with no further detail.
     */
    fun reportLoginFailure(status: MainLoginStatus, tag: String, error: Throwable) {
        Log.e(TAG, "$tag: ${error.message}")
        FirebaseCrashlytics.getInstance().recordException(error)
        setLoginStatus(MainLoginError(status, null))
    }

    /**
     * A Google token takes precedence when both are given; with neither token the method returns
     * before any call is made.
     */
    fun getLoginUser(googleToken: String?, facebookToken: String?, flag: Boolean) {
        // For example, googleToken "g" with facebookToken null exchanges with provider "google",
        // and a failure then reports GOOGLE_ERROR; with only a Facebook token the provider and the
        // error status become the Facebook ones.
        val exchange = googleToken?.let { exchangeSocialTokenForSasTokens("google", it) }
            ?: facebookToken?.let { exchangeSocialTokenForSasTokens("facebook", it) } ?: return
        exchange.subscribe({ }, { error ->
            reportLoginFailure(if (googleToken != null) MainLoginStatus.GOOGLE_ERROR else MainLoginStatus.FACEBOOK_ERROR, "getLoginUser", error)
        })
    }

    /**
     * Only the ID token from the result is passed on; the Facebook slot is null.
     */
    fun setGoogleSignInResult(result: com.talvinor.healthbuy.auth.GoogleAuthResult, flag: Boolean) {
        getLoginUser(result.idToken, null, flag)
    }

    /**
     * Uses setValue, so it must run on the main thread: preferences are wiped, the counter goes
     * up, then the user becomes null.
     */
    fun resetUser() {
        preferences.resetAccount()
        // The credential clearing runs on its own coroutine and is not awaited; sign-out carries
        // on at once.
        CoroutineScope(Dispatchers.IO).launch { GoogleCredentialManager.clearCredentialState(context) }
        // Sign-out runs on the main thread; answers still on their way find no user to change.
        signOuts++
        mCurrentUser.value = null
        // The logout signal is posted last, after the user is already null.
        mLogout.postValue(true)
    }

    /**
     * Records the sign-out count at request time; the answer is shown only if that count has not
     * moved. The server receives the start of today, as the other profile calls do.
     */
    private fun loadMyProfile() {
        val asked = signOuts
        profileService.getMyProfileAsync(Utils.getStartTimeOfTodayForServer())
            .subscribeOn(Schedulers.io())
            .subscribe({ result -> onProfileResult(result, asked) }, { error -> onCallError("getMyProfile", error) })
    }

    /**
     * Same flow as loadMyProfile for any user id, and it also stops the spinner on success.
     */
    fun getUserProfileInfo(userId: Int) {
        val asked = signOuts
        profileService.getUserProfileInfoAsync(userId, Utils.getStartTimeOfTodayForServer())
            .subscribeOn(Schedulers.io())
            .subscribe({ result -> onProfileResult(result, asked); stopLoading() }, { error -> onCallError("getUserProfileInfo", error) })
    }

    /**
     * Retrofit's Result wrapper sends HTTP errors down the success path, so a missing body is
     * checked here: it logs the code and error and leaves the current user unchanged.
     */
    private fun onProfileResult(result: Result<UserProfileInfoResult>, asked: Int) {
        val profile = result.response()?.body()
        if (profile == null) {
            Log.e(TAG, "no profile: ${result.response()?.code()} ${result.error()?.message}")
            return
        }
        val user = profile.toUser()
        // Dropped if a sign-out happened in between: asked 2, a sign-out moves signOuts to 3, and
        // this user is never shown.
        postUser(user, asked)
        getAcFirebaseAnalytics().apply {
            setUserId(user.id.toString())
            if (user.birthday != null) setUserPropertyAge(user.getAge())
            user.gender?.let { setUserPropertyGender(it) }
            // BMI comes from the whole-number weight and height turned into doubles, and only when
            // both are present.
            if (user.weight != null && user.height != null) setUserPropertyBMI(Utils.countBMI(user.weight!!.toDouble(), user.height!!.toDouble()))
            user.activityLevel?.let { setUserPropertyActivityLevel(it) }
        }
        // The health-status lists are loaded only for a real user; a default user has none to
        // mark.
        if (!user.isDefaultUser()) getBodyInfoDetails()
    }

    /** The user as the pages show it; the platform is how the user signed in. */
    private fun UserProfileInfoResult.toUser(): User {
        // Starts from the default user, so any field the server leaves null keeps its default. The
        // name falls back from name to username and then to an empty string.
        val default = User.createDefaultUser(context)
        return default.copy(
            id = id ?: 0,
            name = name ?: username ?: "",
            imageUrl = imageUrl,
            platform = preferences.getLastLoginType(),
            initialized = initialized,
            gender = gender,
            birthday = birthday,
            weight = weight?.toInt(),
            height = height?.toInt(),
            email = email,
            phone = phone,
            address = address,
            activityLevel = activityLevel,
            allergens = default.allergens.copy(bodyInfoList = allergens ?: listOf()),
            dislikes = default.dislikes.copy(bodyInfoList = dislikes ?: listOf()),
            dietPlans = default.dietPlans.copy(bodyInfoList = dietPlans ?: listOf()),
            chronicDiseases = default.chronicDiseases.copy(bodyInfoList = chronicDiseases ?: listOf()),
            contact = contact ?: default.contact,
            wallet = wallet,
            inAppPurchase = inAppPurchase,
            dietaryReferenceIntakes = allowance ?: default.dietaryReferenceIntakes,
            foodEntries = foodEntries ?: default.foodEntries,
            userAvatar = avatarInstance?.toClientAvatarModel() ?: default.userAvatar
        )
    }

    /**
     * With no current user nothing is sent; the first wallet in the answer replaces the user's,
     * and an empty answer leaves the user unchanged.
     */
    fun refreshUserWallet() {
        val user = mCurrentUser.value ?: return
        profileService.getUserWalletAsync(user.id)
            .subscribeOn(Schedulers.io())
            .subscribe({ wallets ->
                wallets.firstOrNull()?.let { wallet -> changeUser { it.copy(wallet = wallet) } }
            }, { error -> onCallError("refreshUserWallet", error) })
    }

    /**
     * Shared by the three profile writes: the server answers with the full profile, which replaces
     * the current user through postUser. It does not refresh analytics or the health-status lists
     * the way onProfileResult does.
     */
    private fun updateUserFromProfile(call: Observable<UserProfileInfoResult>, where: String) {
        val asked = signOuts
        call.subscribeOn(Schedulers.io())
            .subscribe({ profile ->
                postUser(profile.toUser(), asked)
                stopLoading()
            }, { error -> onCallError(where, error) })
    }

    /**
     * No current user means no call. This path never starts the spinner, yet stops it on success.
     */
    fun initializeUser(initialized: Boolean) {
        val user = mCurrentUser.value ?: return
        updateUserFromProfile(profileService.initializeUser(user.id, initialized), "initializeUser")
    }

    /**
     * Height and weight are sent as doubles; the loading flag is cleared by updateUserFromProfile
     * on success or by onCallError on failure.
     */
    fun updateUserBodyInfo(gender: Gender, height: Int, weight: Int, birthday: Date, activityLevel: String) {
        val user = mCurrentUser.value ?: return
        startLoading()
        updateUserFromProfile(
            profileService.updateUserBodyInfo(user.id, UserProfileRequestBody(gender, height.toDouble(), weight.toDouble(), birthday, activityLevel)),
            "updateUserBodyInfo"
        )
    }

    // ---------------------------------------------------------------- health statuses
    private val mHealthStatusMenuLists = MutableLiveData<EnumMap<MyHealthStatus, List<LocalHealthStatus>>?>()
    /**
     * Null until getBodyInfoDetails answers, and again after clearBodyInfo.
     */
    val healthStatusMenuLists: LiveData<EnumMap<MyHealthStatus, List<LocalHealthStatus>>?> get() = mHealthStatusMenuLists

    /** The four health-status lists, each entry marked chosen when the user has it. */
    fun getBodyInfoDetails() {
        // zip waits for all four lists; if any one fails, the whole load fails and nothing is
        // posted.
        Observable.zip(
            configService.getAllergenList(), configService.getDislikeList(),
            configService.getDietPlanList(), configService.getChronicDiseaseList()
        ) { allergens, dislikes, dietPlans, chronicDiseases ->
            EnumMap<MyHealthStatus, List<LocalHealthStatus>>(MyHealthStatus::class.java).apply {
                put(MyHealthStatus.Allergens, allergens.localList(MyHealthStatus.Allergens))
                put(MyHealthStatus.Dislikes, dislikes.localList(MyHealthStatus.Dislikes))
                put(MyHealthStatus.DietPlans, dietPlans.localList(MyHealthStatus.DietPlans))
                put(MyHealthStatus.ChronicDiseases, chronicDiseases.localList(MyHealthStatus.ChronicDiseases))
            }
        }.subscribeOn(Schedulers.io())
            .subscribe({ mHealthStatusMenuLists.postValue(it) }, { error -> onCallError("getBodyInfoDetails", error) })
    }

    /**
     * A missing body gives an empty list, and with no user nothing is marked chosen. For example,
     * a user whose allergen ids are 3 and 7 sees entries 3 and 7 marked chosen among the server's
     * list.
     */
    private fun Result<List<LocalHealthStatus>>.localList(page: MyHealthStatus): List<LocalHealthStatus> {
        val chosen = mCurrentUser.value?.let { userData(it, page).bodyInfoList.map { status -> status.id } } ?: listOf()
        return (response()?.body() ?: listOf()).map { it.copy(chosen = it.id in chosen, myHealthStatus = page) }
    }

    /**
     * Maps each page to the user's matching list; the when covers all four values, so it needs no
     * else branch.
     */
    private fun userData(user: User, page: MyHealthStatus): UserData = when (page) {
        MyHealthStatus.Allergens -> user.allergens
        MyHealthStatus.Dislikes -> user.dislikes
        MyHealthStatus.DietPlans -> user.dietPlans
        MyHealthStatus.ChronicDiseases -> user.chronicDiseases
    }

    /** Diet plans allow one choice; the other lists any number. */
    fun chooseBodyInfo(page: MyHealthStatus, index: Int) {
        // Reads .value, so this runs on the main thread; with no lists loaded, or no list for the
        // page, nothing changes.
        val lists = mHealthStatusMenuLists.value ?: return
        val list = lists[page] ?: return
        // Replaces the page's list inside the same map. For diet plans [A chosen, B, C] with index
        // 2, the result is [A off, B off, C on], and tapping C again turns all of them off; for
        // the other pages only the tapped entry flips.
        lists[page] = list.mapIndexed { i, status ->
            when {
                i == index -> status.copy(chosen = !status.chosen)
                page == MyHealthStatus.DietPlans -> status.copy(chosen = false)
                else -> status
            }
        }
        // Posted: the pages' choice bookkeeping runs first, then the redrawn lists mark it.
        mHealthStatusMenuLists.postValue(lists)
    }

    /**
     * Setting null lets pages tell whether the lists have not loaded yet.
     */
    fun clearBodyInfo() {
        mHealthStatusMenuLists.value = null
    }

    /**
     * Each page's list is keyed by its JSON name; pages missing from the map are not sent. The
     * server's profile answer then replaces the user.
     */
    fun updateBodyInfoDetails(chosen: Map<MyHealthStatus, List<HealthStatus>>) {
        val user = mCurrentUser.value ?: return
        startLoading()
        val body = HashMap<String, List<HealthStatus>>()
        chosen.forEach { (page, list) -> body[page.jsonKeyName] = list }
        updateUserFromProfile(profileService.updateUserBodySurvey(user.id, body), "updateBodyInfoDetails")
    }

    // ---------------------------------------------------------------- food and search
    private val mCurrentFood = MutableLiveData<HBResult<Food>>()
    fun getCurrentFoodResult(): LiveData<HBResult<Food>> = mCurrentFood
    fun clearCurrentFood() {
        mCurrentFood.value = null
    }

    // total -1: nothing searched yet (the search page shows the keyword history); offset -1 reads as 0.
    private val mFoodResults = MutableLiveData(SearchResultItems(-1, -1, mutableListOf()))
    /**
     * The mutable field is handed out so that the converter and the pages can write search results
     * into it.
     */
    fun getFoodResults(): MutableLiveData<SearchResultItems> = mFoodResults

    /**
     * SearchProductConverter.productsToList writes the answer into mFoodResults on the io thread.
     */
    fun getFoodsByKeyword(offset: Int, keyword: String) {
        foodService.getFoodsByKeyword(keyword, offset, LIST_MAX)
            .subscribeOn(Schedulers.io())
            .subscribe({ SearchProductConverter.productsToList(mFoodResults, it) }, { error -> onCallError("getFoodsByKeyword", error) })
    }

    /** Called from the pages; set at once so that the next page of results is not merged into the old list. */
    fun clearFoodResults() {
        // setValue, so this is a main-thread call.
        mFoodResults.value = SearchResultItems(-1, -1, mutableListOf())
    }

    private val mFoodHistoryResults = MutableLiveData<List<FoodSearchCell>>()
    fun getFoodHistoryResults(): LiveData<List<FoodSearchCell>> = mFoodHistoryResults

    private val mFoodFavoriteResults = MutableLiveData<List<FoodSearchCell>>()
    fun getFoodFavoriteResults(): LiveData<List<FoodSearchCell>> = mFoodFavoriteResults

    private val mMyFoods = MutableLiveData<List<FoodSearchCell>>()
    fun getMyFoods(): LiveData<List<FoodSearchCell>> = mMyFoods

    /**
     * Builds a search-list row with the size text from getSize(context) and the given My Food
     * flag.
     */
    private fun FoodDetailResult.toCell(isMyFood: Boolean) = FoodSearchCell(name, getSize(context), id, isMyFood)

    /** The user's recorded foods, favourites and My Food, for the search tab's lists. */
    fun getFoodsRecord() {
        // Three independent calls, each setting its own list on the main thread, in whatever order
        // they finish. A history entry counts as My Food when its className contains "MyFood".
        foodService.getFoodRecord(0, HISTORY_MAX).io()
            .subscribe({ list -> mFoodHistoryResults.value = list.map { it.toCell(it.className?.contains("MyFood") == true) } },
                { error -> onCallError("getFoodRecord", error) })
        foodService.getFoodFavorites(HISTORY_MAX).io()
            .subscribe({ list ->
                mFoodFavoriteResults.value = list.map {
                    // Favourites show their serving size as whole grams through a string resource;
                    // a missing size shows an empty text.
                    FoodSearchCell(it.name, it.servingSize?.let { size -> context.getString(R.string.search_serving_size_with_unit_g, size.toInt()) } ?: "", it.id,
                        it.className?.contains("MyFood") == true)
                }
            }, { error -> onCallError("getFoodFavorites", error) })
        // Every entry of this list is the user's own food, so each one gets the My Food flag.
        foodService.getMyFood().io()
            .subscribe({ list -> mMyFoods.value = list.map { it.toCell(true) } }, { error -> onCallError("getMyFood", error) })
    }

    fun clickedMyFoodResult(item: FoodSearchCell) {
        // Flips the checked mark of the rows that share the item's food id; a list that never
        // loaded stays null.
        mMyFoods.value = mMyFoods.value?.map { if (it.foodId == item.foodId) it.copy(isChecked = !it.isChecked) else it }
    }

    fun clearAllIsCheckOnMyFood() {
        // Unchecks every row, keeping the list itself.
        mMyFoods.value = mMyFoods.value?.map { it.copy(isChecked = false) }
    }

    fun deleteMyFoodList(items: List<FoodSearchCell>) {
        // The body is a list of single-key maps, one {"id": foodId} per item; on success all three
        // search-tab lists are read again.
        val body = ArrayList(items.map { hashMapOf<String, String?>("id" to it.foodId) })
        foodService.deleteMyFoodList(body).io()
            .subscribe({ getFoodsRecord() }, { error -> onCallError("deleteMyFoodList", error) })
    }

    fun clearFoodSearchPage() {
        // Empties the three lists on the main thread, without any server call.
        mFoodHistoryResults.value = listOf()
        mFoodFavoriteResults.value = listOf()
        mMyFoods.value = listOf()
    }

    private val mMyFoodLimit = MutableLiveData<MyFoodLimit>()
    fun getMyFoodLimit(): LiveData<MyFoodLimit> = mMyFoodLimit

    fun getMyFoodLimitAndSwitchPage() {
        // Only posts the limit; pages react to it.
        profileService.getMyFoodLimit().subscribeOn(Schedulers.io())
            .subscribe({ mMyFoodLimit.postValue(it) }, { error -> onCallError("getMyFoodLimit", error) })
    }

    fun unLockMyFoodLimit() {
        // After a successful unlock the wallet and the limit are both read again, in parallel.
        profileService.unLockMyFoodLimit().subscribeOn(Schedulers.io())
            .subscribe({
                refreshUserWallet()
                getMyFoodLimitAndSwitchPage()
            }, { error -> onCallError("unLockMyFoodLimit", error) })
    }

    /**
     * Set after a food upload; pages clear it once they have handled it.
     */
    private val mFoodUploaderResult = MutableLiveData<FoodUploaderResult>()
    val foodUploaderResult: LiveData<FoodUploaderResult> get() = mFoodUploaderResult
    fun clearFoodUploaderResult() {
        mFoodUploaderResult.value = null
    }

    /**
     * Pages read this through captureList, and clearCaptureList resets it to null.
     */
    private val mCaptureList = MutableLiveData<List<android.net.Uri?>?>()
    val captureList: LiveData<List<android.net.Uri?>?> get() = mCaptureList
    fun clearCaptureList() {
        mCaptureList.value = null
    }

    /**
     * Two steps in order: create the food for the EAN, then send the three photos under the EAN
     * the server returned. Only when both succeed is the EAN stored as the one being uploaded; a
     * failure in either step skips the preference.
     */
    fun uploadFood(ean: String, nutrition: MultipartBody.Part, ingredient: MultipartBody.Part, cover: MultipartBody.Part) {
        startLoading()
        foodService.uploadFood(ean)
            .flatMap { uploaded -> foodService.uploadFoodPhoto(uploaded.ean, nutrition, ingredient, cover) }
            .subscribeOn(Schedulers.io())
            .subscribe({
                preferences.setUserCurrentUploadingEan(ean)
                mFoodUploaderResult.postValue(it)
                stopLoading()
            }, { error -> onCallError("uploadFood", error) })
    }

    /**
     * Starts empty, so the list getter below never has to deal with a missing value.
     */
    private val mCurrentReportPictures = MutableLiveData<List<FoodReportPicture>>(listOf())
    fun getCurrentReportPictures(): LiveData<List<FoodReportPicture>> = mCurrentReportPictures
    fun getCurrentReportPicturesList(): List<FoodReportPicture> = mCurrentReportPictures.value ?: listOf()
    /**
     * postValue, because upload results arrive on io threads.
     */
    fun setReportObjectList(list: List<FoodReportPicture>) = mCurrentReportPictures.postValue(list)

    private val mFoodReportErrorMessage = MutableLiveData<String?>()
    val foodReportErrorMessage: LiveData<String?> get() = mFoodReportErrorMessage
    /**
     * Posted so that background failures can set it; pages read a null as no error.
     */
    fun setFoodReportErrorMessage(error: String?) = mFoodReportErrorMessage.postValue(error)

    private val mFoodReportSent = MutableLiveData<Boolean?>()
    /**
     * Null until a report is sent; setFoodReportSentShowed resets it after the page reacts.
     */
    val foodReportSent: LiveData<Boolean?> get() = mFoodReportSent

    /** Uploads each picked picture, then sends the report with their URLs. */
    fun sendFoodReport(id: String, title: String, comment: String) {
        startLoading()
        // Skips entries without a file and those already uploaded, for example by
        // uploadReportPicture.
        val pictures = getCurrentReportPicturesList().filter { it.file != null && it.pictureStatus != ReportPictureStatus.Uploaded }
        // concatMap uploads one picture at a time in list order; one failed upload ends the chain,
        // and the report itself is not sent.
        Observable.fromIterable(pictures)
            .concatMap { picture ->
                val file = picture.file!!
                // Each file goes as the multipart field "report" with a JPEG media type.
                val part = MultipartBody.Part.createFormData("report", file.name, file.asRequestBody("image/jpeg".toMediaTypeOrNull()))
                // uploadedSuccess stores the URL on the same object that sits in the picture list,
                // which is why the next step can read the URLs back from that list.
                foodService.uploadReportFoodPhoto(id, part).map { uploaded -> picture.apply { uploadedSuccess(uploaded.photoUrl ?: "") } }
            }
            .toList()
            .flatMapObservable {
                // Collects the URLs from every picture in the list, including ones uploaded
                // earlier: one earlier picture u1 plus two new ones u2 and u3 gives [u1, u2, u3];
                // entries with an empty URL are left out.
                val urls = getCurrentReportPicturesList().filter { it.url.isNotEmpty() }.map { it.url }
                foodService.sendFoodReport(id, FoodReportBody(title, comment, urls))
            }
            .subscribeOn(Schedulers.io())
            .subscribe({
                mFoodReportSent.postValue(true)
                stopLoading()
            }, { error ->
                onCallError("sendFoodReport", error)
                // The error is also put on the report page's own error field, with an empty text
                // when the error has no message.
                setFoodReportErrorMessage(error.message ?: "")
            })
    }

    // ---------------------------------------------------------------- food tracking
    private val mFoodTrackingPage = MutableLiveData<FoodTrackingPage>()
    fun getFoodTrackingPage(): LiveData<FoodTrackingPage> = mFoodTrackingPage

    fun getFoodEntriesByDate(day: Calendar) {
        // The helper gets a clone, so whatever it does to the calendar leaves the caller's day
        // unchanged; the answer goes to the tracking page on the main thread.
        foodService.getFoodEntries(LIST_MAX, Utils.getStartTimeOfDayForServer(day.clone() as Calendar)).io()
            .subscribe({ FoodTrackingPage.insertFoodEntryResults(mFoodTrackingPage, it) }, { error -> onCallError("getFoodEntries", error) })
    }

    fun getFoodEntriesNutritionByDate(day: Calendar) {
        // Nutrition for the same day is merged into the same page object as the entries.
        profileService.getUserNutrition(Utils.getStartTimeOfDayForServer(day.clone() as Calendar)).io()
            .subscribe({ FoodTrackingPage.insertDietaryReferenceIntakes(mFoodTrackingPage, it) }, { error -> onCallError("getUserNutrition", error) })
    }

    fun deleteFoodEntry(id: Int, day: Calendar) {
        // After the delete, both the entries and the nutrition of that day are read again, as two
        // parallel calls.
        foodService.deleteFoodEntry(id.toLong()).io()
            .subscribe({
                getFoodEntriesByDate(day)
                getFoodEntriesNutritionByDate(day)
            }, { error -> onCallError("deleteFoodEntry", error) })
    }

    /**
     * Dates that have food data, grouped under a string key the caller chooses.
     */
    private val mFoodTrackingDatesWithData = MutableLiveData<Map<String, List<Calendar>>>(mapOf())
    fun getFoodTrackingDatesWithData(): LiveData<Map<String, List<Calendar>>> = mFoodTrackingDatesWithData

    /**
     * Overloads the getter's name: this form fetches the dates between from and end, and both
     * bounds are cloned before conversion.
     */
    fun getFoodTrackingDatesWithData(key: String, from: Calendar, end: Calendar) {
        profileService.getUserMonthlyFoodTrackingData(
            Utils.getStartTimeOfDayForServer(from.clone() as Calendar), Utils.getStartTimeOfDayForServer(end.clone() as Calendar)
        ).io().subscribe({ FoodTrackingCalendarDate.convertToAddFoodTrackingCalendarDate(key, it, mFoodTrackingDatesWithData) },
            { error -> onCallError("getUserMonthlyFoodTrackingData", error) })
    }

    fun updateFoodTrackingDatesWithData(dates: Map<String, List<Calendar>>) {
        // Both writers here use setValue and belong on the main thread.
        mFoodTrackingDatesWithData.value = dates
    }

    fun clearFoodTrackingDatesWithData() {
        mFoodTrackingDatesWithData.value = mapOf()
    }

    private val mUserAnalyticsMealCaloriesList = MutableLiveData<List<UserMealCalories>>()
    /**
     * Null after clearFoodAnalyticsData, until the next load.
     */
    val userAnalyticsMealCaloriesList: LiveData<List<UserMealCalories>> get() = mUserAnalyticsMealCaloriesList

    fun getUserFoodAnalyticsMealCaloriesByDate(day: Calendar) {
        // postValue from the io thread; a failed call leaves the previous list in place.
        profileService.getUserFoodAnalyticsMealCalories(Utils.getStartTimeOfDayForServer(day.clone() as Calendar)).subscribeOn(Schedulers.io())
            .subscribe({ mUserAnalyticsMealCaloriesList.postValue(it) }, { error -> onCallError("getUserFoodAnalyticsMealCalories", error) })
    }

    private val mUserFoodAnalyticsNutritionList = MutableLiveData<List<UserFoodEntryNutrition>>()
    val userFoodAnalyticsNutritionList: LiveData<List<UserFoodEntryNutrition>> get() = mUserFoodAnalyticsNutritionList

    fun getUserFoodAnalyticsNutritionByDate(day: Calendar) {
        profileService.getUserFoodAnalyticsNutrition(Utils.getStartTimeOfDayForServer(day.clone() as Calendar)).subscribeOn(Schedulers.io())
            .subscribe({ mUserFoodAnalyticsNutritionList.postValue(it) }, { error -> onCallError("getUserFoodAnalyticsNutrition", error) })
    }

    private val mAnalyticsUnlock = MutableLiveData<AnalyticsUnlock>()
    /**
     * Carries the server's answer, with its HTTP status copied in.
     */
    val analyticsUnlock: LiveData<AnalyticsUnlock> get() = mAnalyticsUnlock

    /** The HTTP status is copied into the answer, which the page checks. */
    fun unLockAnalytics(isLeaderboard: Boolean) {
        // One flag chooses between the two unlock endpoints; both answer with a Result wrapper.
        val call = if (isLeaderboard) profileService.unlockAnalyticsLeaderboard() else profileService.unlockAnalyticsEatenSection()
        call.subscribeOn(Schedulers.io())
            .subscribe({ result ->
                val response = result.response()
                // The Result wrapper lets HTTP errors reach this handler: a missing body becomes
                // an empty AnalyticsUnlock, and a missing response gives status 0.
                val unlock = response?.body() ?: AnalyticsUnlock("", "", "", null)
                mAnalyticsUnlock.postValue(unlock.apply { statusCode = response?.code() ?: 0 })
                // The wallet is read again whatever the status.
                refreshUserWallet()
            }, { error -> onCallError("unLockAnalytics", error) })
    }

    fun clearFoodAnalyticsData() {
        // setValue for all three fields, so the analytics page starts blank on the next visit.
        mUserAnalyticsMealCaloriesList.value = null
        mUserFoodAnalyticsNutritionList.value = null
        mAnalyticsUnlock.value = null
    }

    // ---------------------------------------------------------------- coupons and products
    private fun couponQuery(filter: String): HashMap<String?, String?> = hashMapOf("max" to LIST_MAX.toString(), "type" to filter)

    /**
     * With no body nothing is posted. The total comes from the X-Total-Count header: a header of
     * 250 with 100 items gives BuyItems(items, 250), and without a header the total is 100.
     */
    private fun postBuyItems(target: MutableLiveData<BuyItems>, result: Result<List<BuyItem>>) {
        val items = result.response()?.body() ?: return
        val total = result.response()?.headers()?.get("X-Total-Count")?.toIntOrNull() ?: items.size
        target.postValue(BuyItems(items, total))
    }

    private val mStoreCoupons = MutableLiveData<BuyItems>()
    fun getStoreCouponsVerticalResult(): LiveData<BuyItems> = mStoreCoupons

    /**
     * With a location the store list is asked for with its latitude and longitude; without one the
     * plain list is used.
     */
    fun getStoreCoupons(location: android.location.Location?, offset: Int) {
        val call = if (location != null) {
            buyItemService.getHomeCouponListWithLocation(couponQuery("store"), location.latitude, location.longitude, offset)
        } else {
            buyItemService.getHomeCouponList(couponQuery("store"), offset)
        }
        call.subscribeOn(Schedulers.io()).subscribe({ postBuyItems(mStoreCoupons, it) }, { error -> onCallError("getStoreCoupons", error) })
    }

    private val mEcCoupons = MutableLiveData<BuyItems>()
    fun getEcCouponsVerticalResult(): LiveData<BuyItems> = mEcCoupons

    /**
     * The same endpoint as the store coupons, with the "ec" type.
     */
    fun getECCouponList(offset: Int) {
        buyItemService.getHomeCouponList(couponQuery("ec"), offset).subscribeOn(Schedulers.io())
            .subscribe({ postBuyItems(mEcCoupons, it) }, { error -> onCallError("getECCouponList", error) })
    }

    private val mHotCoupons = MutableLiveData<List<BuyItem>?>()
    fun getCouponsHorizontalResult(): LiveData<List<BuyItem>?> = mHotCoupons

    fun getHotCouponList() {
        // Always the first page; the body is posted even when null, which clears the row.
        buyItemService.getHomeCouponList(couponQuery("hot"), 0).subscribeOn(Schedulers.io())
            .subscribe({ mHotCoupons.postValue(it.response()?.body()) }, { error -> onCallError("getHotCouponList", error) })
    }

    private val mPhysicalProducts = MutableLiveData<BuyItems>()
    fun getPhysicalProductsVerticalResult(): LiveData<BuyItems> = mPhysicalProducts

    fun getPhysicalProductsList() {
        // Physical products use their own endpoint and send only "max", with no type.
        buyItemService.getHomePhysicalProductList(hashMapOf("max" to LIST_MAX.toString()), 0).subscribeOn(Schedulers.io())
            .subscribe({ postBuyItems(mPhysicalProducts, it) }, { error -> onCallError("getPhysicalProductsList", error) })
    }

    private val mHotProducts = MutableLiveData<List<BuyItem>?>()
    fun getProductsHorizontalResult(): LiveData<List<BuyItem>?> = mHotProducts

    fun getHotPhysicalProductList() {
        // The hot products row also posts a null body as is.
        buyItemService.getHomePhysicalProductList(hashMapOf("max" to LIST_MAX.toString(), "type" to "hot"), 0).subscribeOn(Schedulers.io())
            .subscribe({ mHotProducts.postValue(it.response()?.body()) }, { error -> onCallError("getHotPhysicalProductList", error) })
    }

    /**
     * Shared by getCouponById and getPhysicalProductById, so whichever answers last is the item
     * shown.
     */
    private val mCurrentBuyItem = MutableLiveData<BuyItem>()
    val currentBuyItem: LiveData<BuyItem> get() = mCurrentBuyItem
    @JvmName("currentBuyItem")
    fun getCurrentBuyItem(): LiveData<BuyItem> = mCurrentBuyItem
    fun clearCurrentBuyItem() {
        mCurrentBuyItem.value = null
    }

    fun getCouponById(id: Int) {
        buyItemService.getHomeCouponById(id).subscribeOn(Schedulers.io())
            .subscribe({ mCurrentBuyItem.postValue(it) }, { error -> onCallError("getCouponById", error) })
    }

    fun getPhysicalProductById(id: Int) {
        buyItemService.getHomePhysicalProductById(id).subscribeOn(Schedulers.io())
            .subscribe({ mCurrentBuyItem.postValue(it) }, { error -> onCallError("getPhysicalProductById", error) })
    }

    /** A write's outcome goes to currentResult: 200 on success, else the server's code and error. */
    private fun <T> postWriteResult(call: Observable<T>, method: CurrentResultMethod, where: String) {
        // Starts the spinner. Success posts 200, reads the wallet again and stops the spinner; an
        // HttpException posts the server's code and error body; any other failure posts nothing to
        // currentResult.
        startLoading()
        call.subscribeOn(Schedulers.io())
            .subscribe({
                postResult(method, 200, null)
                refreshUserWallet()
                stopLoading()
            }, { error ->
                if (error is retrofit2.HttpException) postResult(method, error.code(), error.response()?.errorBody()?.string())
                // onCallError runs after postResult, so the spinner stops and an offline error
                // still reaches the dialog.
                onCallError(where, error)
            })
    }

    fun buyCoupon(item: BuyItem) {
        // With no current user there is nothing to buy for, and no call is made.
        val user = mCurrentUser.value ?: return
        postWriteResult(buyItemService.buyCoupon(user.id, WalletCouponBody(CouponBody(item.id))), CurrentResultMethod.BuyCoupon, "buyCoupon")
    }

    fun buyPhysicalProduct(body: WalletPhysicalProductBody) {
        val user = mCurrentUser.value ?: return
        // The body is passed as built by the caller; the outcome goes through postWriteResult.
        postWriteResult(buyItemService.buyPhysicalProduct(user.id, body), CurrentResultMethod.BuyPhysicalProduct, "buyPhysicalProduct")
    }

    /** Active or used coupons go into the user's wallet. */
    fun getWalletCoupons(active: Boolean) {
        val user = mCurrentUser.value ?: return
        buyItemService.getProfileCoupons(user.id, active, LIST_MAX).subscribeOn(Schedulers.io())
            .subscribe({ coupons ->
                changeUser {
                    // Sets the field on the existing wallet and hands back the same User; setValue
                    // still notifies observers even though the object is unchanged.
                    if (active) it.wallet.activeCoupons = coupons else it.wallet.historyCoupons = coupons
                    it
                }
            }, { error -> onCallError("getWalletCoupons", error) })
    }

    // ---------------------------------------------------------------- home
    private val mShoppingCards = MutableLiveData<List<HealthBuyShoppingCardResult>>()
    fun getHealthBuyShoppingCardResults(): LiveData<List<HealthBuyShoppingCardResult>> = mShoppingCards

    fun getHealthBuyShoppingCardList() {
        // The shopping cards are posted as the server returns them.
        buyItemService.getHealthBuyShoppingCardItems().subscribeOn(Schedulers.io())
            .subscribe({ mShoppingCards.postValue(it) }, { error -> onCallError("getHealthBuyShoppingCardItems", error) })
    }

    private val mHealthBuyEvents = MutableLiveData<List<HealthBuyEvent>>()
    fun getHealthBuyEventsResult(): LiveData<List<HealthBuyEvent>> = mHealthBuyEvents

    fun getHealthBuyEvents() {
        // Up to LIST_MAX events, posted on arrival.
        eventService.getHealthBuyEvents(LIST_MAX).subscribeOn(Schedulers.io())
            .subscribe({ mHealthBuyEvents.postValue(it) }, { error -> onCallError("getHealthBuyEvents", error) })
    }

    private val mCurrentHealthBuyEvent = MutableLiveData<HealthBuyEvent>()
    fun getCurrentHealthBuyEvent(): LiveData<HealthBuyEvent> = mCurrentHealthBuyEvent

    fun getHealthBuyEventById(id: Int) {
        // One event for its detail page; clearCurrentEvent empties it again.
        eventService.getHealthBuyEvent(id).subscribeOn(Schedulers.io())
            .subscribe({ mCurrentHealthBuyEvent.postValue(it) }, { error -> onCallError("getHealthBuyEvent", error) })
    }

    fun clearCurrentEvent() {
        mCurrentHealthBuyEvent.value = null
    }

    private val mHomeTopBanner = MutableLiveData<HomeBanner?>()
    fun getHomeTopBanner(): LiveData<HomeBanner?> = mHomeTopBanner

    /** The top banner with its picture scaled to the screen width; id -1 when the server has none. */
    fun loadHomeTopBanner() {
        // If the id, the URL or the cover is missing, a placeholder with id -1 is posted instead.
        eventService.getHomeTopBanner().subscribeOn(Schedulers.io())
            .subscribe({ result ->
                val id = result.id
                val url = result.url
                val cover = result.coverImageUrl
                if (id == null || url == null || cover == null) {
                    mHomeTopBanner.postValue(HomeBanner(-1, "", "", null))
                } else {
                    // The picture download blocks inside the subscriber on the io thread; use
                    // closes the response, and a body that does not decode gives a null bitmap.
                    val bitmap = fileClient.newCall(Request.Builder().url(cover).build()).execute().use { response ->
                        response.body?.byteStream()?.let { BitmapFactory.decodeStream(it) }
                    }
                    // Scaled to the screen width, or to the default size if setScreenSize has not
                    // run; a null bitmap stays null.
                    val scaled = bitmap?.let { (mScreenSize.value ?: ScreenSize.default()).screenWidthCountBitmapScaledHeight(it) }
                    mHomeTopBanner.postValue(HomeBanner(id, cover, url, scaled))
                }
            }, { error -> onCallError("getHomeTopBanner", error) })
    }

    fun clearHomeBanner() {
        // setValue, so the home page clears it on the main thread.
        mHomeTopBanner.value = null
    }

    private val mHomeTodayTopicItem = MutableLiveData<TodayTopicItem>()
    fun getHomeTodayTopicItem(): LiveData<TodayTopicItem> = mHomeTodayTopicItem

    fun loadHomeTodayTopicItem() {
        // The converter turns the server's items into the home page's topic item, using the
        // context.
        todayService.getHomeTodayItems().subscribeOn(Schedulers.io())
            .subscribe({ mHomeTodayTopicItem.postValue(TodayItemConverter.serverTopicTodayItemResultToTodayTopicItem(context, it)) },
                { error -> onCallError("getHomeTodayItems", error) })
    }

    // ---------------------------------------------------------------- lottery
    private val mCurrentDrawing = MutableLiveData<Drawing>()
    val currentDrawing: LiveData<Drawing> get() = mCurrentDrawing

    fun getHomeDrawing(id: Int) {
        // The drawing is posted as the server returns it.
        eventService.getHomeDrawing(id).subscribeOn(Schedulers.io())
            .subscribe({ mCurrentDrawing.postValue(it) }, { error -> onCallError("getHomeDrawing", error) })
    }

    private val mCurrentDrawResult = MutableLiveData<DrawResult?>()
    val currentDrawResult: LiveData<DrawResult?> get() = mCurrentDrawResult

    fun startDraw(id: Int) {
        // Posts the draw result, then reads the wallet again.
        eventService.startDraw(id).subscribeOn(Schedulers.io())
            .subscribe({
                mCurrentDrawResult.postValue(it)
                refreshUserWallet()
            }, { error -> onCallError("startDraw", error) })
    }

    fun clearDrawResult() {
        // Reset on the main thread once the page has shown the result.
        mCurrentDrawResult.value = null
    }

    private val mLastWeekWinners = MutableLiveData<List<Win>>()
    val lastWeekWinners: LiveData<List<Win>> get() = mLastWeekWinners
    /**
     * Renamed for Java for the same reason as preferences(), to avoid clashing with the property
     * getter.
     */
    @JvmName("lastWeekWinners")
    fun getLastWeekWinners(): LiveData<List<Win>> = mLastWeekWinners

    private val mThisWeekWinners = MutableLiveData<List<Win>>()
    fun getThisWeekWinners(): LiveData<List<Win>> = mThisWeekWinners

    /** The drawings are named by status: "last" is last week's, "current" this week's. */
    fun getWeekWinner(lastWeek: Boolean, simple: Boolean) {
        // The lastWeek flag picks both the status string and the field that receives the answer.
        eventService.getDrawingWinners(if (lastWeek) "last" else "current", simple).subscribeOn(Schedulers.io())
            .subscribe({ (if (lastWeek) mLastWeekWinners else mThisWeekWinners).postValue(it) },
                { error -> onCallError("getDrawingWinners", error) })
    }

    // ---------------------------------------------------------------- records and avatars
    fun recordCreate(map: HashMap<String, Any>) {
        // Every value is sent as its toString, for example 3 becomes "3" and true becomes "true";
        // after the server accepts the record the wallet is read again.
        val body = HashMap<String, String>()
        map.forEach { (key, value) -> body[key] = value.toString() }
        profileService.recordCreate(body).subscribeOn(Schedulers.io())
            .subscribe({ refreshUserWallet() }, { error -> onCallError("recordCreate", error) })
    }

    // ---------------------------------------------------------------- feed
    private val mTodayAll = MutableLiveData(TodayTabItems())
    /**
     * Each tab starts as an empty TodayTabItems, and clearTodayItem returns it to that state.
     */
    private val mTodayNews = MutableLiveData(TodayTabItems())
    private val mTodayArticles = MutableLiveData(TodayTabItems())
    private val mTodayVideos = MutableLiveData(TodayTabItems())
    private val mTodayEvents = MutableLiveData(TodayTabItems())
    /**
     * Ads and search results are plain lists that clearTodayItem leaves untouched.
     */
    private val mTodayAds = MutableLiveData<List<TodayItem>>(mutableListOf())
    private val mTodaySearchList = MutableLiveData<List<TodayItem>>(mutableListOf())

    fun getTodayAllResult(): LiveData<TodayTabItems> = mTodayAll
    fun getTodayNewsResult(): LiveData<TodayTabItems> = mTodayNews
    fun getTodayArticlesResult(): LiveData<TodayTabItems> = mTodayArticles
    fun getTodayVideosResult(): LiveData<TodayTabItems> = mTodayVideos
    fun getTodayEventsResult(): LiveData<TodayTabItems> = mTodayEvents
    fun getTodayAdResult(): LiveData<List<TodayItem>> = mTodayAds
    fun getTodaySearchListResult(): LiveData<List<TodayItem>> = mTodaySearchList

    /**
     * Shared by the five tab loaders; the converter receives the target field and the isRefresh
     * flag along with the answer.
     */
    private fun loadTab(call: Observable<Result<List<com.talvinor.healthbuy.network.model.today.ServerTodayItemResult>>>,
                        type: TodayType, target: MutableLiveData<TodayTabItems>, isRefresh: Boolean) {
        call.subscribeOn(Schedulers.io())
            .subscribe({ TodayItemConverter.serverItemToTodayTabItems(context, type, target, it, isRefresh) }, { error -> onCallError("feed $type", error) })
    }

    /** Without a keyword this pages through the whole feed; with one it searches it. */
    fun getTodayAll(keyword: String?, offset: Int, isRefresh: Boolean) {
        // A null keyword loads a page of the whole feed and reloads the ads alongside it.
        if (keyword == null) {
            loadTab(todayService.getFeedAllAsync(offset.toString()), TodayType.All, mTodayAll, isRefresh)
            loadAds()
        } else {
            // A search answer always replaces the search list, with refresh set to true.
            todayService.getSearchFeedAllAsync(keyword).subscribeOn(Schedulers.io())
                .subscribe({ TodayItemConverter.serverItemToListItem(context, TodayType.All, mTodaySearchList, it, true) },
                    { error -> onCallError("feed search", error) })
        }
    }

    private fun loadAds() {
        // The ads are fetched in full each time and passed as a refresh.
        todayService.getFeedAdsAsync().subscribeOn(Schedulers.io())
            .subscribe({ TodayItemConverter.serverItemToListItem(context, TodayType.Ad, mTodayAds, it, true) }, { error -> onCallError("feed ads", error) })
    }

    /**
     * The offset is sent as a string; each tab loader writes only its own field.
     */
    fun getTodayNews(offset: Int, isRefresh: Boolean) = loadTab(todayService.getFeedNewsAsync(offset.toString()), TodayType.News, mTodayNews, isRefresh)
    fun getTodayArticles(offset: Int, isRefresh: Boolean) = loadTab(todayService.getFeedArticlesAsync(offset.toString()), TodayType.Article, mTodayArticles, isRefresh)
    fun getTodayVideos(offset: Int, isRefresh: Boolean) = loadTab(todayService.getFeedVideosAsync(offset.toString()), TodayType.Video, mTodayVideos, isRefresh)
    fun getTodayEvents(offset: Int, isRefresh: Boolean) = loadTab(todayService.getFeedEventsAsync(offset.toString()), TodayType.Event, mTodayEvents, isRefresh)

    fun refreshToday(type: TodayType) {
        when (type) {
            // Ad has no tab of its own, so refreshing it reloads the whole feed, which also
            // reloads the ads.
            TodayType.All, TodayType.Ad -> getTodayAll(null, 0, true)
            TodayType.News -> getTodayNews(0, true)
            TodayType.Article -> getTodayArticles(0, true)
            TodayType.Video -> getTodayVideos(0, true)
            TodayType.Event -> getTodayEvents(0, true)
        }
    }

    fun resetTodaySearch() {
        // setValue, so this is called on the main thread.
        mTodaySearchList.value = mutableListOf()
    }

    fun clearTodayItem() {
        // Resets the five tabs but not the ads or the search list.
        mTodayAll.value = TodayTabItems()
        mTodayNews.value = TodayTabItems()
        mTodayArticles.value = TodayTabItems()
        mTodayVideos.value = TodayTabItems()
        mTodayEvents.value = TodayTabItems()
    }

    private val mTodayVideoItem = MutableLiveData<TodayItem?>()
    fun getTodayVideoItem(): LiveData<TodayItem?> = mTodayVideoItem
    /**
     * Held for the video page; setValue, so this is a main-thread call.
     */
    fun setVideoItem(item: TodayItem?) {
        mTodayVideoItem.value = item
    }

    // ---------------------------------------------------------------- account
    private val mAccountDeletion = MutableLiveData<AccountDeletion>()
    fun getAccountDeletion(): LiveData<AccountDeletion> = mAccountDeletion

    fun fetchAccountDeletion() {
        // The deletion record drives the account page and supplies the id that
        // cancelAccountDeletion needs.
        profileService.getAccountDeletion().subscribeOn(Schedulers.io())
            .subscribe({ mAccountDeletion.postValue(it) }, { error -> onCallError("getAccountDeletion", error) })
    }

    fun deleteAccountApply(reason: String, onAccepted: () -> Unit) {
        // onAccepted is called on the io thread, right after the new record is posted.
        profileService.deleteAccountApply(hashMapOf("reason" to reason)).subscribeOn(Schedulers.io())
            .subscribe({ mAccountDeletion.postValue(it); onAccepted() }, { error -> onCallError("deleteAccountApply", error) })
    }

    fun cancelAccountDeletion() {
        // Works only after a deletion record has been loaded; without its id no call is made.
        val id = mAccountDeletion.value?.id ?: return
        profileService.cancelAccountDeletion(id, hashMapOf("status" to "cancelled")).subscribeOn(Schedulers.io())
            .subscribe({ fetchAccountDeletion() }, { error -> onCallError("cancelAccountDeletion", error) })
    }

    fun sendContactUs(map: HashMap<String, Any>) {
        // Values are sent as strings; the answer arrives through the Result wrapper.
        val body = HashMap<String, String>()
        map.forEach { (key, value) -> body[key] = value.toString() }
        startLoading()
        profileService.contactUsCreate(body).subscribeOn(Schedulers.io())
            .subscribe({ result ->
                val response = result.response()
                // A successful answer gives 200, a failed one its own code, and a missing response
                // 0; for example, a 422 posts ContactUs with 422 and the server's error body.
                postResult(CurrentResultMethod.ContactUs, if (response?.isSuccessful == true) 200 else response?.code() ?: 0, response?.errorBody()?.string())
                stopLoading()
            }, { error -> onCallError("contactUsCreate", error) })
    }

    // ---------------- settings
    /** Saves the user's contact; the user then holds the contact the server keeps. */
    fun updateUserContact(map: HashMap<String, String>) {
        // With no current user no call is made; the server's saved contact replaces the user's.
        val userId = mCurrentUser.value?.id ?: return
        profileService.updateUserContact(userId, map).subscribeOn(Schedulers.io())
            .subscribe({ contact ->
                changeUser { it.copy(contact = contact) }
                postResult(CurrentResultMethod.UpdateUserContact, 200, null)
            }, { error ->
                onCallError("updateUserContact", error)
                // Only HTTP failures post an outcome; a network failure leaves currentResult
                // unchanged.
                if (error is retrofit2.HttpException) postResult(CurrentResultMethod.UpdateUserContact, error.code(), error.response()?.errorBody()?.string())
            })
    }

    // ---------------- Scan tab and upload
    /**
     * Looks a scanned barcode up for the scan card. An unknown product comes back with the server's
     * code (404) and a food that holds only the EAN.
     */
    fun getFoodByEan(ean: String) {
        startLoading()
        foodService.getFoodByEan(ean)
            .map { result ->
                val response = result.response() ?: throw (result.error() ?: IllegalStateException("no response"))
                // A 404 passes as a normal answer, while any other non-2xx status is thrown: a 500
                // goes to onCallError, and a 404 becomes HBResult(404, the error body, a Food
                // holding only the EAN).
                if (!response.isSuccessful && response.code() != HttpURLConnection.HTTP_NOT_FOUND) throw retrofit2.HttpException(response)
                response
            }
            .subscribeOn(Schedulers.io())
            .subscribe({ response ->
                val user = mCurrentUser.value ?: User.createDefaultUser(context)
                val body = response.body()
                mCurrentFood.postValue(
                    if (body != null) HBResult(response.code(), response.message(), Food().parse(body, user, false))
                    else HBResult(response.code(), response.errorBody()?.string(), Food().apply { this.ean = ean })
                )
                // The scan event records the status code, whether the user is the default one, and
                // the EAN.
                analytics.logEvent(AcFireBaseAnalytics.getScanFDUDataEvent(response.code(), user.isDefaultUser(), ean))
                stopLoading()
            }, { error -> onCallError("getFoodByEan", error) })
    }

    // ---------------------------------------------------------------- avatar animations
    private val fileClient: OkHttpClient by lazy { OkHttpClient() }

    /**
     * Downloads the avatar's animation files whose ETag changed into the external files folder, at
     * most once a day per avatar. With updateUser the current user's avatar is marked checking, then
     * gets the state the stored tags give (NeedDownload while a file is missing).
     */
    private val avatarChecksRunning = mutableSetOf<String>()

    fun checkAvatarAnimations(code: String, animations: List<String>, updateUser: Boolean) {
        // The last check date is stored per avatar code; the same calendar day returns at once,
        // marking the current user's avatar as checked when asked to.
        val checked = Calendar.getInstance().apply { timeInMillis = preferences.getClientAvatarJsonETagCheckDate(code) }
        if (Utils.isSameDay(checked, Calendar.getInstance())) {
            if (updateUser) ClientAvatar.clientAvatarETagTodayChecked(mCurrentUser, preferences)
            return
        }
        // The checking state is set before the duplicate test, so a second request still shows it.
        if (updateUser) ClientAvatar.updateUserAvatarToCheckingState(mCurrentUser)
        // A user update during a download does not start another one; the running one's end
        // updates the current user.
        if (!avatarChecksRunning.add(code)) return
        // Downloads the animations one after another on the io thread; the first failure stops the
        // rest and goes to the error handler.
        Observable.fromCallable { animations.forEach { downloadAvatarAnimation(it) } }
            .io()
            .doFinally { avatarChecksRunning.remove(code) }
            .subscribe({
                // This result handler runs on the main thread, after the io() hop.
                if (updateUser) ClientAvatar.completeClientAvatarETagDownload(mCurrentUser, preferences)
            }, { error ->
                onCallError("checkAvatarAnimations", error)
                if (updateUser) ClientAvatar.clientAvatarETagTodayChecked(mCurrentUser, preferences)
            })
    }

    /**
     * Fetches the whole file with a blocking call, so callers run it off the main thread. A
     * non-2xx status throws, and the server's ETag is saved as today's tag whether or not the file
     * changes.
     */
    private fun downloadAvatarAnimation(url: String) {
        fileClient.newCall(Request.Builder().url(url).build()).execute().use { response ->
            if (!response.isSuccessful) throw IOException("${response.code} for $url")
            val eTag = response.header("ETag") ?: ""
            preferences.setTodayServerClientAvatarJsonETag(url, eTag)
            // Writes the file only when the ETag differs from the stored one: stored "a1" with
            // server "b2" saves the file, then "b2" and the file's path.
            if (preferences.getClientAvatarJsonETag(listOf(url))[url] != eTag) {
                val path = ClientAvatarUtils.getFileLocationByUrl(context, url)
                // Parent folders are created first; a missing body writes an empty file.
                File(path).apply { parentFile?.mkdirs() }.writeBytes(response.body?.bytes() ?: ByteArray(0))
                preferences.setClientAvatarJsonETag(url, eTag)
                preferences.setClientAvatarJsonPath(url, path)
            }
        }
    }

    /**
     * Makes the user's avatar instance the used one (default: the default avatar); with updateUser
     * the current user then shows the avatar the server marks used.
     */
    fun setAvatarInstance(default: Boolean, avatarInstanceId: Int, updateUser: Boolean) {
        // No current user means no call; the default flag and the instance id both go to the
        // server.
        val user = mCurrentUser.value ?: return
        profileService.putUserAvatar(user.id, default, hashMapOf("avatarInstanceId" to avatarInstanceId))
            .subscribeOn(Schedulers.io())
            .subscribe({ result ->
                val used = result.response()?.body()?.firstOrNull { it.used }
                if (updateUser && used != null) {
                    changeUser { it.copy(userAvatar = used.toClientAvatarModel()) }
                }
                // The list reload below only runs if the avatar page has already loaded its list.
                stopLoading()
                // The avatar page's list, once loaded, shows the new choice.
                if (mAvatarList.value != null) getUserAvatarList()
            }, { error -> onCallError("setAvatarInstance", error) })
    }

    // ---------------- Food detail and My Food
    /** One food at a number of servings; opened from a scan, the server may add coins for it. */
    fun getFoodById(id: String, isMyFood: Boolean, isFromScan: Boolean, servings: Double) {
        // Starts the spinner; stopping it is left to the page, since the success handler does not
        // call stopLoading.
        startLoading()
        // Any verb marks a lookup from the scanner.
        val call = when {
            // Four combinations: My Food or public food, each with or without the scan marker, for
            // example a scanned My Food uses the My Food scan endpoint.
            isMyFood && isFromScan -> foodService.getMyFoodByIdFromScan(id, "scan", servings)
            isMyFood -> foodService.getMyFoodById(id, servings)
            isFromScan -> foodService.getFoodByIdFromScan(id, "scan", servings)
            else -> foodService.getFoodById(id, servings)
        }
        call.subscribeOn(Schedulers.io())
            .subscribe({ result ->
                val user = mCurrentUser.value ?: User.createDefaultUser(context)
                // Status 200 with "success" is always reported on this path, since failures never
                // reach it.
                mCurrentFood.postValue(HBResult(200, "success", Food().parse(result, user, true)))
                // A positive coin increase triggers a wallet read; zero or missing does not.
                if ((result.coinIncrement ?: 0) > 0) refreshUserWallet()
            }, { error -> onCallError("getFoodById", error) })
    }

    private val mFoodRecommendations = MutableLiveData<List<FoodDetailResult>>()
    fun getFoodRecommendations(): LiveData<List<FoodDetailResult>> = mFoodRecommendations

    /** Foods that suit the user better than this one. */
    fun getFoodRecommendation(id: String) {
        // The recommendations are the server's "suitsYou" list for this food.
        foodService.getFoodRecommendation(id, "suitsYou").subscribeOn(Schedulers.io())
            .subscribe({ mFoodRecommendations.postValue(it) }, { error -> onCallError("getFoodRecommendation", error) })
    }

    /** Adds or removes a favourite; on a refusal the page puts the heart back from the food shown. */
    fun setFoodFavorite(id: String, isMyFood: Boolean, favorite: Boolean) {
        // The add endpoints answer with a Result wrapper, which is unwrapped here so that failures
        // throw; the remove endpoints already answer with the result itself.
        val call: Observable<FoodFavoriteResult> = if (favorite) {
            (if (isMyFood) foodService.setMyFoodFavorite(id) else foodService.setFoodFavorite(id)).map { result ->
                val response = result.response() ?: throw (result.error() ?: IllegalStateException("no response"))
                // A response with no body is thrown as an HttpException carrying that response, so
                // its code reaches currentResult.
                response.body() ?: throw retrofit2.HttpException(response)
            }
        } else {
            if (isMyFood) foodService.setMyFoodUnFavorite(id) else foodService.setFoodUnFavorite(id)
        }
        // Food.handleFavoriteFood applies the new favourite state to the food being shown.
        call.subscribeOn(Schedulers.io())
            .subscribe({ Food.handleFavoriteFood(it, mCurrentFood) }, { error ->
                if (error is retrofit2.HttpException) postResult(CurrentResultMethod.FavoriteFood, error.code(), error.response()?.errorBody()?.string())
                // Posting the unchanged food makes the page redraw the heart from the current
                // data.
                mCurrentFood.postValue(mCurrentFood.value)
                onCallError("setFoodFavorite", error)
            })
    }

    /**
     * Records the food in a meal. Then the day's nutrition and the wallet are read again, and the
     * coins the record earned go with the GetNutritionResult.
     */
    fun addFoodToFoodEntries(id: String, isMyFood: Boolean, servings: Double, meal: String) {
        // No user, no call; the spinner is stopped by the page or by onCallError.
        val user = mCurrentUser.value ?: return
        startLoading()
        (if (isMyFood) foodService.postMyFoodToFoodEntry(id, servings, meal) else foodService.postFoodToFoodEntry(id, servings, meal))
            .flatMap { result ->
                val response = result.response() ?: throw (result.error() ?: IllegalStateException("no response"))
                // An entry missing from the body is thrown as an HttpException, so
                // AddFoodToFoodEntries reports its code.
                val entry = response.body() ?: throw retrofit2.HttpException(response)
                // After the entry is recorded, today's nutrition and the wallet are read in
                // parallel; the nutrition is always today's, whichever day the page shows.
                Observable.zip(
                    profileService.getUserNutrition(Utils.getStartTimeOfTodayForServer()),
                    profileService.getUserWalletAsync(user.id)
                ) { nutrition, wallets -> Triple(entry.coinIncrement ?: 0, nutrition, wallets.firstOrNull()) }
            }
            .subscribeOn(Schedulers.io())
            .subscribe({ (coins, nutrition, wallet) ->
                changeUser {
                    // Fields missing from the answers keep the user's current values.
                    it.copy(
                        dietaryReferenceIntakes = nutrition.allowance ?: it.dietaryReferenceIntakes,
                        foodEntries = nutrition.foodEntries ?: it.foodEntries,
                        wallet = wallet ?: it.wallet
                    )
                }
                // The coins go as the message: 5 coins become "5", while 0 or none leave it null.
                mCurrentResult.postValue(CurrentResult(CurrentResultMethod.GetNutritionResult, 200, null, if (coins > 0) coins.toString() else null))
            }, { error ->
                if (error is retrofit2.HttpException) postResult(CurrentResultMethod.AddFoodToFoodEntries, error.code(), error.response()?.errorBody()?.string())
                onCallError("addFoodToFoodEntries", error)
            })
    }

    /** Sends one report picture as soon as it is ready; the list then shows it uploaded or failed. */
    fun uploadReportPicture(foodId: String, picture: FoodReportPicture) {
        // A picture without a file is ignored; its status becomes Uploading on the caller's thread
        // before the call.
        val file = picture.file ?: return
        picture.pictureStatus = ReportPictureStatus.Uploading
        val part = MultipartBody.Part.createFormData("report", file.name, file.asRequestBody("image/jpeg".toMediaTypeOrNull()))
        foodService.uploadReportFoodPhoto(foodId, part).subscribeOn(Schedulers.io())
            .subscribe({ uploaded ->
                picture.uploadedSuccess(uploaded.photoUrl ?: "")
                // The picture object was changed in place, so the list is copied to give the
                // LiveData a new instance and notify its observers.
                setReportObjectList(getCurrentReportPicturesList().toList())
            }, { error ->
                picture.receiveError()
                // A failed picture is posted the same way, so the page can mark it as failed.
                setReportObjectList(getCurrentReportPicturesList().toList())
                onCallError("uploadReportFoodPhoto", error)
            })
    }

    fun setFoodReportSentShowed() {
        // setValue, so this belongs on the main thread.
        mFoodReportSent.value = null
    }

    private val mAllMyFood = MutableLiveData<List<FoodDetailResult>>()
    fun getAllMyFoodResult(): LiveData<List<FoodDetailResult>> = mAllMyFood

    fun getAllMyFood() {
        // All of the user's own foods, posted as the server returns them.
        foodService.getMyFood().subscribeOn(Schedulers.io())
            .subscribe({ mAllMyFood.postValue(it) }, { error -> onCallError("getMyFood", error) })
    }

    private val mCreatedMyFood = MutableLiveData<MyFoodResult?>()
    /**
     * Null once cleared; pages watch for the new food.
     */
    fun getCreatedMyFood(): LiveData<MyFoodResult?> = mCreatedMyFood
    fun clearCreatedMyFood() {
        mCreatedMyFood.value = null
    }

    /** Creates a My Food; the list of the user's My Foods is read again after it. */
    fun createMyFood(myFood: MyFoodResult) {
        // Posts the new food, then reloads the full My Food list and stops the spinner.
        startLoading()
        foodService.createMyFood(myFood).subscribeOn(Schedulers.io())
            .subscribe({
                mCreatedMyFood.postValue(it)
                getAllMyFood()
                stopLoading()
            }, { error -> onCallError("createMyFood", error) })
    }
    // ---------------- Profile tab
    private val mAvatarList = MutableLiveData<List<ClientAvatar>>()
    /**
     * Null until the first successful load; setAvatarInstance checks for that before reloading it.
     */
    val avatarList: LiveData<List<ClientAvatar>> get() = mAvatarList

    /** The avatars to choose from: ones not owned are to buy, owned ones are checked for new animations. */
    fun getUserAvatarList() {
        // io() delivers on the main thread, so the list is set directly with setValue.
        profileService.getUserAvatarList().io()
            .subscribe({ result ->
                val avatars = result.response()?.body()
                if (avatars == null) {
                    // A missing body is routed to onCallError with the Result's error, or with an
                    // IOException naming the HTTP code.
                    onCallError("getUserAvatarList", result.error() ?: IOException("HTTP ${result.response()?.code()}"))
                    return@subscribe
                }
                // Avatars the user does not own are marked to buy; owned ones keep the state their
                // model gives them.
                mAvatarList.value = avatars.map { avatar ->
                    avatar.toClientAvatarModel().apply { if (!owned) avatarState = AvatarState.NeedToBuy }
                }
                // Each owned avatar starts its own ETag check; the checks run in parallel.
                mAvatarList.value?.filter { it.owned }?.forEach { checkAvatarETags(it) }
                stopLoading()
            }, { error -> onCallError("getUserAvatarList", error) })
    }

    /** Stores today's server eTags of the avatar's animations, then sets its state from them. */
    private fun checkAvatarETags(avatar: ClientAvatar) {
        // Marks the avatar as checking, then sends HEAD requests, which read each animation's ETag
        // without downloading the file; the state is then set from the stored tags.
        ClientAvatar.updateAvatarListObjectToCheckingState(avatar.avatar.code, mAvatarList)
        Observable.fromCallable {
            avatar.animations.forEach { url ->
                fileClient.newCall(Request.Builder().url(url).head().build()).execute().use { response ->
                    preferences.setTodayServerClientAvatarJsonETag(url, response.header("ETag") ?: "")
                }
            }
        }.io()
            .subscribe({ ClientAvatar.clientAvatarETagTodayChecked(avatar.avatar.code, mAvatarList, preferences) },
                { error -> onCallError("checkAvatarETags", error) })
    }

    /** Downloads the avatar's animations into the app's files and keeps their eTags. */
    fun downloadAvatarData(avatar: ClientAvatar) {
        // Marks the avatar as checking, then downloads its animations in order; the first failure
        // ends the run and goes to onCallError.
        ClientAvatar.updateAvatarListObjectToCheckingState(avatar.avatar.code, mAvatarList)
        Observable.fromCallable { avatar.animations.forEach { downloadAvatarAnimation(it) } }.io()
            .subscribe({
                ClientAvatar.completeClientAvatarETagDownload(avatar.avatar.code, mAvatarList, preferences)
                stopLoading()
            }, { error -> onCallError("downloadAvatarData", error) })
    }

    /** The outcome goes to currentResult with the avatar's code as its message, then the list reloads. */
    fun buyAvatar(avatar: ClientAvatar) {
        // The avatar's code travels as the message, so the page knows which avatar the outcome
        // belongs to.
        profileService.buyAvatar(hashMapOf("avatarId" to avatar.avatarModelId)).subscribeOn(Schedulers.io())
            .subscribe({
                mCurrentResult.postValue(CurrentResult(CurrentResultMethod.BuyAvatar, 200, null, avatar.avatar.code))
                refreshUserWallet()
                getUserAvatarList()
            }, { error ->
                if (error is retrofit2.HttpException) {
                    // The error code is parsed from the server's body; non-HTTP failures post
                    // nothing.
                    val errorCode = Utils.parseErrorBody(error.response()?.errorBody()?.string()).errorCode
                    mCurrentResult.postValue(CurrentResult(CurrentResultMethod.BuyAvatar, error.code(), HBErrorCode.getByErrorCode(errorCode), avatar.avatar.code))
                }
                // On both paths the list is reloaded afterwards, so ownership states match the
                // server's.
                onCallError("buyAvatar", error)
                getUserAvatarList()
            })
    }

    // ---------------- Feed and video
    private val mTodayItemResult = MutableLiveData<com.talvinor.healthbuy.network.model.today.ServerTodayItemResult?>()
    /**
     * Null between leaving one detail page and the next item arriving.
     */
    fun getTodayItemResult(): LiveData<com.talvinor.healthbuy.network.model.today.ServerTodayItemResult?> = mTodayItemResult

    /** One feed item for its detail page; the previous page's item is cleared first. */
    fun getTodayById(id: Int, type: String) {
        // Cleared synchronously on the main thread, so the new page never shows the previous item.
        mTodayItemResult.value = null
        // A missing body posts nothing, and the field stays null.
        todayService.getTodayById(id.toLong(), type).subscribeOn(Schedulers.io())
            .subscribe({ result -> result.response()?.body()?.let { mTodayItemResult.postValue(it) } },
                { error -> onCallError("getTodayById", error) })
    }

    // ---------------- Wallet
    /** Marks a wallet coupon used; the wallet is read again, where a used single-use coupon is history. */
    fun updateWalletCoupon(walletCouponId: Int) {
        // No user, no call; false is sent as the coupon's new state, and the wallet is then read
        // again.
        val user = mCurrentUser.value ?: return
        startLoading()
        buyItemService.updateProfileCoupon(user.id, walletCouponId, WalletCouponUpdateBody(false)).subscribeOn(Schedulers.io())
            .subscribe({
                refreshUserWallet()
                stopLoading()
            }, { error -> onCallError("updateWalletCoupon", error) })
    }

    /** The bought physical products go into the user's wallet. */
    fun getWalletPhysicalProducts() {
        // Replaces only the wallet's product list and keeps the rest of the user.
        val user = mCurrentUser.value ?: return
        buyItemService.getProfilePhysicalProducts(user.id, LIST_MAX).subscribeOn(Schedulers.io())
            .subscribe({ products ->
                changeUser { it.copy(wallet = it.wallet.copy(walletPhysicalProducts = products)) }
            }, { error -> onCallError("getWalletPhysicalProducts", error) })
    }

    // ---------------- Weekly lottery
    /** Saves a prize winner's contact for the win; the outcome goes to currentResult. */
    fun sendWinnerContact(drawingId: Int, winId: Int, map: HashMap<String, String>) {
        // Goes through postWriteResult, so the spinner, the wallet refresh and the WinnerContact
        // outcome follow the shared write path.
        postWriteResult(eventService.sendWinnerContact(drawingId, winId, map), CurrentResultMethod.WinnerContact, "sendWinnerContact")
    }
}
