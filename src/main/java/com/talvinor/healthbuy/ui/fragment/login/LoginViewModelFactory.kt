/*
 * Each create call returns a new LoginViewModel built from the stored Application, whatever class
 * is asked for.
 */
package com.talvinor.healthbuy.ui.fragment.login

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class LoginViewModelFactory(private val application: Application) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = LoginViewModel(application) as T
}
