/*
 * Each create call returns a new PhysicalProductViewModel built from the Application, whatever
 * ViewModel class ViewModelProvider passes in.
 */
package com.talvinor.healthbuy.ui.fragment.home.product

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

@Suppress("UNCHECKED_CAST")
class PhysicalProductViewModelFactory(
    val application: Application
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return PhysicalProductViewModel(application) as T
    }

}
