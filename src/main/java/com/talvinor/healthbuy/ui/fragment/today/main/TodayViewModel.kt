/*
 * Backs the Today feed screen. It exposes repository LiveData for the combined feed, the ad list,
 * four typed tabs and keyword search, and asks the repository for the next page when a list
 * reaches its last position. startMixingAll takes the combined feed and the ad list and publishes
 * the result to todayFixedAllList; click lookups for the All tab read that mixed list. Search
 * keywords live in keywordsData, which is loaded from preferences at construction and written back
 * on save or clear. Each viewed item sends an analytics event.
 */
package com.talvinor.healthbuy.ui.fragment.today.main

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.talvinor.healthbuy.repository.AcFireBaseAnalytics
import com.talvinor.healthbuy.repository.model.Keyword
import com.talvinor.healthbuy.ui.fragment.base.CountDownMethod
import com.talvinor.healthbuy.ui.fragment.base.HBBaseViewModel
import com.talvinor.healthbuy.ui.fragment.today.model.TodayItem
import com.talvinor.healthbuy.ui.fragment.today.model.TodayTabItems
import com.talvinor.healthbuy.ui.fragment.today.model.TodayType

class TodayViewModel(application: Application) : HBBaseViewModel(application) {

    /**
     * Written only through setScrollToTopViewId and exposed read-only as scrollToTopViewId; null
     * is accepted and passed through unchanged.
     */
    private var scrollToTopViewIdData = MutableLiveData<Int?>()
    private var scrollingUpData = MutableLiveData<Boolean?>()

    val scrollToTopViewId: LiveData<Int?>
        get() = scrollToTopViewIdData

    val scrollingUp: LiveData<Boolean?>
        get() = scrollingUpData

    /**
     * Obtained once from the repository at construction. The paging and search methods below call
     * back into the repository and read these for offsets and paging state.
     */
    val currentUser = getHbRepo().getCurrentUser()
    val todayAllList = getHbRepo().getTodayAllResult()
    val todayAdList = getHbRepo().getTodayAdResult()
    /**
     * Receives the output of startMixingAll: the combined feed with ads inserted and both offset
     * values set to 0.
     */
    private var todayAllFixedList = MutableLiveData<TodayTabItems>()

    val todayFixedAllList: LiveData<TodayTabItems>
        get() = todayAllFixedList
    val newsList = getHbRepo().getTodayNewsResult()
    val articleList = getHbRepo().getTodayArticlesResult()
    val videoList = getHbRepo().getTodayVideosResult()
    val eventList = getHbRepo().getTodayEventsResult()
    val todaySearchResult = getHbRepo().getTodaySearchListResult()
    @JvmName("scrollToTopViewIdLiveData") fun getScrollToTopViewId() = scrollToTopViewId
    @JvmName("scrollingUpLiveData") fun getScrollingUp() = scrollingUp
    @JvmName("todayAllListLiveData") fun getTodayAllList() = todayAllList
    @JvmName("todayAdListLiveData") fun getTodayAdList() = todayAdList
    @JvmName("todayFixedAllListLiveData") fun getTodayFixedAllList() = todayFixedAllList
    @JvmName("newsListLiveData") fun getNewsList() = newsList
    @JvmName("articleListLiveData") fun getArticleList() = articleList
    @JvmName("videoListLiveData") fun getVideoList() = videoList
    @JvmName("eventListLiveData") fun getEventList() = eventList

    private var keywordsData = MutableLiveData<List<Keyword>>()
    val keywords: LiveData<List<Keyword>>
        get() = keywordsData
    /**
     * The last keyword passed to getTodaySearch, set just after the search request is issued;
     * saveKeyword stores it into the history.
     */
    var currentKeyword = ""
        get() = field
        private set(value) {
            field = value
        }

    init {
        // Restores the saved keyword history from preferences before any observer attaches.
        keywordsData.value = getHbRepo().getPreferences().getTodayKeyword()
    }

    fun clearTodayItem() {
        getHbRepo().clearTodayItem()
    }

    override fun countDownFinished(countDownMethod: CountDownMethod) {

    }

    fun setScrollingUp(scrollingStatus: Boolean?) {
        scrollingUpData.value = scrollingStatus
    }

