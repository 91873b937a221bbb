package com.talvinor.healthbuy.ui.fragment.today.detail

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.talvinor.healthbuy.ui.fragment.base.CountDownMethod
import com.talvinor.healthbuy.ui.fragment.base.HBBaseViewModel

/**
 * Loads the feed item named by the page's "detail_id" and "today_type" arguments and times how
 * long the page is open.
 */
class TodayBlogDetailViewModel(application: Application) : HBBaseViewModel(application) {

    val currentTodayItemResult = getHbRepo().getTodayItemResult()

    private val todayDetailData = MutableLiveData<TodayDetailItem?>()
    val todayDetail: LiveData<TodayDetailItem?>
        get() = todayDetailData

    private val openedTime = System.currentTimeMillis()

    /** Milliseconds since the page was opened. */
    val currentDurationTime: Long
        get() = System.currentTimeMillis() - openedTime

    fun getTodayItem(arguments: Bundle?) {
        val type = TodayDetail.getTodayDetailByName(arguments?.getString("today_type")) ?: return
        val id = arguments?.getInt("detail_id", -1) ?: -1
        todayDetailData.value = TodayDetailItem(type, id)
        getHbRepo().getTodayById(id, type.serverName)
    }

    override fun countDownFinished(countDownMethod: CountDownMethod) {
    }
}
