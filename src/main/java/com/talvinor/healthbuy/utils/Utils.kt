/*
 * Gathers stateless helpers in the companion object of Utils for number formatting, local-day date
 * ranges, server time strings, version checks, keyword chips, file writing, JSON and launching
 * outside apps. Date helpers build on getTodayCal, which uses the device's default time zone and
 * locale, and several of them mutate the Calendar they are given. The Calendar and Date extension
 * functions do the work, and the @JvmName wrappers expose them as plain static calls. Intent
 * helpers try a specific target first and fall back to a generic view intent. No state is shared
 * between calls.
 */
package com.talvinor.healthbuy.utils

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.location.LocationManager
import android.net.Uri
import android.os.Build
import android.util.Base64
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.exifinterface.media.ExifInterface
import androidx.fragment.app.FragmentActivity

import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieCompositionFactory
import com.talvinor.healthbuy.R
import com.talvinor.healthbuy.databinding.SearchKeywordLayoutBinding
import com.talvinor.healthbuy.health.HealthConnectManager
import com.talvinor.healthbuy.network.model.developer.CurrentWorldTime
import com.talvinor.healthbuy.repository.DeveloperUIStatus
import com.talvinor.healthbuy.repository.HealthBuyRepository
import com.talvinor.healthbuy.repository.model.HBErrorResult
import com.talvinor.healthbuy.repository.model.Keyword
import com.talvinor.healthbuy.repository.model.ServerMaintenance
import com.talvinor.healthbuy.repository.utils.StringCheck
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException

import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.InputStream
import java.math.BigDecimal
import java.math.BigInteger
import java.math.RoundingMode
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

import kotlin.math.pow

import okhttp3.ResponseBody

import org.apmem.tools.layouts.FlowLayout

/**
 * Number of characters removed from the end of the first line before the ellipsis is appended in
 * setTextViewWithDotsEnd.
 */
private const val DOTS_SPACE = 3
const val HEALTHBUY_URL_LINK_YOUTUBE = "https://www.youtube.com/c/sampleshop/featured"
const val HEALTHBUY_URL_LINK_FACEBOOK = "https://m.facebook.com/sampleshop"
const val HEALTHBUY_URL_LINK_INSTAGRAM = "https://www.instagram.com/sampleshop/"
private const val PACKAGE_NAME_FACEBOOK = "com.facebook.katana"
private const val PACKAGE_NAME_GOOGLE_MAPS = "com.google.android.apps.maps"
private const val GOOGLE_MAP_ACTIVITY = "com.google.android.maps.MapsActivity"
private const val CHAR_HORIZONTAL_ELLIPSIS = "\u2026"

