// Stand-in for the weather-maps SDK com.weather.map (not served): the kind of a data marker.
package com.weather.map.aeris.maps.maker;

public enum AerisMarkerType {
    AIR_QUALITY,
    EARTHQUAKE;

    public static AerisMarkerType airQualityFromStatusCode(String category) {
        return AIR_QUALITY;
    }

    public static AerisMarkerType quakeFromCode(String type) {
        return EARTHQUAKE;
    }
}
