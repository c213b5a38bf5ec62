// Stand-in for the weather-maps SDK com.weather.map (not served): the marker info-window adapter; it keeps each marker's data.
package com.weather.map.aeris.maps;

import android.view.View;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.HashMap;
import java.util.Map;

public abstract class AerisMarkerWindow {
    private final Map<Marker, Object> markerData = new HashMap<>();

    public abstract View getView();

    public abstract void fillView(View view, Marker marker);

    public abstract void onInfoWindowPressed(Marker marker);

    public Object getData(Marker marker) {
        return markerData.get(marker);
    }

    public Marker addGoogleMarker(GoogleMap map, double lat, double lon, BitmapDescriptor icon, Object data) {
        Marker marker = map.addMarker(new MarkerOptions().position(new LatLng(lat, lon)).icon(icon));
        markerData.put(marker, data);
        return marker;
    }
}
