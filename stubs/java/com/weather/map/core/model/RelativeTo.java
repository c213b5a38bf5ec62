// Stand-in for the weather-maps SDK com.weather.map (not served): the position an answer refers to.
package com.weather.map.core.model;

public class RelativeTo {
    public double lat;
    public double lon;
}
