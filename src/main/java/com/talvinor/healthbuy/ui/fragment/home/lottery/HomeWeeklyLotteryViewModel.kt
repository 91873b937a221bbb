/*
 * Backs the weekly lottery home screen: setArgument stores the drawing id, and getHomeDrawing and
 * startDrawToGetResult pass that id to the shared repository, whose currentDrawing and
 * currentDrawResult are exposed as they are. startDraw clears drawingClickable and
 * finishedDrawResponse sets it back, so the screen can block repeat taps while a draw runs.
 */
package com.talvinor.healthbuy.ui.fragment.home.lottery

import android.app.Application
import android.os.Bundle

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.talvinor.healthbuy.network.model.event.Win
import com.talvinor.healthbuy.repository.model.Prize
import com.talvinor.healthbuy.repository.model.PrizesLevel
import com.talvinor.healthbuy.ui.fragment.base.CountDownMethod
import com.talvinor.healthbuy.ui.fragment.base.HBBaseViewModel

class HomeWeeklyLotteryViewModel(application: Application) :
    HBBaseViewModel(application) {

    /**
     * Stays empty until setArgument gets a non-null bundle; while empty, getHomeDrawing and
     * startDrawToGetResult do nothing.
     */
    private val currentDrawingId = MutableLiveData<Int>()
    private var currentAnimation = 0

    val currentDrawing = hbRepo.currentDrawing
    val currentDrawResult = hbRepo.currentDrawResult

    private val mGoWinnerPage = MutableLiveData<Win?>()

    var drawingClickable: Boolean = true
        private set

    val goWinnerPage: LiveData<Win?> get() = mGoWinnerPage

    fun refreshWallet() {
        hbRepo.refreshUserWallet()
    }
    fun setArgument(arguments: Bundle?) {
        arguments?.let { args ->
            val drawingId: Int =
                args.getInt("detail_id", -1)
            currentDrawingId.value = drawingId
        }
    }

    fun goWinnerPage(go: Win?) {
        mGoWinnerPage.value = go
    }

    fun clearDrawResult() {
        hbRepo.clearDrawResult()
    }

    fun finishedDrawResponse() {
        drawingClickable = true
        currentAnimation = 0
    }

    fun startDraw() {
        drawingClickable = false
    }

    fun startDrawToGetResult() {
        currentDrawingId.value?.let {
            hbRepo.startLoading()
            hbRepo.startDraw(it)
        }
    }

    fun getHomeDrawing() {
        currentDrawingId.value?.let {
            hbRepo.getHomeDrawing(it)
        }
    }

    // Orders the prizes by level value 1..8, skipping levels without a prize
    fun getPrizesList(prizes: List<Prize>): List<Prize> {
        val sortedList = mutableListOf<Prize>()
        for (i in 1..8) {
            // Only the first prize at each level is kept, and prizes whose level matches none of
            // the eight names are dropped; for prizes at levels 3, 1 and 3 again, the result is
            // the level 1 prize then the first level 3 prize.
            val search: Prize? = prizes.firstOrNull {
                it.level == PrizesLevel.getByValue(i).name
            }
            search?.let { prize ->
                sortedList.add(prize)
            }
        }
        return sortedList.toList()
    }

    override fun countDownFinished(countDownMethod: CountDownMethod) {
    }

}
