/*
 * A base view model with no state of its own. Its countdown callback ignores every finished
 * countdown.
 */
package com.talvinor.healthbuy.ui.fragment.profile.setting.detail.healthdata

import android.app.Application
import com.talvinor.healthbuy.ui.fragment.base.CountDownMethod
import com.talvinor.healthbuy.ui.fragment.base.HBBaseViewModel

class HealthDataConnectivityViewModel(application: Application) : HBBaseViewModel(application) {
    override fun countDownFinished(countDownMethod: CountDownMethod) {}
}
