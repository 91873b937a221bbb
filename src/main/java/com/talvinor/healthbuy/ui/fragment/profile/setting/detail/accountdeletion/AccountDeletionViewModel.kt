/*
 * Holds the account deletion screen's state. It turns the repository's deletion record into a page
 * status and a countdown of remaining seconds, and it sends or cancels deletion requests.
 * parseAccountDeletion gives Idle when the record has no id. It gives Processing when no deletion
 * time is set or the time is still ahead, and Deleting once that time has passed.
 * timerEverySecondCalled runs it again on each tick so the countdown moves. sendRequest does not
 * call the repository while the reason is missing or blank; it sets an error flag instead.
 */
package com.talvinor.healthbuy.ui.fragment.profile.setting.detail.accountdeletion

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.talvinor.healthbuy.repository.model.AccountDeletion
import com.talvinor.healthbuy.ui.fragment.base.CountDownMethod
import com.talvinor.healthbuy.ui.fragment.base.HBBaseViewModel
import com.talvinor.healthbuy.utils.Utils
import com.talvinor.healthbuy.utils.Utils.Companion.toCalendar

class AccountDeletionViewModel(application: Application) : HBBaseViewModel(application) {
    /**
     * Stays null until the repository publishes a record; getAccountDeletion asks the repository
     * to fetch one.
     */
    val accountDeletion: LiveData<AccountDeletion> = hbRepo.getAccountDeletion()
    private var mAccountDeletionPageStatus = MutableLiveData<AccountDeletionPageStatus>()
    private var mAccountDeleteCountDownSecond = MutableLiveData<Long>()
    /**
     * Starts empty, so sendRequest sees a blank reason rather than null before the user types
     * anything.
     */
    private var mInputReason = MutableLiveData<String>().apply { value = "" }
    private var mCheckUploadError = MutableLiveData<Boolean>()
    private var mSendAccountDeletionSuccess = MutableLiveData<Boolean>()
    val accountDeletionPageStatus: LiveData<AccountDeletionPageStatus>
        get() = mAccountDeletionPageStatus
    val accountDeleteCountDownSecond: LiveData<Long>
        get() = mAccountDeleteCountDownSecond
    val inputReason: LiveData<String>
        get() = mInputReason
    val sendAccountDeletionSuccess: LiveData<Boolean>
        get() = mSendAccountDeletionSuccess

    val accountPlatform: String
        get() = hbRepo.getPreferences().getLastLoginType()

    val accountEmail: String
        get() = (hbRepo.getCurrentUser().value?.email ?: "")

    fun parseAccountDeletion() {
        val deletion = accountDeletion.value ?: return
        // With no id, the countdown is cleared so observers stop showing a remaining time.
        deletion.id  ?: run {
            mAccountDeleteCountDownSecond.value = null
            changePageStatus(AccountDeletionPageStatus.Idle)
            return
        }
        val deletedTime = deletion.futureDeletedTime ?: run {
            changePageStatus(AccountDeletionPageStatus.Processing)
            return
        }
        val calendar = deletedTime.toCalendar()
        // Integer division truncates toward zero. A deletion time 90.5 s ahead gives 90. One 0.4 s
        // ahead gives 0, which is still Processing. One 1.5 s past gives -1, which selects
        // Deleting.
        val differentTimeSecond = (calendar.timeInMillis - Utils.todayCal.timeInMillis) / 1000L
        mAccountDeleteCountDownSecond.value = differentTimeSecond
        val isBiggerThanSecond = differentTimeSecond >= 0
        when (isBiggerThanSecond) {
            true -> {
                changePageStatus(AccountDeletionPageStatus.Processing)
            }

            false -> {
                changePageStatus(AccountDeletionPageStatus.Deleting)
            }
        }
    }

    /**
     * Writes only on a real change, so observers are not notified again on every tick while the
     * status stays the same.
     */
    private fun changePageStatus(status: AccountDeletionPageStatus) {
        if (mAccountDeletionPageStatus.value != null) {
            if (mAccountDeletionPageStatus.value != status) {
                mAccountDeletionPageStatus.value = status
            }
        } else {
            mAccountDeletionPageStatus.value = status
        }
    }

    fun setInputReason(reason: String) {
        mInputReason.value = reason
        // Any new input clears an earlier blank-reason error.
        mCheckUploadError.value = false
    }

    fun sendRequest() {
        // The run block sets the error and yields null, so the next line returns without sending.
        val reason = inputReason.value ?: run {
            errorHandle()
            null
        }
        reason ?: return
        if (reason.isBlank()) {
            errorHandle()
            return
        }
        // Set once the server has accepted the request.
        hbRepo.deleteAccountApply(reason) { mSendAccountDeletionSuccess.postValue(true) }
    }

    /**
     * Each tick recomputes the countdown and status, but only once the record has loaded.
     */
    override fun timerEverySecondCalled() {
        if (accountDeletion.value != null) {
            parseAccountDeletion()
        }
    }

    /**
     * The property accountDeletion already compiles to a JVM getter named getAccountDeletion with
     * the same signature, so this function needs another JVM name.
     */
    @JvmName("fetchAccountDeletion")
    fun getAccountDeletion() {
        hbRepo.fetchAccountDeletion()
    }

    fun cancelAccountDeletion() {
        val deletion = accountDeletion.value ?: return
        deletion.id ?: return
        // Resets the flag to false before cancelling, so an earlier true from sendRequest does not
        // linger.
        mSendAccountDeletionSuccess.value = false
        hbRepo.cancelAccountDeletion()
    }

    private fun errorHandle() {
        mCheckUploadError.value = true
    }

    override fun countDownFinished(countDownMethod: CountDownMethod) {

    }


}
