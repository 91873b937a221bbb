package com.talvinor.healthbuy.ui.fragment.profile.setting

import android.app.Application
import com.talvinor.healthbuy.ui.fragment.base.CountDownMethod
import com.talvinor.healthbuy.ui.fragment.base.HBBaseViewModel

class ProfileSettingsViewModel(application: Application) : HBBaseViewModel(application) {
    /** True from the logout tap until the page has seen the user signed out. */
    var loggingOut: Boolean = false

    fun logout() {
        loggingOut = true
        hbRepo.resetUser()
    }

    override fun countDownFinished(countDownMethod: CountDownMethod) {}
}
