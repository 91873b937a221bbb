/*
 * Converts server "today" feed results into TodayItem models and merges them into LiveData-held
 * lists for the UI. The two merge entry points take a Retrofit RxJava Result. On refresh they
 * start a new list; otherwise they reuse the current LiveData list, update items already present
 * by id and append unseen ones, then post the list. Every item gets a relative "time ago" label
 * from getTodayCardTime, based on the gap between now and its visible-start timestamp. A separate
 * path maps a topic result's feed items into a TodayTopicItem with no merging.
 */
package com.talvinor.healthbuy.ui.fragment.today

import android.content.Context
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.talvinor.healthbuy.R
import com.talvinor.healthbuy.network.model.today.ServerTodayItemResult
import com.talvinor.healthbuy.network.model.today.ServerTopicTodayItemResult
import com.talvinor.healthbuy.repository.model.TodayTopicItem
import com.talvinor.healthbuy.repository.utils.HBCalendar
import com.talvinor.healthbuy.ui.fragment.today.model.TodayClass
import com.talvinor.healthbuy.ui.fragment.today.model.TodayItem
import com.talvinor.healthbuy.ui.fragment.today.model.TodayTabItems
import com.talvinor.healthbuy.ui.fragment.today.model.TodayType
import java.util.Calendar
import java.util.concurrent.TimeUnit
import retrofit2.adapter.rxjava2.Result

/**
 * Holds no state; all conversion lives in the companion object, so callers use it without an
 * instance.
 */
class TodayItemConverter {

