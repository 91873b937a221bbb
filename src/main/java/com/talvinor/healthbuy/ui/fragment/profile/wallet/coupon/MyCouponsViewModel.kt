/*
 * Holds the screen's mode flag and the coupon list the fragment last displayed, which the fragment
 * reads back to turn a clicked position into a coupon id. The mode is fixed from the fragment
 * arguments and also decides which coupons the repository is asked for.
 */
package com.talvinor.healthbuy.ui.fragment.profile.wallet.coupon

import android.app.Application
import android.os.Bundle
import android.util.Log
import com.talvinor.healthbuy.repository.model.WalletCoupon
import com.talvinor.healthbuy.ui.fragment.base.CountDownMethod
import com.talvinor.healthbuy.ui.fragment.base.HBBaseViewModel

class MyCouponsViewModel(application: Application) : HBBaseViewModel(application) {

    private var mCouponList : List<WalletCoupon> = emptyList()
    private var mActiveCoupon : Boolean = true


    fun setCouponList(enterList : List<WalletCoupon>){
        mCouponList = enterList
    }

    fun getCouponList() : List<WalletCoupon>{
        return mCouponList
    }

    fun isActiveCoupon() : Boolean{
        return mActiveCoupon
    }

    fun loadCoupons(){
        // Requests either active or history coupons, matching the current mode.
        hbRepo.getWalletCoupons(mActiveCoupon)
    }

    /**
     * Countdown events have no effect on this screen.
     */
    override fun countDownFinished(countDownMethod: CountDownMethod) {

    }

    fun setArgument(bundle: Bundle?){
        bundle?.let {
            // A bundle without the key still selects active coupons.
            mActiveCoupon = it.getBoolean("profile_coupon_wallet_key", true)
            Log.i("HBWalletCouponVM", "setArgument $mActiveCoupon")
        }
    }
}
