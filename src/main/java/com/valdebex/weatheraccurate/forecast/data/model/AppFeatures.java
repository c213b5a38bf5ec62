/*
 * Serializable holder of nine public boolean flags, each set to true by default, so a newly built
 * instance starts with every flag enabled.
 */
package com.valdebex.weatheraccurate.forecast.data.model;

import java.io.Serializable;

public class AppFeatures implements Serializable {
    // Boolean fields with default values as true
    public boolean isDetails = true;
    public boolean isNextHours = true;
    public boolean isNextDaily = true;
    public boolean isChangePrecipitation = true;
    public boolean isAirQuality = true;
    public boolean isSun = true;
    public boolean isMoonPhase = true;
    public boolean isWind = true;
    public boolean isRadar = true;

}
