// Stand-in for the weather-maps SDK com.weather.map (not served): the answer of a data request.
package com.weather.map.core.communication;

import com.weather.map.core.model.AerisResponse;

public interface AerisCallback {
    void onResult(EndpointType type, AerisResponse response);
}
