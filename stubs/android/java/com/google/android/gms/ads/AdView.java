// Stand-in for com.google.android.gms.ads.AdView (Google Mobile Ads SDK banner), which needs
// Google's servers. Plain stand-in, not the vendor's code: an empty view; loadAd never fills: it
// reports onAdFailedToLoad("no fill") to the listener set at that time, posted to the main
// thread as the real one answers later.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private String adUnitId;
    private AdSize adSize;
    private AdListener adListener;
    private int loadCount;

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public AdSize getAdSize() {
        return adSize;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public AdListener getAdListener() {
        return adListener;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * Never checks that ad size and unit ID are set, unlike the real AdView, which throws
     * IllegalStateException.
     */
    public void loadAd(AdRequest request) {
        loadCount++;
        new Handler(Looper.getMainLooper()).post(() -> {
            AdListener listener = adListener;
            if (listener != null) {
                listener.onAdFailedToLoad(LoadAdError.noFill());
            }
        });
    }

    /** Test hook (not in the real SDK): how many times loadAd was called. */
    public int getLoadCountForTest() {
        return loadCount;
    }
}
