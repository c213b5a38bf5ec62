/*
 * Callback pair for a banner ad being opened and finishing its load.
 */
package com.valdebex.weatheraccurate.forecast.utils.advertisement;

public interface BannerAdListener {
    void onAdOpen();

    void onAdLoaded();
}
