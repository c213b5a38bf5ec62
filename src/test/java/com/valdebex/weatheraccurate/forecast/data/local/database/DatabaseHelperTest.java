/*
 * Exercises DatabaseHelper on the app's database: places, the current location, weather with its
 * parts, and unit settings. Each test collects the MessageEvents posted on the default EventBus
 * into events, in order. Most tests write through one helper, then call reopen and read back
 * through a new session on the same file. setUp registers the test on the bus and tearDown
 * unregisters it, so the process-wide bus does not keep delivering to an instance from an earlier
 * test.
 */
package com.valdebex.weatheraccurate.forecast.data.local.database;

import android.app.Application;

import com.valdebex.weatheraccurate.forecast.AppTestBase;
import com.valdebex.weatheraccurate.forecast.data.eventbus.Event;
import com.valdebex.weatheraccurate.forecast.data.eventbus.MessageEvent;
import com.valdebex.weatheraccurate.forecast.data.local.ApplicationModules;
import com.valdebex.weatheraccurate.forecast.data.model.address.Address;
import com.valdebex.weatheraccurate.forecast.data.model.settings.AppUnits;
import com.valdebex.weatheraccurate.forecast.data.model.settings.UnitModel;
import com.valdebex.weatheraccurate.forecast.data.model.weather.Weather;
import com.valdebex.weatheraccurate.forecast.utils.Utils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import stubs.server.WeatherModel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

public class DatabaseHelperTest extends AppTestBase {

    /**
     * The Subscribe default thread mode delivers on the posting thread. Events posted during a
     * helper call are therefore in this list when the call returns, which is what the assertions
     * made right after each call rely on.
     */
    private final List<Event> events = new ArrayList<>();
    private Application app;
    private DatabaseHelper helper;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        helper = new DatabaseHelper(app);
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onMessage(MessageEvent message) {
        events.add(message.event);
    }

    /** A new session on the same database file, as after a restart of the app. */
    private void reopen() {
        // The database is closed before initData so the new session opens the same file. A new
        // helper is made afterwards so the reads go through that session.
        ApplicationModules.getInstances().closeDatabase();
        ApplicationModules.getInstances().initData(app);
        helper = new DatabaseHelper(app);
    }

    private static Address place(long id, String name, boolean current) {
        Address address = new Address();
        address.setId(id);
        address.formatted_address = name;
        address.isCurrentAddress = current;
        // All places share these coordinates, so only the id, name and current flag tell them
        // apart.
        address.latitude = 45.75;
        address.longitude = 4.85;
        return address;
    }

    @Test
    public void storedPlaceIsFoundAgainAndTheSameNameOnlyPostsItsEvent() {
        helper.addAddress(place(1, "Lyon, France", false));
        assertEquals(Collections.emptyList(), events);
        // The first add posts nothing. The same name under id 2 posts only EVENT_EXIST_ADDRESS,
        // and after reopen id 2 is absent and one place is listed.
        helper.addAddress(place(2, "Lyon, France", false));
        assertEquals(Collections.singletonList(Event.EVENT_EXIST_ADDRESS), events);

        reopen();
        assertEquals("Lyon, France", helper.getAddressById(1).getFormatted_address());
        assertNull(helper.getAddressById(2));
        assertEquals(1, helper.getListAddressLocation().size());
    }

    @Test
    public void currentLocationReplacesTheOldOneAndComesFirst() {
        helper.addAddress(place(1, "Lyon, France", false));
        helper.inertAddressCurrentLocation(place(2, "Paris, France", true));
        helper.inertAddressCurrentLocation(place(3, "Nice, France", true));
        // Trace: Paris as current posts EVENT_INSERT_ADDRESS_CURRENT, and Nice as current replaces
        // Paris and posts it again. Brest has the flag false and posts nothing. After reopen, Lyon
        // and Nice remain, giving 2.
        helper.inertAddressCurrentLocation(place(4, "Brest, France", false));
        assertEquals(Arrays.asList(Event.EVENT_INSERT_ADDRESS_CURRENT, Event.EVENT_INSERT_ADDRESS_CURRENT), events);

        reopen();
        assertEquals(2, helper.getListAddressLocation().size());
        assertNull(helper.getAddressById(2));
        assertEquals("Nice, France", helper.getNewAddress().getFormatted_address());
        // With the current location disabled, getNewAddress skips Nice and returns Lyon.
        helper.setEnableCurrentLocation(false);
        assertEquals("Lyon, France", helper.getNewAddress().getFormatted_address());
    }

    @Test
    public void savedWeatherIsReadBackByAddressNameWithItsParts() {
        long now = System.currentTimeMillis() / 1000;
        Weather first = Utils.parserObject(WeatherModel.forecast(45.75, 4.85, now, 24, 8, false), Weather.class);
        // The second forecast starts 6 hours (21600 s) later, and the next line requires the two
        // temperatures to differ by more than 0.01, so the read-back can show which save was kept.
        Weather second = Utils.parserObject(WeatherModel.forecast(45.75, 4.85, now + 6 * 3600, 24, 8, false), Weather.class);
        assertNotEquals(first.currently.temperature, second.currently.temperature, 0.01);
        first.setAddressFormatted("Lyon, France");
        second.setAddressFormatted("Lyon, France");
        helper.observableSaveWeatherData(first).blockingFirst();
        helper.observableSaveWeatherData(second).blockingFirst();

        reopen();
        Weather stored = helper.getWeatherWithAddressName("Lyon, France");
        // Both forecasts were saved under the same name, and the stored one must carry the
        // second's values.
        assertEquals(second.currently.temperature, stored.getCurrently().getTemperature(), 0);
        // 24 hourly and 8 daily entries match the counts passed to WeatherModel.forecast.
        assertEquals(24, stored.getHourly().getData().size());
        assertEquals(second.hourly.data.get(0).time, stored.getHourly().getData().get(0).getTime());
        assertEquals(8, stored.getDaily().getData().size());
        // Air quality is read separately, by the id stored on the weather.
        assertEquals(second.aqicn_data.data.aqi, helper.getQualityData(stored.getQualityId()).getAqi());
        assertNull(helper.getWeatherWithAddressName("Nice, France"));
    }

    @Test
    public void unitSettingsAreSavedAndReadBack() {
        // Before any save, the temperature unit reads as Celsius.
        assertEquals(UnitModel.Temperature.TEMPERATURE_C.getType(), helper.getUnitSetting().temperature);
        AppUnits units = new AppUnits();
        units.temperature = UnitModel.Temperature.TEMPERATURE_F.getType();
        units.windspeed = UnitModel.WindSpeed.WIND_SPEED_MPH.getType();
        helper.setSettingUnit(units);

        // This is read through a second helper without reopen. distance was never set and still
        // reads as km.
        AppUnits stored = new DatabaseHelper(app).getUnitSetting();
        assertEquals("\u00b0F", stored.temperature);
        assertEquals("mph", stored.windspeed);
        assertEquals(UnitModel.Distance.DISTANCE_KM.getType(), stored.distance);
    }
}
