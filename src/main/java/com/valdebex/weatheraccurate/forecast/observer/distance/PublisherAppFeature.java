/*
 * Keeps UpdateAppFeatures listeners in a list and, when notifyObservers runs, calls
 * updateAppFeatures on each one in registration order.
 */
package com.valdebex.weatheraccurate.forecast.observer.distance;

import java.util.ArrayList;
import java.util.List;

public class PublisherAppFeature implements ObserverControlAppFeatures {
    /**
     * Because this is a list, registering the same listener twice makes it run twice, and remove
     * drops only the first copy.
     */
    private List<UpdateAppFeatures> _observer = new ArrayList<>();

    @Override
    public void registerObserver(UpdateAppFeatures updateAppFeatures) {
        _observer.add(updateAppFeatures);
    }

    @Override
    public void removeObserver(UpdateAppFeatures updateAppFeatures) {
        _observer.remove(updateAppFeatures);
    }

    @Override
    public void notifyObservers() {
        for (UpdateAppFeatures updateAppFeatures : _observer) {
            updateAppFeatures.updateAppFeatures();
        }
    }
}
