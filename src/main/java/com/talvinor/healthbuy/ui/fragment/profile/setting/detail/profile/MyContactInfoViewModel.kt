/*
 * Hands the user's contact fields to the repository for updating. It exposes the repository's
 * currentResult, which the page watches to learn how that call went.
 */
package com.talvinor.healthbuy.ui.fragment.profile.setting.detail.profile

import android.app.Application
import androidx.lifecycle.LiveData
import com.talvinor.healthbuy.network.utils.CurrentResult
import com.talvinor.healthbuy.ui.fragment.base.CountDownMethod
import com.talvinor.healthbuy.ui.fragment.base.HBBaseViewModel

class MyContactInfoViewModel(application: Application) : HBBaseViewModel(application) {
    val contactResult: LiveData<CurrentResult?> = hbRepo.currentResult

    fun sendContactInfo(map: HashMap<String, String>) {
        hbRepo.updateUserContact(map)
    }

    override fun countDownFinished(countDownMethod: CountDownMethod) {}
}
