// Stand-in for the weather-maps SDK com.weather.map (not served): a request error.
package com.weather.map.core.model;

public class AerisError {
    public final String description;

    public AerisError(String description) {
        this.description = description;
    }
}
