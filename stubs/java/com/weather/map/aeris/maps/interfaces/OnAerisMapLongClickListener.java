// Stand-in for the weather-maps SDK com.weather.map (not served): a long press on the map.
package com.weather.map.aeris.maps.interfaces;

public interface OnAerisMapLongClickListener {
    void onMapLongClick(double latitude, double longitude);
}
