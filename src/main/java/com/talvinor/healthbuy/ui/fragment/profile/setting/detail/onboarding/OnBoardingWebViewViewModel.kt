/*
 * A base view model with no state of its own. Its countdown callback ignores every finished
 * countdown.
 */
package com.talvinor.healthbuy.ui.fragment.profile.setting.detail.onboarding

import android.app.Application
import com.talvinor.healthbuy.ui.fragment.base.CountDownMethod
import com.talvinor.healthbuy.ui.fragment.base.HBBaseViewModel

class OnBoardingWebViewViewModel(application: Application) : HBBaseViewModel(application) {
    override fun countDownFinished(countDownMethod: CountDownMethod) {}
}
