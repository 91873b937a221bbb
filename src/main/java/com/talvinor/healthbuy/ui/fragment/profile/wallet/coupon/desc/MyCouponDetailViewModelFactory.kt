package com.talvinor.healthbuy.ui.fragment.profile.wallet.coupon.desc

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Builds a MyCouponDetailViewModel from the Application for any requested class.
 */
class MyCouponDetailViewModelFactory(val application: Application) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return MyCouponDetailViewModel(application) as T
    }
}
