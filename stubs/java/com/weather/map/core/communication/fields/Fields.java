// Stand-in for the weather-maps SDK com.weather.map (not served): response field names common to all endpoints.
package com.weather.map.core.communication.fields;

public class Fields {
    public static final String RELATIVE_TO = "relativeTo";
}
