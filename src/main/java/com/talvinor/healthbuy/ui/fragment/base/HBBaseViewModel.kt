/*
 * Gives subclasses the repository singleton, the application cast to HBApplication, a repeating
 * one-second tick on the main thread and a one-shot countdown. startTimer posts a runnable that
 * calls timerEverySecondCalled and reposts itself every second until stopTimer removes it.
 * startCountDown replaces any earlier countdown and calls countDownFinished with the given method
 * when time runs out.
 */
package com.talvinor.healthbuy.ui.fragment.base

import android.app.Application
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import com.talvinor.healthbuy.application.HBApplication
import com.talvinor.healthbuy.repository.FirebaseEventData
import com.talvinor.healthbuy.repository.HealthBuyRepository

abstract class HBBaseViewModel(application: Application) : AndroidViewModel(application) {
    val hbRepo: HealthBuyRepository = HealthBuyRepository.getInstance(application)
    @JvmName("hbRepository")
    fun getHbRepo(): HealthBuyRepository = hbRepo
    /**
     * The cast throws ClassCastException if the application is not an HBApplication.
     */
    val hbApplication = application as HBApplication
    private val handler: Handler = Handler(Looper.getMainLooper())

    private var countDownTimer: CountDownTimer? = null

    /**
     * Guards against a second startTimer call posting another chain, which would double the ticks.
     */
    private var timerStarted = false

    private val everySecondTask = object : Runnable {
        override fun run() {
            timerEverySecondCalled()
            // The first run comes from post() with no delay, and each run reschedules the next one
            // second later.
            handler.postDelayed(this, 1000)
        }

    }

    open fun timerEverySecondCalled() {}

    fun startTimer() {
        if (timerStarted) {
            return
        }
        timerStarted = true
        handler.post(everySecondTask)
    }

    fun stopTimer() {
        timerStarted = false
        // Removes the pending repost and clears the flag, so startTimer can restart the chain
        // afterwards.
        handler.removeCallbacks(everySecondTask)
    }

    fun startCountDown(countSecond: Int, countDownMethod: CountDownMethod){
        // Cancels any running countdown first so only one exists. For example, countSecond 3 gives
        // a 3000 ms timer that logs about once per second and calls countDownFinished when it
        // ends.
        countDownTimer?.let { it.cancel() }
        countDownTimer = object : CountDownTimer(countSecond * 1000L, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                Log.i("HBBaseVM", "seconds remaining: ${millisUntilFinished / 1000}")
            }

            override fun onFinish() {
                Log.i("HBBaseVM", "Timer done! ")
                countDownFinished(countDownMethod)
            }
        }.start()
    }

    abstract fun countDownFinished(countDownMethod: CountDownMethod)
    fun sendFirebaseLogEvent() {}

    fun sendFirebaseLogEvent(firebaseEventData: FirebaseEventData) {
        hbRepo.getAcFirebaseAnalytics().logEvent(firebaseEventData)
    }
}
