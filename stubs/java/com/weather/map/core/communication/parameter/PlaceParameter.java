// Stand-in for the weather-maps SDK com.weather.map (not served): the place of a request.
package com.weather.map.core.communication.parameter;

public class PlaceParameter {
    public final double latitude;
    public final double longitude;

    public PlaceParameter(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
