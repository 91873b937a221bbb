/*
 * Gives a ViewModelProvider a CouponViewModel built on the application, whatever class is asked
 * for; the cast to T is unchecked.
 */
package com.talvinor.healthbuy.ui.fragment.home.coupon

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

@Suppress("UNCHECKED_CAST")
class CouponViewModelFactory(
    val application: Application
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return CouponViewModel(application) as T
    }

}
