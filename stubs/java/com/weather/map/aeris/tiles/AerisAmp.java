// Stand-in for the weather-maps SDK com.weather.map (not served): the map-layer service client. There is no service: no layer is permitted.
package com.weather.map.aeris.tiles;

import com.weather.map.core.model.AerisPermissions;
import com.weather.map.core.model.AerisPermissionsBuilder;

import java.util.ArrayList;
import java.util.List;

public class AerisAmp {
    private final String clientId;
    private final String clientSecret;
    private final List<AerisAmpLayer> activeLayers = new ArrayList<>();

    public AerisAmp(String clientId, String clientSecret) {
        this.clientId = clientId;
        this.clientSecret = clientSecret;
    }

    public ArrayList<AerisAmpLayer> getPermissibleLayers() {
        return new ArrayList<>();
    }

    public ArrayList<AerisAmpLayer> getPermissibleLayers(boolean refresh) {
        return getPermissibleLayers();
    }

    public AerisPermissions getPermissions(boolean refresh) {
        return new AerisPermissionsBuilder().build();
    }

    public List<AerisAmpLayer> getActiveMapLayers() {
        return activeLayers;
    }

    public void setDefaultLayers() {
        activeLayers.clear();
        activeLayers.addAll(getPermissibleLayers());
    }

    public void clearLayers() {
        activeLayers.clear();
    }

    public void setLayer(AerisAmpLayer layer) {
        activeLayers.add(layer);
    }
}
