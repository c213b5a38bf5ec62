// Stand-in for the weather-maps SDK com.weather.map (not served): the polygon layers.
package com.weather.map.aeris.tiles;

public enum AerisPolygonData {
    NONE, WARNINGS, TROPICAL_CYCLONE_ERROR_CONES
}
