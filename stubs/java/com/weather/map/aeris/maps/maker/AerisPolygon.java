// Stand-in for the weather-maps SDK com.weather.map (not served): a polygon drawn on the map.
package com.weather.map.aeris.maps.maker;

import java.util.List;

public class AerisPolygon {
    private final Object shape;
    private final int fillColor;
    private final int strokeColor;
    private float strokeWidth;

    public AerisPolygon(String polyString, int fillColor, int strokeColor) {
        this.shape = polyString;
        this.fillColor = fillColor;
        this.strokeColor = strokeColor;
    }

    public AerisPolygon(List<?> coordinates, int fillColor, int strokeColor) {
        this.shape = coordinates;
        this.fillColor = fillColor;
        this.strokeColor = strokeColor;
    }

    public void setStrokeWidth(float strokeWidth) {
        this.strokeWidth = strokeWidth;
    }
}
