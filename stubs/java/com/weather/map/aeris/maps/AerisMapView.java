// Stand-in for the weather-maps SDK com.weather.map (not served): the map view. It draws nothing and no map engine calls back.
package com.weather.map.aeris.maps;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.weather.map.aeris.maps.interfaces.OnAerisMapLongClickListener;
import com.weather.map.aeris.maps.interfaces.OnAerisMarkerInfoWindowClickListener;
import com.weather.map.aeris.maps.maker.AerisMarker;
import com.weather.map.aeris.maps.maker.AerisPolygon;
import com.weather.map.aeris.tiles.AerisAmp;
import com.weather.map.aeris.tiles.AerisPointData;
import com.weather.map.aeris.tiles.AerisPolygonData;

import java.util.List;

public class AerisMapView extends View {
    private GoogleMap map;

    public AerisMapView(Context context) {
        super(context);
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onLowMemory() {
    }

    public void onDestroy() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void getMapAsync(OnMapReadyCallback callback) {
    }

    public void init(GoogleMap map) {
        this.map = map;
    }

    public GoogleMap getMap() {
        return map;
    }

    public void setUseMapOptions(boolean useMapOptions) {
    }

    public void hideAnimationButton() {
    }

    public void addLayer(AerisAmp amp) {
    }

    public void addLayer(AerisPointData pointData) {
    }

    public void addLayer(AerisPolygonData polygonData) {
    }

    public void moveToLocation(LatLng latLng, float zoom) {
    }

    public void setOnAerisMapLongClickListener(OnAerisMapLongClickListener listener) {
    }

    public void addWindowInfoAdapter(AerisMarkerWindow markerWindow) {
    }

    public void setOnAerisWindowClickListener(OnAerisMarkerInfoWindowClickListener listener) {
    }

    public void displayMarkers(List<AerisMarker> markers) {
    }

    public void displayPolygon(List<AerisPolygon> polygons) {
    }

    public void removePolygonLayer() {
    }
}
