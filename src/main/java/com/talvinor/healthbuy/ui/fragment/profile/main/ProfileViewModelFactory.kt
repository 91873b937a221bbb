/*
 * Each create call returns a new ProfileViewModel built from the stored Application, whatever
 * class is asked for.
 */
package com.talvinor.healthbuy.ui.fragment.profile.main

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ProfileViewModelFactory(private val application: Application) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = ProfileViewModel(application) as T
}
