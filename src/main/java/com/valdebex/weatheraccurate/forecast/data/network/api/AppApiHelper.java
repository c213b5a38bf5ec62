/*
 * Builds HTTP GET URLs for current weather, historical weather, Flickr wallpaper, IP-based
 * location and reverse geocoding, wraps each in a VolleyRequest tagged with a RequestApi value,
 * and adds it to the shared BaseRequestQueue so the result reaches the caller's RequestCallBack.
 * Base URLs come from values read through sh when those are non-empty, otherwise from
 * Base64-decoded strings returned by the native library loaded at class initialization. Weather
 * requests also carry a key decoded from that library. Each public call method is synchronized on
 * the helper, so concurrent callers sharing one helper build and queue their requests one at a
 * time.
 */
package com.valdebex.weatheraccurate.forecast.data.network.api;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.Request;
import com.google.android.gms.corebase.ex;
import com.google.android.gms.corebase.sh;
import com.valdebex.weatheraccurate.forecast.data.network.BaseRequestQueue;
import com.valdebex.weatheraccurate.forecast.data.network.RequestApi;
import com.valdebex.weatheraccurate.forecast.data.network.RequestCallBack;
import com.valdebex.weatheraccurate.forecast.data.network.VolleyRequest;
import com.valdebex.weatheraccurate.forecast.utils.Utils;
import com.valdebex.weatheraccurate.forecast.utils.WeatherUtils;

public class AppApiHelper {
    /**
     * Context needed by the sh lookups and the purchase check.
     */
    private Context mContext;

    static {
        // Runs once when the class is initialized; if the library can't be loaded, class
        // initialization fails and none of the native methods can be called.
        System.loadLibrary("api-jni");
    }

    public AppApiHelper(Context context) {
        mContext = context;
    }

    /**
     * Each native string below is Base64 text that the helpers decode before use.
     */
    public native String stringIpFind();

    public native String stringGeocoder();

    public native String stringEncrypt();

    public native String stringDecrypt();

    public native String stringWeather();

    /**
     * Key attached to the current-weather and time-machine requests through setKeyDecrypt.
     */
    private String getKeyDecrypt() {
        return Utils.decodeBase64(stringEncrypt());
    }

    private String getKeyEncrypt() {
        return Utils.decodeBase64(stringDecrypt());
    }

    // Get Weather
    public synchronized void getWeatherDarkSkyApiCall(double latitude, double longitude, RequestCallBack callBack) {
        // The forecast path depends on purchase state: purchased apps get the three-day path,
        // others only current conditions, and both are appended to the locally decoded weather
        // base URL.
        String urlWeatherCurrent = "";
        String endPointApi = "";
        // Coordinates are truncated downward to three decimals: 21.02859 gives floor(21028.59) =
        // 21028, so "21.028"; for -105.12345 floor moves away from zero and gives "-105.124".
        String lat = "" + (Math.floor(latitude * 1000) / 1000);
        String lng = "" + (Math.floor(longitude * 1000) / 1000);
        if (Utils.isAppPurchase(mContext)) {
            endPointApi = "darksky/3days?";
            if (TextUtils.isEmpty(urlWeatherCurrent)) {
                urlWeatherCurrent = getEndpointWeatherLocal() + endPointApi;
            } else {
                urlWeatherCurrent = urlWeatherCurrent + endPointApi;
            }
        } else {
            endPointApi = "darksky/current?";
            if (TextUtils.isEmpty(urlWeatherCurrent)) {
                urlWeatherCurrent = getEndpointWeatherLocal() + endPointApi;
            } else {
                urlWeatherCurrent = urlWeatherCurrent + endPointApi;
            }
        }
        requestWeatherApi(urlWeatherCurrent, lat, lng, callBack);
    }

    /**
     * Fallback weather base URL; callers append paths such as "darksky/current?" directly, so it
     * must end with a slash.
     */
    private String getEndpointWeatherLocal() {
        return "" + Utils.decodeBase64(stringWeather());
    }

    /**
     * Weather base URL built through calls on sh and ex from the app's stored values; time-machine
     * calls use the local URL when this is empty.
     */
    private String getEndpointWeatherSDK() {
        String account2 = sh.getInstance(mContext).getUapps().getAndroidkey();
        String value = sh.getApp3(sh.getInstance(mContext).getUapps().getLinkdata(),
                ex.getStApp3(account2));
        return value;
    }

    private synchronized void requestWeatherApi(String apiOpenWeather, String lat, String lng, RequestCallBack callBack) {
        String latParams = "lat=" + lat;
        String lngParams = "lng=" + lng;
        // Parameters are appended with no separator, so the base must end in "?", as both paths
        // chosen above do; e.g. base + "lat=21.028&lng=105.854".
        String currentLocationUrl = apiOpenWeather + latParams + "&" + lngParams;
        // Both the current and three-day paths are tagged API_WEATHER_DATA, so callers can't tell
        // them apart by tag.
        VolleyRequest request = new VolleyRequest(Request.Method.GET,
                currentLocationUrl, RequestApi.API_WEATHER_DATA, callBack);
        request.setKeyDecrypt(getKeyDecrypt());
        BaseRequestQueue.getInstance().addToRequestQueue(request);
    }


