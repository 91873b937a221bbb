/*
 * Gives a ViewModelProvider a StoreMapViewModel built on the application, whatever class is asked
 * for; the cast to T is unchecked.
 */
package com.talvinor.healthbuy.ui.fragment.home.coupon.map

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

@Suppress("UNCHECKED_CAST")
class StoreMapViewModelFactory(
    val application: Application
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return StoreMapViewModel(application) as T
    }

}
