// Stand-in for com.google.android.gms.ads.AdLoadCallback (Google Mobile Ads SDK). Plain
// stand-in: callbacks for a full-screen ad load; with the stand-ins only the failure is called.
package com.google.android.gms.ads;

public abstract class AdLoadCallback<AdT> {
    public void onAdLoaded(AdT ad) {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
