// Stand-in for the weather-maps SDK com.weather.map (not served): a press on a data marker's info window.
package com.weather.map.aeris.maps.interfaces;

import com.weather.map.aeris.maps.maker.AerisMarker;
import com.weather.map.core.response.EarthquakesResponse;
import com.weather.map.core.response.FiresResponse;
import com.weather.map.core.response.RecordsResponse;
import com.weather.map.core.response.StormCellResponse;
import com.weather.map.core.response.StormReportsResponse;

public interface OnAerisMarkerInfoWindowClickListener {
    void earthquakeWindowPressed(EarthquakesResponse response, AerisMarker marker);

    void stormReportsWindowPressed(StormReportsResponse response, AerisMarker marker);

    void stormCellsWindowPressed(StormCellResponse response, AerisMarker marker);

    void wildfireWindowPressed(FiresResponse response, AerisMarker marker);

    void recordsWindowPressed(RecordsResponse response, AerisMarker marker);
}
