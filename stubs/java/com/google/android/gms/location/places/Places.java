// Stand-in for com.google.android.gms.location.places.Places (Places SDK, not served): the entry
// point to the tzdata-backed GeoDataClient.
package com.google.android.gms.location.places;

import android.content.Context;

public class Places {
    public static GeoDataClient getGeoDataClient(Context context) {
        return new GeoDataClient();
    }
}
