// Stand-in for com.google.android.gms.location.places.Place (Places SDK, not served): a place of
// the machine's tzdata table (stubs.server.ZoneTable), its address "City, Country".
package com.google.android.gms.location.places;

import com.google.android.gms.maps.model.LatLng;

import stubs.server.ZoneTable;

public class Place {
    private final ZoneTable.City mCity;

    Place(ZoneTable.City city) {
        mCity = city;
    }

    public CharSequence getAddress() {
        return mCity.address();
    }

    public LatLng getLatLng() {
        return new LatLng(mCity.latitude, mCity.longitude);
    }
}
