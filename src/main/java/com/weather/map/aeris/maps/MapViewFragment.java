/*
 * Fragment counterpart of the activity base: each lifecycle callback calls the superclass and then
 * the same method on mapView.
 */
package com.weather.map.aeris.maps;

import android.app.Fragment;
import android.os.Bundle;

public abstract class MapViewFragment extends Fragment {
    /**
     * Must be assigned by the subclass before the first forwarded callback runs; these methods do
     * not check for null, so an unset field throws NullPointerException.
     */
    protected AerisMapView mapView;

    /**
     * Called to notify the client that the device is running low on memory.
     */
    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mapView.onLowMemory();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }


    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }


    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

}
