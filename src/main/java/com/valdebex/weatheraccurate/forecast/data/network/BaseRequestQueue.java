package com.valdebex.weatheraccurate.forecast.data.network;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;
import com.valdebex.weatheraccurate.forecast.BaseApplication;

import java.io.File;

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
            // Built as Volley.newRequestQueue does, without its pre-API 9 HttpClient branch (org.apache.http is gone)
            mRequestQueue = new RequestQueue(new DiskBasedCache(new File(BaseApplication.getAppContext().getCacheDir(), "volley")),
                    new BasicNetwork(new HurlStack()));
            mRequestQueue.start();
        }
        return mRequestQueue;
    }

    public <T> void addToRequestQueue(Request<T> request) {
        getRequestQueue().add(request);
    }

    public void clearCache() {
        getRequestQueue().getCache().clear();
    }
}
