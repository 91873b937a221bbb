// Stand-in for com.google.android.gms.ads.AdSize (Google Mobile Ads SDK). Plain stand-in, not
// the vendor's code: a width and height in dp. The anchored adaptive banner size here takes the
// given width and a height of width / 6.4 dp, kept between 50 and 90 dp (the stand-in's own
// rule, an approximation).
package com.google.android.gms.ads;

import android.content.Context;

public final class AdSize {
    private final int widthDp;
    private final int heightDp;

    public AdSize(int width, int height) {
        this.widthDp = width;
        this.heightDp = height;
    }

    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        int height = Math.round(width / 6.4f);
        height = Math.max(50, Math.min(90, height));
        return new AdSize(width, height);
    }

    public int getWidth() {
        return widthDp;
    }

    public int getHeight() {
        return heightDp;
    }

    public int getHeightInPixels(Context context) {
        return Math.round(heightDp * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof AdSize && ((AdSize) o).widthDp == widthDp && ((AdSize) o).heightDp == heightDp;
    }

    @Override
    public int hashCode() {
        return widthDp * 31 + heightDp;
    }

    @Override
    public String toString() {
        return widthDp + "x" + heightDp + "_as";
    }
}
