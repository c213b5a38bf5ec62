/*
 * Tests the main page's current location flow. Before each test it grants fine and coarse location
 * permissions and builds MainActivity, and after each test it destroys it. deviceAt sets the
 * shadow LocationManager's last known GPS fix; detect also runs LocationService once. current()
 * reads the stored address list and returns its first entry only when that entry is flagged as the
 * current address. Tests wait with idleUntil on the database and then on the main page's address
 * text.
 */
package com.valdebex.weatheraccurate.forecast.ui.controllers;

import android.Manifest;
import android.app.Application;
import android.app.job.JobService;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.google.android.gms.common.ConnectionResult;
import com.valdebex.weatheraccurate.forecast.AppTestBase;
import com.valdebex.weatheraccurate.forecast.R;
import com.valdebex.weatheraccurate.forecast.SystemJobs;
import com.valdebex.weatheraccurate.forecast.data.local.database.DatabaseHelper;
import com.valdebex.weatheraccurate.forecast.data.model.address.Address;
import com.valdebex.weatheraccurate.forecast.data.network.BaseRequestQueue;
import com.valdebex.weatheraccurate.forecast.ui.main.MainActivity;
import com.valdebex.weatheraccurate.forecast.utils.analytics.MyRemoteServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The main page's current location: LocationJobService (the O+ job the main page schedules once the
 * Play services stand-in in stubs/robolectric accepts the location settings) or LocationService
 * (the pre-O path) broadcasts DETECT_LOCATION, the main page's LocationCenter names it through the
 * reverse-geocode or IP-lookup stand-in, MainPresenter stores it.
 */
public class CurrentLocationTest extends AppTestBase {
    private Application app;
    private LocationManager manager;
    private ActivityController<MainActivity> main;

    @Before
    public void openMainPageWithPermission() {
        app = RuntimeEnvironment.getApplication();
        // Granted before MainActivity is built, so the page starts with location permission.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        main = Robolectric.buildActivity(MainActivity.class).setup();
    }

    @After
    public void closeMainPage() {
        main.destroy();
    }

    @Test
    public void deviceLocationIsStoredUnderTheReverseGeocodedName() {
        detect(35.69, 139.69);
        // Naming and storing run asynchronously, so the test waits for the database before reading
        // it.
        idleUntil(() -> current() != null);
        assertEquals("Tokyo, Japan", current().formatted_address);
        assertEquals(35.69, current().latitude, 1e-9);
        TextView address = main.get().findViewById(R.id.tv_address_main);
        // The stored name also reaches the page's address view, which updates later.
        idleUntil(() -> "Tokyo, Japan".equals(address.getText().toString()));
    }

    @Test
    public void fromTheStartTheScheduledLocationJobStoresAndShowsTheDevicePlace() throws Exception {
        // Only the fix is set here; the location job run below must find it on its own.
        deviceAt(35.69, 139.69);
        JobService job = SystemJobs.run(1002);
        assertNotNull(job);
        idleUntil(() -> current() != null);
        assertEquals("Tokyo, Japan", current().formatted_address);
        TextView address = main.get().findViewById(R.id.tv_address_main);
        idleUntil(() -> "Tokyo, Japan".equals(address.getText().toString()));
        // The job reports that it has finished and asks for no reschedule.
        assertTrue(shadowOf(job).getIsJobFinished());
        assertFalse(shadowOf(job).getIsRescheduleNeeded());
    }

    @Test
    public void whenPlayServicesFailToConnectTheIpLookupSuppliesThePlace() {
        LocationJobService job = Robolectric.buildService(LocationJobService.class).create().get();
        // Calling the failure callback on a bare job exercises the IP lookup path, which supplies
        // Paris.
        job.onConnectionFailed(new ConnectionResult(ConnectionResult.SERVICE_MISSING));
        idleUntil(() -> current() != null);
        assertEquals("Paris, France", current().formatted_address);
    }

    @Test
    public void onlyAMoveBeyondTheConfiguredDistanceReplacesTheCurrentPlace() {
        // Sets the configured distance before any detection, so every detection in this test is
        // judged against it.
        MyRemoteServer.setRemoteDistanceBetweenLocation(50);
        detect(35.69, 139.69);
        idleUntil(() -> current() != null);
        // The id of the first stored place, used below to tell whether it was replaced.
        long tokyo = current().getId();

        int[] queuedFinished = {0, 0};
        // Counts queued and finished requests whose URL carries latlng=35.89, that is, the naming
        // request for the second point.
        RequestQueue.RequestEventListener naming = (request, event) -> {
            if (request.getUrl().contains("latlng=35.89")) {
                if (event == RequestQueue.RequestEvent.REQUEST_QUEUED) queuedFinished[0]++;
                if (event == RequestQueue.RequestEvent.REQUEST_FINISHED) queuedFinished[1]++;
            }
        };
        RequestQueue queue = BaseRequestQueue.getInstance().getRequestQueue();
        queue.addRequestEventListener(naming);
        detect(35.89, 139.69);
        // Waits until at least one such request was queued and all of them have finished, so the
        // id check does not run before the small move has been fully handled.
        idleUntil(() -> queuedFinished[0] > 0 && queuedFinished[0] == queuedFinished[1]);
        queue.removeRequestEventListener(naming);
        // The 0.2-degree move to 35.89 did not replace the current place.
        assertEquals(tokyo, (long) current().getId());

        // Shanghai is far from Tokyo, so this move replaces the current place.
        detect(31.23, 121.47);
        idleUntil(() -> current().getId() != tokyo);
        assertEquals("Shanghai, China", current().formatted_address);
        // The list still holds one entry, so the current place was replaced and not appended.
        assertEquals(1, new DatabaseHelper(app).getListAddressLocation().size());
    }

    @Test
    public void withNoLocationTheIpLookupSuppliesThePlace() {
        // With both providers off there is no fix, and LocationService falls back to the IP
        // lookup.
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        Robolectric.buildService(LocationService.class).create().startCommand(0, 1);
        idleUntil(() -> current() != null);
        assertEquals("Paris, France", current().formatted_address);
        // Only approximate: the lookup's latitude must lie within 0.01 of 48.87.
        assertEquals(48.87, current().latitude, 0.01);
    }

    private void detect(double latitude, double longitude) {
        deviceAt(latitude, longitude);
        Robolectric.buildService(LocationService.class).create().startCommand(0, 1);
    }

    private void deviceAt(double latitude, double longitude) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setTime(System.currentTimeMillis());
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
    }

    private Address current() {
        List<Address> list = new DatabaseHelper(app).getListAddressLocation();
        // Only index 0 is considered; a list whose first entry is not flagged current counts as
        // having no current place.
        return list.isEmpty() || !list.get(0).isCurrentAddress ? null : list.get(0);
    }
}
