/*
 * Holds a reverse-geocoding reply as Gson fills it; if the JSON has no results key, results stays
 * null, and it may also be empty.
 */
package com.valdebex.weatheraccurate.forecast.data.model.location;

import java.util.List;

/**
 * A reverse-geocoding answer, parsed with Gson: {"results":[{"formatted_address": ...}], "status"}.
 */
public class CurrentLocation {

    public List<Result> results;
    public String status;

    public List<Result> getResults() {
        return results;
    }

    public static class Result {
        public String formatted_address;

        public String getFormatted_address() {
            return formatted_address;
        }
    }
}
