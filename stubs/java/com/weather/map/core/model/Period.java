// Stand-in for the weather-maps SDK com.weather.map (not served): an air-quality period.
package com.weather.map.core.model;

public class Period {
    public String category;
    public String dateTimeISO;
    public int aqi;
}