class Utils {
    companion object {

        /**
         * format the double to a grouped whole-number string
         * @param doubleValue double
         * @return String
         */
        fun roundToStringFormat(doubleValue: Double): String {

            // No fraction digits, so the value is rounded with DecimalFormat's default HALF_EVEN
            // mode: 2.5 gives "2", and 1234567.6 gives "1,234,568".
            val df = DecimalFormat("#,###,###")
            return df.format(doubleValue)
        }

        /**
         * format the double to a grouped string with one decimal place
         * @param doubleValue double
         * @return String
         */
        fun roundToDecimalOneString(doubleValue: Double): String {

            val df = DecimalFormat("#,###,###.#")
            // One optional fraction digit: 1234.56 becomes "1,234.6", while 1234.0 becomes "1,234"
            // and gets ".0" added below.
            var doubleString = df.format(doubleValue)
            if (!doubleString.contains(".")) {
                //whole number show decimal 0
                doubleString += ".0"
            }
            return doubleString
        }

        /**
         * Method to round the decimal numbers
         * @param value Double
         * @param precision Int
         * @return Double
         */
        fun round(value: Double, precision: Int): Double {
            // Scale is 10^precision, so precision 2 gives 100. Example: 3.14159 * 100 = 314.159,
            // which rounds to 314, and 314 / 100 = 3.14.
            val scale = 10.0.pow(precision.toDouble()).toInt().toDouble()
            return Math.round(value * scale) / scale
        }

        /**
         * Rotate image to upright
         */
        fun getImageExifToDegrees(imageStream: InputStream): Float {
            var rotate = 0.0f
            val exif = ExifInterface(imageStream)

            var key = ExifInterface.TAG_ORIENTATION

            // Only the three pure rotations map to an angle. Normal, missing, flipped and
            // transposed orientations all leave the result at 0.
            when (exif.getAttributeInt(key, ExifInterface.ORIENTATION_NORMAL)) {
                ExifInterface.ORIENTATION_ROTATE_90 -> rotate = 90.0F
                ExifInterface.ORIENTATION_ROTATE_180 -> rotate = 180.0F
                ExifInterface.ORIENTATION_ROTATE_270 -> rotate = 270.0F
            }
            return rotate
        }
        /**
         * Returns true when neither the GPS nor the network location provider is enabled
         */
        fun checkLocationIsDisabled(context: Context): Boolean {
            // Each provider is checked in its own try, so an exception from one lookup does not
            // skip the other, and a failed lookup leaves its flag false.
            val lm = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            var gps_enabled = false
            var network_enabled = false

            try {
                gps_enabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER)
            }
            catch (ex: Exception) {
                Log.e("HBSystem", "gps:$ex")
            }

            try {
                network_enabled = lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
            }
            catch (ex: Exception) {
                Log.e("HBSystem", "network:$ex")
            }

            // A provider lookup that throws counts as disabled.
            if (!gps_enabled && !network_enabled) {
                return true
            }
            return false
        }

        /**
         * printFacebookKeyHash
         */
        fun printFacebookKeyHash(act: FragmentActivity) {
            try {
                val info =
                    act.packageManager
                        .getPackageInfo(
                            act.packageName,
                            PackageManager.GET_SIGNING_CERTIFICATES,
                        )

                // Each signing certificate of the installed package is hashed with SHA and logged
                // in Base64. Nothing is returned, and lookup or digest failures are only logged.
                info.signingInfo?.apkContentsSigners?.forEach { signature ->
                    val md: MessageDigest = MessageDigest.getInstance("SHA")
                    md.update(signature.toByteArray())
                    val keyHash: String = Base64.encodeToString(md.digest(), Base64.DEFAULT)
                    Log.d("HBUtils", "facebook KeyHash:$keyHash")
                }

            } catch (e: PackageManager.NameNotFoundException) {
                Log.e("Utils", "facebook KeyHash get failed :" + e)

            } catch (e: NoSuchAlgorithmException) {
                Log.e("Utils", "facebook KeyHash get failed :" + e)

            }
        }

