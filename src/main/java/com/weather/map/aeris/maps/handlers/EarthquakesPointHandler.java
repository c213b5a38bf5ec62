/*
 * Turns each earthquake entry into a marker whose type comes from the report's type code. The
 * marker is titled by magnitude and type, and its snippet gives the time, the report location and
 * the state.
 */
package com.weather.map.aeris.maps.handlers;

import android.annotation.SuppressLint;

import com.weather.map.aeris.maps.AerisMapView;
import com.weather.map.aeris.maps.maker.AerisMarker;
import com.weather.map.aeris.maps.maker.AerisMarkerType;
import com.weather.map.aeris.tiles.AerisPointData;
import com.weather.map.core.model.AerisDataJSON;
import com.weather.map.core.response.EarthquakesResponse;
import com.weather.map.core.utils.WeatherUtil;

public class EarthquakesPointHandler extends AerisPointHandler {

    public EarthquakesPointHandler(AerisMapView mapView) {
        super(mapView, AerisPointData.EARTHQUAKES);
    }

    @Override
    @SuppressLint("DefaultLocale")
    AerisMarker getMarkerFromData(AerisDataJSON data) {
        AerisMarker earthquakeMarker;
        EarthquakesResponse tempResponse = new EarthquakesResponse(data);

        // A missing report or report type returns null, which the base handler skips.
        if(tempResponse.getReport() == null || tempResponse.getReport().type == null) {
            return null;
        }

        earthquakeMarker = new AerisMarker(tempResponse.getLocation(), AerisMarkerType.quakeFromCode(tempResponse.getReport().type), data);

        // Formats to two decimals in the default locale: 4.5 becomes "4.50", and locales with a
        // comma separator print "4,50".
        String amp = String.format("%.2f", Double.valueOf(tempResponse.getReport().mag.doubleValue()));

        // Example: a magnitude of 4.5 gives a title of "4.50 (" followed by the capitalized type
        // and ")".
        String title =  amp + " (" + WeatherUtil.capitalize(tempResponse.getReport().type) + ")";

        // Uppercased here and again inside formatSnippet; a null place or state throws
        // NullPointerException at this line.
        String state = tempResponse.getPlace().state.toUpperCase();

        earthquakeMarker.setTitleAndSnippet(title, formatSnippet(tempResponse.getReport().dateTimeISO, tempResponse.getReport().location, state));
        earthquakeMarker.setPointDataType(AerisPointData.EARTHQUAKES);
        return earthquakeMarker;
    }

}
