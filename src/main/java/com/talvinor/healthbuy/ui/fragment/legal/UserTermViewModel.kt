package com.talvinor.healthbuy.ui.fragment.legal

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.talvinor.healthbuy.ui.fragment.base.CountDownMethod
import com.talvinor.healthbuy.ui.fragment.base.HBBaseViewModel

/**
 * Signs a guest in from the terms page; userClickedGuest stays null until the guest button is
 * pressed.
 */
class UserTermViewModel(application: Application) : HBBaseViewModel(application) {
    private val mUserClickedGuest = MutableLiveData<Boolean>()
    val userClickedGuest: LiveData<Boolean> get() = mUserClickedGuest

    override fun countDownFinished(countDownMethod: CountDownMethod) {
    }

    fun getGuestUser() {
        // Set before the sign-in request goes out, so it marks the press rather than its result;
        // this must run on the main thread.
        mUserClickedGuest.value = true
        hbRepo.getGuestUser()
    }
}
