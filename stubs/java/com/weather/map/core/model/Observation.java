// Stand-in for the weather-maps SDK com.weather.map (not served): an observation.
package com.weather.map.core.model;

public class Observation {
    public String icon;
    public double tempF;
}
