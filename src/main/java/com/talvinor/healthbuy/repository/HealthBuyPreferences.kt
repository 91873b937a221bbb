/*
 * Stores the app's login, token, keyword, banner, unlock-date, developer and avatar-cache state in
 * one private SharedPreferences file, created lazily on first use. Each setter writes one key
 * through its own edit. Each getter reads with a default, so an absent key comes back as an empty
 * string, false, 0, -1 or null, depending on the method. compareUserIdWithDomainToLastLogin only
 * returns true after saveUserIdWithDomain, setLoginType and setAccessToken have all stored
 * matching values. The keyword getters merge a legacy string set into the newer list form and
 * delete the legacy key on the first read that finds it.
 */
package com.talvinor.healthbuy.repository

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import androidx.core.content.edit
import androidx.core.net.toUri
import com.talvinor.healthbuy.repository.model.Keyword
import com.talvinor.healthbuy.repository.model.Keyword.Companion.oldStringDataToNew
import com.talvinor.healthbuy.repository.model.Keyword.Companion.toKeywords
import com.talvinor.healthbuy.repository.utils.Light
import com.talvinor.healthbuy.ui.fragment.home.model.HomeBannerControl
import com.talvinor.healthbuy.utils.Utils
import com.talvinor.healthbuy.utils.Utils.Companion.isSameDay
import com.talvinor.healthbuy.utils.Utils.Companion.toCalendar
import com.google.gson.Gson
import java.util.Calendar
import java.util.TimeZone

private const val Tag = "HBRrefer"

/**
 * Login-type value meaning no signed-in user; resetAccount writes it, and getLastLoginType falls
 * back to it when the key is absent.
 */
const val NON_LOGIN = "non_login"

const val USER_LOGIN_TYPE = "user_login_type"

const val SAS_REFRESH_TOKEN = "sas_refresh_token"

const val USER_CURRENT_UPLOADING_EAN = "user_current_uploading_ean"

const val REVIEW_COUNT = "review_count"

/**
 * Legacy key holding a string set; getSearchKeyword removes it once read, while
 * SEARCH_KEYWORD_LIST holds the current serialized string.
 */
const val SEARCH_KEYWORD = "searchkeywords"

const val SEARCH_KEYWORD_LIST = "searchkeywordlist"

const val TODAY_KEYWORD = "feedkeywords"

const val TODAY_KEYWORD_LIST = "feedkeywordlist"

/**
 * Holds the Gson JSON of a HomeBannerControl, despite the name.
 */
const val HOME_BANNER_COUNT = "home_banner_count"

//保存用户第一次GetCoin弹窗的显示状态
private const val USER_SHOWN_FIRST_GET_COIN_DIALOG = "user_shown_first_get_coin_dialog"

// 保存 user id 以及对应 domain
const val USER_LOGIN_ID_URL = "user_login_id_url"

const val USER_TOKEN = "user_token"

/**
 * Stores an absolute epoch time in milliseconds, not a duration.
 */
const val USER_TOKEN_EXPIRED_TIME_MS = "user_token_expired_time"

private const val SAS_PKCE_VERIFIER = "sas_pkce_verifier"

private const val SAS_PKCE_STATE = "sas_pkce_state"

/**
 * Used as the default expiry, so with nothing saved, expiry minus the current time is negative and
 * the login check fails.
 */
private const val NONE_EXPIRED_TIME_SAVED = 0L

/**
 * 判断用户是否在今天首次解锁排行榜模块
 */
private const val ANALYTICS_UNLOCK_LEADERBOARD = "analytics_unlock_leaderboard"

/**
 * 判断用户是否在今天首次解锁meal section
 */
private const val ANALYTICS_UNLOCK_MEAL_SECTION = "analytics_unlock_meal_section"

/**
 * 第一次进入扫码界面
 */
private const val FIRST_TIME_VIEW_SCAN_PAGE_AFTER_INSTALL = "first_view_scan"

/**
 * Developer Mode
 */
private const val DEVICE_HEALTHBUY_DEVELOPER_MODE = "healthbuy_developer_mode"
private const val DEVICE_HEALTHBUY_DEVELOPER_MODE_UI_STATUS = "healthbuy_developer_mode_ui_status"

/**
 * Avatar Save Data
 */
