/*
 * Each create call returns a new LaunchViewModel built from the stored Application, whatever class
 * is asked for.
 */
package com.talvinor.healthbuy.ui.fragment.launch

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class LaunchViewModelFactory(private val application: Application) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = LaunchViewModel(application) as T
}
