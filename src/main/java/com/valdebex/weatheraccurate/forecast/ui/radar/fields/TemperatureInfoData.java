/*
 * Holds a marker's icon name and temperature text, which TemperatureWindowAdapter reads to fill
 * its info window.
 */
package com.valdebex.weatheraccurate.forecast.ui.radar.fields;

public class TemperatureInfoData {
    public String icon;
    public String temperature;

    public TemperatureInfoData(String icon, String temperature)
    {
        this.icon = icon;
        this.temperature = temperature;
    }
}