private const val AVATAR_SAVING_DATA_E_TAG_CHECK_DATE = "avatar_json_e_tag_check_date"
private const val AVATAR_SAVING_DATA_E_TAG_SERVER_TODAY = "avatar_json_e_tag_server_today"
private const val AVATAR_SAVING_DATA_E_TAG = "avatar_json_e_tag"
private const val AVATAR_SAVING_DATA_PATH = "avatar_json_path"

private const val FOOD_DETAIL_LAST_TRAFFIC_LIGHT = "food_detail_last_traffic_light"

const val HEALTHBUY_PREFERENCE_FILE_KEY = "HBKEY"

class HealthBuyPreferences(
    val context: Context
) {
    companion object {

        /**
         * Holds the first instance created; its context is kept for the life of the process.
         */
        private var instance: HealthBuyPreferences? = null

        /**
         * Only the first call's context is used; later calls return the same object and ignore
         * their argument.
         */
        fun getInstance(context: Context): HealthBuyPreferences {
            return run {
                if (null == instance) {
                    instance = HealthBuyPreferences(context)
                }
                instance!!
            }
        }
    }

    /**
     * Opened on first access, so creating the object does not touch storage.
     */
    private val sharedPref: SharedPreferences by lazy { context.getSharedPreferences(HEALTHBUY_PREFERENCE_FILE_KEY, Context.MODE_PRIVATE) }

    // 重置账户相关数据
    fun resetAccount() {
        Log.e(Tag, "reset Account")
        // Each edit is applied separately, so the reset is not atomic; an interruption can leave
        // some keys cleared and others not. The token expiry time is not cleared here.
        sharedPref.edit { putString(USER_TOKEN, "") }
        // The login type is set to NON_LOGIN rather than removed, so getLastLoginType reads the
        // same value as on a fresh install.
        sharedPref.edit { putString(USER_LOGIN_TYPE, NON_LOGIN) }
        // An empty string makes getHomeBannerControl return null.
        sharedPref.edit { putString(HOME_BANNER_COUNT, "") }
        // An empty string, not null, is stored, so getFoodDetailLastTrafficLight still passes it
        // to the Light lookup.
        sharedPref.edit { putString(FOOD_DETAIL_LAST_TRAFFIC_LIGHT, "") }
        sharedPref.edit { putString(SAS_REFRESH_TOKEN, "") }
        sharedPref.edit { putString(SAS_PKCE_VERIFIER, "") }
        sharedPref.edit { putString(SAS_PKCE_STATE, "") }
    }

    fun setSasRefreshToken(token: String) {
        sharedPref.edit {
            putString(SAS_REFRESH_TOKEN, token)
        }
    }

    /**
     * The refresh-token and PKCE getters return an empty string when the key is absent.
     */
    fun getSasRefreshToken(): String {
        return sharedPref.getString(SAS_REFRESH_TOKEN, "") ?: ""
    }

    fun setSasPkceVerifier(verifier: String) {
        sharedPref.edit {
            putString(SAS_PKCE_VERIFIER, verifier)
        }
    }

    fun getSasPkceVerifier(): String {
        return sharedPref.getString(SAS_PKCE_VERIFIER, "") ?: ""
    }

    fun setSasPkceState(state: String) {
        sharedPref.edit {
            putString(SAS_PKCE_STATE, state)
        }
    }

    fun getSasPkceState(): String {
        return sharedPref.getString(SAS_PKCE_STATE, "") ?: ""
    }

    /**
     * 保存用户解锁排行榜的日期
     */
    fun setAnalyticsUnlockLeaderboardTodayUnlock(today: Calendar) {
        // isLeaderboardUnlockedToday parses this value with the pattern "yyyy.MM.dd", so the
        // stored text must follow that format.
        sharedPref.edit {
            putString(
                ANALYTICS_UNLOCK_LEADERBOARD, Utils.toSimpleFormat(today)
            )
        }
    }

    /**
     * try to see if analytics module has been unlocked for today
     * if the date is today return true, other wise return false
     */
    val isLeaderboardUnlockedToday: Boolean get() {
        val savedDate = sharedPref.getString(ANALYTICS_UNLOCK_LEADERBOARD, "")
        val today: Calendar = Calendar.getInstance()

        // An absent or blank value means not unlocked; otherwise only the calendar day is
        // compared, in the default time zone, and the time of day is ignored.
        if (savedDate != null && savedDate.isNotBlank()) {
            val day: Calendar = savedDate.toCalendar("yyyy.MM.dd", TimeZone.getDefault())
            return today.isSameDay(day)
        }

        return false
    }

    /**
     * 更新 meal section 解锁日期
     */
    fun setAnalyticsUnlockMealSectionTodayUnlock(today: Calendar) {
        sharedPref.edit {
            putString(
                ANALYTICS_UNLOCK_MEAL_SECTION, Utils.toSimpleFormat(today)
            )
        }
    }

    /**
     * try to see if meal section module has been unlocked for today
     * if the date is today return true, other wise return false
     */
    val isMealSectionUnlockedToday: Boolean get() {
        val savedDate = sharedPref.getString(ANALYTICS_UNLOCK_MEAL_SECTION, "")
        val today: Calendar = Calendar.getInstance()

        // Same rule as the leaderboard check: a blank or missing date gives false, and otherwise
        // only the day is compared.
        if (savedDate == null || savedDate.isBlank()) {
            return false
        }

        val day: Calendar = savedDate.toCalendar("yyyy.MM.dd", TimeZone.getDefault())
        return today.isSameDay(day)
    }

    /**
     * Takes an already serialized string and stores it as is; getSearchKeyword parses it with
     * toKeywords.
     */
    fun setSearchKeyword(searchKeywords: String) {
        sharedPref.edit {
            putString(
                SEARCH_KEYWORD_LIST,
                searchKeywords
            )
        }
    }

    fun getSearchKeyword(): List<Keyword> {
        val old = sharedPref.getStringSet(SEARCH_KEYWORD, setOf()) ?: setOf()
        val new = sharedPref.getString(SEARCH_KEYWORD_LIST, "") ?: ""
        val newKeywords: List<Keyword> = if (new.isEmpty()) {
            listOf()
        } else {
            new.toKeywords()
        }

        // The legacy key is deleted as soon as it is seen. The merged result is not written back
        // here, so the legacy entries last beyond this call only if the caller saves the returned
        // list through setSearchKeyword.
        if (old.isNotEmpty()) {
            sharedPref.edit {
                remove(SEARCH_KEYWORD)
            }
        }
        // Builds the result from the legacy set and the parsed list through oldStringDataToNew;
        // with both keys absent, the inputs are an empty set and an empty list.
        return old.oldStringDataToNew(newKeywords)
    }

    fun setTodayItemsKeyword(todayKeywords: String) {
        Log.i("HBPerf", "setTodayKeyword is $todayKeywords")
        sharedPref.edit {
            putString(TODAY_KEYWORD_LIST, todayKeywords)
        }
    }

    /**
     * Same migration as getSearchKeyword, but for the today-keyword keys; a save through
     * setTodayItemsKeyword keeps the merged entries.
     */
    fun getTodayKeyword(): List<Keyword> {
        val old = sharedPref.getStringSet(TODAY_KEYWORD, setOf()) ?: setOf()
        val new = sharedPref.getString(TODAY_KEYWORD_LIST, "") ?: ""
        val newKeywords: List<Keyword> = if (new.isEmpty()) {
            listOf()
        } else {
            new.toKeywords()
        }

        if (old.isNotEmpty()) {
            sharedPref.edit {
                remove(TODAY_KEYWORD)
            }
        }

        return old.oldStringDataToNew(newKeywords)
    }

    fun setHomeBannerControl(homeBannerControl: HomeBannerControl) {
        // Serialized to JSON with a new Gson instance on each call.
        val homeBannerCountString = Gson().toJson(homeBannerControl)
        sharedPref.edit {
            putString(HOME_BANNER_COUNT, homeBannerCountString)
        }
    }

    fun getHomeBannerControl(): HomeBannerControl? {
        val homeBannerCountString = sharedPref.getString(HOME_BANNER_COUNT, "")
        // Null or empty gives null. Any other text goes to Gson, which throws on malformed JSON.
        return if (homeBannerCountString.isNullOrEmpty()) {
            null
        } else {
            Gson().fromJson(homeBannerCountString, HomeBannerControl::class.java)
        }
    }

    //保存用户第一次GetCoin弹窗的显示状态
    fun saveUserShownFirstGetCoinDialog(shownDialog: Boolean) {
        sharedPref.edit {
            putBoolean(USER_SHOWN_FIRST_GET_COIN_DIALOG, shownDialog)
        }
    }

    fun getUserShownFirstGetCoinDialog(): Boolean {
        // An absent key reads as true.
        return sharedPref.getBoolean(USER_SHOWN_FIRST_GET_COIN_DIALOG, true)
    }

    fun saveUserIdWithDomain(baseUrl: String, id: Int) {
        // Appends the id as a query parameter; for example, a base URL with path /v1 and id 42 is
        // stored as that URL plus ?userId=42. Only one entry exists, so saving under another
        // domain replaces the previous one.
        val finalUri = baseUrl.toUri().buildUpon().appendQueryParameter("userId", id.toString()).build()
        sharedPref.edit { putString(USER_LOGIN_ID_URL, finalUri.toString()) }
    }

    fun loadUserIdByDomain(baseUrl: String): Int {
        val host = sharedPref.getString(USER_LOGIN_ID_URL, "")?.toUri()
        val currentDomain = baseUrl.toUri()
        // Host, path and authority must all match; the scheme and other query parameters are not
        // compared.
        if (host?.host == currentDomain.host &&
            host?.path == currentDomain.path &&
            host?.authority == currentDomain.authority
        ) {
            // A missing or non-numeric userId gives -1, the same as a domain mismatch.
            return (host?.getQueryParameter("userId") ?: "-1").toIntOrNull() ?: -1
        }
        return -1
    }

    // 检查token是不是过期了 以及 user id 和当前的domain是否一致
    fun compareUserIdWithDomainToLastLogin(baseUrl: String, currentPlatform: String): Boolean {
        val loadLastId = loadUserIdByDomain(baseUrl)
        // Guest logins must have stored id exactly 0, and other platforms a nonzero id other than
        // -1. Both cases also need the saved login type to equal currentPlatform and the token
        // expiry to be in the future.
        return if (currentPlatform == "Guest") {
            loadLastId != -1 &&
                    getLastLoginType() == currentPlatform &&
                    (getAccessTokenExpiredTime() - System.currentTimeMillis()) > 0 &&
                    loadLastId == 0
        } else {
            loadLastId != -1 &&
                    getLastLoginType() == currentPlatform &&
                    (getAccessTokenExpiredTime() - System.currentTimeMillis()) > 0 &&
                    loadLastId != 0
        }
    }

    private fun getAccessTokenExpiredTime(): Long {
        return sharedPref.getLong(USER_TOKEN_EXPIRED_TIME_MS, NONE_EXPIRED_TIME_SAVED)
    }

    fun setAccessToken(userToken: String, expiresIn: Int) {
        sharedPref.edit { putString(USER_TOKEN, userToken) }
        // expiresIn is in seconds, and multiplying by 1000L keeps the arithmetic in Long. For
        // example, 3600 at time T gives an expiry of T + 3,600,000 ms.
        val expireDate: Long = System.currentTimeMillis() + expiresIn * 1000L
        sharedPref.edit { putLong(USER_TOKEN_EXPIRED_TIME_MS, expireDate) }
    }

    fun getAccessToken(): String {
        return sharedPref.getString(USER_TOKEN, "") ?: ""
    }

    fun setReviewCount(reviewCount: Int) {
        sharedPref.edit { putInt(REVIEW_COUNT, reviewCount) }
    }

    fun getReviewCount(): Int {
        return sharedPref.getInt(REVIEW_COUNT, 0)
    }

    fun setLoginType(loginType: String) {
        Log.e(Tag, "save loginType $loginType")
        sharedPref.edit { putString(USER_LOGIN_TYPE, loginType) }
    }

    fun getLastLoginType(): String {
        // An absent key returns NON_LOGIN; every read is logged at error level.
        val lastType = sharedPref.getString(USER_LOGIN_TYPE, NON_LOGIN) ?: NON_LOGIN
        Log.e(Tag, "get loginType $lastType")
        return lastType
    }

    fun setUserCurrentUploadingEan(ean: String) {
        Log.e(Tag, "save current uploading $ean")
        sharedPref.edit { putString(USER_CURRENT_UPLOADING_EAN, ean) }
    }

    fun getUserCurrentUploadingEan(): String {
        return sharedPref.getString(USER_CURRENT_UPLOADING_EAN, "")
            ?: ""
    }

    /**
     * One-way flag; nothing in this class sets it back to false. The same holds for the
     * developer-mode flag.
     */
    fun setFirstViewScan() {
        sharedPref.edit { putBoolean(FIRST_TIME_VIEW_SCAN_PAGE_AFTER_INSTALL, true) }
    }

    fun getFirstViewScan(): Boolean {
        return sharedPref.getBoolean(FIRST_TIME_VIEW_SCAN_PAGE_AFTER_INSTALL, false)
    }

    fun setHealthBuyDeveloperMode() {
        sharedPref.edit { putBoolean(DEVICE_HEALTHBUY_DEVELOPER_MODE, true) }
    }

    fun getHealthBuyDeveloperMode(): Boolean {
        return sharedPref.getBoolean(DEVICE_HEALTHBUY_DEVELOPER_MODE, false)
    }

    /**
     * Stores the enum constant's toString text, which the getter matches against.
     */
    fun setHealthBuyDeveloperModeUIStatus(status: DeveloperUIStatus) {
        sharedPref.edit {
            this.putString(DEVICE_HEALTHBUY_DEVELOPER_MODE_UI_STATUS, status.toString())
        }
    }

    fun getHealthBuyDeveloperModeUIStatus(): DeveloperUIStatus {
        var result = DeveloperUIStatus.NONE
        val resultString = sharedPref.getString(DEVICE_HEALTHBUY_DEVELOPER_MODE_UI_STATUS, "")
        // Compares each entry's toString with the stored text; an absent or unmatched value leaves
        // the result as NONE.
        for (entity in DeveloperUIStatus.entries) {
            if (entity.toString() == resultString) {
                result = entity
            }
        }
        return result
    }

    /**
     * One entry per code, made by appending the code to a fixed prefix.
     */
    fun setClientAvatarJsonETagCheckDate(code: String, dateMilli: Long) {
        sharedPref.edit {
            putLong(/* key = */ AVATAR_SAVING_DATA_E_TAG_CHECK_DATE + code, /* value = */
                dateMilli
            )
        }
    }

    /**
     * Returns 0 when no check date has been saved for this code.
     */
    fun getClientAvatarJsonETagCheckDate(code: String): Long {
        return sharedPref.getLong(
            /* key = */ AVATAR_SAVING_DATA_E_TAG_CHECK_DATE + code,
            /* defValue = */ 0
        )
    }

    fun setTodayServerClientAvatarJsonETag(url: String, tag: String) {
        sharedPref.edit { putString(/* key = */ AVATAR_SAVING_DATA_E_TAG_SERVER_TODAY + url, /* value = */ tag) }
    }

    /**
     * Returns one map entry per distinct URL, with null for URLs that have no stored tag;
     * duplicate URLs collapse into one entry.
     */
    fun getTodayServerClientAvatarJsonETag(urls: List<String>): Map<String, String?> {
        val result: MutableMap<String, String?> = mutableMapOf()
        urls.forEach {
            result[it] = sharedPref.getString(
                /* key = */ AVATAR_SAVING_DATA_E_TAG_SERVER_TODAY + it,
                /* defValue = */ null
            )
        }
        return result
    }

    fun setClientAvatarJsonETag(url: String, tag: String) {
        sharedPref.edit { putString(/* key = */ AVATAR_SAVING_DATA_E_TAG + url, /* value = */ tag) }
    }

    /**
     * Same lookup as the server-today tags, under a different prefix.
     */
    fun getClientAvatarJsonETag(urls: List<String>): Map<String, String?> {
        val result: MutableMap<String, String?> = mutableMapOf()
        urls.forEach {
            result[it] = sharedPref.getString(
                /* key = */ AVATAR_SAVING_DATA_E_TAG + it,
                /* defValue = */ null
            )
        }
        return result
    }

    /**
     * Stores the local file location keyed by the URL; this class has no matching getter.
     */
    fun setClientAvatarJsonPath(url: String, fileLocation: String) {
        sharedPref.edit {
            putString(
                /* key = */ AVATAR_SAVING_DATA_PATH + url,
                /* value = */ fileLocation
            )
        }
    }

    fun setFoodDetailLastTrafficLight(light: Light?) {
        // A null light is stored as an empty string.
        sharedPref.edit { putString(FOOD_DETAIL_LAST_TRAFFIC_LIGHT, light?.name ?: "") }
    }

    fun getFoodDetailLastTrafficLight(): Light? {
        // An absent key gives null without calling the Light lookup.
        val lastLight = sharedPref.getString(FOOD_DETAIL_LAST_TRAFFIC_LIGHT, null)
        return lastLight?.let { Light[it] }
    }
}
