// Stand-in for the weather-maps SDK com.weather.map (not served): the answer of an observations request.
package com.weather.map.core.communication.loaders;

import com.weather.map.core.model.AerisError;
import com.weather.map.core.response.ObservationResponse;

import java.util.List;

public interface ObservationsTaskCallback {
    void onObservationsFailed(AerisError error);

    void onObservationsLoaded(List<ObservationResponse> responses);
}
