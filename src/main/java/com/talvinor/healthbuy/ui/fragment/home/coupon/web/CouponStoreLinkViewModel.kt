/*
 * Adds no state of its own to HBBaseViewModel, and ignores a finished countdown, so no timer end
 * changes anything here.
 */
package com.talvinor.healthbuy.ui.fragment.home.coupon.web

import android.app.Application
import com.talvinor.healthbuy.ui.fragment.base.CountDownMethod
import com.talvinor.healthbuy.ui.fragment.base.HBBaseViewModel

class CouponStoreLinkViewModel(application: Application) : HBBaseViewModel(application) {

    override fun countDownFinished(countDownMethod: CountDownMethod) {
    }
}
