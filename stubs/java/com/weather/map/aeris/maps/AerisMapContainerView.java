// Stand-in for the weather-maps SDK com.weather.map (not served): the layout view that holds the map view.
package com.weather.map.aeris.maps;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AerisMapContainerView extends FrameLayout {
    private final AerisMapView mapView;

    public AerisMapContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mapView = new AerisMapView(context);
        addView(mapView);
    }

    public AerisMapView getAerisMapView() {
        return mapView;
    }
}
