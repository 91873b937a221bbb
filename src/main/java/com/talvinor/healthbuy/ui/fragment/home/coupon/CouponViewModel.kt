/*
 * Backs a coupon detail screen. The coupon and purchase result come as LiveData from the
 * repository. setArgument reads the coupon id from the bundle and must run before getCouponById,
 * otherwise id 0 is requested. setSlideUpAlertMessage posts a bottom alert and starts a 4-unit
 * countdown, and countDownFinished clears the alert by posting an empty string.
 */
package com.talvinor.healthbuy.ui.fragment.home.coupon

import android.app.Application
import android.os.Bundle
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.talvinor.healthbuy.network.utils.CurrentResult
import com.talvinor.healthbuy.repository.AcFireBaseAnalytics
import com.talvinor.healthbuy.repository.FirebasePages
import com.talvinor.healthbuy.repository.model.BuyItem
import com.talvinor.healthbuy.ui.fragment.base.CountDownMethod
import com.talvinor.healthbuy.ui.fragment.base.HBBaseViewModel

class CouponViewModel (application: Application) : HBBaseViewModel(application) {

    val currentCoupon: LiveData<BuyItem> = getHbRepo().getCurrentBuyItem()
    val bottomSlideAlert: LiveData<String>
        get() = mBottomSlideAlert
    private var mBottomSlideAlert = MutableLiveData<String>()
    val currentResult: LiveData<CurrentResult?> = getHbRepo().getCurrentResult()

    private var currentCouponId = 0
    var buyButtonShow = false
        private set

    override fun countDownFinished(countDownMethod: CountDownMethod) {
        setSlideUpAlertMessage("")
    }

    fun getCouponById(){
        getHbRepo().getCouponById(currentCouponId)
    }

    fun setArgument(bundle: Bundle){
        // A missing id key yields 0. The buy button defaults to shown, and the view event is
        // attributed to Home when it is shown and to Profile when it is not.
        currentCouponId = bundle.getInt("detail_id")
        buyButtonShow = bundle.getBoolean("buy_button_show",true)

        sendFirebaseLogEvent(AcFireBaseAnalytics.getHomeCouponViewEvent(currentCouponId,
            (if(buyButtonShow){ FirebasePages.Home }else{ FirebasePages.Profile }).firebaseShortenNamePath
        ))
    }

    fun buyCouponById(){

        // The purchase is silently skipped unless both the coupon and the current user are already
        // loaded.
        currentCoupon.value?.let{ coupon ->
            getHbRepo().getCurrentUser().value?.let{ user ->
                Log.i("HBCouponModel", "buyCoupon By Id:${coupon.id} spendCoin:${coupon.coinValue} walletQuantity:${user.wallet.coinQuantity}")
                getHbRepo().buyCoupon(coupon)
            }
        }
    }
    fun setSlideUpAlertMessage(message:String) {
        mBottomSlideAlert.postValue(message)
        // An empty message only clears the alert. The clear posted by countDownFinished therefore
        // starts no new countdown.
        if (message.isNotEmpty()) {
            startCountDown(4, CountDownMethod.BottomSlideUpMessage)
        }
    }
}
