/*
 * Base callback for map data layers. onResult forwards each response to handleResponse, which asks
 * the subclass's getMarkerFromData for one marker per entry and gathers the non-null ones. It
 * passes them to the map view in a single displayMarkers call. The view is held through a weak
 * reference that is cleared after use, so an instance serves one response; subclasses that draw
 * polygons override handleResponse with the same pattern.
 */
package com.weather.map.aeris.maps.handlers;

import android.annotation.SuppressLint;

import com.weather.map.aeris.maps.AerisMapView;
import com.weather.map.aeris.maps.maker.AerisMarker;
import com.weather.map.aeris.tiles.AerisPointData;
import com.weather.map.core.communication.AerisCallback;
import com.weather.map.core.communication.EndpointType;
import com.weather.map.core.model.AerisDataJSON;
import com.weather.map.core.model.AerisResponse;
import com.weather.map.core.utils.WeatherUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public abstract class AerisPointHandler implements AerisCallback {
    /**
     * A weak reference, so a pending response does not stop the view from being garbage collected.
     */
    protected WeakReference<AerisMapView> mapViewRef;
    protected AerisPointData pointData;

    @Override
    public void onResult(EndpointType type, AerisResponse response) {
        handleResponse(response);
    }

    public AerisPointHandler(AerisMapView mapView, AerisPointData pointData) {
        super();
        this.mapViewRef = new WeakReference<>(mapView);
        this.pointData = pointData;
    }

    /**
     * Returning null skips the entry, because handleResponse only uses non-null markers.
     */
    abstract AerisMarker getMarkerFromData(AerisDataJSON data);

    public void handleResponse(AerisResponse response) {
        AerisMapView mapView = mapViewRef.get();
        if (mapView == null) {
            mapViewRef.clear();
            return;
        }


        ArrayList<AerisMarker> markerList = new ArrayList<>();

        // On failure the list stays empty, and displayMarkers is still called with it.
        if (response.isSuccessful() && response.getError() == null && response.getListOfResponse() != null) {

            for (AerisDataJSON data : response.getListOfResponse()) {
                AerisMarker marker = getMarkerFromData(data);
                if (marker != null) {
                    // The marker adds itself to the list instead of being added here.
                    marker.addMarkerToList(markerList);
                }
            }
        }

        mapView.displayMarkers(markerList);
        mapViewRef.clear();
    }

    @SuppressLint("DefaultLocale")
    protected String formatSnippet(String isoDate, String locationName, String state) {
        return String.format("%s - %s, %s", WeatherUtil.getFormatFromISO(isoDate, "M/d/yyyy h:mm a"),
                WeatherUtil.capitalize(locationName),
                state.toUpperCase());
    }
}
