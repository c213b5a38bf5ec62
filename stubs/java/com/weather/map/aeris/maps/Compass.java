// Stand-in for the weather-maps SDK com.weather.map (not served): a compass that a heading listener turns.
package com.weather.map.aeris.maps;

public interface Compass {
}
