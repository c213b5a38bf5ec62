package com.valdebex.weatheraccurate.forecast.data.model.address;

/**
 * The IP-location answer, parsed with Gson; the JSON keys are the field names.
 */
public class IpAddress {
    public String city;
    public String country;
    public double latitude;
    public double longitude;
}
