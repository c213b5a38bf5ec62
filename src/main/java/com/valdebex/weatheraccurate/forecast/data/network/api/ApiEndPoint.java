/*
 * Base URL prefixes for the weather and Flickr services; each stops where a path, query or host
 * suffix follows.
 */
package com.valdebex.weatheraccurate.forecast.data.network.api;

public final class ApiEndPoint {
    public static final String ENDPOINT_DARK_SKY = "https://api.darksky.net/forecast/YOUR_DARK_SKY_API_KEY/";
    public static final String ENDPOINT_FLICKR_WALLPAPER = "https://api.flickr.com/services/rest/?";
    public static final String ENDPOINT_FLICKR_PHOTO = "https://farm";
}
