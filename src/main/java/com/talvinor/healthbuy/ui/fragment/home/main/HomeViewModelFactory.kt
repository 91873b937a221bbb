package com.talvinor.healthbuy.ui.fragment.home.main

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Each create call returns a new HomeViewModel whatever class is asked for.
 */
@Suppress("UNCHECKED_CAST")
class HomeViewModelFactory(
    val application: Application
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The cast is unchecked, so asking for another class fails only where the result is used.
        return HomeViewModel(application) as T
    }
}
