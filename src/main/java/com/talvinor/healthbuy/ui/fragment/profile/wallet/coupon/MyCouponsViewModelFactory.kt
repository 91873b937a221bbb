package com.talvinor.healthbuy.ui.fragment.profile.wallet.coupon

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Builds a MyCouponsViewModel from the Application for any requested class.
 */
class MyCouponsViewModelFactory(val application: Application) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return MyCouponsViewModel(application) as T
    }
}
