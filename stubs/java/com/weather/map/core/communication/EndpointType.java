// Stand-in for the weather-maps SDK com.weather.map (not served): the data endpoints.
package com.weather.map.core.communication;

public enum EndpointType {
    OBSERVATIONS
}
