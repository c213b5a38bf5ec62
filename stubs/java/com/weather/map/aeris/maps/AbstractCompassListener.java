// Stand-in for the weather-maps SDK com.weather.map (not served): the heading source of a compass.
package com.weather.map.aeris.maps;

import android.content.Context;
import android.location.Location;

public abstract class AbstractCompassListener {
    protected final Compass compass;
    protected final Context context;
    protected float[] rotationMatrix = new float[9];
    protected float[] orientation = new float[3];

    public AbstractCompassListener(Compass compass, Context context) {
        this.compass = compass;
        this.context = context;
    }

    protected abstract double computeHeading(Location location);
}
