// Stand-in for com.google.android.gms.ads.MobileAds (Google Mobile Ads SDK / AdMob), which needs
// Google's servers. Plain stand-in, not the vendor's code: initialize reports, on the main
// thread, an initialization status with no ad adapters; ads never fill.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class MobileAds {
    private static volatile boolean initialized;

    private MobileAds() {
    }

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        initialized = true;
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(
                    () -> listener.onInitializationComplete(new InitializationStatus()));
        }
    }

    /** Test hook (not in the real SDK): whether initialize has been called. */
    public static boolean isInitializedForTest() {
        return initialized;
    }
}
