/*
 * Callback that PublisherAppFeature runs for each registered listener.
 */
package com.valdebex.weatheraccurate.forecast.observer.distance;

public interface UpdateAppFeatures {
    void updateAppFeatures();
}
