/*
 * Builds FoodViewModel with the application for a ViewModelProvider and throws
 * IllegalArgumentException for any other class.
 */
package com.talvinor.healthbuy.ui.fragment.food

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class FoodViewModelFactory(private val application: Application) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // This also passes when modelClass is a supertype of FoodViewModel, such as ViewModel
        // itself.
        if (modelClass.isAssignableFrom(FoodViewModel::class.java)) {
            return FoodViewModel(application) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
