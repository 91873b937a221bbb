/*
 * Backs the launch screen by passing on the repository's health-status menu lists and user type.
 * It also turns a repository connectivity check into two observable values, an error flag and a
 * localized message. checkInternetConnection updates both values and also returns the check's
 * result, so callers can branch at once while observers update the UI; getGuestUser only forwards
 * to the repository.
 */
package com.talvinor.healthbuy.ui.fragment.launch

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.talvinor.healthbuy.R
import com.talvinor.healthbuy.repository.model.LocalHealthStatus
import com.talvinor.healthbuy.repository.utils.MyHealthStatus
import com.talvinor.healthbuy.ui.fragment.base.CountDownMethod
import com.talvinor.healthbuy.ui.fragment.base.HBBaseViewModel
import java.util.EnumMap

class LaunchViewModel(private val application: Application) : HBBaseViewModel(application) {
    val bodyInfoMenuLists: LiveData<EnumMap<MyHealthStatus, List<LocalHealthStatus>>?>

    private var mInternetConnectionErrorShow: MutableLiveData<Boolean>
    private var mIssueText: MutableLiveData<String?>

    init {
        this.mInternetConnectionErrorShow = MutableLiveData(false)
        this.mIssueText = MutableLiveData()
        // The repository's LiveData reference is exposed as is, so observers of bodyInfoMenuLists
        // see whatever the repository posts to it.
        this.bodyInfoMenuLists = hbRepo.healthStatusMenuLists
    }

    override fun countDownFinished(countDownMethod: CountDownMethod) {
    }

    val internetConnectionErrorShow: LiveData<Boolean>
        get() = mInternetConnectionErrorShow

    val issueText: LiveData<String?>
        get() = mIssueText

    /**
     * Uses setValue, so it must be called on the main thread; the message is set before the flag,
     * so flag observers (notified synchronously) already find the text, and success clears the
     * message to null.
     */
    fun checkInternetConnection(): Boolean {
        val isExists = hbRepo.checkInternet()
        if (!isExists) {
            mIssueText.setValue(application.getString(R.string.alert_dialog_message_internet_please_check_retry_later))
            mInternetConnectionErrorShow.setValue(true)
        } else {
            mIssueText.setValue(null)
            mInternetConnectionErrorShow.setValue(false)
        }

        return isExists
    }

    fun getGuestUser() {
        hbRepo.getGuestUser()
    }

    val userType: String
        get() = hbRepo.userType
}
