// Stand-in for the weather-maps SDK com.weather.map (not served): one entry of a data answer.
package com.weather.map.core.model;

import java.util.List;

public class AerisDataJSON {
    public Details details;
    public GeoPoly geoPoly;

    public static class Details {
        public Risk risk;
    }

    public static class Risk {
        public String type;
    }

    public static class GeoPoly {
        public List<Object> coordinates;
    }
}
