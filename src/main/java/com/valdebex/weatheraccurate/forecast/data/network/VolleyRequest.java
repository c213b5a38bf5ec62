package com.valdebex.weatheraccurate.forecast.data.network;

import android.text.TextUtils;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.valdebex.weatheraccurate.forecast.utils.Utils;

import java.io.UnsupportedEncodingException;

/**
 * A request whose body is handed to the callback as a String on the main thread, tagged
 * with its RequestApi. With a key set, the body is AES-decrypted (Utils.decrypt) before delivery.
 */
public class VolleyRequest extends Request<String> {
    private final RequestApi mApi;
    private final RequestCallBack mCallBack;
    private String mKeyDecrypt;

    public VolleyRequest(int method, String url, RequestApi api, RequestCallBack callBack) {
        super(method, url, error -> callBack.onFailure(api, errorMessage(error)));
        mApi = api;
        mCallBack = callBack;
    }

    public void setKeyDecrypt(String key) {
        mKeyDecrypt = key;
    }

    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response) {
        String body;
        try {
            body = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            body = new String(response.data);
        }
        // Runs on a network thread, so the decryption stays off the main thread.
        if (!TextUtils.isEmpty(mKeyDecrypt)) {
            body = Utils.decrypt(body, mKeyDecrypt);
        }
        return Response.success(body, HttpHeaderParser.parseCacheHeaders(response));
    }

    @Override
    protected void deliverResponse(String response) {
        mCallBack.onSuccess(mApi, response);
    }

    private static String errorMessage(VolleyError error) {
        if (error.networkResponse != null) {
            return "HTTP " + error.networkResponse.statusCode;
        }
        return error.getMessage() != null ? error.getMessage() : error.toString();
    }
}