    /**
     * Searches the combined feed from offset 0 and records the keyword so saveKeyword can persist
     * it later.
     */
    private fun getTodayItemsByKeyword(keyword: String) {
        getHbRepo().getTodayAll(keyword,0, false)
        currentKeyword = keyword
    }

    fun setScrollToTopViewId(id: Int?) {
        scrollToTopViewIdData.value = id
    }

    /**
     * An ad logs an ad-view event under its sponsor's name, falling back to "HealthBuy" when there
     * is no sponsor. Any other item logs a feed-view event only if it has a class name and the
     * analytics helper returns an event for it.
     */
    fun viewToday(today: TodayItem) {
        if (today.advertisement) {
            sendFirebaseLogEvent(AcFireBaseAnalytics.getFeedViewAdEvent(today.id, today.sponsor?.name ?: "HealthBuy"))
        } else {
            val className = today.className
            if (className != null) {
                val event = AcFireBaseAnalytics.getFeedViewEvent(today.id, className)
                if (event != null) {
                    sendFirebaseLogEvent(event)
                }
            }
        }
    }

    fun clearKeywords() {
        // setValue updates synchronously, so the let below sees the empty list and writes its
        // string form to preferences; this must run on the main thread.
        keywordsData.value = emptyList()
        keywordsData.value?.let {
            getHbRepo().getPreferences().setTodayItemsKeyword(Keyword.listToString(it))
        }
    }

    fun saveKeyword() {
        // Saves only for a non-default user with a non-empty current keyword. A null current user
        // makes the comparison false, so nothing is saved.
        if (currentUser.value?.isDefaultUser() == false && currentKeyword.isNotEmpty()) {
            if (keywordsData.value != null) {
                val keywordList = Keyword.addKeywordToList(keywordsData.value!!.toMutableList(), currentKeyword)
                // postValue is asynchronous, so preferences are written from the local keywordList
                // rather than read back from keywordsData.value.
                keywordsData.postValue(keywordList)
                getHbRepo().getPreferences().setTodayItemsKeyword(Keyword.listToString(keywordList))
            }
        }
    }

    /**
     * Returns null while no search result has been published.
     */
    fun getClickedSearchItem(position: Int): TodayItem? {
        return todaySearchResult.value?.get(position)

    }

    fun resetSearchList() {
        getHbRepo().resetTodaySearch()
    }

    fun getTodaySearch(searchKeyword: String) {
        getTodayItemsByKeyword(searchKeyword)
    }

    /**
     * Returns null unless all five tab lists have been published, even when the requested tab's
     * own list is present. The position must be within that tab's list.
     */
    fun getClickedItem(todayType: TodayType, position: Int): TodayItem? {
        if (todayAllFixedList.value == null) return null
        if (newsList.value == null) return null
        if (articleList.value == null) return null
        if (videoList.value == null) return null
        if (eventList.value == null) return null
        return when (todayType) {
            // The All tab reads the mixed list, so positions count the inserted ads.
            TodayType.All -> todayAllFixedList.value?.todayItems?.get(position)
            TodayType.News -> newsList.value?.todayItems?.get(position)
            TodayType.Article -> articleList.value?.todayItems?.get(position)
            TodayType.Video -> videoList.value?.todayItems?.get(position)
            TodayType.Event -> eventList.value?.todayItems?.get(position)
            else -> null
        }
    }

    /**
     * Called with a visible position. When it is the last index of the tab's list and the paging
     * state says more data is needed, getTypeList requests the next page. Example: with 10 items,
     * position 9 triggers a load and position 8 does not.
     */
    fun viewListToPosition(todayType: TodayType, position: Int) {
        when (todayType) {
            TodayType.All -> {
                val todayTabItem = todayAllFixedList.value ?: return
                val todayAllItem = todayAllList.value ?: return
                // Position is checked on the mixed list, paging state on the raw list
                if (todayTabItem.todayItems.isNotEmpty() && todayTabItem.todayItems.size - 1 == position
                    && todayAllItem.needUpdateList()) {
                    getTypeList(todayType)
                }
            }
            TodayType.News -> {
                val todayTabItem = newsList.value ?: return
                checkIfNeedUpdateTodayItemList(todayTabItem, todayType, position)
            }
            TodayType.Article -> {
                val todayTabItem = articleList.value ?: return
                checkIfNeedUpdateTodayItemList(todayTabItem, todayType, position)
            }
            TodayType.Video -> {
                val todayTabItem = videoList.value ?: return
                checkIfNeedUpdateTodayItemList(todayTabItem, todayType, position)
            }
            TodayType.Event -> {
                val todayTabItem = eventList.value ?: return
                checkIfNeedUpdateTodayItemList(todayTabItem, todayType, position)
            }
            else -> {
            }
        }
    }

