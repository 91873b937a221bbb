/*
 * Keeps the upload screen's state: the EAN, the button lock and the overlay visibility, each
 * stored in a private MutableLiveData and exposed read-only. The upload result and the capture
 * list are the repository's own LiveData, so clearing them goes through hbRepo and affects every
 * observer of that data. uploadProduct logs an analytics event and starts the upload only when an
 * EAN is set; the outcome arrives later through productUploaderResult.
 */
package com.talvinor.healthbuy.ui.fragment.scan.upload

import android.app.Application
import android.net.Uri

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.talvinor.healthbuy.network.model.food.FoodUploaderResult
import com.talvinor.healthbuy.repository.AcFireBaseAnalytics
import com.talvinor.healthbuy.ui.fragment.base.CountDownMethod
import com.talvinor.healthbuy.ui.fragment.base.HBBaseViewModel

import okhttp3.MultipartBody

class FoodDataUploaderViewModel(application: Application) :
    HBBaseViewModel(application) {
    val productUploaderResult: LiveData<FoodUploaderResult> =
        hbRepo.foodUploaderResult

    private var mEan = MutableLiveData<String>()
    val ean: LiveData<String>
        get() = mEan
    /**
     * Has no initial value, so it holds null until first set; the fragment's == true check treats
     * null as unlocked.
     */
    private var mUploadButtonLocker = MutableLiveData<Boolean>()
    val uploadButtonLocker: LiveData<Boolean>
        get() = mUploadButtonLocker

    /**
     * Starts true, so the overlay is shown and the arrows are hidden when the screen opens.
     */
    private var mMessageViewVisibility =
        MutableLiveData<Boolean>().apply { value = true }
    val messageViewVisibility: LiveData<Boolean>
        get() = mMessageViewVisibility

    val captureList: LiveData<List<Uri?>?> = hbRepo.captureList

    override fun countDownFinished(countDownMethod: CountDownMethod) {
        // Nothing need to do
    }


    fun setMessageViewVisibility(isVisible: Boolean) {
        mMessageViewVisibility.value = isVisible
    }

    fun setUploadButtonLockerStatus(locker: Boolean) {
        mUploadButtonLocker.value = locker
    }

    fun clearCaptureList() {
        hbRepo.clearCaptureList()
    }

    fun clearProductUploaderResult() {
        hbRepo.clearFoodUploaderResult()
    }

    /**
     * Returns whether an upload was started, not whether it succeeded, and returns false when the
     * EAN is null. The fragment passes the name photo as coverPart.
     */
    fun uploadProduct(
        nutritionPart: MultipartBody.Part,
        ingredientPart: MultipartBody.Part,
        coverPart: MultipartBody.Part,
    ): Boolean {
        val ean = mEan.value
        if (ean != null) {
            sendFirebaseLogEvent(
                AcFireBaseAnalytics.getFDUUploadEvent(
                    ean,
                    hbRepo.currentUser.value?.isDefaultUser() ?: true
                )
            )
            hbRepo.uploadFood(ean, nutritionPart, ingredientPart, coverPart)
            return true
        }

        return false
    }

    /**
     * null is accepted here, and uploadProduct then refuses to upload.
     */
    fun setEan(ean: String?) {
        mEan.value = ean
    }

}
