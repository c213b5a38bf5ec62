/*
 * Draws advisory areas as polygons instead of markers. handleResponse turns each response entry
 * that carries advisory details into an AerisPolygon and styles its fill, stroke and width by the
 * advisory type code. It then hands the whole list to the map view in one displayPolygon call.
 * Styles for three codes come from the AerisMapsEngine singleton, and every other code gets a
 * translucent red default. The map view is held weakly and cleared after one use, so each instance
 * draws at most once.
 */
package com.weather.map.aeris.maps.handlers;

import android.graphics.Color;

import com.weather.map.aeris.maps.AerisMapView;
import com.weather.map.aeris.maps.AerisMapsEngine;
import com.weather.map.aeris.maps.maker.AerisMarker;
import com.weather.map.aeris.maps.maker.AerisPolygon;
import com.weather.map.aeris.tiles.AerisPointData;
import com.weather.map.core.communication.EndpointType;
import com.weather.map.core.model.AerisDataJSON;
import com.weather.map.core.model.AerisResponse;
import com.weather.map.core.response.AdvisoriesResponse;

import java.util.ArrayList;
import java.util.List;

public class AdvisoriesHandler extends AerisPointHandler {

    /**
     * Width used when the type is null, the view has been collected, or the code is unrecognized.
     */
    private static final int DEFAULT_STROKE_WIDTH = 4;

    public AdvisoriesHandler(AerisMapView mapView) {
        // No point data type is given because this handler produces polygons only.
        super(mapView, (AerisPointData) null);

    }

    @Override
    public void handleResponse(AerisResponse response) {
        // The view may already have been collected; clearing and returning here stops the method
        // before any drawing.
        if (mapViewRef.get() == null) {
            mapViewRef.clear();
            return;
        }


        List<AerisPolygon> polygonList = new ArrayList<>();

        // A failed, errored or empty response still reaches displayPolygon below, with an empty
        // list.
        if (response.isSuccessful() && response.getError() == null && response.getListOfResponse() != null) {

            for (AerisDataJSON data : response.getListOfResponse()) {
                AerisPolygon polygon;
                AdvisoriesResponse tempResponse = new AdvisoriesResponse(data);

                // Entries without advisory details are skipped entirely.
                if (tempResponse.getAdvisoryDetail() != null) {

                    String advisoryType = tempResponse.getAdvisoryDetail().type;

                    // The encoded poly string is used when present; the geo polygon is only the
                    // fallback.
                    if (tempResponse.getPolyString() != null) {
                        polygon = new AerisPolygon(tempResponse.getPolyString(), getFillColor(advisoryType), getStrokeColor(advisoryType));
                    } else {
                        polygon = new AerisPolygon(tempResponse.getGeoPoly(), getFillColor(advisoryType), getStrokeColor(advisoryType));
                    }

                    polygon.setStrokeWidth(getStrokeWidth(advisoryType));


                    polygonList.add(polygon);
                }

            }
        }

        mapViewRef.get().displayPolygon(polygonList);
        // After clearing, a second call to handleResponse returns at the first check without
        // drawing.
        mapViewRef.clear();
    }

    private int getFillColor(String type) {
        return getColor(type, true);
    }

    private int getStrokeColor(String type) {
        return getColor(type, false);
    }

    /**
     * Example: "SV.W" with fill true returns getSvrThunderstormWarningInfo().fillColor. A null
     * type, an unknown code or a collected view returns red with alpha 70 for fill or 90 for
     * stroke.
     */
    private int getColor(String type, boolean fill) {
        if (type == null || mapViewRef.get() == null) {
            return fill ? Color.argb(70, 255, 0, 0) : Color.argb(90, 255, 0, 0);
        }
        AerisMapsEngine theEngine = AerisMapsEngine.getInstance(mapViewRef.get().getContext());
        if ("TO.W".equals(type)) {
            return fill ? theEngine.getTornadoWarningInfo().fillColor : theEngine.getTornadoWarningInfo().lineColor;
        } else if ("SV.W".equals(type)) {
            return fill ? theEngine.getSvrThunderstormWarningInfo().fillColor : theEngine.getSvrThunderstormWarningInfo().lineColor;
        } else if ("FF.W".equals(type)) {
            return fill ? theEngine.getFloodWarningInfo().fillColor : theEngine.getFloodWarningInfo().lineColor;
        }

        return fill ? Color.argb(70, 255, 0, 0) : Color.argb(90, 255, 0, 0);
    }

    /**
     * Uses the same code lookup as getColor but returns the engine's strokeWidth, or 4 for a null
     * type, an unknown code or a collected view.
     */
    private float getStrokeWidth(String type) {
        float strokeWidth = DEFAULT_STROKE_WIDTH;
        if (type == null || mapViewRef.get() == null) {
            return DEFAULT_STROKE_WIDTH;
        }
        AerisMapsEngine theEngine = AerisMapsEngine.getInstance(mapViewRef.get().getContext());
        if ("TO.W".equals(type)) {
            return theEngine.getTornadoWarningInfo().strokeWidth;
        } else if ("SV.W".equals(type)) {
            return theEngine.getSvrThunderstormWarningInfo().strokeWidth;
        } else if ("FF.W".equals(type)) {
            return theEngine.getFloodWarningInfo().strokeWidth;
        }

        return strokeWidth;
    }

    //No markers for Advisories, all is handled in handleResponse
    @Override
    AerisMarker getMarkerFromData(AerisDataJSON data) {
        return null;
    }

    /**
     * Empty override: results delivered through this callback draw nothing, so polygons appear
     * only when handleResponse is called directly.
     */
    @Override
    public void onResult(EndpointType type, AerisResponse response) {

    }
}
