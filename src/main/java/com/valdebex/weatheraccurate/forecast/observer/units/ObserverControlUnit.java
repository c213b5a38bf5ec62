/*
 * Publisher side of an observer scheme, in which UpdateUnits listeners are added, removed and
 * notified together.
 */
package com.valdebex.weatheraccurate.forecast.observer.units;

public interface ObserverControlUnit {
    void registerObserver(UpdateUnits updateWindSpeed);

    void removeObserver(UpdateUnits updateWindSpeed);

    void notifyObservers();
}
