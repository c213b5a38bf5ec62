// Stand-in for the weather-maps SDK com.weather.map (not served): the observations request. There is no data service, so it fails.
package com.weather.map.core.communication.loaders;

import android.content.Context;

import com.weather.map.core.communication.parameter.PlaceParameter;
import com.weather.map.core.model.AerisError;

public class ObservationsTask {
    private final ObservationsTaskCallback callback;

    public ObservationsTask(Context context, ObservationsTaskCallback callback) {
        this.callback = callback;
    }

    public void requestClosest(PlaceParameter place, String parameters) {
        callback.onObservationsFailed(new AerisError("no data service"));
    }
}
