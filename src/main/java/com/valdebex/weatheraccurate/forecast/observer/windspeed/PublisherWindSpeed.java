/*
 * Keeps UpdateWindSpeed listeners in a list in registration order and calls each one when
 * notified.
 */
package com.valdebex.weatheraccurate.forecast.observer.windspeed;

import java.util.ArrayList;
import java.util.List;

public class PublisherWindSpeed implements ObserverControlWindSpeed {

    private List<UpdateWindSpeed> observerWindSpeeds = new ArrayList<>();

    @Override
    public void registerObserver(UpdateWindSpeed updateWindSpeed) {
        // Duplicates are allowed. Registering the same listener twice makes it run twice per
        // notify, and removeObserver drops only the first match.
        observerWindSpeeds.add(updateWindSpeed);
    }

    @Override
    public void removeObserver(UpdateWindSpeed updateWindSpeed) {
        observerWindSpeeds.remove(updateWindSpeed);
    }

    @Override
    public void notifyObservers() {
        // If updateWindSpeed registers or removes a listener during this loop, the ArrayList
        // iterator throws ConcurrentModificationException.
        for (UpdateWindSpeed updateWindSpeed : observerWindSpeeds) {
            updateWindSpeed.updateWindSpeed();
        }
    }


}
