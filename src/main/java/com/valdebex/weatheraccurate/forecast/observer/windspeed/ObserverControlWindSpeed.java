/*
 * Contract for registering, removing and signalling UpdateWindSpeed listeners of wind-speed
 * changes.
 */
package com.valdebex.weatheraccurate.forecast.observer.windspeed;

public interface ObserverControlWindSpeed {
    void registerObserver(UpdateWindSpeed updateWindSpeed);

    void removeObserver(UpdateWindSpeed updateWindSpeed);

    void notifyObservers();
}
