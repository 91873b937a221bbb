/*
 * Each create call returns a new AboutHealthBuyViewModel built from the stored Application,
 * whatever ViewModel class ViewModelProvider asks for.
 */
package com.talvinor.healthbuy.ui.fragment.profile.setting.detail.about

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class AboutHealthBuyViewModelFactory(private val application: Application) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = AboutHealthBuyViewModel(application) as T
}
