package com.talvinor.healthbuy.ui.fragment.login

import android.app.Application
import androidx.lifecycle.LiveData
import com.talvinor.healthbuy.repository.model.LocalHealthStatus
import com.talvinor.healthbuy.repository.utils.MyHealthStatus
import com.talvinor.healthbuy.ui.fragment.base.CountDownMethod
import com.talvinor.healthbuy.ui.fragment.base.HBBaseViewModel
import java.util.EnumMap

/**
 * Exposes the repository's health-status menu lists, which arrive once a signed-in user is
 * loaded, and whether the guest button has been pressed yet.
 */
class LoginViewModel(application: Application) : HBBaseViewModel(application) {
    /**
     * The value may be null, so observers must handle a missing map.
     */
    val bodyInfoMenuLists: LiveData<EnumMap<MyHealthStatus, List<LocalHealthStatus>>?> = hbRepo.healthStatusMenuLists

    /**
     * Starts true for each new model; nothing in this class changes it, only callers do.
     */
    var firstTimeToLogin: Boolean = true

    override fun countDownFinished(countDownMethod: CountDownMethod) {
    }
}
