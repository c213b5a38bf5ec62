/*
 * Publisher side of an observer scheme, in which UpdatePressure listeners are added, removed and
 * notified together.
 */
package com.valdebex.weatheraccurate.forecast.observer.pressure;

public interface ObserverControlPressure {
    void registerObserver(UpdatePressure updatePressure);

    void removeObserver(UpdatePressure updatePressure);

    void notifyObservers();
}
