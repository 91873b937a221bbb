/*
 * A base view model with no state of its own. Its countdown callback does nothing when a countdown
 * ends.
 */
package com.talvinor.healthbuy.ui.fragment.profile.developer

import android.app.Application
import com.talvinor.healthbuy.ui.fragment.base.CountDownMethod
import com.talvinor.healthbuy.ui.fragment.base.HBBaseViewModel

class DeveloperViewModel(application: Application) : HBBaseViewModel(application) {
    override fun countDownFinished(countDownMethod: CountDownMethod) {}
}
