// Stand-in for the weather-maps SDK com.weather.map (not served): the answer of a data request.
package com.weather.map.core.model;

import java.util.ArrayList;
import java.util.List;

public class AerisResponse {
    private final List<AerisDataJSON> responses = new ArrayList<>();
    private AerisError error;

    public boolean isSuccessful() {
        return error == null;
    }

    public boolean isSuccessfulWithResponses() {
        return isSuccessful() && !responses.isEmpty();
    }

    public AerisError getError() {
        return error;
    }

    public List<AerisDataJSON> getListOfResponse() {
        return responses;
    }

    public AerisDataJSON getFirstResponse() {
        return responses.isEmpty() ? null : responses.get(0);
    }
}
