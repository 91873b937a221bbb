// Stand-in for com.google.android.gms.ads.AdRequest (Google Mobile Ads SDK). Plain stand-in: an
// empty request made by its Builder.
package com.google.android.gms.ads;

public class AdRequest {
    /** The error code given when no ad is available. */
    public static final int ERROR_CODE_NO_FILL = 3;

    AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