        /**
         * spToPx
         */
        fun spToPx(sp: Float, context: Context): Int {
            // The scaled pixel value is truncated toward zero by toInt, not rounded.
            return TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP,
                sp,
                context.resources.displayMetrics
            ).toInt()
        }


        /** Some callers use the helpers below in the plain static form. */
        val todayCal: Calendar
            /**
             * Kotlin would otherwise emit this getter as getTodayCal(), which clashes with the
             * function of the same name, so the getter gets its own JVM name.
             */
            @JvmName("todayCalValue") get() = getTodayCal()

        @JvmName("toCalendarOf")
        fun toCalendar(text: String, dateFormat: String = "yyyy-MM-dd'T'HH:mm:ss'Z'", timeZone: TimeZone = TimeZone.getTimeZone("UTC")): Calendar =
            text.toCalendar(dateFormat, timeZone)

        @JvmName("hbMapKeyOf")
        fun hbMapKey(calendar: Calendar): String = calendar.hbMapKey()

        @JvmName("isSameDayOf")
        fun isSameDay(calendar: Calendar, compareCal: Calendar): Boolean = calendar.isSameDay(compareCal)

        @JvmName("toMinuteSimpleFormatOfDate")
        fun toMinuteSimpleFormat(date: Date?): String = date.toMinuteSimpleFormat()

        @JvmName("toMinuteSimpleFormatOfCalendar")
        fun toMinuteSimpleFormat(calendar: Calendar?): String = calendar.toMinuteSimpleFormat()

        @JvmName("toSimpleFormatOf")
        fun toSimpleFormat(calendar: Calendar): String = calendar.toSimpleFormat()

        fun getTodayCal(): Calendar {
            return Calendar.getInstance(TimeZone.getDefault(), Locale.getDefault())
        }

        /**
         * With Monday set as the first day of the week, setting DAY_OF_WEEK to Monday moves the
         * date to the Monday of its week, so a Sunday goes back six days. The time of day is kept.
         */
        fun getFirstDayOfDate(date: Date): Date {
            val calendar = getTodayCal()
            calendar.time = date
            calendar.firstDayOfWeek = Calendar.MONDAY
            calendar[Calendar.DAY_OF_WEEK] = calendar.firstDayOfWeek
            return calendar.time
        }


        /**
         * Formats in the default time zone even though the pattern ends in a literal 'Z', so the
         * result is local time, unlike toHBServerString, which formats in GMT.
         */
        fun showTimeFromMilliSec(milliSec: Long): String {

            val cal = getTodayCal()

            cal.timeInMillis = milliSec

            return SimpleDateFormat(
                "yyyy-MM-dd'T'HH:mm:ss'Z'",
                Locale.getDefault()
            ).format(cal.time)
        }

        /**
         * Compares year, month and day-of-month against the device's current local date via
         * isSameDay.
         */
        private fun checkDateIsToday(date: Date): Boolean {
            //確認傳入日期是不是今天
            //get today local time (not server time, today means local user's today)
            val cal = getTodayCal()
            val targetCal = getTodayCal()
            targetCal.time = date

            if (cal.isSameDay(targetCal))
                return true

            return false
        }

        /**
         * 給定一個date取其時間第一秒與最後一秒
         * 並產生以這兩個時間Calendar的List.
         */
        fun getCalendarFirstAndEndTime(date: Date): List<Calendar> {
            // Wraps the two millisecond bounds from getDateFirstAndEndMilliSec in Calendars of the
            // default zone: index 0 is the day start and index 1 is the end.
            val listCal = ArrayList<Calendar>()

            val dateFirstAndEndMilliSec = getDateFirstAndEndMilliSec(date)

            val firstSecMilliSec = dateFirstAndEndMilliSec[0]
            val endSecMilliSec = dateFirstAndEndMilliSec[1]

            val cal = Calendar.getInstance()
            val endCal = Calendar.getInstance()
            cal.timeInMillis = firstSecMilliSec
            endCal.timeInMillis = endSecMilliSec

            listCal.add(cal)
            listCal.add(endCal)



            return listCal
        }

        /**
         * 給定一個date取其時間第一秒與最後一秒
         * 並產生以這兩個時間milliseconds的List.
         */
        fun getDateFirstAndEndMilliSec(date: Date): List<Long> {
            //確認傳入日期是不是今天
            //get today local time (not server time, today means local user's today)
            val dayCal = Calendar.getInstance(TimeZone.getDefault())
            dayCal.time = date
            val firstAndEndMilliSec = ArrayList<Long>()
            // set calendar to first minute first second
            dayCal.set(Calendar.HOUR_OF_DAY, 0)
            dayCal.clear(Calendar.MINUTE)
            dayCal.clear(Calendar.SECOND)
            dayCal.clear(Calendar.MILLISECOND)

            firstAndEndMilliSec.add(0, dayCal.timeInMillis)

            // For today, the range ends at the current moment instead of the end of the day, so it
            // never reaches into the future.
            if (checkDateIsToday(date)) {
                val nowCal = Calendar.getInstance(TimeZone.getDefault(), Locale.getDefault())
                firstAndEndMilliSec.add(1, nowCal.timeInMillis)
            } else {
                // set calendar to first second second day ,
                dayCal.set(Calendar.DAY_OF_YEAR, dayCal.get(Calendar.DAY_OF_YEAR) + 1)
                dayCal.timeInMillis = dayCal.timeInMillis - 1
                firstAndEndMilliSec.add(1, dayCal.timeInMillis)
            }
            return firstAndEndMilliSec
        }

        /**
         *   find BMI by
         *   BMI = weight / (height * height)
         */
        fun countBMI(weight: Double, height: Double): Double {

            // Height is taken in centimetres and weight in kilograms: 70 kg at 175 cm gives 70 /
            // 1.75² = 70 / 3.0625 ≈ 22.86.
            return weight / ((height / 100.0).pow(2.0))
        }

        /**
         * Create flowLayout's child views from the keywords, sorted descending
         */
        fun createKeywordLayoutByKeywords(
            context: Context,
            keywords: List<Keyword>,
            clickedListener: View.OnClickListener,
            flowLayout: FlowLayout,
        ) {

            // Sorts by the word string in descending lexicographic order. Views are appended after
            // any existing children of flowLayout, which is not cleared first.
            val sorted = keywords.sortedByDescending { it.word }


            sorted.forEachIndexed { _, keyword ->
                flowLayout.addView(
                    createKeywordTextView(
                        context,
                        keyword.word,
                        clickedListener
                    )
                )
            }

        }

        private fun createKeywordTextView(
            context: Context,
            keyword: String,
            clickedListener: View.OnClickListener,
        ): View {
            Log.i("Utils", "createKeyword TextView ${keyword}")

            val inflater = LayoutInflater.from(context)
            // Inflated with a null parent, so the root's layout params are supplied when
            // flowLayout adds it. All chips share the same click listener, which can read the
            // clicked TextView's text.
            val binding = SearchKeywordLayoutBinding.inflate(inflater, null, false)

            binding.root.findViewById<TextView>(R.id.tv_history_keyword).apply {
                text = keyword
                setOnClickListener(clickedListener)
            }
            return binding.root
        }

        /**
         * sure is server maintenance up
         *
         */
        fun serverMaintenanceUp(
            serverMaintenance: ServerMaintenance?,
            currentWorldTime: CurrentWorldTime?,
        ): Boolean {
            Log.d("maintenance", "serverMaintenanceUp")

            if (serverMaintenance != null) {
                Log.w("maintenance", serverMaintenance.toString())

                if (currentWorldTime != null) {
                    Log.w("maintenance", currentWorldTime.toString())

                    // Both bounds are strict: a time exactly equal to startTime or endTime does
                    // not count as maintenance. A null argument also gives false.
                    if (serverMaintenance.startTime.before(currentWorldTime.utcDatetime)
                        && serverMaintenance.endTime.after(currentWorldTime.utcDatetime)
                    ) {

                        return true
                    }
                }
            }


            return false
        }


        /**
         * Get wrap point amount with format like "1,000,000"
         */
        fun getCoinsWithFormat(coinQuantity: Int): String {
            // Uses the same grouping pattern as roundToStringFormat, with separators from the
            // default locale.
            return DecimalFormat("#,###,###").format(coinQuantity)
        }

        fun openDefaultMap(activity: Activity, latitude: Double?, longitude: Double?, storeAddress: String) {
            if (latitude != null && longitude != null) {
                // With coordinates present, a maps search URI is built that carries the address as
                // the query and the coordinates as the centre.
                val mapIntentWithLat = Uri.parse(
                    String.format(
                        Locale.getDefault(),
                        "https://www.google.com/maps/search/?api=1&query=%s&center=%f,%f",
                        storeAddress, latitude, longitude
                    )
                )
                val mapIntent = Intent(Intent.ACTION_VIEW, mapIntentWithLat)
                // Targets PACKAGE_NAME_GOOGLE_MAPS / GOOGLE_MAP_ACTIVITY explicitly. If that
                // component is missing, startActivity throws ActivityNotFoundException and the
                // same URI is retried without a target component.
                mapIntent.setClassName(
                    PACKAGE_NAME_GOOGLE_MAPS,
                    GOOGLE_MAP_ACTIVITY
                )
                try {
                    activity.startActivity(mapIntent)
                } catch (ex: ActivityNotFoundException) {
                    try {
                        val unRestrictedIntent = Intent(Intent.ACTION_VIEW, mapIntentWithLat)
                        activity.startActivity(unRestrictedIntent)
                    } catch (innerEx: ActivityNotFoundException) {
                        Log.e("Utils", innerEx.toString())
                    }

                }
            } else {
                // Without coordinates, a geo: URI with the address as the query is sent. This path
                // has no ActivityNotFoundException handling.
                activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=$storeAddress")))
            }

        }

        /**
         * cut the text to its first line, add dots at end
         */
        fun setTextViewWithDotsEnd(textView: TextView) {
            val maxLines = 1

            // lineCount and layout are only meaningful after the TextView has been laid out, so
            // call this after measurement, for example from a post or a layout listener.
            if (textView.lineCount > maxLines) {

                // Keeps the first line minus the last DOTS_SPACE characters and appends a single
                // ellipsis character, which leaves room on the line.
                val lineEndIndex = textView.layout.getLineEnd(maxLines - 1)
                val text =
                    textView.text.subSequence(0, lineEndIndex - DOTS_SPACE).toString() + CHAR_HORIZONTAL_ELLIPSIS
                textView.text = text
            }
        }

        fun getOutputDirectory(context: Context): File {
            val appContext = context.applicationContext
            // Uses a subfolder named after the app's name string in the first external cache dir.
            // If there is no external cache dir, or the folder cannot be created, the internal
            // filesDir is returned instead.
            val mediaDir = context.externalCacheDirs.firstOrNull()?.let {
                File(
                    it,
                    appContext.resources.getString(R.string.app_name)
                )
            }?.apply { mkdirs() }

            return if (mediaDir != null && mediaDir.exists())
                mediaDir else
                appContext.filesDir
        }


        fun convertDataClassToString(anyDataClass: Any): String {
            return Gson().toJson(anyDataClass)
        }
        fun <T> convertStringToDataClass(gsonString: String, myType: Class<T>): T {
            // Gson throws JsonSyntaxException on malformed input. Callers needing a fallback
            // should use a pattern like parseErrorBody.
            return Gson().fromJson(gsonString, myType)
        }

        fun copyTextToClipboard(context: Context, text: String) {
            //copy long string to clipboard
            val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip: ClipData = ClipData.newPlainText("label", text)
            clipboard.setPrimaryClip(clip)
        }

        /**
         * Check if Health Connect is installed on the current device.
         */
        fun isHealthConnectAvailable(context: Context): Boolean {
            return HealthConnectManager.isAvailable(context)
        }

        fun getOpenFacebookIntent(act: FragmentActivity) {
            var intent: Intent? = null
            try {
                // getPackageInfo throws NameNotFoundException when the package is absent, which
                // the catch turns into a null intent and so selects the web fallback below.
                if (act.packageManager?.getPackageInfo(PACKAGE_NAME_FACEBOOK, 0) != null) {
                    intent = Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(act.getString(R.string.healthbuy_facebook_fan_page_url_scheme))
                    )
                }
            } catch (e: Exception) {
                Log.e("Utils", "facebook app not exist")
            }
            if (intent == null) {
                intent = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://m.facebook.com/sample.store")
                )
            }
            act.startActivity(intent)
        }


        fun openOutAppBrowserWithUrl(act: FragmentActivity, url: String) {

            act.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(url)
                )
            )
        }

        /**
         * open url in a custom tab
         */
        fun openCustomTabWithUrl(act: FragmentActivity, url: String) {
            val builder = CustomTabsIntent.Builder()

            val colorSchemeParams = CustomTabColorSchemeParams.Builder()
                .setToolbarColor(
                    ContextCompat.getColor(
                        act,
                        R.color.green_B4E5E1
                    )
                )
                .build()

            builder.setCloseButtonIcon(
                BitmapFactory.decodeResource(
                    act.resources,
                    R.mipmap.baseline_arrow_back_white_24
                )
            )

            builder.setStartAnimations(
                act, R.anim.slide_left_in,
                R.anim.slide_left_in_old_page
            )
            builder.setExitAnimations(
                act,
                R.anim.slide_left_out_old_page, R.anim.slide_left_out
            )

            builder.setDefaultColorSchemeParams(colorSchemeParams)
            builder.build().launchUrl(act, Uri.parse(url))
        }

        /**
         * Get version of current installed app
         */
        @Throws(PackageManager.NameNotFoundException::class)
        fun getInstalledVersionCode(context: Context): Long {
            val pinfo = context.packageManager.getPackageInfo(context.packageName, 0)
            // From API 28 the long version code is used, which also carries the major version
            // bits. Older releases only have the int versionCode.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                pinfo.longVersionCode
            } else {
                pinfo.versionCode.toLong()
            }

        }

        fun getVersionDisplaySuffix(context: Context): String {
            return ""
        }


        fun showDebugIdOnTextView(context: Context, developerUIStatus: DeveloperUIStatus?, id: Int, developerDebugId: TextView) {
            showDebugIdOnTextView(context, developerUIStatus, id.toString(), developerDebugId)
        }

        /**
         * The label is "S" only when HealthBuyRepository.baseUrl matches this exact string,
         * otherwise "P". It is combined with the id through the app_debug_id_format resource.
         */
        fun showDebugIdOnTextView(context: Context, developerUIStatus: DeveloperUIStatus?, id: String, tv: TextView) {
            // show debug ID
            val ver =
                if (HealthBuyRepository.baseUrl == "https://stage.store.example/api.server/") {
                    "S"
                } else {
                    "P"
                }
            // Any status other than SHOW, including null, hides the view with GONE, so it takes no
            // layout space.
            if (developerUIStatus == DeveloperUIStatus.SHOW) {
                tv.text = context.getString(R.string.app_debug_id_format, ver, id)
                tv.visibility = View.VISIBLE
            } else {
                tv.visibility = View.GONE
            }
        }



        /**
         * start to Play store app
         */
        fun startToPlayStore(act: FragmentActivity) {
            val appPackageName =
                act.packageName // getPackageName() from Context or Activity object
            // The market-scheme intent is tried first. If no app handles it, the web URL resource
            // is opened, and a failure there is not caught.
            try {
                act.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(act.getString(R.string.store_market_scheme, appPackageName))
                    )
                )
            } catch (anfe: ActivityNotFoundException) {
                act.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(act.getString(R.string.store_market_url, appPackageName))
                    )
                )
            }
        }


        /**
         * check need force update
         */
        fun checkNeedForceUpdate(
            forceUpdateMinimumVersion: String,
            currentVersion: String,
        ): Boolean {
            //1.0.649
            val serverVersionSplit = forceUpdateMinimumVersion.split(".")
            val verSplit = currentVersion.split(".")

            // The minimum version must have exactly three parts, and the current version at least
            // three, otherwise no update is forced. Parts are compared left to right and the first
            // difference decides.
            if (serverVersionSplit.size != 3 || verSplit.size < 3) return false

            // Example: minimum "1.2.3" and current "1.3.0": index 0 is equal, then 2 < 3 returns
            // false. Minimum "1.2.3" and current "1.2.1" returns true at index 2. Equal versions
            // fall through to false.
            serverVersionSplit.forEachIndexed { index, _ ->
                if (StringCheck.isNumber(serverVersionSplit[index]) &&
                    StringCheck.isNumber(verSplit[index])) {
                    //如果Server Version較大則需要更新
                    val serverPart = serverVersionSplit[index].toInt()
                    val currentPart = verSplit[index].toInt()
                    // 1 . 2 . 3
                    //如果index0, 1比較大就都true
                    //如果Server Version較小就不需要更新
                    if (serverPart > currentPart) return true
                    if (serverPart < currentPart) return false

                }

            }
            return false
        }

        /**
         * get Start Time Of Server for API
         */
        fun getStartTimeOfTodayForServer(
        ): String {

            // Local midnight is converted to GMT text, so in a zone at UTC+8 today's start is
            // formatted as the previous day at 16:00:00Z.
            val cal = Calendar.getInstance(TimeZone.getDefault(), Locale.getDefault())
            // set calendar to first minute first second
            return Utils.getStartTimeOfDayForServer(cal)
        }

        /**
         * getTodayStartTime
         *
         */
        fun getTodayStartTime(
        ): Calendar {

            val cal = Calendar.getInstance(TimeZone.getDefault(), Locale.getDefault())
            // set calendar to first minute first second
            return Utils.getDateStartTime(cal)
        }


    /**
     * isFutureDate
     *
     */
    fun isFutureDate(startTimeCal: Calendar): Boolean {
        // Strictly after local midnight today, so any time later today also counts as future,
        // while exactly midnight does not.
        return startTimeCal.after(Utils.getTodayStartTime())
    }

        /**
         * Mutates and returns the same Calendar instance, so callers that still need the original
         * time must pass a copy.
         */
        fun getDateStartTime(calendar: Calendar): Calendar {
            calendar.set(Calendar.HOUR_OF_DAY, 0)
            calendar.clear(Calendar.MINUTE)
            calendar.clear(Calendar.SECOND)
            calendar.clear(Calendar.MILLISECOND)

            return calendar
        }

        /**
         * Mutates the given Calendar to local midnight, like getDateStartTime, before formatting
         * it in GMT.
         */
        fun getStartTimeOfDayForServer(calendar: Calendar): String {
            calendar.set(Calendar.HOUR_OF_DAY, 0)
            calendar.clear(Calendar.MINUTE)
            calendar.clear(Calendar.SECOND)
            calendar.clear(Calendar.MILLISECOND)

            return calendar.toHBServerString()
        }

        /**
         * Key made of year and zero-based month, like "2024/0"
         */
        fun Calendar.hbMapKey(): String {
            // The month is the zero-based Calendar.MONTH value, so any date in March yields the
            // year followed by "/2".
            return get(Calendar.YEAR).toString() + "/" + get(Calendar.MONTH)
        }

        /**
         * Check two date is same day
         */
        fun Calendar.isSameDay(compareCal: Calendar): Boolean {
            //same day will let us to find is change day

            return ((get(Calendar.YEAR) == compareCal.get(Calendar.YEAR))
                    && (get(Calendar.MONTH) == compareCal.get(Calendar.MONTH))
                    && (get(Calendar.DAY_OF_MONTH) == compareCal.get(Calendar.DAY_OF_MONTH)))

        }

        /**
         * Date to HB simple minute string
         */
        fun Date?.toMinuteSimpleFormat(): String {

            val dateSymbol = "yyyy.MM.dd HH:mm"
            val sdf = SimpleDateFormat(dateSymbol, Locale.getDefault())
            // A null Date gives an empty string rather than throwing, and the nullable Calendar
            // overload below relies on this.
            return if (this != null) sdf.format(this).toString() else ""
        }

        /**
         * Calendar to HB simple minute string
         */
        fun Calendar?.toMinuteSimpleFormat(): String {

            return this?.time.toMinuteSimpleFormat()
        }

        /**
         * Calendar to HB simple string
         */
        fun Calendar.toSimpleFormat(): String {

            val dateSymbol = "yyyy.MM.dd"
            val sdf = SimpleDateFormat(dateSymbol, Locale.getDefault())
            return sdf.format(this.time).toString()
        }

        /**
         * parse the String to Calendar(default TimeZone is UTC)
         */
        fun String.toCalendar(dateFormat: String = "yyyy-MM-dd'T'HH:mm:ss'Z'", timeZone:TimeZone = TimeZone.getTimeZone("UTC")): Calendar {

            // The text is interpreted in the given zone, UTC by default, and the returned Calendar
            // uses the default zone. A mismatched pattern makes parse throw ParseException.
            val dateFormatter = SimpleDateFormat(
                dateFormat,
                Locale.getDefault()
            ).apply { this.timeZone = timeZone }
            val date = dateFormatter.parse(this)!!
            return Calendar.getInstance().apply { time = date }
        }

        /**
         * getCurrentTime
         */
        fun getCurrentTimeStringWithFormat(format: String): String {

            val calendar = Calendar.getInstance()
            val simpleDateFormat = SimpleDateFormat(format, Locale.getDefault())
            return simpleDateFormat.format(calendar.getTime())
        }

        /**
         * Calendar to HB server String
         * "yyyy-MM-dd'T'HH:mm:ss'Z'"
         *
         */
        fun Calendar.toHBServerString(): String {
            // Formatting in GMT makes the literal 'Z' suffix match the actual offset of the
            // output.
            val sdf = SimpleDateFormat(
                "yyyy-MM-dd'T'HH:mm:ss'Z'",
                Locale.getDefault()
            ).apply { timeZone = TimeZone.getTimeZone("GMT") }
            return sdf.format(time)
        }



        fun ceilDecimal(data: Double, decimalPlace: Int): Double {
            // Going through toString gives BigDecimal the short decimal form instead of the binary
            // expansion. CEILING rounds toward positive infinity: 1.21 at 1 place gives 1.3, and
            // -1.25 gives -1.2.
            return BigDecimal(data.toString()).setScale(decimalPlace, RoundingMode.CEILING)
                .toDouble()
        }





        fun md5(pass: String): String? {
            try {
                val md = MessageDigest.getInstance("MD5")
                // 加密後的字串為32byte的 Hex
                md.update(pass.toByteArray(), 0, pass.length)
                // BigInteger drops leading zero digits, so the loop below pads the hex string back
                // to the fixed 32 characters of a 16-byte digest.
                var md5 = BigInteger(1, md.digest()).toString(16)
                // 若不滿32位，前面補0
                while (md5.length < 32) {
                    md5 = "0$md5"
                }
                return md5
            } catch (e: NoSuchAlgorithmException) {
                e.printStackTrace()
            }
            return null
        }

        fun writeResponseBodyToDisk(body: ResponseBody, filePath: String): Boolean {
            Log.d("Utils","in writeResponseBodyToDisk")
            val file = File(filePath)
            val parentDir = file.parentFile
            // Parent folders are created and any existing file is removed, so the download always
            // replaces earlier content.
            if (parentDir != null && !parentDir.exists()) {
                parentDir.mkdirs()
            }
            if (file.exists()) {
                file.delete()
            }
            Log.d("Utils","file "+ file)
            Log.d("Utils","file "+ file.exists())

            if (file.createNewFile()) {
                Log.d("Utils","createNewFile success")
            } else {
                Log.d("Utils","createNewFile failed")
            }

            try {
                val buffer = ByteArray(4096)
                // contentLength is -1 when the size is unknown, which only affects the progress
                // log.
                val fileSize = body.contentLength()
                var fileSizeDownloaded: Long = 0
                val inputStream = body.byteStream()
                val outputStream = FileOutputStream(file)

                // Copies in 4096-byte chunks until read returns -1 at end of stream. Any exception
                // during the copy returns false.
                while (true) {
                    val read = inputStream.read(buffer)
                    if (read == -1) {
                        break
                    }
                    outputStream.write(buffer, 0, read)
                    fileSizeDownloaded += read.toLong()
                    Log.e("writeResponseBodyToDisk", "file download: $fileSizeDownloaded of $fileSize")
                }

                outputStream.flush()

                return true
            } catch (e: Exception) {
                Log.e("Utils",e.toString())
                return false
            }
        }

        fun getExternalFilePath(context: Context): String {
            return context.getExternalFilesDir(null).toString()
        }

        fun setLottieAnimationFromFilePath(path: String, lottieAnimationView: LottieAnimationView) {

            // Parses synchronously on the calling thread with no cache key. A failed parse leaves
            // the view's current composition unchanged.
            val stream = BufferedInputStream(FileInputStream(path), 1024)
            val compositionResult = LottieCompositionFactory.fromJsonInputStreamSync(stream,null)

            val composition: LottieComposition? = compositionResult.getValue()
            composition?.let { lottieAnimationView.setComposition(it) }

        }

        fun parseErrorBody(errorBody: String?): HBErrorResult {
            return try {
                // A null body, a null parse result or malformed JSON all end in a HBErrorResult of
                // three empty strings, so callers always get a non-null object.
                errorBody?.let {
                    Gson().fromJson(errorBody, HBErrorResult::class.java)
                }
                    ?: HBErrorResult("", "", "")
            } catch (e: JsonSyntaxException) {
                HBErrorResult("", "", "")
            }
        }

    }
}
