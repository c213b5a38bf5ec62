/*
 * Holds one shared Volley RequestQueue for the app, built lazily from the application context on
 * first use; both getters are synchronized so concurrent first calls create only one instance and
 * one queue.
 */
package com.valdebex.weatheraccurate.forecast.data.network;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.valdebex.weatheraccurate.forecast.BaseApplication;

/**
 * The app's single Volley queue, created on first use from the application context.
 */
public class BaseRequestQueue {
    private static BaseRequestQueue mInstance;
    private RequestQueue mRequestQueue;

    public static synchronized BaseRequestQueue getInstance() {
        if (mInstance == null) mInstance = new BaseRequestQueue();
        return mInstance;
    }

    public synchronized RequestQueue getRequestQueue() {
        if (mRequestQueue == null) {
            mRequestQueue = Volley.newRequestQueue(BaseApplication.getAppContext());
        }
        return mRequestQueue;
    }

    public <T> void addToRequestQueue(Request<T> request) {
        getRequestQueue().add(request);
    }

    /**
     * Goes through getRequestQueue, so calling it first creates the queue, then empties that
     * queue's response cache.
     */
    public void clearCache() {
        getRequestQueue().getCache().clear();
    }
}
