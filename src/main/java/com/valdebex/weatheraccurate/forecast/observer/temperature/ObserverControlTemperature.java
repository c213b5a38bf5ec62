/*
 * Publisher side of an observer scheme, in which UpdateTemperature listeners are added, removed
 * and notified together.
 */
package com.valdebex.weatheraccurate.forecast.observer.temperature;

public interface ObserverControlTemperature {
    void registerObserver(UpdateTemperature updateTemperature);

    void removeObserver(UpdateTemperature updateTemperature);

    void notifyObservers();
}
