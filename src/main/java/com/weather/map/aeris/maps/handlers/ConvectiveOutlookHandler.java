/*
 * Draws convective outlook areas as styled polygons. handleResponse walks each entry's geo polygon
 * coordinates, creates one AerisPolygon per coordinate group, colors it by the entry's risk type
 * and sends the full list to the map view in one call. Six risk names map to styles from the
 * AerisMapsEngine singleton, and any other name gets translucent red. The weak view reference is
 * cleared after drawing, so an instance draws once. Unlike the advisories handler it keeps the
 * inherited onResult, so results delivered through the callback are drawn.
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

public class ConvectiveOutlookHandler extends AerisPointHandler {

    /**
     * Width used for a null type, an unknown risk name or a collected view.
     */
    private static final int DEFAULT_STROKE_WIDTH = 4;

    public ConvectiveOutlookHandler(AerisMapView mapView) {
        // Null point data, because the output is polygons rather than markers.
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

        // When this check fails, displayPolygon still runs below with an empty list.
        if (response.isSuccessful() && response.getError() == null && response.getListOfResponse() != null) {

            for (AerisDataJSON data : response.getListOfResponse()) {
                // Entries missing details or geometry are skipped.
                if(data.details == null || data.geoPoly == null) {
                    continue;
                }
                
                // The coordinates are treated as a list of parts, and each element becomes its own
                // polygon; an entry with three parts adds three polygons that share one risk
                // style.
                for(Object coords : (ArrayList) data.geoPoly.coordinates) {
                    // Every part of the entry has the same risk type, which is read again for each
                    // part.
                    String type = data.details.risk.type;
                    AerisPolygon polygon = new AerisPolygon((ArrayList) coords, getFillColor(type), getStrokeColor(type));
                    polygon.setStrokeWidth(getStrokeWidth(type));
                    polygonList.add(polygon);
                }
            }
        }

        mapViewRef.get().displayPolygon(polygonList);
        // After clearing, a later call returns at the first check.
        mapViewRef.clear();
    }

    private int getFillColor(String type) {
        return getColor(type, true);
    }

    private int getStrokeColor(String type) {
        return getColor(type, false);
    }

    /**
     * Example: "enhanced" with fill false returns getConvectiveOutlookEnhanced().lineColor.
     * Matching is exact and case-sensitive, so "Enhanced" falls through to the red default with
     * alpha 70 for fill or 90 for stroke.
     */
    private int getColor(String type, boolean fill) {
        if (type == null || mapViewRef.get() == null) {
            return fill ? Color.argb(70, 255, 0, 0) : Color.argb(90, 255, 0, 0);
        }
        AerisMapsEngine theEngine = AerisMapsEngine.getInstance(mapViewRef.get().getContext());
        if ("general".equals(type)) {
            return fill ? theEngine.getConvectiveOutlookGeneral().fillColor : theEngine.getConvectiveOutlookGeneral().lineColor;
        } else if ("marginal".equals(type)) {
            return fill ? theEngine.getConvectiveOutlookMarginal().fillColor : theEngine.getConvectiveOutlookMarginal().lineColor;
        } else if ("slight".equals(type)) {
            return fill ? theEngine.getConvectiveOutlookSlight().fillColor : theEngine.getConvectiveOutlookSlight().lineColor;
        } else if ("enhanced".equals(type)) {
            return fill ? theEngine.getConvectiveOutlookEnhanced().fillColor : theEngine.getConvectiveOutlookEnhanced().lineColor;
        } else if ("moderate".equals(type)) {
            return fill ? theEngine.getConvectiveOutlookModerate().fillColor : theEngine.getConvectiveOutlookModerate().lineColor;
        } else if ("high".equals(type)) {
            return fill ? theEngine.getConvectiveOutlookHigh().fillColor : theEngine.getConvectiveOutlookHigh().lineColor;
        }

        return fill ? Color.argb(70, 255, 0, 0) : Color.argb(90, 255, 0, 0);
    }

    /**
     * Uses the same six-name lookup as getColor but returns strokeWidth; a null type, an unknown
     * name or a collected view gives 4.
     */
    private float getStrokeWidth(String type) {
        float strokeWidth = DEFAULT_STROKE_WIDTH;
        if (type == null || mapViewRef.get() == null) {
            return DEFAULT_STROKE_WIDTH;
        }
        AerisMapsEngine theEngine = AerisMapsEngine.getInstance(mapViewRef.get().getContext());
        if ("general".equals(type)) {
            return theEngine.getConvectiveOutlookGeneral().strokeWidth;
        } else if ("marginal".equals(type)) {
            return theEngine.getConvectiveOutlookMarginal().strokeWidth;
        } else if ("slight".equals(type)) {
            return theEngine.getConvectiveOutlookSlight().strokeWidth;
        } else if ("enhanced".equals(type)) {
            return theEngine.getConvectiveOutlookEnhanced().strokeWidth;
        } else if ("moderate".equals(type)) {
            return theEngine.getConvectiveOutlookModerate().strokeWidth;
        } else if ("high".equals(type)) {
            return theEngine.getConvectiveOutlookHigh().strokeWidth;
        }

        return strokeWidth;
    }

    //No markers for convective outlooks, all is handled in handleResponse
    @Override
    public AerisMarker getMarkerFromData(AerisDataJSON data) {
        return null;
    }

}
