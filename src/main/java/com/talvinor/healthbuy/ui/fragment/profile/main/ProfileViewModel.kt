/*
 * Keeps the guest's picture number in LiveData so that the Profile tab can observe it and keep it
 * across view recreation for as long as this ViewModel lives.
 */
package com.talvinor.healthbuy.ui.fragment.profile.main

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.talvinor.healthbuy.ui.fragment.base.CountDownMethod
import com.talvinor.healthbuy.ui.fragment.base.HBBaseViewModel

/**
 * Holds which nutritionist picture (1 to 3) a guest sees on the Profile tab.
 */
class ProfileViewModel(application: Application) : HBBaseViewModel(application) {

    /**
     * This stays empty until setRandomId is called, and the value is stored without a range check.
     */
    private val mRandomId = MutableLiveData<Int>()
    val randomId: LiveData<Int> get() = mRandomId

    fun setRandomId(id: Int) {
        mRandomId.value = id
    }

    override fun countDownFinished(countDownMethod: CountDownMethod) = Unit
}
