/*
 * Callback that PublisherPressure runs for each registered listener.
 */
package com.valdebex.weatheraccurate.forecast.observer.pressure;

public interface UpdatePressure {
    void updatePressure();
}
