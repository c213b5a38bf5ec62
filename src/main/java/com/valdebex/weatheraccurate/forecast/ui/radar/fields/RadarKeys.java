/*
 * Holds the bundle keys for a radar screen's address id and source, plus the three source values
 * stored under the source key.
 */
package com.valdebex.weatheraccurate.forecast.ui.radar.fields;

public interface RadarKeys {
    String KEY_ID_ADDRESS = "KEY_ID_ADDRESS";
    String KEY_RADAR_SOURCE = "KEY_RADAR_SOURCE";
    String RADAR_WINDY = "RADAR_WINDY";
    String RADAR_NOAA = "RADAR_NOAA";
    String RADAR_DARK_SKY = "RADAR_DARK_SKY";
}
