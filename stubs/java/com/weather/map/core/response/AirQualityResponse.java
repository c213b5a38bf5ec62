// Stand-in for the weather-maps SDK com.weather.map (not served): an air-quality entry; this stand-in reads nothing from it.
package com.weather.map.core.response;

import com.google.android.gms.maps.model.LatLng;
import com.weather.map.core.model.AerisDataJSON;
import com.weather.map.core.model.Place;

import java.util.ArrayList;
import java.util.List;

public class AirQualityResponse {

    public AirQualityResponse(AerisDataJSON data) {
    }

    public LatLng getLocation() {
        return null;
    }

    public List getPeriods() {
        return new ArrayList<>();
    }

    public Place getPlace() {
        return null;
    }
}
