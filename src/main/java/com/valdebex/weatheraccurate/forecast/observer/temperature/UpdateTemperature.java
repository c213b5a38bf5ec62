/*
 * Callback that PublisherTemperature runs for each registered listener.
 */
package com.valdebex.weatheraccurate.forecast.observer.temperature;

public interface UpdateTemperature {
    void updateTemperature();
}
