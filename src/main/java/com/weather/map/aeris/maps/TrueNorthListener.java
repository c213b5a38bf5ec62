/*
 * Turns the inherited rotation matrix into a true-north heading by adding the magnetic declination
 * computed for the given location at the current time, then wraps negative results and returns the
 * negated angle.
 */
package com.weather.map.aeris.maps;

import android.content.Context;
import android.hardware.GeomagneticField;
import android.hardware.SensorManager;
import android.location.Location;

public class TrueNorthListener  extends AbstractCompassListener {

    public TrueNorthListener(Compass compass, Context appContext){
        super(compass, appContext);
    }

    @Override
    protected double computeHeading(Location location) {
        GeomagneticField geomagneticField = new GeomagneticField(
                Double.valueOf(location.getLatitude()).floatValue(), Double.valueOf(location.getLongitude())
                .floatValue(), Double.valueOf(location.getAltitude())
                .floatValue(), System.currentTimeMillis());

        SensorManager.getOrientation(this.rotationMatrix, orientation);

        // SensorManager.getOrientation stores the azimuth in radians at index 0; converting it
        // here gives degrees in roughly the -180 to 180 range.
        double displayAngle = Math.toDegrees(orientation[0]);

        double newAngle = displayAngle + geomagneticField.getDeclination();

        // Example: an azimuth of -30 with a declination of 10 gives -20, which is shifted to 340,
        // and the method returns -340.
        if (newAngle < 0) {
            newAngle += 360;
        }

        return newAngle * -1;
    }
}
