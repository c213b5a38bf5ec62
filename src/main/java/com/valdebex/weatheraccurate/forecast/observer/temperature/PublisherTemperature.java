/*
 * Keeps UpdateTemperature listeners in a list and, when notifyObservers runs, calls
 * updateTemperature on each one in registration order.
 */
package com.valdebex.weatheraccurate.forecast.observer.temperature;

import java.util.ArrayList;
import java.util.List;

public class PublisherTemperature implements ObserverControlTemperature {
    /**
     * Duplicates are allowed: a listener registered twice is notified twice, and each remove call
     * drops only one copy.
     */
    private List<UpdateTemperature> observerTemperatures = new ArrayList<>();

    @Override
    public void registerObserver(UpdateTemperature updateTemperature) {
        observerTemperatures.add(updateTemperature);
    }

    @Override
    public void removeObserver(UpdateTemperature updateTemperature) {
        observerTemperatures.remove(updateTemperature);
    }

    @Override
    public void notifyObservers() {
        for (UpdateTemperature temperature : observerTemperatures) {
            temperature.updateTemperature();
        }
    }
}
