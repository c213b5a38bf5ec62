/*
 * Receives each request's outcome, tagged with its RequestApi, as text.
 */
package com.valdebex.weatheraccurate.forecast.data.network;

public interface RequestCallBack {
    void onSuccess(RequestApi api, String response);

    void onFailure(RequestApi api, String message);
}
