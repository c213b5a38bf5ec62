// Stand-in for the weather-maps SDK com.weather.map (not served): the map's chosen layers. No preferences are stored.
package com.weather.map.aeris.maps;

import android.content.Context;

import com.weather.map.aeris.tiles.AerisAmp;
import com.weather.map.aeris.tiles.AerisPointData;
import com.weather.map.aeris.tiles.AerisPolygonData;

public class AerisMapOptions {
    private AerisAmp aerisAmp;
    private AerisPointData pointData = AerisPointData.NONE;
    private AerisPolygonData polygonData = AerisPolygonData.NONE;

    public void setAerisAMP(AerisAmp aerisAmp) {
        this.aerisAmp = aerisAmp;
    }

    public AerisAmp getAerisAMP() {
        return aerisAmp;
    }

    public boolean getMapPreferences(Context context) {
        return false;
    }

    public void saveMapPreferences(Context context) {
    }

    public void setDefaultAmpLayers() {
        if (aerisAmp != null) {
            aerisAmp.setDefaultLayers();
        }
    }

    public void setPointData(AerisPointData pointData) {
        this.pointData = pointData;
    }

    public AerisPointData getPointData() {
        return pointData;
    }

    public void setPolygonData(AerisPolygonData polygonData) {
        this.polygonData = polygonData;
    }
}
