// Stand-in for the weather-maps SDK com.weather.map (not served): an observation entry; this stand-in reads nothing from it.
package com.weather.map.core.response;

import com.weather.map.core.model.AerisDataJSON;
import com.weather.map.core.model.Observation;
import com.weather.map.core.model.RelativeTo;

public class ObservationResponse {

    public ObservationResponse(AerisDataJSON data) {
    }

    public Observation getObservation() {
        return null;
    }

    public RelativeTo getRelativeTo() {
        return null;
    }
}
