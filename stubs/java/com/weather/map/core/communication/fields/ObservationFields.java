// Stand-in for the weather-maps SDK com.weather.map (not served): observation field names.
package com.weather.map.core.communication.fields;

public class ObservationFields {
    public static final String ICON = "ob.icon";
    public static final String TEMP_C = "ob.tempC";
    public static final String TEMP_F = "ob.tempF";
}
