package com.google.android.gms.corebase;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.ads.consent.ConsentInfoLoadingListener;
import com.valdebex.weatheraccurate.forecast.utils.advertisement.AdsId;

public class logger {

    /**
     * Starts the consent update and the settings sync. There is no consent or settings server
     * here, so the listener hears the failure and the sync error, on the main thread, and the
     * stored consent flag stays as it was.
     */
    public static void f(Activity activity, final ConsentInfoLoadingListener listener) {
        if (listener == null) {
            return;
        }
        final String reason = ut.isConnectInternet(activity) ? "No consent server" : "No network";
        new Handler(Looper.getMainLooper()).post(() -> {
            listener.onFailedToUpdateConsentInfo(reason);
            listener.onSyncError();
        });
    }

    /**
     * The app's main banner unit ids, in fallback order; a copy each call.
     */
    public static String[] getBannerAdsId(Context context) {
        return AdsId.arrBannerMain.clone();
    }
}
