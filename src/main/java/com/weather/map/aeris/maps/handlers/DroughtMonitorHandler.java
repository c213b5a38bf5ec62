/*
 * Draws drought monitor areas as polygons, using the same steps as the convective outlook handler.
 * It skips entries without details or geometry, makes one polygon per coordinate group, styles
 * each by details.risk.type and hands the list to the map view. The codes D0 to D4 select the five
 * drought styles held by the AerisMapsEngine singleton, and other codes fall back to translucent
 * red. The weak view reference is cleared at the end, so each instance draws once, and onResult is
 * inherited, so results delivered through the callback reach handleResponse.
 */
package com.weather.map.aeris.maps.handlers;

import android.graphics.Color;

import com.weather.map.aeris.maps.AerisMapView;
import com.weather.map.aeris.maps.AerisMapsEngine;
import com.weather.map.aeris.maps.maker.AerisMarker;
import com.weather.map.aeris.maps.maker.AerisPolygon;
import com.weather.map.aeris.tiles.AerisPointData;
import com.weather.map.core.model.AerisDataJSON;
import com.weather.map.core.model.AerisResponse;

import java.util.ArrayList;
import java.util.List;

public class DroughtMonitorHandler extends AerisPointHandler {

    /**
     * Width used for a null type, an unrecognized code or a collected view.
     */
    private static final int DEFAULT_STROKE_WIDTH = 4;

    public DroughtMonitorHandler(AerisMapView mapView) {
        super(mapView, (AerisPointData) null);
    }

    @Override
    public void handleResponse(AerisResponse response) {
        // The view may have been collected; clear and stop before building anything.
        if (mapViewRef.get() == null) {
            mapViewRef.clear();
            return;
        }


        List<AerisPolygon> polygonList = new ArrayList<>();

        // When this check fails, the list stays empty but is still passed to the map view below.
        if (response.isSuccessful() && response.getError() == null && response.getListOfResponse() != null) {

            for (AerisDataJSON data : response.getListOfResponse()) {
                // Entries without details or geometry contribute nothing.
                if(data.details == null || data.geoPoly == null) {
                    continue;
                }
                // Each coordinate group becomes a separate polygon with the entry's shared style;
                // two groups give two polygons.
                for(Object coords : (ArrayList) data.geoPoly.coordinates) {
                    String type = data.details.risk.type;
                    AerisPolygon polygon = new AerisPolygon((ArrayList) coords, getFillColor(type), getStrokeColor(type));
                    polygon.setStrokeWidth(getStrokeWidth(type));
                    polygonList.add(polygon);
                }
            }
        }
        
        mapViewRef.get().displayPolygon(polygonList);
        mapViewRef.get().removePolygonLayer();
        mapViewRef.get().displayPolygon(polygonList);
        // After clearing, a later call returns at the first check without drawing.
        mapViewRef.clear();
    }

    private int getFillColor(String type) {
        return getColor(type, true);
    }

    private int getStrokeColor(String type) {
        return getColor(type, false);
    }

    /**
     * Example: "D2" with fill true returns getDroughtMonitorSevere().fillColor. "D5" or "d2" match
     * nothing and get red with alpha 70 for fill or 90 for stroke.
     */
    private int getColor(String type, boolean fill) {
        if (type == null || mapViewRef.get() == null) {
            return fill ? Color.argb(70, 255, 0, 0) : Color.argb(90, 255, 0, 0);
        }
        AerisMapsEngine theEngine = AerisMapsEngine.getInstance(mapViewRef.get().getContext());
        if ("D0".equals(type)) {
            return fill ? theEngine.getDroughtMonitorAbnormal().fillColor : theEngine.getDroughtMonitorAbnormal().lineColor;
        } else if ("D1".equals(type)) {
            return fill ? theEngine.getDroughtMonitorModerate().fillColor : theEngine.getDroughtMonitorModerate().lineColor;
        } else if ("D2".equals(type)) {
            return fill ? theEngine.getDroughtMonitorSevere().fillColor : theEngine.getDroughtMonitorSevere().lineColor;
        } else if ("D3".equals(type)) {
            return fill ? theEngine.getDroughtMonitorExtreme().fillColor : theEngine.getDroughtMonitorExtreme().lineColor;
        } else if ("D4".equals(type)) {
            return fill ? theEngine.getDroughtMonitorExceptional().fillColor : theEngine.getDroughtMonitorExceptional().lineColor;
        }

        return fill ? Color.argb(70, 255, 0, 0) : Color.argb(90, 255, 0, 0);
    }

    /**
     * Uses the same D0 to D4 lookup as getColor but returns strokeWidth; a null type, any other
     * code or a collected view gives 4.
     */
    private float getStrokeWidth(String type) {
        float strokeWidth = DEFAULT_STROKE_WIDTH;
        if (type == null || mapViewRef.get() == null) {
            return DEFAULT_STROKE_WIDTH;
        }
        AerisMapsEngine theEngine = AerisMapsEngine.getInstance(mapViewRef.get().getContext());
        if ("D0".equals(type)) {
            return theEngine.getDroughtMonitorAbnormal().strokeWidth;
        } else if ("D1".equals(type)) {
            return theEngine.getDroughtMonitorModerate().strokeWidth;
        } else if ("D2".equals(type)) {
            return theEngine.getDroughtMonitorSevere().strokeWidth;
        } else if ("D3".equals(type)) {
            return theEngine.getDroughtMonitorExtreme().strokeWidth;
        } else if ("D4".equals(type)) {
            return theEngine.getDroughtMonitorExceptional().strokeWidth;
        }

        return strokeWidth;
    }

    //No markers for the drought monitor, all is handled in handleResponse
    @Override
    AerisMarker getMarkerFromData(AerisDataJSON data) {
        return null;
    }

}
