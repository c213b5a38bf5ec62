/*
 * Keeps UpdateUnits listeners in a list and, when notifyObservers runs, calls updateUnit on each
 * one in registration order.
 */
package com.valdebex.weatheraccurate.forecast.observer.units;

import java.util.ArrayList;
import java.util.List;

public class PublisherUnit implements ObserverControlUnit {
    private List<UpdateUnits> observerWindSpeeds = new ArrayList<>();

    @Override
    public void registerObserver(UpdateUnits updateUnits) {
        observerWindSpeeds.add(updateUnits);
    }

    @Override
    public void removeObserver(UpdateUnits updateUnits) {
        observerWindSpeeds.remove(updateUnits);
    }

    @Override
    public void notifyObservers() {
        // Adding or removing a listener from inside updateUnit changes the list mid-loop and
        // throws ConcurrentModificationException.
        for (UpdateUnits windSpeed : observerWindSpeeds) {
            windSpeed.updateUnit();
        }
    }
}
