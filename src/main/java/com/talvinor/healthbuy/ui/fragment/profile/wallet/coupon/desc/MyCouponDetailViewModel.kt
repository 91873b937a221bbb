package com.talvinor.healthbuy.ui.fragment.profile.wallet.coupon.desc

import android.app.Application
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.google.zxing.BarcodeFormat
import com.google.zxing.WriterException
import com.journeyapps.barcodescanner.BarcodeEncoder
import com.talvinor.healthbuy.repository.model.User
import com.talvinor.healthbuy.repository.model.WalletCoupon
import com.talvinor.healthbuy.ui.fragment.base.CountDownMethod
import com.talvinor.healthbuy.ui.fragment.base.HBBaseViewModel

/**
 * One wallet coupon, found by its wallet id in the user's active or history list, with the QR code
 * or barcode of its code drawn once.
 */
class MyCouponDetailViewModel(application: Application) : HBBaseViewModel(application) {
    lateinit var currentWalletCoupon: WalletCoupon
    var currentWalletCouponId = -1
    var isPageActive = true
    var isBarCodeBitmapReady = false
    var barCodeBitmap: Bitmap? = null

    private val mShowCopied = MutableLiveData(false)
    val showCopied: LiveData<Boolean> = mShowCopied
    private val mIsOnline = MutableLiveData<Boolean>()
    /** Whether the coupon is used at an e-shop (it has a url); set each time the coupon is found. */
    val isOnline: LiveData<Boolean> = mIsOnline

    private val userObserver = Observer<User> { findCoupon(it) }

    fun setArgument(bundle: Bundle?) {
        bundle?.let {
            currentWalletCouponId = it.getInt("profile_coupon_wallet_detail_key", -1)
            isPageActive = it.getBoolean("profile_coupon_wallet_key", true)
        }
        hbRepo.currentUser.removeObserver(userObserver)
        hbRepo.currentUser.observeForever(userObserver)
    }

    private fun findCoupon(user: User) {
        val coupons = (if (isPageActive) user.wallet.activeCoupons else user.wallet.historyCoupons) ?: return
        val coupon = coupons.lastOrNull { it.id == currentWalletCouponId } ?: return
        currentWalletCoupon = coupon
        if (!isBarCodeBitmapReady) {
            barCodeBitmap = codeBitmap(coupon)
            isBarCodeBitmapReady = barCodeBitmap != null
        }
        // Posted, so the page's isOnline observer runs after its user observer has shown the bar.
        mIsOnline.postValue(coupon.buyItem.url != null)
    }

    private fun codeBitmap(coupon: WalletCoupon): Bitmap? {
        val code = coupon.skuCode ?: return null
        return try {
            when (coupon.buyItem.displayType) {
                "QRCODE" -> BarcodeEncoder().encodeBitmap(code, BarcodeFormat.QR_CODE, 400, 400)
                "BARCODE" -> BarcodeEncoder().encodeBitmap(code, BarcodeFormat.CODE_128, 600, 200)
                else -> null
            }
        } catch (e: WriterException) {
            null
        }
    }

    /** Shows the "copied" hint for two seconds. */
    fun showCopiedView() {
        mShowCopied.value = true
        Handler(Looper.getMainLooper()).postDelayed({ mShowCopied.value = false }, 2000)
    }

    fun updateProfileWalletCoupon() {
        hbRepo.updateWalletCoupon(currentWalletCouponId)
    }

    override fun countDownFinished(countDownMethod: CountDownMethod) {
    }

    override fun onCleared() {
        hbRepo.currentUser.removeObserver(userObserver)
    }
}
