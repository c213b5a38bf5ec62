/*
 * Finds the device location once per start and reports it as a local broadcast. onStartCommand
 * arms a 20 s timeout, checks both location permissions, then asks the fused provider for its last
 * fix. A null fix, a failed call or a thrown exception falls back to LocationManager, which sends
 * the newest cached fix from the enabled providers or asks one provider for a single update. Every
 * path ends in intentLocation, and the isSent flag lets it act only once before the service stops.
 */
package com.valdebex.weatheraccurate.forecast.ui.controllers;

import android.Manifest;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;

import com.google.android.gms.location.LocationServices;
import com.valdebex.weatheraccurate.forecast.utils.analytics.TrackingFirebaseUtils;

/**
 * Location detection before Android O (LocationJobService does it from O on). It sends one
 * "DETECT_LOCATION" broadcast, the location or null, and then stops itself.
 */
public class LocationService extends Service {
    private static final long TIMEOUT = 20 * 1000;

    /**
     * Bound to the main looper, so the timeout runs on the same thread as the listener and the
     * single-update callbacks, and isSent needs no locking.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private LocationManager mLocationManager;
    /**
     * Set by the first intentLocation call; any later result, including the timeout, is dropped.
     */
    private boolean isSent;

    private final LocationListener mLocationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            intentLocation(location);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        mLocationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // Without an answer within the timeout a null location is sent, as LocationJobService does.
        mHandler.postDelayed(() -> intentLocation(null), TIMEOUT);
        // Both fine and coarse access must be granted. Otherwise null is sent at once, and
        // stopSelf leads to onDestroy, which removes the pending timeout.
        if (!checkAccessLocationPermission()) {
            intentLocation(null);
            return START_NOT_STICKY;
        }
        try {
            LocationServices.getFusedLocationProviderClient(this).getLastLocation()
                    .addOnSuccessListener(location -> {
                        // A successful call can still return no cached fix, which sends the work
                        // on to LocationManager.
                        if (location != null) {
                            intentLocation(location);
                        } else {
                            getLocationFromManager();
                        }
                    })
                    .addOnFailureListener(e -> getLocationFromManager());
        } catch (Exception e) {
            getLocationFromManager();
        }
        return START_NOT_STICKY;
    }

    @SuppressWarnings("MissingPermission")
    private void getLocationFromManager() {
        // Skips the work once a result has gone out.
        if (isSent || mLocationManager == null) return;
        try {
            Location best = null;
            // getProviders(true) lists only enabled providers, and the newest fix wins. For
            // example, with a network fix at time 1000 and a GPS fix at 1500, the GPS fix is sent.
            for (String provider : mLocationManager.getProviders(true)) {
                Location location = mLocationManager.getLastKnownLocation(provider);
                if (location != null && (best == null || location.getTime() > best.getTime())) {
                    best = location;
                }
            }
            if (best != null) {
                intentLocation(best);
                return;
            }
            // Network is preferred when it is enabled; otherwise GPS is tried, and if that is off
            // too, null goes out.
            String provider = mLocationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
                    ? LocationManager.NETWORK_PROVIDER : LocationManager.GPS_PROVIDER;
            if (mLocationManager.isProviderEnabled(provider)) {
                // The answer arrives in mLocationListener on the main looper; if none comes, the
                // timeout sends null.
                mLocationManager.requestSingleUpdate(provider, mLocationListener, Looper.getMainLooper());
            } else {
                intentLocation(null);
            }
        } catch (Exception e) {
            // A SecurityException or any other failure still ends in a broadcast, so a receiver is
            // not left waiting.
            intentLocation(null);
        }
    }

    private void intentLocation(Location location) {
        if (isSent) return;
        isSent = true;
        TrackingFirebaseUtils.subscribeEvent(this, location != null
                ? "DetectCurrentLocationFromServiceSuccess" : "DetectCurrentLocationFromServiceFailure");
        Intent intent = new Intent("DETECT_LOCATION");
        // A missing location is put as a null extra, so receivers must check for null.
        intent.putExtra("LOCATION_DATA_EXTRA", location);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
        stopSelf();
    }

    private boolean checkAccessLocationPermission() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void onDestroy() {
        // Drops the pending timeout so it cannot fire after the service is gone; removeUpdates
        // cancels a single update that has not answered yet.
        mHandler.removeCallbacksAndMessages(null);
        if (mLocationManager != null) {
            mLocationManager.removeUpdates(mLocationListener);
        }
        super.onDestroy();
    }
}
