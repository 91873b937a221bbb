/*
 * Builds a MyAvatarViewModel from the stored Application for whatever class is requested, casting
 * it unchecked to that type.
 */
package com.talvinor.healthbuy.ui.fragment.profile.avatar

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

@Suppress("UNCHECKED_CAST")
class MyAvatarViewModelFactory(
    val application: Application
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return MyAvatarViewModel(application) as T
    }

}
