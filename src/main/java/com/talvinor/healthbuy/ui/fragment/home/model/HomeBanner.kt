/*
 * Models one home banner whose scaled Bitmap can be set after creation; toString logs only that
 * bitmap's height, or null.
 */
package com.talvinor.healthbuy.ui.fragment.home.model

import android.graphics.Bitmap
import android.widget.ImageView

data class HomeBanner(
    val id: Int,
    val imageCoverUrl: String,
    val deepLinkPath: String,
    var scaledBitmap: Bitmap?
) {
    override fun toString(): String {
        return "HomeBanner(id:$id,imageCoverUrl:$imageCoverUrl,deepLinkPath:$deepLinkPath,scaledBitmapHeight:(${scaledBitmap?.height}))"
    }

    companion object {
        /**
         * Heights below 50 px count as hidden, including 0 before layout.
         */
        fun checkIfBannerIsHidden(imageBannerView: ImageView) = imageBannerView.height < 50
    }
}
