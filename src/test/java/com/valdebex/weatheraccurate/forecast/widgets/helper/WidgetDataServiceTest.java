/*
 * Tests the widget refresh of WidgetDataService by calling onHandleWork directly. One test places
 * every widget provider, refreshes a stored place that has no weather, and checks that the weather
 * is saved, linked to the address and broadcast as an update to every provider. The other checks
 * that a refresh sends a network request only when the stored weather is more than three hours
 * old. storePlace is shared with the other widget tests as their way to get Lyon and its weather
 * into the database.
 */
package com.valdebex.weatheraccurate.forecast.widgets.helper;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.Looper;

import com.valdebex.weatheraccurate.forecast.AppTestBase;
import com.valdebex.weatheraccurate.forecast.data.local.ApplicationModules;
import com.valdebex.weatheraccurate.forecast.data.local.database.DatabaseHelper;
import com.valdebex.weatheraccurate.forecast.data.model.address.Address;
import com.valdebex.weatheraccurate.forecast.data.model.weather.Weather;
import com.valdebex.weatheraccurate.forecast.data.network.BaseRequestQueue;
import com.valdebex.weatheraccurate.forecast.widgets.view.WidgetProvidersTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

import java.util.HashSet;
import java.util.Set;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class WidgetDataServiceTest extends AppTestBase {

    /** Stores a place and, through the refresh, its weather (no widget placed yet). */
    public static Address storePlace() {
        // The address is saved first because runRefresh sends its id.
        Address address = addPlace();
        runRefresh(address);
        DatabaseHelper db = new DatabaseHelper(RuntimeEnvironment.getApplication());
        // The weather arrives after the refresh returns, so this waits until it can be read by
        // name.
        idleUntil(() -> db.getWeatherWithAddressName("Lyon, France") != null);
        return address;
    }

    private static Address addPlace() {
        Address address = new Address();
        address.formatted_address = "Lyon, France";
        address.latitude = 45.75;
        address.longitude = 4.85;
        // addAddress must fill in address.id, which runRefresh and the tests read afterwards.
        new DatabaseHelper(RuntimeEnvironment.getApplication()).addAddress(address);
        return address;
    }

    /** The work BaseAppWidget.refreshWidgets enqueues, run as the job scheduler would. */
    private static void runRefresh(Address address) {
        Intent work = new Intent().putExtra("WIDGET_REFRESH", "WIDGET_REFRESH").putExtra("ADDRESS_ID", address.id);
        // Called directly, onHandleWork runs on the test thread; a network answer comes back
        // later, which is why callers wait.
        Robolectric.buildService(WidgetDataService.class).create().get().onHandleWork(work);
    }

    @Test
    public void missingWeatherIsFetchedStoredAndEveryPlacedWidgetRedrawn() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Address address = addPlace();
        ShadowAppWidgetManager home = shadowOf(AppWidgetManager.getInstance(app));
        // Widgets are placed before the refresh so that it has widget ids to send updates for.
        for (Class<?> provider : WidgetProvidersTest.PROVIDERS) {
            WidgetProvidersTest.place(home, provider);
        }

        runRefresh(address);
        // One main-thread task at a time, so that the updates are read as sent: delivered inside one idle(),
        // the list widgets' adapters (Robolectric's) would idle again and deliver the next update too early.
        long end = System.currentTimeMillis() + 15000;
        // The loop ends as soon as any broadcast exists, so the later check that every provider
        // was updated passes only if all updates were sent by then. The 20 ms sleep gives
        // background threads time between tasks; after 15,000 ms the assertion fails the test.
        while (shadowOf(app).getBroadcastIntents().isEmpty()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).runOneTask();
            Thread.sleep(20);
        }

        DatabaseHelper db = new DatabaseHelper(app);
        Weather weather = db.getWeatherWithAddressName("Lyon, France");
        assertNotNull(weather.getCurrently());
        // The address row must now point at the stored weather through weatherId.
        assertEquals(weather.getId(), db.getAddressById(address.id).weatherId);
        Set<String> redrawn = new HashSet<>();
        for (Intent update : shadowOf(app).getBroadcastIntents()) {
            assertEquals(AppWidgetManager.ACTION_APPWIDGET_UPDATE, update.getAction());
            // Each update must carry exactly the ids placed for its provider.
            assertArrayEquals(AppWidgetManager.getInstance(app).getAppWidgetIds(update.getComponent()), update.getIntArrayExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS));
            redrawn.add(update.getComponent().getClassName());
        }
        // With one class name per provider, this means every provider received at least one
        // update.
        assertEquals(WidgetProvidersTest.PROVIDERS.length, redrawn.size());
    }

    @Test
    public void storedWeatherIsFetchedAgainOnlyWhenOlderThanThreeHours() {
        DatabaseHelper db = new DatabaseHelper(RuntimeEnvironment.getApplication());
        Address address = storePlace();
        Weather weather = db.getWeatherWithAddressName("Lyon, France");
        long fetched = weather.getUpdatedTime();

        runRefresh(address);
        // The weather was just fetched, so the second refresh must leave the request queue empty.
        assertEquals(0, requestsInFlight());

        // Backdates the weather by three hours plus one second (10,801,000 ms) and writes it
        // through the DAO, so the next refresh sees it as stale.
        weather.setUpdatedTime(fetched - 3 * 3600 * 1000L - 1000);
        ApplicationModules.getInstances().getDaoSession().getWeatherDao().update(weather);
        runRefresh(address);
        assertEquals(1, requestsInFlight());
        // Waits for the request to finish, so nothing is left running into later tests.
        idleUntil(() -> requestsInFlight() == 0 && db.getWeatherWithAddressName("Lyon, France") != null);
    }

    private static int requestsInFlight() {
        int[] count = {0};
        // cancelAll asks the filter about each queued request and cancels those it accepts. This
        // filter counts them and always answers false, since the count is at least 1, so nothing
        // is cancelled. The one-element array lets the lambda change the count.
        BaseRequestQueue.getInstance().getRequestQueue().cancelAll(request -> ++count[0] < 0);
        return count[0];
    }
}
