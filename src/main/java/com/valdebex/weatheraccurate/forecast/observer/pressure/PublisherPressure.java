/*
 * Keeps UpdatePressure listeners in a list and, when notifyObservers runs, calls updatePressure on
 * each one in registration order.
 */
package com.valdebex.weatheraccurate.forecast.observer.pressure;

import java.util.ArrayList;
import java.util.List;

public class PublisherPressure implements ObserverControlPressure {
    private List<UpdatePressure> observerPressures = new ArrayList<>();

    @Override
    public void registerObserver(UpdatePressure updatePressure) {
        observerPressures.add(updatePressure);
    }

    @Override
    public void removeObserver(UpdatePressure updatePressure) {
        observerPressures.remove(updatePressure);
    }

    @Override
    public void notifyObservers() {
        // A listener must not register or remove itself from inside its callback, because changing
        // the list during this loop throws ConcurrentModificationException.
        for (UpdatePressure pressure : observerPressures) {
            pressure.updatePressure();
        }
    }
}
