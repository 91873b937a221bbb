/*
 * Holds the contact-form input (name, email and question) and decides whether it may be sent. Each
 * setter stores its value and then recomputes the send flag. onClickUpdate reads that flag, builds
 * the request map for hbRepo.sendContactUs and starts loading. Results come back through
 * currentResult, which is shared from the repository.
 */
package com.talvinor.healthbuy.ui.fragment.profile.setting.detail.contact

import android.app.Application
import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.talvinor.healthbuy.network.service.ProfileContact
import com.talvinor.healthbuy.network.utils.CurrentResult
import com.talvinor.healthbuy.repository.utils.StringCheck
import com.talvinor.healthbuy.ui.fragment.base.CountDownMethod
import com.talvinor.healthbuy.ui.fragment.base.HBBaseViewModel

class ContactUsViewModel (application: Application): HBBaseViewModel(application) {

    /**
     * Send flag. It starts false and only checkUpdatable changes it, so sending stays blocked
     * until a setter has run with all three fields acceptable.
     */
    private var mUpdatable: MutableLiveData<Boolean> = MutableLiveData(false)

    private var contactName: String = ""

    private var contactEmail: String = ""

    /**
     * Kept as LiveData so the UI can observe it through questionText, while name and email are
     * plain fields.
     */
    private var contactQuestion: MutableLiveData<String> = MutableLiveData("")

    val currentResult: LiveData<CurrentResult?> = hbRepo.currentResult

    override fun countDownFinished(countDownMethod: CountDownMethod) {

    }

    fun onClickUpdate(): Boolean {
        // The question is checked again here besides the flag, and a null value counts as empty,
        // so the !! below only runs on a non-null value.
        if (mUpdatable.value == true && (contactQuestion.value ?: "").isNotEmpty()) {
            val map = HashMap<String, Any>()
            map[ProfileContact.Name.value] = contactName
            map[ProfileContact.Email.value] = contactEmail
            map["text"] = contactQuestion.value!!
            // The send is issued before loading is shown. Returning true tells the caller a
            // request went out, and false means nothing was sent.
            hbRepo.sendContactUs(map)
            hbRepo.startLoading()
            return true
        } else {
            return false
        }
    }

    fun setName(name: String) {
        contactName = name
        checkUpdatable()
    }

    fun setEmail(email: String) {
        contactEmail = email
        checkUpdatable()
    }

    fun setQuestion(question: String) {
        contactQuestion.value = question
        checkUpdatable()
    }

    val questionText: LiveData<String>
        get() = contactQuestion

    private fun checkUpdatable() {
        Log.i("HBContactModel","check update show name:${contactName.isNotEmpty()},email:${contactEmail.isNotEmpty()},question:${!contactQuestion.value.isNullOrEmpty()}")
        // The flag is true only when the name is non-empty, StringCheck accepts the email and the
        // question is non-empty. For example, name "Ann", an email StringCheck rejects and
        // question "Hi" give false. A null question also gives false.
        contactQuestion.value?.let {
            mUpdatable.value = contactName.isNotEmpty() &&
                    StringCheck.isEmailValid(contactEmail) &&
                    it.isNotEmpty()
        } ?: run {
            mUpdatable.value = false
        }
    }
}
