/*
 * Turns a device location into an Address and reports it to a LocationApiListener. There are two
 * independent paths. In the first, buildGPSGoogleApi connects a GoogleApiClient, and onConnected
 * checks the device location settings; onResult then tells the listener that GPS is ready, that
 * settings need resolving, or that detection failed. In the second, a local DETECT_LOCATION
 * broadcast from LocationJobService reaches the receiver. A location in it is resolved by the
 * geocoder and then, if needed, by the Google address API. A missing location falls back to an
 * IP-based lookup.
 */
package com.valdebex.weatheraccurate.forecast.ui.controllers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Location;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.utility.UtilsLib;
import com.valdebex.weatheraccurate.forecast.R;
import com.valdebex.weatheraccurate.forecast.data.model.address.Address;
import com.valdebex.weatheraccurate.forecast.data.model.address.IpAddress;
import com.valdebex.weatheraccurate.forecast.data.model.location.CurrentLocation;
import com.valdebex.weatheraccurate.forecast.data.network.RequestApi;
import com.valdebex.weatheraccurate.forecast.data.network.RequestCallBack;
import com.valdebex.weatheraccurate.forecast.data.network.api.AppApiHelper;
import com.valdebex.weatheraccurate.forecast.utils.Utils;
import com.valdebex.weatheraccurate.forecast.utils.WeatherUtils;
import com.valdebex.weatheraccurate.forecast.utils.analytics.TrackingFirebaseUtils;

/**
 * Chú ý khi sử dụng cần phải khai báo LocationJobService trong Manifest
 * với android:permission="android.permission.BIND_JOB_SERVICE"
 * Trong onStart phải gọi   registerReceiverDetectLocation();
 * Trong onStop phải gọi   unregisterReceiverDetectLocation();
 */

public class LocationCenter implements GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener, ResultCallback<LocationSettingsResult> {

    /**
     * High-accuracy request built in buildGPSGoogleApi and read only in onConnected, where it is
     * the request the settings check is run against.
     */
    private LocationRequest locationRequest;

    /**
     * Replaced on each buildGPSGoogleApi call and disconnected by onResult once the settings check
     * has been answered.
     */
    private GoogleApiClient mGoogleApiClient;

    private Context mContext;

    private final LocationApiListener mListener;

    /**
     * Coordinates from the most recent broadcast location; they stay 0.0 until the first one
     * arrives, and each later broadcast overwrites them.
     */
    private double latitude = 0.0;
    private double longitude = 0.0;

    /**
     * Runs the network lookups (Google address and IP find); its results come back through
     * RequestCallBack on the listener paths below.
     */
    private AppApiHelper mAppApiHelper;
    /**
     * Receives the DETECT_LOCATION broadcast sent by LocationJobService; it only hears it between
     * registerReceiverDetectLocation and unregisterReceiverDetectLocation.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // No extras and a null location extra are handled the same way; the job service sends
            // null after an error, a timeout or a failed connection, and this sends the work to
            // the IP lookup instead of the coordinate path.
            if (intent.getExtras() == null || intent.getExtras().get("LOCATION_DATA_EXTRA") == null) {
                //////////
                // Khong detect dươc location strong moi truong //
                //////////
                buildGPSWithIpFindApi();
                return;
            }
            // Read as a Location because that is the Parcelable the job service puts under this
            // key.
            Location locationDetect = (Location) intent.getExtras().get("LOCATION_DATA_EXTRA");
            latitude = locationDetect.getLatitude();
            longitude = locationDetect.getLongitude();
            buildAddressWithLatLng(latitude, longitude);
        }
    };

    public LocationCenter(Context context, LocationApiListener locationCenterDelegate) {
        mContext = context;
        mListener = locationCenterDelegate;
        mAppApiHelper = new AppApiHelper(mContext);
    }

    public void registerReceiverDetectLocation() {
        // LocalBroadcastManager delivers only broadcasts sent within this app process, which is
        // how the job service's result reaches this receiver.
        LocalBroadcastManager.getInstance(mContext).registerReceiver(receiver, new IntentFilter("DETECT_LOCATION"));
    }

    public void unregisterReceiverDetectLocation() {
        LocalBroadcastManager.getInstance(mContext).unregisterReceiver(receiver);
    }

    /**
     * Starts the settings path: a fresh client is connected, and onConnected then checks the
     * device settings against locationRequest. An earlier client is disconnected first, so the old
     * one does not keep reporting to this object beside the new one.
     */
    public void buildGPSGoogleApi() {
        if (mGoogleApiClient != null) {
            mGoogleApiClient.disconnect();
        }
        mGoogleApiClient = new GoogleApiClient.Builder(mContext)
                .addApi(LocationServices.API)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this).build();


