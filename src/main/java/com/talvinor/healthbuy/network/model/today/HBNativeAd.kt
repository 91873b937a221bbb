/*
 * Pairs a Google Mobile Ads NativeAd with a success flag.
 */
package com.talvinor.healthbuy.network.model.today

import com.google.android.gms.ads.nativead.NativeAd

data class HBNativeAd(
    val nativeAd: NativeAd,
    val success: Boolean
)
