/*
 * Each create call builds a new WinnerContactDetailViewModel from the stored Application, whatever
 * ViewModel class ViewModelProvider passes in.
 */
package com.talvinor.healthbuy.ui.fragment.home.lottery.winner.detail

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class WeeklyLotteryWinnerDetailViewModelFactory(private val application: Application) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = WinnerContactDetailViewModel(application) as T
}
