/*
 * Pairs a type string with a name that stays empty until it is assigned.
 */
package com.valdebex.weatheraccurate.forecast.data.model;

public class WeatherDetails {
    public String type = "";
    public String name = "";

    public WeatherDetails(String type) {
        this.type = type;
    }
}
