/*
 * Each create call builds a new WeeklyLotteryLastWeekWinnerViewModel from the stored Application,
 * whatever ViewModel class ViewModelProvider passes in.
 */
package com.talvinor.healthbuy.ui.fragment.home.lottery.winner

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class PreviousLotteryWinnersViewModelFactory(private val application: Application) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = WeeklyLotteryLastWeekWinnerViewModel(application) as T
}
