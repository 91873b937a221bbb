/*
 * Each create call returns a new ProfileSettingsViewModel built from the stored Application,
 * whatever ViewModel class is asked for.
 */
package com.talvinor.healthbuy.ui.fragment.profile.setting

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ProfileSettingsViewModelFactory(private val application: Application) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = ProfileSettingsViewModel(application) as T
}
