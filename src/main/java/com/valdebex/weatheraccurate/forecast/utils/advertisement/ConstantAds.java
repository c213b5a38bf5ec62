/*
 * Static slot for the exit banner that loadExitAd fills; destroyAds clears it.
 */
package com.valdebex.weatheraccurate.forecast.utils.advertisement;

import com.google.android.gms.ads.AdView;

public class ConstantAds {

    public static AdView BANNER_EXIT_AD;

    public static void destroyAds() {
        BANNER_EXIT_AD = null;
    }
}
