/*
 * Drives a physical product detail screen. setArgument reads the product id and buy-button flag,
 * and getPhysicalProductById asks the repository to load that product.
 * setContactPhysicalProductBody builds the purchase body from contact fields, and
 * buyPhysicalProductById logs an analytics event and submits that body. Results come back through
 * the repository's LiveData. Bottom alert messages start a 4-unit countdown whose finish clears
 * the message, and setArgument must run before any method that reads the product id.
 */
package com.talvinor.healthbuy.ui.fragment.home.product

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.talvinor.healthbuy.network.model.profile.PhysicalProductBody
import com.talvinor.healthbuy.network.model.profile.WalletPhysicalProductBody
import com.talvinor.healthbuy.network.service.ProfileContact
import com.talvinor.healthbuy.network.utils.CurrentResult
import com.talvinor.healthbuy.repository.AcFireBaseAnalytics
import com.talvinor.healthbuy.repository.FirebasePages
import com.talvinor.healthbuy.repository.model.BuyItem
import com.talvinor.healthbuy.ui.fragment.base.CountDownMethod
import com.talvinor.healthbuy.ui.fragment.base.HBBaseViewModel
import java.util.HashMap
import kotlin.properties.Delegates

class PhysicalProductViewModel(application: Application) : HBBaseViewModel(application) {

    /**
     * Reading either field before setArgument throws IllegalStateException.
     */
    private var currentPhysicalProductId: Int by Delegates.notNull()
    private var buyButtonShow:Boolean by Delegates.notNull()

    val productBuyResult: LiveData<CurrentResult?> = hbRepo.currentResult

    val currentPhysicalProduct: LiveData<BuyItem> = hbRepo.currentBuyItem


    private var mWalletPhysicalProductBody = MutableLiveData<WalletPhysicalProductBody>()
    val walletPhysicalProductBody: LiveData<WalletPhysicalProductBody> get() = mWalletPhysicalProductBody
    @JvmName("walletPhysicalProductBodyLiveData") fun getWalletPhysicalProductBody(): LiveData<WalletPhysicalProductBody> = mWalletPhysicalProductBody
    fun clearUpWalletPhysicalProductBody() {
        mWalletPhysicalProductBody.value = null
    }

    private var mBottomSlideAlert: MutableLiveData<String> = MutableLiveData()
    val bottomSlideAlert: LiveData<String> get() = mBottomSlideAlert

    /**
     * Starts false; only setNeedReload changes it.
     */
    private var mNeedReload: MutableLiveData<Boolean> = MutableLiveData(false)
    val needReload: LiveData<Boolean> = mNeedReload

    fun setNeedReload(reload:Boolean){
        mNeedReload.value = reload
    }

    /**
     * Posting an empty message clears the alert without starting another countdown.
     */
    override fun countDownFinished(countDownMethod: CountDownMethod) {
        setSlideUpAlertMessage("")
    }

    val buyButtonShowing get() = buyButtonShow

    fun setArgument(bundle: Bundle) {
        // A missing key yields -1, which is still passed on as the id for analytics and loading.
        currentPhysicalProductId = bundle.getInt("detail_id", -1)
        // A missing flag defaults to true, which tags the view event with the Home page instead of
        // Profile.
        buyButtonShow = bundle.getBoolean("buy_button_show", true)
        sendFirebaseLogEvent(
            AcFireBaseAnalytics.getHomePhysicalProductViewEvent(
                currentPhysicalProductId,
                (if(buyButtonShow) FirebasePages.Home else FirebasePages.Profile).firebaseShortenNamePath
            )
        )
    }

    fun getPhysicalProductById() {
        hbRepo.getPhysicalProductById(currentPhysicalProductId)
    }

    fun setContactPhysicalProductBody(
        jsonParams: HashMap<String, String>
    ) {

        // Any contact field absent from the map becomes an empty string rather than null.
        mWalletPhysicalProductBody.value =
            WalletPhysicalProductBody(
                PhysicalProductBody(currentPhysicalProductId),
                jsonParams[ProfileContact.Phone.value] ?: "",
                jsonParams[ProfileContact.Name.value] ?: "",
                jsonParams[ProfileContact.Email.value] ?: "",
                jsonParams[ProfileContact.AddressDist.value] ?: "",
                jsonParams[ProfileContact.AddressCity.value] ?: "",
                jsonParams[ProfileContact.AddressStreet.value] ?: ""
            )


    }

    fun buyPhysicalProductById() {
        // Does nothing unless a body was built by setContactPhysicalProductBody and not cleared
        // since.
        getWalletPhysicalProductBody().value?.let {
            sendFirebaseLogEvent(
                AcFireBaseAnalytics.getHomePhysicalProductRedeemConfirmEvent(it.physicalProduct.id)
            )

            hbRepo.buyPhysicalProduct(it)
        }
    }

    var slideUpAlertMessage: String
        get() = mBottomSlideAlert.value ?: ""
        @JvmName("assignSlideUpAlertMessage") set(value) = setSlideUpAlertMessage(value)

    fun setSlideUpAlertMessage(message: String) {
        // postValue delivers asynchronously, so the getter may briefly return the previous
        // message.
        mBottomSlideAlert.postValue(message)
        if (message.isNotEmpty()) {
            // Each non-empty message restarts a countdown; when it finishes, countDownFinished
            // clears the alert.
            startCountDown(4, CountDownMethod.BottomSlideUpMessage)
        }

    }

}
