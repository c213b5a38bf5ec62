/*
 * Runs as a scheduled job that reads one device location from the fused location provider and
 * sends it in-process as a DETECT_LOCATION broadcast, which LocationCenter's receiver handles.
 * onStartJob connects a GoogleApiClient, and onConnected reads the last known location on an io
 * thread with a 20-second timeout. Every outcome goes through intentLocation: a location, an error
 * or timeout, or a failed connection. intentLocation sends the broadcast, finishes the job and
 * stops the service. While the job runs, a receiver for provider changes reconnects the client
 * once GPS is enabled.
 */
package com.valdebex.weatheraccurate.forecast.ui.controllers;

import android.Manifest;
import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.valdebex.weatheraccurate.forecast.utils.analytics.TrackingFirebaseUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
public class LocationJobService extends JobService implements
        GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

    /**
     * Built in onStartJob; connectGoogleApiClient reuses it and rebuilds it only when it is still
     * null.
     */
    private GoogleApiClient mGoogleApiClient;

    private Context context;

    /**
     * Kept from onStartJob so that intentLocation can call jobFinished for this job.
     */
    private JobParameters mJobParameters;

    /**
     * Registered for PROVIDERS_CHANGED in onStartJob; when the GPS provider is on, it restarts the
     * connection, which leads to a new onConnected and a new location read.
     */
    private BroadcastReceiver receiverLocation = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (isLocationEnable()) {
                connectGoogleApiClient();
            }
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;

        // Permits every operation on this thread, so StrictMode reports nothing for work done on
        // it.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
    }

    protected synchronized void buildGoogleApiClient() {
        mGoogleApiClient = new GoogleApiClient.Builder(context)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(LocationServices.API)
                .build();
    }

    /**
     * Disconnecting a connected client first makes each call start a new connection, so
     * onConnected runs again.
     */
    private void connectGoogleApiClient() {
        disconnectGoogleApiClient();
        if (mGoogleApiClient == null) {
            buildGoogleApiClient();
        }
        mGoogleApiClient.connect();
    }

    private void disconnectGoogleApiClient() {
        if (mGoogleApiClient != null && mGoogleApiClient.isConnected()) {
            mGoogleApiClient.disconnect();
        }
    }

    @Override
    public boolean onStartJob(JobParameters jobParameters) {
        mJobParameters = jobParameters;
        // A new client is built on each start; connectGoogleApiClient then finds it non-null and
        // only connects it.
        buildGoogleApiClient();
        connectGoogleApiClient();
        registerReceiver(receiverLocation, new IntentFilter("android.location.PROVIDERS_CHANGED"));
        // True keeps the job running after this returns. The work ends when the location result is
        // broadcast and the job is finished.
        return true;
    }

    /**
     * Returning true asks the system to reschedule the job; unregisterReceiver throws if the
     * receiver is not registered, and the catch absorbs that.
     */
    @Override
    public boolean onStopJob(JobParameters jobParameters) {
        disconnectGoogleApiClient();
        try {
            unregisterReceiver(receiverLocation);
        } catch (Exception e) {
        }
        return true;
    }

    @Override
    public void onConnected(@Nullable Bundle bundle) {
        final FusedLocationProviderClient mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        // The work runs on an io thread, and the 20-second timeout ends the stream through onError
        // whenever nothing is emitted in time.
        Observable.create((ObservableEmitter<Location> emitter) ->
        {
            // Without both permissions nothing is emitted, so after 20 seconds the timeout leads
            // to a null broadcast.
            if (!checkAccessLocationPermission(context)) {
                return;
            }
            LocationRequest mLocationRequest = LocationRequest.create()
                    .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
                    .setInterval(10 * 1000)
                    .setFastestInterval(1000)
                    .setNumUpdates(1)   // wait 1 time only
                    .setMaxWaitTime(6000);
            // Only the last known location is read; if none is known, null goes to onNext, which
            // RxJava 2 turns into an error, so that also ends in a null broadcast.
            mFusedLocationClient.getLastLocation()
                    .addOnSuccessListener(location -> {
                        emitter.onNext(location);
                        emitter.onComplete();
                    });
        }).subscribeOn(Schedulers.io())
                .timeout(20, TimeUnit.SECONDS)
                .subscribe(new Observer<Location>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Location location) {
                        // Only a non-null location is broadcast here; the empty onComplete adds
                        // nothing, since the broadcast has already finished the job.
                        if (location != null) {
                            TrackingFirebaseUtils.subscribeEvent(context, "DetectCurrentLocationFromServiceSuccess");
                            intentLocation(location);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A timeout, a null location and any other error all broadcast null, which
                        // LocationCenter answers with the IP lookup.
                        TrackingFirebaseUtils.subscribeEvent(context, "DetectCurrentLocationFromServiceFailure");
                        intentLocation(null);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void intentLocation(Location location) {
        // The action and extra key must match what LocationCenter's receiver registers for and
        // reads, or the result is never seen.
        Intent intent = new Intent("DETECT_LOCATION");
        intent.putExtra("LOCATION_DATA_EXTRA", location);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
        // Each result, success or failure, is sent once, and then the job is finished without a
        // reschedule and the service stops itself.
        jobFinished(mJobParameters, false);
        stopSelf();
    }

    /**
     * Returns true only when fine and coarse location are both granted; either one alone gives
     * false.
     */
    public boolean checkAccessLocationPermission(Context context) {
        int fineLocationPermission = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION);
        int coarseLocationPermission = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION);
        if (fineLocationPermission == PackageManager.PERMISSION_GRANTED &&
                coarseLocationPermission == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        return false;
    }

    @Override
    public void onConnectionSuspended(int i) {
        // The same client is connected again, which leads back to onConnected and a new read.
        if (mGoogleApiClient != null) mGoogleApiClient.connect();
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        disconnectGoogleApiClient();
        // A null location makes LocationCenter fall back to the IP lookup.
        intentLocation(null);
    }

    /**
     * Checks only the GPS provider; a network provider that is on does not make this true.
     */
    public boolean isLocationEnable() {
        LocationManager locationManager = (LocationManager) context.getSystemService(LOCATION_SERVICE);
        return locationManager
                .isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

}