        mGoogleApiClient.connect();

        // connect() returns before the connection is made; locationRequest is set right after it
        // and is only read later, in onConnected.
        locationRequest = LocationRequest.create();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        // Interval 30 s (30 * 1000 ms) and fastest 5 s (5 * 1000 ms); here these values only feed
        // the settings check and start no location updates.
        locationRequest.setInterval(30 * 1000);
        locationRequest.setFastestInterval(5 * 1000);
    }


    // Try the local geocoder first; fall back to the Google API when no address is found.
    private void buildAddressWithLatLng(double latitude, double longitude) {

        // An empty string means the geocoder found no address for the point, and the work then
        // moves to the network lookup.
        String addressDetect = WeatherUtils.getAddressString(latitude, longitude, mContext);

        if (addressDetect.isEmpty()) {
            getCurrentAddressFromGoogleApiCall(latitude, longitude);
            return;
        }

        createAddress(addressDetect, latitude, longitude);
    }

    private void getCurrentAddressFromGoogleApiCall(final double latitude, final double longitude) {

        // Without a network the Google lookup cannot run, so failure is reported at once.
        if (!UtilsLib.isNetworkConnect(mContext)) {
            mListener.onDetectCurrentLocationFailure();
            return;
        }

        mAppApiHelper.getCurrentAddressFromGooglePlaceApiCall(latitude, longitude, new RequestCallBack() {
            @Override
            public void onSuccess(RequestApi requestApi, String dataResponse) {
                // Each callback checks the request type, so a response for any other request runs
                // no listener method at all.
                if (RequestApi.API_GET_ADDRESS.equals(requestApi)) {

                    TrackingFirebaseUtils.subscribeEvent(mContext, "getCurrentAddressFromGoogleApiSuccess");

                    CurrentLocation addressSearch = Utils.parserObject(dataResponse, CurrentLocation.class);
                    // A failed parse, a null result list and an empty list all count as failure,
                    // and the event name logs them as the API limit case.
                    if (addressSearch == null || addressSearch.getResults() == null || addressSearch.getResults().isEmpty()) {
                        if (mListener != null) {
                            TrackingFirebaseUtils.subscribeEvent(mContext, "DETECT_CURRENT_LOCATION_GOOGLE_API_LIMITED");
                            mListener.onDetectCurrentLocationFailure();
                        }
                        return;
                    }

                    // Only the first result's formatted address is used, and it is paired with the
                    // broadcast coordinates, not with any coordinates from the response.
                    String currentAddressString = addressSearch.getResults().get(0).getFormatted_address();
                    createAddress(currentAddressString, latitude, longitude);
                }
            }

            @Override
            public void onFailure(RequestApi requestApi, String error) {
                if (RequestApi.API_GET_ADDRESS.equals(requestApi)) {
                    TrackingFirebaseUtils.subscribeEvent(mContext, "getCurrentAddressFromGoogleApiFailure");
                    if (mListener != null)
                        mListener.onDetectCurrentLocationFailure();
                }
            }
        });
    }

    /**
     * Final step for both the geocoder and the Google lookup, which both report through
     * getCurrentLocationWithGoogleApi; an empty address or a missing listener ends here without a
     * failure callback.
     */
    private void createAddress(String formatted_address, double latitude, double longitude) {

        if (formatted_address.isEmpty() || mListener == null) {
            return;
        }

        Address addressDetect = WeatherUtils.createAddressCurrentLocation(formatted_address, latitude, longitude, mContext);

        mListener.getCurrentLocationWithGoogleApi(addressDetect);
    }

    /**
     * Fallback used when no device location is available: it looks up an approximate place from
     * the network address and reports it through getCurrentLocationWithIpFind.
     */
    private void buildGPSWithIpFindApi() {

        if (!UtilsLib.isNetworkConnect(mContext)) {
            Address address = new Address();
            address.setId(System.currentTimeMillis());
            address.formatted_address = mContext.getString(R.string.lbl_current_location);
            mListener.onDetectCurrentLocationFailure();
            return;
        }

        mAppApiHelper.getCurrentAddressFromIpFindApiCall(new RequestCallBack() {
            @Override
            public void onSuccess(RequestApi requestApi, String dataResponse) {
                if (RequestApi.API_IP_FIND_LOCATION.equals(requestApi)) {
                    IpAddress ipAddressDetect = Utils.parserObject(dataResponse, IpAddress.class);
                    // An unparsable response is reported to the listener as failure.
                    if (ipAddressDetect == null) {
                        mListener.onDetectCurrentLocationFailure();
                        return;
                    }
                    // A missing city or country becomes an empty part, so a null city with country
                    // "VN" gives ", VN".
                    String addressStr = (ipAddressDetect.city == null ? "" : ipAddressDetect.city) + ", "
                            + (ipAddressDetect.country == null ? "" : ipAddressDetect.country);


                    Address addressGet = new Address();
                    // Marked as the detected current place; the id is the current time in
                    // milliseconds, so each lookup gets a new id.
                    addressGet.isCurrentAddress = true;
                    addressGet.latitude = ipAddressDetect.latitude;
                    addressGet.longitude = ipAddressDetect.longitude;
                    addressGet.formatted_address = addressStr;
                    addressGet.setId(System.currentTimeMillis());

                    mListener.getCurrentLocationWithIpFind(addressGet);
                }
            }

            @Override
            public void onFailure(RequestApi requestApi, String error) {
                if (RequestApi.API_IP_FIND_LOCATION.equals(requestApi)) {
                    TrackingFirebaseUtils.subscribeEvent(mContext, "DETECT_CURRENT_LOCATION_IP_FIND_API_FAILURE");
                    mListener.onDetectCurrentLocationFailure();
                }
            }
        });
    }

    /**
     * Called once the client connects; it asks Play services whether the device settings satisfy
     * locationRequest and delivers the answer to onResult.
     */
    @Override
    public void onConnected(@Nullable Bundle bundle) {
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
                .addLocationRequest(locationRequest);

        builder.setAlwaysShow(true);

        PendingResult<LocationSettingsResult> result = LocationServices.SettingsApi.checkLocationSettings(mGoogleApiClient, builder.build());
        result.setResultCallback(this);
    }

    /**
     * Shows a toast and reports failure; no IP fallback is started from here.
     */
    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        UtilsLib.showToast(mContext, "Connection Failed");
        if (mListener != null)
            mListener.onDetectCurrentLocationFailure();
    }

    @Override
    public void onResult(@NonNull LocationSettingsResult result) {
        final Status status = result.getStatus();

        // A status code outside these three cases calls no listener method.
        switch (status.getStatusCode()) {
            case LocationSettingsStatusCodes.SUCCESS:
                // All location settings are satisfied. The client can
                // initialize location requests here.
                if (mListener != null)
                    mListener.doConnectGPS();
                break;
            case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                // Location settings are not satisfied. But could be fixed by showing the user
                // a dialog.
                // Show the dialog by calling startResolutionForResult(),
                // and check the result in onActivityResult().
                if (mListener != null)
                    mListener.disConnectGPS(status);
                break;
            // The settings cannot be changed here, and the listener is told of failure.
            case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                // Location settings are not satisfied. However, we have no way
                // to fix the settings so we won't show the dialog.
                if (mListener != null)
                    mListener.onDetectCurrentLocationFailure();
                break;
        }
        // The client is only needed for this single check, so it is disconnected after any status,
        // including ones that no case handles.
        if (mGoogleApiClient != null) {
            mGoogleApiClient.disconnect();
        }
    }

    /**
     * A suspension is ignored here, and the client is not reconnected.
     */
    @Override
    public void onConnectionSuspended(int i) {

    }
}