    public synchronized void getWeatherTimeMachineApiCall(double latitude,
                                                          double longitude,
                                                          long timeMachine,
                                                          RequestCallBack callBack) {

        String lat = "" + (Math.floor(latitude * 1000) / 1000);
        String lng = "" + (Math.floor(longitude * 1000) / 1000);

        // TextUtils.isEmpty treats null and "" alike, so either one switches to the locally
        // decoded base URL.
        String apiMachine = getEndpointWeatherSDK();

        if (TextUtils.isEmpty(apiMachine)) {
            apiMachine = getEndpointWeatherLocal();
        }

        // Resulting shape: base + "darksky/timemachine?lat=..&lng=..&time=.." followed by the
        // fixed extra parameter.
        StringBuilder timeMachineUrl = new StringBuilder(apiMachine + "darksky/timemachine?");
        String latitudeParams = "lat=" + lat;
        String longitudeParams = "lng=" + lng;
        String timeParams = "time=" + timeMachine;
        String apiCalias = "&fbclid=IwAR04fLFE6N9D0eaxuzELycQLMpCbngSELMWTMGJi-eJPKDKAhGgzyBGxUas";
        timeMachineUrl.append(latitudeParams).append("&").append(longitudeParams)
                .append("&").append(timeParams).append(apiCalias);

        VolleyRequest request = new VolleyRequest(Request.Method.GET, timeMachineUrl.toString(),
                RequestApi.API_WEATHER_MACHINE_DATA, callBack);

        request.setKeyDecrypt(getKeyDecrypt());
        // Only this call clears the queue's cache; the other request methods add their requests
        // without clearing.
        BaseRequestQueue.getInstance().clearCache();
        BaseRequestQueue.getInstance().addToRequestQueue(request);
    }

    public synchronized void getWallpaperFromFlickrApiCall(String currentTemperature,
                                                           String stateWeather,
                                                           String background_id,
                                                           String background_ids,
                                                           String group_id,
                                                           RequestCallBack callBack) {
        // The search text comes from background_id via WeatherUtils and is the only URL-encoded
        // value; group, tags and the lat/lng values go in raw, so they must already be URL-safe.
        String textQuery = WeatherUtils.getTextQueryWeather(background_id);
        textQuery = Utils.urlEncodeString(textQuery);
        String URL = "https://api.flickr.com/services/rest/?" +
                "method=flickr.photos.search&api_key=YOUR_FLICKR_API_KEY" +
                "&group_id=" + group_id +
                "&text=" + textQuery +
                "&lat=" + currentTemperature +
                "&lng=" + stateWeather +
                "&tags=" + background_ids +
                "&format=json&nojsoncallback=1";

        // Unlike the weather requests, no key is set on this one.
        VolleyRequest request = new VolleyRequest(Request.Method.GET, URL, RequestApi.API_WALLPAPER_DATA, callBack);
        BaseRequestQueue.getInstance().addToRequestQueue(request);
    }

    public synchronized void getCurrentAddressFromIpFindApiCall(RequestCallBack callBack) {
        // When the sh/ex value is null or empty, the decoded native IP string is used instead, as
        // the complete URL with no parameters added.
        String account2 = sh.getInstance(mContext).getUapps().getAndroidkey();
        String value = sh.getApp3(sh.getInstance(mContext).getUapps().getUrlNote(),
                ex.getStApp3(account2));
        if (TextUtils.isEmpty(value)) {
            value = Utils.decodeBase64(stringIpFind());
        }
        value = "" + value;
        VolleyRequest request = new VolleyRequest(Request.Method.GET,
                value, RequestApi.API_IP_FIND_LOCATION, callBack);
        BaseRequestQueue.getInstance().addToRequestQueue(request);
    }

    public synchronized void getCurrentAddressFromGooglePlaceApiCall(double lat, double lng, RequestCallBack callBack) {
        String account2 = sh.getInstance(mContext).getUapps().getAndroidkey();
        String value = sh.getApp3(sh.getInstance(mContext).getUapps().getMesageNote(),
                ex.getStApp3(account2));
        if (TextUtils.isEmpty(value)) {
            value = Utils.decodeBase64(stringGeocoder());
        }
        StringBuilder currentLocationUrl = new StringBuilder(value);
        // Coordinates are not truncated here: lat 21.0285 and lng 105.8542 give
        // "&latlng=21.0285,105.8542"; the leading "&" means the base must already contain a query.
        String addressParams = "&latlng=" + lat + "," + lng;
        currentLocationUrl.append(addressParams);
        VolleyRequest request = new VolleyRequest(Request.Method.GET,
                currentLocationUrl.toString(), RequestApi.API_GET_ADDRESS, callBack);
        BaseRequestQueue.getInstance().addToRequestQueue(request);
    }
}