    companion object {

        /**
         * Picks the coarsest non-zero unit for a millisecond gap. For example, 40 days gives the
         * months string with 40 / 28 = 1, 10 days gives the weeks string with 10 / 7 = 1, and
         * anything above 84 days gives a fixed string with no number.
         */
        private fun getTodayCardTime(context: Context, diffTime: Long): String {
            // TimeUnit conversions truncate toward zero, so 47 hours counts as 1 day, and a gap
            // under one hour falls through to minutes.
            val diffInDays: Long = TimeUnit.MILLISECONDS.toDays(diffTime)
            val diffInHours: Long = TimeUnit.MILLISECONDS.toHours(diffTime)
            val diffInMinutes: Long = TimeUnit.MILLISECONDS.toMinutes(diffTime)

            val todayCardTime: String
            // Days are checked before hours because diffInHours also counts the full days; 30
            // hours must read as 1 day, not 30 hours.
            if (diffInDays != 0L) {
                todayCardTime = when {
                    diffInDays > 84L -> context.getString(R.string.today_card_long_time_ago)
                    diffInDays > 28L -> context.getString(R.string.today_card_months_ago, diffInDays / 28)
                    diffInDays > 7L -> context.getString(R.string.today_card_weeks_ago, diffInDays / 7)
                    else -> context.getString(R.string.today_card_days_ago, diffInDays)
                }
            } else if (diffInHours != 0L) {
                todayCardTime = context.getString(R.string.today_card_hours_ago, diffInHours)
            } else {
                // A gap under one minute yields diffInMinutes of 0, so the label shows zero
                // minutes.
                todayCardTime = context.getString(R.string.today_card_minutes_ago, diffInMinutes)
            }
            return todayCardTime
        }

        /**
         * If the response or its body is null, it returns without posting, so a failed call leaves
         * the LiveData untouched.
         */
        fun serverItemToListItem(context: Context, todayType: TodayType, todayItemList: MutableLiveData<List<TodayItem>>,
                                result: Result<List<ServerTodayItemResult>>, isRefreshCall: Boolean) {
            if (result.response()?.body() != null) {
                // On refresh, old items are dropped. Otherwise the current LiveData value is
                // mutated in place, so that value must be non-null and a MutableList or the cast
                // throws.
                val listItem: MutableList<TodayItem> = when {
                    isRefreshCall -> mutableListOf()
                    else -> todayItemList.value as MutableList<TodayItem>
                }
                for (serverTodayItem in result.response()?.body()!!) {

                    // Matching by id keeps an existing item's position. If one response repeats an
                    // id, the second copy overwrites the entry the first one created or updated.
                    val index = listItem.indexOfFirst { it.id == serverTodayItem.id }
                    val todayClass = TodayClass.getClassByString(serverTodayItem.className)

                    val startVisible = HBCalendar.getDateWithServerTimeStamp(serverTodayItem.startVisible)
                    val url = serverTodayItem.url
                    val endVisible = if (serverTodayItem.endVisible != null) HBCalendar.getDateWithServerTimeStamp(serverTodayItem.endVisible!!) else null
                    val startTime = if (serverTodayItem.startTime != null) HBCalendar.getDateWithServerTimeStamp(serverTodayItem.startTime!!) else null
                    val expirationTime = if (serverTodayItem.expirationTime != null) HBCalendar.getDateWithServerTimeStamp(serverTodayItem.expirationTime!!) else null
                    // startVisible must parse to a non-null date or the !! throws. The gap is in
                    // milliseconds, measured against the device clock at conversion time.
                    val diffTime = Calendar.getInstance().time.time - startVisible?.time!!
                    val todayCardTime = getTodayCardTime(context, diffTime)
                    val isAds = serverTodayItem.advertisement ?: false
                    val sponsor = serverTodayItem.sponsor

                    // index -1 means no current item has this id, so a new TodayItem is appended
                    // at the end.
                    if (index != -1) {
                        // Fields are reassigned on the existing object, so the change is visible
                        // through the same reference the LiveData already holds, even before
                        // postValue runs.
                        with (listItem[index]) {
                            todayAuthor = serverTodayItem.todayAuthor
                            className = todayClass
                            this.startVisible = startVisible
                            this.endVisible = endVisible
                            this.startTime = startTime
                            this.expirationTime = expirationTime
                            imageUrl = serverTodayItem.imageUrl
                            title = serverTodayItem.title
                            this.url = url
                            this.advertisement = isAds
                            this.sponsor = sponsor
                            this.todayCardTime = todayCardTime
                            this.todayType = todayType
                        }
                    } else {
                        Log.e("TodayConverter", "show sponsor 112 Today(sponsor:$sponsor)")
                        listItem.add(TodayItem(serverTodayItem.id, serverTodayItem.todayAuthor, todayClass, startVisible, endVisible,
                                startTime, expirationTime, serverTodayItem.imageUrl, serverTodayItem.title, url, isAds, todayCardTime,
                                sponsor, todayType))
                    }
                }

                // The AdMob placeholder goes after all server items and is added on every call
                // with the Ad type, refresh or not.
                if (TodayType.Ad == todayType) {
                    listItem.add(TodayItem.getGoogleAdMobItem())
                }

                // postValue delivers the list on the main thread, so observers see it
                // asynchronously rather than at return.
                todayItemList.postValue(listItem)
            }
        }

        /**
         * Applies the same id merge as serverItemToListItem, but stores the list inside a
         * TodayTabItems wrapper and also maintains paging fields.
         */
        fun serverItemToTodayTabItems(context: Context, todayType: TodayType, todayTabItems: MutableLiveData<TodayTabItems>,
                                 result: Result<List<ServerTodayItemResult>>, isRefreshCall: Boolean) {
            val todayItems = result.response()?.body()
            // The X-Total-Count header holds the server's total item count; an absent header or
            // missing response gives totalInt 0.
            val total = result.response()?.headers()?.get("X-Total-Count")
            // Integer.parseInt throws NumberFormatException if the header is not a plain integer.
            val totalInt = if (result.response() != null && total != null) Integer.parseInt(total) else 0
            if (todayItems != null) {
                // Without an existing wrapper in the LiveData, nothing is converted or posted, so
                // the caller must seed todayTabItems first.
                val todayTabItemsTemp = todayTabItems.value ?: return
                val listItem: MutableList<TodayItem> = if (isRefreshCall) mutableListOf() else todayTabItemsTemp.todayItems as MutableList<TodayItem>
                for (serverTodayItem in todayItems) {
                    val index = listItem.indexOfFirst { it.id == serverTodayItem.id }

                    val todayClass = TodayClass.getClassByString(serverTodayItem.className)
                    val startVisible = HBCalendar.getDateWithServerTimeStamp(serverTodayItem.startVisible)
                    val url = serverTodayItem.url
                    val endVisible = if (serverTodayItem.endVisible != null) HBCalendar.getDateWithServerTimeStamp(serverTodayItem.endVisible!!) else null
                    val startTime = if (serverTodayItem.startTime != null) HBCalendar.getDateWithServerTimeStamp(serverTodayItem.startTime!!) else null
                    val expirationTime = if (serverTodayItem.expirationTime != null) HBCalendar.getDateWithServerTimeStamp(serverTodayItem.expirationTime!!) else null
                    val diffTime = Calendar.getInstance().time.time - startVisible!!.time
                    val todayCardTime = getTodayCardTime(context, diffTime)
                    val isAds = serverTodayItem.advertisement ?: false
                    val sponsor = serverTodayItem.sponsor

                    if (index != -1) {
                        with (listItem[index]) {
                            todayAuthor = serverTodayItem.todayAuthor
                            className = todayClass
                            this.startVisible = startVisible
                            this.startTime = startTime
                            this.expirationTime = expirationTime
                            this.endVisible = endVisible
                            imageUrl = serverTodayItem.imageUrl
                            title = serverTodayItem.title
                            this.url = url
                            this.sponsor = sponsor
                            this.advertisement = isAds
                            this.todayCardTime = todayCardTime
                            this.todayType = todayType
                        }
                    } else {
                        listItem.add(TodayItem(serverTodayItem.id, serverTodayItem.todayAuthor, todayClass, startVisible, endVisible,
                                startTime, expirationTime, serverTodayItem.imageUrl, serverTodayItem.title, url, isAds, todayCardTime,
                                sponsor, todayType))
                    }
                }

                todayTabItemsTemp.todayItems = listItem
                // A totalInt of 0 keeps the previously stored total, so a page without the header
                // does not reset it.
                if (totalInt != 0) {
                    todayTabItemsTemp.total = totalInt
                }
                // The next page's offset equals the number of items held. For example, 20 items
                // from a first page plus 20 new ids from a second page give offset 40.
                todayTabItemsTemp.offset = todayTabItemsTemp.todayItems!!.size
                todayTabItems.postValue(todayTabItemsTemp)
            }
        }

        /**
         * Maps each feed item with serverTodayItemToTodayItem in server order; a null feedItems
         * list gives an empty item list. The id and topic must be non-null or the !! throws.
         */
        fun serverTopicTodayItemResultToTodayTopicItem(context: Context, serverTopicTodayItemResult: ServerTopicTodayItemResult): TodayTopicItem {
            val items = mutableListOf<TodayItem>()
            serverTopicTodayItemResult.feedItems?.forEach {
                items.add(serverTodayItemToTodayItem(context, it))
            }
            // toList() hands the TodayTopicItem a read-only copy, so later changes to the local
            // builder list do not affect it.
            return TodayTopicItem(serverTopicTodayItemResult.id!!, serverTopicTodayItemResult.topic!!, items.toList())
        }

        /**
         * Builds a single item with no list merging. Unlike the two merge paths, it derives
         * todayType from the item's class rather than taking it from the caller.
         */
        private fun serverTodayItemToTodayItem(context: Context, serverTodayItem: ServerTodayItemResult): TodayItem {
            val todayClass = TodayClass.getClassByString(serverTodayItem.className)
            val startVisible = HBCalendar.getDateWithServerTimeStamp(serverTodayItem.startVisible)
            val url = serverTodayItem.url
            val endVisible = if (serverTodayItem.endVisible != null) HBCalendar.getDateWithServerTimeStamp(serverTodayItem.endVisible!!) else null
            val startTime = if (serverTodayItem.startTime != null) HBCalendar.getDateWithServerTimeStamp(serverTodayItem.startTime!!) else null
            val expirationTime = if (serverTodayItem.expirationTime != null) HBCalendar.getDateWithServerTimeStamp(serverTodayItem.expirationTime!!) else null
            val diffTime = Calendar.getInstance().time.time - startVisible?.time!!
            val todayCardTime = getTodayCardTime(context, diffTime)
            val isAds = serverTodayItem.advertisement ?: false
            val sponsor = serverTodayItem.sponsor

            return TodayItem(serverTodayItem.id, serverTodayItem.todayAuthor, todayClass, startVisible, endVisible, startTime, expirationTime,
                    serverTodayItem.imageUrl, serverTodayItem.title, url, isAds, todayCardTime, sponsor, todayClass.getTodayTypeByClass())
        }
    }

}
