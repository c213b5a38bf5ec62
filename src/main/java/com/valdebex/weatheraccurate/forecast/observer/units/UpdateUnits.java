/*
 * Callback that PublisherUnit runs for each registered listener.
 */
package com.valdebex.weatheraccurate.forecast.observer.units;

public interface UpdateUnits {
    void updateUnit();
}
