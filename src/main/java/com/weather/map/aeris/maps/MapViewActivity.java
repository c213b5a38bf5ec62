/*
 * Base activity that forwards low-memory, destroy, pause, resume and save-state callbacks to an
 * AerisMapView that a subclass assigns to mapView. Each callback runs the Activity superclass
 * first and then the map view, and skips the map view while the field is still null.
 */
package com.weather.map.aeris.maps;

import android.app.Activity;
import android.os.Bundle;

public abstract class MapViewActivity extends Activity {

    /**
     * Set by the subclass and null until then, which each forwarding method tolerates through its
     * null check.
     */
    protected AerisMapView mapView;

    /**
     * Called to notify the client that the device is running low on memory.
     */
    @Override
    public void onLowMemory() {
        super.onLowMemory();
        if (mapView != null) {
            mapView.onLowMemory();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mapView != null) {
            mapView.onDestroy();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mapView != null) {
            mapView.onPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mapView != null) {
            mapView.onResume();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mapView != null) {
            mapView.onSaveInstanceState(outState);
        }
    }


}
