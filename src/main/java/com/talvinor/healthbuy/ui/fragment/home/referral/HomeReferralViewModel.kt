/*
 * Backs the referral screen: a fixed share link, a wallet refresh and a click record sent through
 * hbRepo, and a dialog state that starts at ClickedType.None and changes only through
 * setDialogShow.
 */
package com.talvinor.healthbuy.ui.fragment.home.referral

import android.app.Application
import android.net.Uri

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.talvinor.healthbuy.ui.fragment.base.CountDownMethod
import com.talvinor.healthbuy.ui.fragment.base.HBBaseViewModel

import java.util.HashMap

class HomeReferralViewModel(application: Application) : HBBaseViewModel(application) {
    val shareUrl: Uri
        get() = Uri.parse("https://www.shop.example")

    fun refreshUserWallet() {
        hbRepo.refreshUserWallet()
    }

    fun recordCreate(type: ClickedType) {
        val map = HashMap<String, Any>()
        map["verb"] = type.serverVerb
        hbRepo.recordCreate(map)
    }

    /**
     * Count-down endings need no action on this screen.
     */
    override fun countDownFinished(countDownMethod: CountDownMethod) {

    }

    private var _showDialog = MutableLiveData<ClickedType>().apply {
        value = ClickedType.None
    }

    fun setDialogShow(type: ClickedType) {
        _showDialog.value = type
    }

    /**
     * Read-only view of the dialog state for observers.
     */
    val dialogShowing: LiveData<ClickedType>
        get() = _showDialog

}
