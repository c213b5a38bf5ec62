/*
 * Callback that a wind-speed publisher invokes, with no arguments, on each notify.
 */
package com.valdebex.weatheraccurate.forecast.observer.windspeed;

public interface UpdateWindSpeed {
    void updateWindSpeed();
}
