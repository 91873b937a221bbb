package com.talvinor.healthbuy.ui.fragment.profile.wallet.product.desc

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.talvinor.healthbuy.repository.model.WalletPhysicalProduct
import com.talvinor.healthbuy.ui.fragment.base.CountDownMethod
import com.talvinor.healthbuy.ui.fragment.base.HBBaseViewModel

/**
 * One bought product, taken from the user's wallet in memory by its wallet id.
 */
class MyPhysicalProductDescViewModel(application: Application) : HBBaseViewModel(application) {
    private var walletProductId = -1
    private val mCurrentWalletProduct = MutableLiveData<WalletPhysicalProduct>()
    val currentWalletProduct: LiveData<WalletPhysicalProduct> = mCurrentWalletProduct

    fun setArgument(bundle: Bundle?) {
        walletProductId = bundle?.getInt("profile_product_wallet_detail_key", -1) ?: -1
        findWalletProduct()?.let { mCurrentWalletProduct.value = it }
    }

    fun isCurrentWalletProductExist(): Boolean = findWalletProduct() != null

    private fun findWalletProduct(): WalletPhysicalProduct? =
        hbRepo.currentUser.value?.wallet?.walletPhysicalProducts?.firstOrNull { it.id == walletProductId }

    override fun countDownFinished(countDownMethod: CountDownMethod) {
    }
}
