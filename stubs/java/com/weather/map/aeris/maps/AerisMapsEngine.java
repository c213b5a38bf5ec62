// Stand-in for the weather-maps SDK com.weather.map (not served): the map styles; every style is the same plain one.
package com.weather.map.aeris.maps;

import android.content.Context;
import android.graphics.Color;

public class AerisMapsEngine {
    private static AerisMapsEngine instance;
    private final PolygonStyle style = new PolygonStyle();

    public static class PolygonStyle {
        public int fillColor = Color.argb(70, 255, 0, 0);
        public int lineColor = Color.argb(90, 255, 0, 0);
        public float strokeWidth = 4;
    }

    public static synchronized AerisMapsEngine getInstance(Context context) {
        if (instance == null) {
            instance = new AerisMapsEngine();
        }
        return instance;
    }

    public PolygonStyle getTornadoWarningInfo() {
        return style;
    }

    public PolygonStyle getSvrThunderstormWarningInfo() {
        return style;
    }

    public PolygonStyle getFloodWarningInfo() {
        return style;
    }

    public PolygonStyle getConvectiveOutlookGeneral() {
        return style;
    }

    public PolygonStyle getConvectiveOutlookMarginal() {
        return style;
    }

    public PolygonStyle getConvectiveOutlookSlight() {
        return style;
    }

    public PolygonStyle getConvectiveOutlookEnhanced() {
        return style;
    }

    public PolygonStyle getConvectiveOutlookModerate() {
        return style;
    }

    public PolygonStyle getConvectiveOutlookHigh() {
        return style;
    }

    public PolygonStyle getDroughtMonitorAbnormal() {
        return style;
    }

    public PolygonStyle getDroughtMonitorModerate() {
        return style;
    }

    public PolygonStyle getDroughtMonitorSevere() {
        return style;
    }

    public PolygonStyle getDroughtMonitorExtreme() {
        return style;
    }

    public PolygonStyle getDroughtMonitorExceptional() {
        return style;
    }
}
