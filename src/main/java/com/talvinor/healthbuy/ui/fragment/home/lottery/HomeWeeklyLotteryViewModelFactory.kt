/*
 * Each create call builds a new HomeWeeklyLotteryViewModel from the stored Application, whatever
 * ViewModel class ViewModelProvider asks for.
 */
package com.talvinor.healthbuy.ui.fragment.home.lottery

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class HomeWeeklyLotteryViewModelFactory(private val application: Application) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = HomeWeeklyLotteryViewModel(application) as T
}
