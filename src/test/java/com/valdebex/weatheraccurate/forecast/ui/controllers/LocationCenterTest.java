/*
 * Tests that LocationCenter turns a "DETECT_LOCATION" local broadcast into one of its listener
 * callbacks. When the broadcast carries a Location extra, the address arrives through
 * getCurrentLocationWithGoogleApi; when it has no extra, the address arrives through
 * getCurrentLocationWithIpFind. setUp builds the center with a listener that records whichever
 * address or failure arrives, then registers the receiver, and tearDown unregisters it. Each test
 * sends the broadcast, waits on those fields, then checks the address and that the other path
 * stayed silent.
 */
package com.valdebex.weatheraccurate.forecast.ui.controllers;

import android.app.Application;
import android.content.Intent;
import android.location.Location;
import android.support.v4.content.LocalBroadcastManager;

import com.google.android.gms.common.api.Status;
import com.valdebex.weatheraccurate.forecast.AppTestBase;
import com.valdebex.weatheraccurate.forecast.data.model.address.Address;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class LocationCenterTest extends AppTestBase {

    private Application app;
    private LocationCenter center;
    /**
     * Address given to getCurrentLocationWithGoogleApi; it stays null until that callback fires.
     */
    private Address fromFix;
    /**
     * Address given to getCurrentLocationWithIpFind; it stays null until that callback fires.
     */
    private Address fromIp;
    /**
     * Set by onDetectCurrentLocationFailure so the wait conditions also end when detection fails.
     */
    private boolean failed;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        center = new LocationCenter(app, new LocationApiListener() {
            @Override
            public void doConnectGPS() {
            }

            @Override
            public void disConnectGPS(Status status) {
            }

            @Override
            public void getCurrentLocationWithGoogleApi(Address address) {
                fromFix = address;
            }

            @Override
            public void getCurrentLocationWithIpFind(Address address) {
                fromIp = address;
            }

            @Override
            public void onDetectCurrentLocationFailure() {
                failed = true;
            }
        });
        // Registration must follow construction, since a broadcast sent before it would reach no
        // receiver.
        center.registerReceiverDetectLocation();
    }

    @After
    public void tearDown() {
        center.unregisterReceiverDetectLocation();
    }

    @Test
    public void aFixIsNamedByReverseGeocoding() {
        Location fix = new Location("gps");
        fix.setLatitude(35.68);
        fix.setLongitude(139.76);
        LocalBroadcastManager.getInstance(app)
                .sendBroadcast(new Intent("DETECT_LOCATION").putExtra("LOCATION_DATA_EXTRA", fix));
        // The condition also ends on failure, so a failed detection leaves fromFix null and the
        // assertion below throws on it.
        idleUntil(() -> fromFix != null || failed);

        assertEquals("Tokyo, Japan", fromFix.getFormatted_address());
        assertTrue(fromFix.getIsCurrentAddress());
        assertEquals(139.76, fromFix.getLongitude(), 0);
        assertNull(fromIp);
    }

    @Test
    public void noFixFallsBackToTheIpLookupOfTheMachinesTimeZone() {
        // The broadcast has no LOCATION_DATA_EXTRA, so the result is expected through the IP
        // callback instead of the fix callback.
        LocalBroadcastManager.getInstance(app).sendBroadcast(new Intent("DETECT_LOCATION"));
        idleUntil(() -> fromIp != null || failed);

        assertEquals("Paris, France", fromIp.getFormatted_address());
        assertTrue(fromIp.getIsCurrentAddress());
        // The 0.01 tolerance accepts any latitude from 48.86 to 48.88.
        assertEquals(48.87, fromIp.getLatitude(), 0.01);
        assertNull(fromFix);
    }
}
