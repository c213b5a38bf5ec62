// Stand-in for the weather-maps SDK com.weather.map (not served): an advisory entry; this stand-in reads nothing from it.
package com.weather.map.core.response;

import com.weather.map.core.model.AerisDataJSON;

import java.util.List;

public class AdvisoriesResponse {
    public static class AdvisoryDetail {
        public String type;
    }

    public AdvisoriesResponse(AerisDataJSON data) {
    }

    public AdvisoryDetail getAdvisoryDetail() {
        return null;
    }

    public String getPolyString() {
        return null;
    }

    public List<Object> getGeoPoly() {
        return null;
    }
}
