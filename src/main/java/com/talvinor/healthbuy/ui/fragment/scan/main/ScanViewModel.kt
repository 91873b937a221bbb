package com.talvinor.healthbuy.ui.fragment.scan.main

import android.app.Application
import com.talvinor.healthbuy.ui.fragment.base.CountDownMethod
import com.talvinor.healthbuy.ui.fragment.base.HBBaseViewModel

/**
 * The scanned product and the result card; the card itself is the shell's (scanCardMainLayout).
 */
class ScanViewModel(application: Application) : HBBaseViewModel(application) {

    override fun countDownFinished(countDownMethod: CountDownMethod) {
    }

    /** Looks the barcode up; the result comes to the shell's card as the current food. */
    fun setZxingResult(code: String) {
        hbRepo.getFoodByEan(code)
    }

    fun clearCurrentProduct() {
        hbRepo.clearCurrentFood()
    }

    fun setCardUp(cardUp: Boolean) {
        hbRepo.setCardUp(cardUp)
    }
}
