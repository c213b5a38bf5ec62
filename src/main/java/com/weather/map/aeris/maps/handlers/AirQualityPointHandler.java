/*
 * Builds one air-quality marker per response entry from the first period. Its category picks the
 * marker type, its time and the place fill the snippet, and its aqi value forms the title, for
 * example "AQI 42".
 */
package com.weather.map.aeris.maps.handlers;

import com.weather.map.aeris.maps.AerisMapView;
import com.weather.map.aeris.maps.maker.AerisMarker;
import com.weather.map.aeris.maps.maker.AerisMarkerType;
import com.weather.map.aeris.tiles.AerisPointData;
import com.weather.map.core.model.AerisDataJSON;
import com.weather.map.core.model.Period;
import com.weather.map.core.response.AirQualityResponse;

public class AirQualityPointHandler extends AerisPointHandler {

    public AirQualityPointHandler(AerisMapView mapView) {
        super(mapView, AerisPointData.AIR_QUALITY);
    }

    @Override
    AerisMarker getMarkerFromData(AerisDataJSON data) {
        AerisMarker avalancheMarker;
        // Any exception while reading the entry, such as an empty period list or a missing place,
        // yields null, so the base handler skips that entry instead of failing the whole response.
        try {
            AirQualityResponse tempResponse = new AirQualityResponse(data);
            avalancheMarker = new AerisMarker(tempResponse.getLocation(), AerisMarkerType.airQualityFromStatusCode(((Period) tempResponse.getPeriods().get(0)).category), data);

            String snippet = formatSnippet(((Period) tempResponse.getPeriods().get(0)).dateTimeISO, tempResponse.getPlace().name, tempResponse.getPlace().state);

            String title = "AQI " + ((Period) tempResponse.getPeriods().get(0)).aqi;

            avalancheMarker.setTitleAndSnippet(title, snippet);
            avalancheMarker.setPointDataType(AerisPointData.AIR_QUALITY);
        } catch (Exception ex) {
            avalancheMarker = null;
        }
        return avalancheMarker;
    }
}
