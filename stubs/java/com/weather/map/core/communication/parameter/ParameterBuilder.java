// Stand-in for the weather-maps SDK com.weather.map (not served): the request parameters; build() gives the query text.
package com.weather.map.core.communication.parameter;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ParameterBuilder {
    private final List<String> fields = new ArrayList<>();

    public ParameterBuilder withFields(String... names) {
        fields.addAll(Arrays.asList(names));
        return this;
    }

    public String build() {
        return "fields=" + TextUtils.join(",", fields);
    }
}
