/*
 * Builds MyContactInfoViewModel with the application for ViewModelProvider, returning it whatever
 * modelClass is requested.
 */
package com.talvinor.healthbuy.ui.fragment.profile.setting.detail.profile

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class MyContactInfoViewModelFactory(val application: Application) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return MyContactInfoViewModel(application) as T
    }
}
