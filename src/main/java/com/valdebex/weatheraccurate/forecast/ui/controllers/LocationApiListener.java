/*
 * Callbacks through which the location code reports its outcome: settings ready, settings needing
 * user resolution, an address found by coordinates or IP lookup, or failure.
 */
package com.valdebex.weatheraccurate.forecast.ui.controllers;

import com.google.android.gms.common.api.Status;
import com.valdebex.weatheraccurate.forecast.data.model.address.Address;

public interface LocationApiListener {

    void doConnectGPS();

    void disConnectGPS(Status status);

    void getCurrentLocationWithGoogleApi(Address address);

    void getCurrentLocationWithIpFind(Address address);

    void onDetectCurrentLocationFailure();
}
