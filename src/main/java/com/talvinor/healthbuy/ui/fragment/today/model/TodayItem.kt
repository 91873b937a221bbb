/*
 * Models one card of the Today tab, either a content entry or an ad slot, and turns its class into
 * a localized label and an optional deep-link type. The companion builds an empty placeholder and
 * an AdMob placeholder; for the AdMob one, a loaded native ad is attached afterwards through
 * setNativeAd. Equality and hashing cover every constructor property, including the attached ad.
 */
package com.talvinor.healthbuy.ui.fragment.today.model

import android.content.Context
import com.talvinor.healthbuy.R
import com.talvinor.healthbuy.utils.DeepLinkTodayType
import com.google.android.gms.ads.nativead.NativeAd
import java.util.Date

data class TodayItem(
    var id: Int,
    var todayAuthor: TodayAuthor?,
    var className: TodayClass?,
    var startVisible: Date?,
    var endVisible: Date?,
    var startTime: Date?,
    var expirationTime: Date?,
    var imageUrl: String,
    var title: String,
    var url: String,
    var advertisement: Boolean,
    var todayCardTime: String,
    var sponsor: Sponsor?,
    var todayType: TodayType,
    var admob: Boolean = false,
    var nativeAd: NativeAd? = null,
) {
    /**
     * Leaves out URLs, dates and author; the trailing newline puts each item on its own line when
     * a list of items is printed.
     */
    override fun toString(): String {
        return "TodayItem{title:$title,id:$id,ad:$advertisement,className:$className,todayType:$todayType,sponsor:$sponsor}\n"
    }

    /**
     * Needs a Context only to read string resources; a null className, or any class not matched
     * here, gets the "all" label.
     */
    fun getTodayClassString(context: Context): String {
        return when (className) {
            TodayClass.Event -> context.getString(R.string.today_tab_item_event)
            TodayClass.Article -> context.getString(R.string.today_tab_item_article)
            TodayClass.News -> context.getString(R.string.today_tab_item_news)
            TodayClass.Video -> context.getString(R.string.today_tab_item_video)
            else -> {context.getString(R.string.today_tab_item_all)}
        }
    }

    /**
     * Video has its own label above but maps to null here, so callers must handle a null deep-link
     * type even for classified items.
     */
    val todayDeepLinkType: DeepLinkTodayType?
        get() = when (className) {
            TodayClass.Event -> DeepLinkTodayType.Event
            TodayClass.Article -> DeepLinkTodayType.Article
            TodayClass.News -> DeepLinkTodayType.News
            // Video, null and any other class
            else -> {null}
        }

    companion object {

        /**
         * Uses id -1, empty strings and null dates so it can fill a slot before real data exists;
         * todayType is Video, not Ad.
         */
        fun getEmptyTodayItem(): TodayItem {
            return TodayItem(
                id = -1,
                todayAuthor = null,
                className = null,
                startVisible = null,
                endVisible = null,
                startTime = null,
                expirationTime = null,
                imageUrl = "",
                title = "",
                url = "",
                advertisement = false,
                todayCardTime = "",
                sponsor = null,
                todayType = TodayType.Video,
            )
        }

        /**
         * Positional arguments: advertisement is true, todayType is Ad and admob is true, while
         * nativeAd stays null until setNativeAd supplies one.
         */
        fun getGoogleAdMobItem(): TodayItem {
            return TodayItem(-1,null, null, null, null,null,null,
                "", "", "", true, "",
                null, TodayType.Ad, true,)
        }

    }


    /**
     * The var nativeAd already generates a JVM setter named setNativeAd(NativeAd), so this
     * function must take another JVM name, putNativeAd, to avoid a signature clash.
     */
    @JvmName("putNativeAd")
    fun setNativeAd(nativeAd: NativeAd?) {
        this.nativeAd = nativeAd
    }

    /**
     * Compares the same properties a data class would, in the same order; because nativeAd is
     * included, attaching an ad makes an item unequal to its copy without one.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TodayItem) return false

        if (id != other.id) return false
        if (todayAuthor != other.todayAuthor) return false
        if (className != other.className) return false
        if (startVisible != other.startVisible) return false
        if (endVisible != other.endVisible) return false
        if (startTime != other.startTime) return false
        if (expirationTime != other.expirationTime) return false
        if (imageUrl != other.imageUrl) return false
        if (title != other.title) return false
        if (url != other.url) return false
        if (advertisement != other.advertisement) return false
        if (todayCardTime != other.todayCardTime) return false
        if (sponsor != other.sponsor) return false
        if (todayType != other.todayType) return false
        if (admob != other.admob) return false
        if (nativeAd != other.nativeAd) return false

        return true
    }

    /**
     * Folds the same properties as equals with multiplier 31, and null counts as 0, so items that
     * are equal always hash equal.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + (todayAuthor?.hashCode() ?: 0)
        result = 31 * result + (className?.hashCode() ?: 0)
        result = 31 * result + (startVisible?.hashCode() ?: 0)
        result = 31 * result + (endVisible?.hashCode() ?: 0)
        result = 31 * result + (startTime?.hashCode() ?: 0)
        result = 31 * result + (expirationTime?.hashCode() ?: 0)
        result = 31 * result + imageUrl.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + url.hashCode()
        result = 31 * result + advertisement.hashCode()
        result = 31 * result + todayCardTime.hashCode()
        result = 31 * result + (sponsor?.hashCode() ?: 0)
        result = 31 * result + todayType.hashCode()
        result = 31 * result + admob.hashCode()
        result = 31 * result + (nativeAd?.hashCode() ?: 0)
        return result
    }

}
