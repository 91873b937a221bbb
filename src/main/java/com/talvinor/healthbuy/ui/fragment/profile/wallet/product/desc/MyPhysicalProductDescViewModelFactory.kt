package com.talvinor.healthbuy.ui.fragment.profile.wallet.product.desc

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Builds a MyPhysicalProductDescViewModel from the Application for any requested class.
 */
class MyPhysicalProductDescViewModelFactory(val application: Application) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return MyPhysicalProductDescViewModel(application) as T
    }
}
