/*
 * Each create call returns a new MyBodyInfoViewModel built from the stored Application, whatever
 * ViewModel class ViewModelProvider asks for.
 */
package com.talvinor.healthbuy.ui.fragment.profile.bodyinfo

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class MyBodyInfoViewModelFactory(private val application: Application) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = MyBodyInfoViewModel(application) as T
}
