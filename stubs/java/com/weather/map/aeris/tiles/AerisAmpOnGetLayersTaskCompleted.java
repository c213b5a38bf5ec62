// Stand-in for the weather-maps SDK com.weather.map (not served): the answer of the layer-list task.
package com.weather.map.aeris.tiles;

import com.weather.map.core.model.AerisPermissions;

import java.util.ArrayList;

public interface AerisAmpOnGetLayersTaskCompleted {
    void onAerisAmpGetLayersTaskCompleted(ArrayList<AerisAmpLayer> layers, AerisPermissions permissions);
}
