/*
 * Each create call returns a new ContactUsViewModel built from the stored Application, whatever
 * ViewModel class ViewModelProvider asks for.
 */
package com.talvinor.healthbuy.ui.fragment.profile.setting.detail.contact

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ContactUsViewModelFactory(private val application: Application) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = ContactUsViewModel(application) as T
}
