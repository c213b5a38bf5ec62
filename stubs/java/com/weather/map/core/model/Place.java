// Stand-in for the weather-maps SDK com.weather.map (not served): the named place of an answer.
package com.weather.map.core.model;

public class Place {
    public String name;
    public String state;
}
