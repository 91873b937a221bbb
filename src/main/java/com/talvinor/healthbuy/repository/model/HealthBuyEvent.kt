/*
 * Holds one server-provided promotion entry and turns its className string into the icon, header
 * image, navigation action and analytics payload the home screen needs. Each of these dispatch
 * methods matches className against the same fully qualified event names, and each has its own
 * fallback for an unrecognised name, so a new event kind must be added to all four. The time and
 * type strings are parsed only when a method asks for them, not stored as dates or enums.
 */
package com.talvinor.healthbuy.repository.model

import android.content.Context
import android.widget.ImageView
import com.talvinor.healthbuy.R
import com.talvinor.healthbuy.repository.AcFireBaseAnalytics
import com.talvinor.healthbuy.repository.FirebaseEventData
import com.talvinor.healthbuy.repository.utils.HBCalendar
import com.talvinor.healthbuy.ui.fragment.today.model.Sponsor
import com.talvinor.healthbuy.utils.Utils
import java.util.Date

data class HealthBuyEvent(val className:String, val id:Int, val name:String, val sponsor:Sponsor?,val startTime:String?,val expirationTime: String?, val description:String?,val disclaimer:String?,val coverImageUrl: String?, val bannerImageUrl: String?,val url:String?,val type:String?) {

    /**
     * Leaves out the image URLs, url and type.
     */
    override fun toString(): String {
        return "HealthBuyEvent(className:${className},id:${id},name:${name},sponsor:${sponsor},startTime:${startTime},expirationTime:${expirationTime},description:${description},disclaimer:${disclaimer})"
    }

    /**
     * Returns the first UrlEventType entry whose typeKey equals type; a null or unmatched type
     * yields NONE.
     */
    fun getType(): UrlEventType {
        type?.let {
            UrlEventType.entries.forEach {
                if (it.typeKey == type) {
                    return it
                }
            }
        }
        return UrlEventType.NONE
    }

    /**
     * JvmName is needed because the data-class properties already generate JVM getters with these
     * names, so the explicit functions would otherwise clash.
     */
    @JvmName("startTimeValue") fun getStartTime() = startTime
    @JvmName("descriptionValue") fun getDescription() = description
    @JvmName("disclaimerValue") fun getDisclaimer() = disclaimer

    /**
     * A missing sponsor gives an empty string rather than null.
     */
    fun getSponsorName():String {
        sponsor?.let {
            return it.name
        }

        return ""
    }
    fun getAvailableTimeString(context: Context):String{

        // Each timestamp is parsed on its own; the formatted range is produced only when both
        // parse to non-null dates.
        val startDate:Date? = startTime?.let{ HBCalendar.getDateWithServerTimeStamp(it) }
        val expirationDate:Date? = expirationTime?.let{ HBCalendar.getDateWithServerTimeStamp(it) }

        startDate?.let {sdate->
            expirationDate?.let {edate->
                val start: String? = Utils.toMinuteSimpleFormat(sdate)
                val end: String? = Utils.toMinuteSimpleFormat(edate)
                return context.getString(R.string.home_event_active_available_time, start, end)
            }
        }

        // If either time is missing or fails to parse, the same template is filled with two empty
        // strings rather than returning nothing.
        return context.getString(R.string.home_event_active_available_time, "", "")
    }

    /**
     * An unlisted className falls back to coin_double_icon, the same icon the coin and URL events
     * use.
     */
    fun toResourceId():Int {

        when (this.className) {
            "com.talvinor.healthbuy.event.ScanCoinDeal" -> return R.drawable.coin_double_icon
            "com.talvinor.healthbuy.event.UrlEvent" -> return R.drawable.coin_double_icon
            "com.talvinor.healthbuy.event.ReferralEvent" -> return R.drawable.share_icon
            "com.talvinor.healthbuy.event.Drawing" -> return R.drawable.weekly_lottery_icon
            "com.talvinor.healthbuy.event.UrlVideoEvent" -> return R.drawable.coin_double_icon
            "com.talvinor.healthbuy.event.BrandScanCoinDeal" -> return R.drawable.mission_day_icon
        }

        return R.drawable.coin_double_icon
    }

    /**
     * UrlEvent, UrlVideoEvent and unlisted names leave the ImageView unchanged, so it keeps
     * whatever image it already shows.
     */
    fun setDetailHeaderResource(imageView: ImageView) {
        when (this.className) {
            "com.talvinor.healthbuy.event.ScanCoinDeal" -> imageView.setImageResource(R.drawable.coin_double_image)
            "com.talvinor.healthbuy.event.UrlEvent" ->    {}
            "com.talvinor.healthbuy.event.ReferralEvent" -> imageView.setImageResource(R.drawable.share_icon)
            "com.talvinor.healthbuy.event.Drawing" -> imageView.setImageResource(R.drawable.weekly_lottery_icon)
            "com.talvinor.healthbuy.event.UrlVideoEvent" -> {}
            "com.talvinor.healthbuy.event.BrandScanCoinDeal" -> imageView.setImageResource(R.drawable.mission_day_image)
        }
    }

    /**
     * Together with getTitleEndString this splits name before its last character, e.g. "Deal!"
     * gives "Deal" and "!"; an empty name makes substring throw.
     */
    fun getTitleFrontString():String {
        return name.substring(0, name.length -1)
    }

    fun getTitleEndString():String {
        return name.substring(name.length -1, name.length)
    }

    /**
     * UrlVideoEvent returns -1 while an unlisted className returns null, two distinct results that
     * are not navigation action ids.
     */
    fun toPage(): Int? {
        when (this.className) {
            "com.talvinor.healthbuy.event.BrandScanCoinDeal" -> return R.id.action_navigation_home_to_healthBuyEventFragment
            "com.talvinor.healthbuy.event.ScanCoinDeal" -> return R.id.action_navigation_home_to_healthBuyEventFragment
            "com.talvinor.healthbuy.event.UrlVideoEvent" -> return -1
            "com.talvinor.healthbuy.event.Drawing" -> return R.id.action_navigation_home_to_homeWeeklyLotteryFragment
            "com.talvinor.healthbuy.event.ReferralEvent" -> return R.id.action_navigation_home_to_homeReferralFragment
            "com.talvinor.healthbuy.event.UrlEvent" -> return R.id.action_navigation_home_to_homeEventWebViewFragment
        }
        return null
    }

    /**
     * ReferralEvent is the only case built without the id; ScanCoinDeal, BrandScanCoinDeal and
     * unlisted names all share the generic home event payload.
     */
    fun firebaseEventData(): FirebaseEventData {
        return when (className) {
            "com.talvinor.healthbuy.event.UrlVideoEvent" ->
                AcFireBaseAnalytics.getHomeUrlVideoEventViewEvent(id)
            "com.talvinor.healthbuy.event.ReferralEvent" ->
                AcFireBaseAnalytics.getHomeReferralViewEvent()
            "com.talvinor.healthbuy.event.UrlEvent" ->
                AcFireBaseAnalytics.getHomeUrlEventViewEvent(id)
            "com.talvinor.healthbuy.event.Drawing" ->
                AcFireBaseAnalytics.getHomeDrawingViewEvent(id)
            else -> AcFireBaseAnalytics.getHomeEventViewEvent(id)
        }
    }
}
