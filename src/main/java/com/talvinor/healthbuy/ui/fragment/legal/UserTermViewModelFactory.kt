/*
 * Each create call returns a new UserTermViewModel built from the stored Application, whatever
 * class is asked for.
 */
package com.talvinor.healthbuy.ui.fragment.legal

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class UserTermViewModelFactory(private val application: Application) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = UserTermViewModel(application) as T
}
