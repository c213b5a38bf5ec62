// Stand-in for the weather-maps SDK com.weather.map (not served): an earthquake entry; this stand-in reads nothing from it.
package com.weather.map.core.response;

import com.google.android.gms.maps.model.LatLng;
import com.weather.map.core.model.AerisDataJSON;
import com.weather.map.core.model.Place;

public class EarthquakesResponse {

    public static class Report {
        public String type;
        public Double mag;
        public String dateTimeISO;
        public String location;
    }

    public EarthquakesResponse(AerisDataJSON data) {
    }

    public Report getReport() {
        return null;
    }

    public LatLng getLocation() {
        return null;
    }

    public Place getPlace() {
        return null;
    }
}
