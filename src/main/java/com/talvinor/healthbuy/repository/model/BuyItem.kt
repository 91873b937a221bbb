/*
 * Holds one purchasable item's server fields, most of them nullable and mutable, and turns them
 * into display text for the UI. The computed properties and getter methods read those fields on
 * every call and never change them. When a field is null they fall back to an empty string, null
 * or false. Time strings are parsed with HBCalendar.getDateWithServerTimeStamp and then formatted
 * either as yyyy.MM.dd or through Utils.toMinuteSimpleFormat. The Context-taking methods fill
 * string resources from that Context, so they need one that carries the app's resources.
 */
package com.talvinor.healthbuy.repository.model

import android.content.Context
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.UnderlineSpan
import androidx.core.text.HtmlCompat
import com.talvinor.healthbuy.R
import com.talvinor.healthbuy.repository.utils.HBCalendar
import com.talvinor.healthbuy.ui.fragment.today.model.Sponsor
import com.talvinor.healthbuy.utils.Utils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Only id is val. Data-class equality and hashing use every constructor field, so two items with
 * the same id but any other field changed are not equal.
 */
data class BuyItem(
    val id: Int,
    var description: String?,
    var sponsor: Sponsor?,
    var name: String?,
    var buysRemaining: Int?,
    var drawsRemaining: Int?,
    var coinValue: Int,
    var imageUrl: String?,
    var startTime: String?,
    var expirationTime: String?,
    var startVisible: String?,
    var endVisible: String?,
    var subtitle: String?,
    var displayType: String?,
    var singleUse: Boolean?,
    var skuCodes: List<String>?,
    var skuCode: String?,
    var url: String?,
    var feature: String?,
    var format: String?,
    var contentImageUrls: List<String>?,
    var hot: Boolean?,
    var proOnly: Boolean?,
    var weight: Int?,
    var showMap: Boolean?,
    var summary: String?,
    var location: Location?,
    var summaryType: SummaryType?) {

    companion object {
    }

    /**
     * The value is recomputed on each read, so it always reflects the current coinValue.
     */
    val coinString get() = Utils.getCoinsWithFormat(this.coinValue)
    /**
     * The property's own JVM getter is already getCoinString(), so this function is renamed for
     * the JVM to avoid a signature clash. Kotlin callers use getCoinString(), while Java sees
     * coinStringText().
     */
    @JvmName("coinStringText") fun getCoinString() = coinString

    /**
     * Logs only a subset of the fields, and labels buysRemaining as balanceForBuy and
     * drawsRemaining as balanceForDraw.
     */
    override fun toString(): String {
        return "BuyItem(id:${this.id}," +
                "sponsor:${this.sponsor}," +
                "name:${this.name}," +
                "balanceForBuy:${this.buysRemaining}," +
                "balanceForDraw:${this.drawsRemaining}," +
                "skuCode:${this.skuCode}," +
                "coinValue:${this.coinValue}," +
                "description:${this.description}," +
                "imageUrl:${this.imageUrl}," +
                "summaryType:${this.summaryType})"
    }

    /**
     * HTML is parsed only when summaryType is HTML and summary is non-empty. For example,
     * "<b>x</b>" becomes a bold "x" under HTML, but shows its tags literally for any other type,
     * including a null type.
     */
    val summaryString: Spanned get() =
        when(summaryType) {
            SummaryType.HTML ->
                if ((summary ?: "").isNotEmpty()) {
                    HtmlCompat.fromHtml((summary ?: ""), HtmlCompat.FROM_HTML_MODE_LEGACY)
                } else {
                    SpannableString((summary ?: ""))
                }
            else -> SpannableString((summary ?: ""))
        } ?: SpannableString((summary ?: ""))

    /**
     * Starts from the store-use and multi-use texts. A non-null url switches usage to EC use, and
     * only singleUse == true switches to single use, so a null singleUse reads as multi-use.
     */
    fun getUsageString(context: Context): String {
        var usage = context.getString(R.string.home_coupon_store_use)
        var singleUseString = context.getString(R.string.home_coupon_multi_use)

        if (this.url != null) {
            usage = context.getString(R.string.home_coupon_ec_use)
        }

        if (this.singleUse == true) {
            singleUseString = context.getString(R.string.home_coupon_single_use)
        }
        return context.getString(R.string.home_coupon_usage_string, usage, singleUseString)
    }

    /**
     * Joins city, address line and floor with no separators. For example, city "A", line "B" and
     * floor 3 give "AB3", or "AB" when includeFloor is false or floor is null. Returns null when
     * there is no location.
     */
    fun getMapAddress(includeFloor: Boolean): String? {
        if (this.location != null) {
            return this.location!!.let {
                val floor = if (includeFloor) {
                    if (this.location!!.floor != null) {
                        "${this.location!!.floor}"
                    } else {
                        ""
                    }
                } else {
                    ""
                }
                "${it.addressCity}${it.addressLine}$floor"
            }
        }
        return null
    }

    /**
     * The floor is always appended here when present, and the whole address is underlined. With no
     * location the builder starts empty, so a distance-only result begins with a space.
     */
    fun getMapLocationString(distance: Double?): SpannableStringBuilder {
        val builder = SpannableStringBuilder()

        val locationString = this.location?.let {
            val span = SpannableString("${it.addressCity}${it.addressLine}${this.location!!.floor ?: ""}")
            span.setSpan(UnderlineSpan(), 0, span.length, 0)
            span
        } ?: SpannableString("")
        builder.append(locationString)

        if (distance != null) {
            // distance is given in meters
            val distanceString = String.format(Locale.getDefault(), "%.2f", distance / 1000)
            builder.append(" $distanceString km")
        }
        return builder
    }

    val mapShowing get() = this.showMap ?: false

    val sponsorName get() = this.sponsor?.name ?: ""

    /**
     * Uses the visibility window (startVisible and endVisible), not startTime and expirationTime.
     * If either value is missing or unparsable, both placeholders are filled with empty strings.
     */
    fun getBuyItemStartEndString(context: Context): String {
        val startTime = this.startVisible?.let { HBCalendar.getDateWithServerTimeStamp(it) }
        val endTime = this.endVisible?.let { HBCalendar.getDateWithServerTimeStamp(it) }
        if (startTime != null && endTime != null) {
            val df = SimpleDateFormat("yyyy.MM.dd", Locale.getDefault())
            return context.getString(
                R.string.home_coupon_event_start_end_time,
                df.format(startTime), df.format(endTime)
            )
        }
        return context.getString(R.string.home_coupon_event_start_end_time, "", "")
    }

    val subTitle get() = subtitle ?: ""

    /**
     * Covers the same startTime to expirationTime window as getHomeBuyItemAvailableString, but at
     * minute precision with the wallet resource.
     */
    fun getMyBuyItemAvailableString(context: Context): String {
        val startTime = this.startTime?.let { HBCalendar.getDateWithServerTimeStamp(it) }
        val endTime = this.expirationTime?.let { HBCalendar.getDateWithServerTimeStamp(it) }
        if (startTime != null && endTime != null) {
            return context.getString(
                R.string.profile_coupon_wallet_available_time,
                Utils.toMinuteSimpleFormat(startTime),
                Utils.toMinuteSimpleFormat(endTime)
            )
        }
        return context.getString(R.string.profile_coupon_wallet_available_time, "", "")
    }

    fun getHomeBuyItemAvailableString(context: Context): String {
        val startTime = this.startTime?.let { HBCalendar.getDateWithServerTimeStamp(it) }
        val endTime = this.expirationTime?.let { HBCalendar.getDateWithServerTimeStamp(it) }
        if (startTime != null && endTime != null) {
            val df = SimpleDateFormat("yyyy.MM.dd", Locale.getDefault())
            return context.getString(
                R.string.home_coupon_active_available_time,
                df.format(startTime), df.format(endTime)
            )
        }
        return context.getString(R.string.home_coupon_active_available_time, "", "")
    }

    fun getBuyItemRemain(context: Context): String {
        if (this.buysRemaining != null) {
            // buysRemaining is passed as an Int format argument, so the resource's placeholder
            // must accept an integer.
            return context.getString(R.string.home_item_how_much, this.buysRemaining!!)
        }
        return ""
    }

    /**
     * True only for a known count of 50 or less, including 0 and negative values. For example, 50
     * gives true, while 51 and null give false.
     */
    val buyItemRemainShowing get() = this.buysRemaining?.let { it <= 50 } ?: false

    fun getExpirationString(context: Context): String {
        val expirationTime = this.expirationTime
        if (expirationTime != null) {
            val expirationDate: Date? = HBCalendar.getDateWithServerTimeStamp(expirationTime)
            val df = SimpleDateFormat("yyyy.MM.dd", Locale.getDefault())
            return context.getString(
                R.string.profile_coupon_wallet_expiration,
                expirationDate?.let { df.format(it) }
            )
        }
        return ""
    }
}
