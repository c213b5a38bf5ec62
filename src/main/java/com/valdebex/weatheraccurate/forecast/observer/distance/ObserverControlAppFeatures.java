/*
 * Publisher side of an observer scheme, in which UpdateAppFeatures listeners are added, removed
 * and notified together.
 */
package com.valdebex.weatheraccurate.forecast.observer.distance;

public interface ObserverControlAppFeatures {
    void registerObserver(UpdateAppFeatures updateAppFeatures);

    void removeObserver(UpdateAppFeatures updateAppFeatures);

    void notifyObservers();
}
