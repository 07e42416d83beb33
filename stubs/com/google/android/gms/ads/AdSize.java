// Stand-in for Google's Mobile Ads SDK, which is not served here.
package com.google.android.gms.ads;

import android.content.Context;

public class AdSize {

    // In dp.
    final int width;
    final int height;

    private AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    // The placeholder banner spans the given width at the standard banner height of 50 dp.
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        // The real SDK works out this height from the width.
        return new AdSize(width, 50);
    }
}
