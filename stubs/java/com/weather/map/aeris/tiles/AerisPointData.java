// Stand-in for the weather-maps SDK com.weather.map (not served): the point-data layers.
package com.weather.map.aeris.tiles;

public enum AerisPointData {
    NONE, AIR_QUALITY, EARTHQUAKES, FIRE, LIGHTNING_STRIKES, RECORDS, STORM_CELLS, STORM_REPORTS
}
