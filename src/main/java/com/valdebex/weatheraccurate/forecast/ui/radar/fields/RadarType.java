/*
 * Names sixteen radar layer kinds, from temperatures and wind through waves, currents and clouds.
 */
package com.valdebex.weatheraccurate.forecast.ui.radar.fields;

public enum RadarType {
    TEMPERATURE,
    APPARENT_TEMPERATURE,
    RADAR,
    PRECIPITATION_RATE,
    WIND_SPEED,
    WIND_GUST,
    DEW_POINT,
    UV_INDEX,
    SEA_LEVEL_PRESSURE,
    OZONE,
    EMOJI,
    HUMIDITY,
    WAVES,
    CURRENTS,
    PRESSURE,
    CLOUDS;
}
