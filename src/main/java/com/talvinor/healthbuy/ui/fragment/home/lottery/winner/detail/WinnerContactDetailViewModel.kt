/*
 * Holds the win shown on the winner's contact page and sends the winner's contact details for it.
 * setArgument must run first, because it fills drawingId and the win from the fragment's
 * arguments. Until a win is set, onClickSend does nothing. The send's outcome is read through
 * contactResult, which is the repository's shared current result.
 */
package com.talvinor.healthbuy.ui.fragment.home.lottery.winner.detail

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.talvinor.healthbuy.network.model.event.Win
import com.talvinor.healthbuy.network.utils.CurrentResult
import com.talvinor.healthbuy.ui.fragment.base.CountDownMethod
import com.talvinor.healthbuy.ui.fragment.base.HBBaseViewModel

class WinnerContactDetailViewModel(application: Application) : HBBaseViewModel(application) {

    private val mWin = MutableLiveData<Win>()
    val win: LiveData<Win> get() = mWin
    /**
     * Stays -1 when the arguments lack win_drawing_id, and onClickSend still sends that -1.
     */
    private var drawingId = -1

    val contactResult: LiveData<CurrentResult?> = hbRepo.currentResult

    /** The win travels as Gson JSON in `win_obj`, its drawing's id in `win_drawing_id`. */
    fun setArgument(arguments: Bundle?) {
        arguments ?: return
        drawingId = arguments.getInt("win_drawing_id", -1)
        arguments.getString("win_obj")?.let { mWin.value = Gson().fromJson(it, Win::class.java) }
    }

    fun onClickSend(map: HashMap<String, String>) {
        mWin.value?.let { hbRepo.sendWinnerContact(drawingId, it.id, map) }
    }

    override fun countDownFinished(countDownMethod: CountDownMethod) {}
}