    /**
     * Uses the same last-position test as the All branch, but here one typed list carries both the
     * items and the paging state.
     */
    private fun checkIfNeedUpdateTodayItemList(todayTabItem: TodayTabItems, todayType: TodayType, position: Int) {
        if (todayTabItem.todayItems.isNotEmpty() && todayTabItem.todayItems.size - 1 == position) {
            if (todayTabItem.needUpdateList()) {
                getTypeList(todayType)
            }
        }

    }

    fun refreshTodayPage(todayType: TodayType) {
        getHbRepo().refreshToday(todayType)
    }

    fun playVideo(item: TodayItem) {
        getHbRepo().setVideoItem(item)
    }

    // Interleaves ads into the feed, cycling through adList
    fun startMixingAll(adList: List<TodayItem>?, allTodayList: TodayTabItems?) {
        // Nothing is posted until both inputs are available, so the mixed list keeps its previous
        // value.
        if (adList == null || allTodayList == null) return
        val allTodayItems = allTodayList.todayItems
        val fixedList = mutableListOf<TodayItem>()
        var counting = 0
        var adListPage = 0
        for (item in allTodayItems) {
            // counting reaches 2 after the second item of each block of five. With an empty ad
            // list no ad is inserted and the items are copied unchanged.
            if (counting == 2 && adList.isNotEmpty()) {
                // Wraps back to the first ad once every ad has been used. Example with ads A and
                // B: items 1 to 8 become 1, 2, A, 3, 4, 5, 6, B, 7, 8, so ads land at indexes 2,
                // 7, 12 and so on.
                if (adListPage == adList.size) {
                    adListPage = 0
                }
                fixedList.add(adList[adListPage])
                counting++
                adListPage++
            }
            fixedList.add(item)
            counting++
            if (fixedList.size % 5 == 0) {
                // Resets whenever the mixed list reaches a multiple of five entries, which starts
                // the next block; the inserted ad counts toward that size.
                counting = 0
            }
        }
        // Offsets are 0 here, so paging for the All tab checks todayAllList instead.
        todayAllFixedList.postValue(TodayTabItems(0, 0, fixedList))
    }

    /**
     * Requests the next page for a tab, starting from the offset stored on that tab's current
     * list. A missing list or an offset of -1 falls back to 0. Example: offset 20 requests from
     * 20, while -1 requests from 0.
     */
    fun getTypeList(todayType: TodayType) {
        when (todayType) {
            TodayType.All -> {
                val offset = todayAllList.value?.offset
                var realOffset = 0
                if (offset != null && offset != -1) {
                    realOffset = offset
                }
                // Passes no keyword, unlike the search call in getTodayItemsByKeyword.
                getHbRepo().getTodayAll(null,realOffset, false)
            }
            TodayType.News -> {
                val offset = newsList.value?.offset
                var realOffset = 0
                if (offset != null && offset != -1) {
                    realOffset = offset
                }
                getHbRepo().getTodayNews(realOffset, false)
            }
            TodayType.Article -> {
                val offset = articleList.value?.offset
                var realOffset = 0
                if (offset != null && offset != -1) {
                    realOffset = offset
                }
                getHbRepo().getTodayArticles(realOffset, false)
            }
            TodayType.Video -> {
                val offset = videoList.value?.offset
                var realOffset = 0
                if (offset != null && offset != -1) {
                    realOffset = offset
                }
                getHbRepo().getTodayVideos(realOffset, false)
            }
            TodayType.Event -> {
                val offset = eventList.value?.offset
                var realOffset = 0
                if (offset != null && offset != -1) {
                    realOffset = offset
                }
                getHbRepo().getTodayEvents(realOffset, false)
            }
            else -> {}
        }
    }


}
