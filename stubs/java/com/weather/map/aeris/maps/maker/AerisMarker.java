// Stand-in for the weather-maps SDK com.weather.map (not served): a data marker.
package com.weather.map.aeris.maps.maker;

import com.google.android.gms.maps.model.LatLng;
import com.weather.map.aeris.tiles.AerisPointData;
import com.weather.map.core.model.AerisDataJSON;

import java.util.ArrayList;

public class AerisMarker {
    private final LatLng location;
    private final AerisMarkerType type;
    private final AerisDataJSON data;
    private String title;
    private String snippet;
    private AerisPointData pointData;

    public AerisMarker(LatLng location, AerisMarkerType type, AerisDataJSON data) {
        this.location = location;
        this.type = type;
        this.data = data;
    }

    public void addMarkerToList(ArrayList<AerisMarker> markers) {
        markers.add(this);
    }

    public void setTitleAndSnippet(String title, String snippet) {
        this.title = title;
        this.snippet = snippet;
    }

    public void setPointDataType(AerisPointData pointData) {
        this.pointData = pointData;
    }
}
