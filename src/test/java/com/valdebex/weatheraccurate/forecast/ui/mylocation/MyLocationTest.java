/*
 * Robolectric tests of the saved-places screen. Before each test, two places are stored, each with
 * a forecast parsed from WeatherModel.forecast, and then the test opens MyLocationActivity and
 * drives its RecyclerView rows. The rows helper measures and lays out the list so it has child
 * views to click. A delete is a row button and then the confirm button of the latest dialog, and
 * the main looper is idled before the database is read. The tests cover listing and deleting, the
 * current-location switch with the last-place guard, and a picked row's position going back to
 * MainActivity, whose pager then moves.
 */
package com.valdebex.weatheraccurate.forecast.ui.mylocation;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.Switch;
import android.widget.TextView;

import com.valdebex.weatheraccurate.forecast.AppTestBase;
import com.valdebex.weatheraccurate.forecast.R;
import com.valdebex.weatheraccurate.forecast.data.local.database.DatabaseHelper;
import com.valdebex.weatheraccurate.forecast.data.model.address.Address;
import com.valdebex.weatheraccurate.forecast.data.model.weather.Weather;
import com.valdebex.weatheraccurate.forecast.ui.main.MainActivity;
import com.valdebex.weatheraccurate.forecast.utils.Utils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import stubs.server.WeatherModel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 14: the list of my places, with their weather, delete, the current-location switch and picking. */
public class MyLocationTest extends AppTestBase {
    /**
     * Set again before each test; the helper and the assertions share the same database object.
     */
    private Application app;
    private DatabaseHelper db;

    @Before
    public void storeTwoPlaces() {
        app = RuntimeEnvironment.getApplication();
        db = new DatabaseHelper(app);
        // Neither place is marked current, and the tests expect them listed in this order: Paris
        // at row 0 and Tokyo at row 1.
        store("Paris, France", 48.86, 2.33, false);
        store("Tokyo, Japan", 35.65, 139.74, false);
    }

    @Test
    public void placesAreListedWithTheirWeatherAndADeleteRemovesOneFromTheDatabase() {
        // setup() runs the activity through create, start and resume, so the list adapter is
        // filled before rows() lays it out.
        ActivityController<MyLocationActivity> opened = Robolectric.buildActivity(MyLocationActivity.class).setup();
        RecyclerView list = rows(opened.get());
        assertEquals(2, list.getChildCount());
        // The expected temperature is read back from the stored forecast, so the check matches
        // whatever forecast store() saved instead of a fixed number.
        Weather tokyo = db.getListAddressLocation().get(1).getWeather();
        assertEquals("Tokyo, Japan", text(list, 1, R.id.tv_address_location_item));
        // The row shows the rounded Celsius value, for example 21.6 becomes "22°C".
        assertEquals(Math.round(tokyo.getCurrently().getTemperature()) + "°C",
                text(list, 1, R.id.tv_temperature_location_item));

        // The row button only opens a confirm dialog; the delete happens on that dialog's confirm
        // button.
        list.getChildAt(1).findViewById(R.id.btn_delete_location_item).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_delete_location).performClick();
        // Runs the tasks queued on the main thread, so the delete and the adapter update are done
        // before the database and list are checked.
        shadowOf(Looper.getMainLooper()).idle();
        List<Address> left = db.getListAddressLocation();
        assertEquals(1, left.size());
        assertEquals("Paris, France", left.get(0).formatted_address);
        // The adapter must shrink together with the database, not only when the screen is
        // reopened.
        assertEquals(1, list.getAdapter().getItemCount());
        opened.destroy();
    }

    @Test
    public void oneLocationAlwaysRemains() {
        ActivityController<MyLocationActivity> opened = Robolectric.buildActivity(MyLocationActivity.class).setup();
        MyLocationActivity screen = opened.get();
        Switch current = screen.findViewById(R.id.sw_enable_current_location);
        // The switch starts checked, and unchecking it is written straight to the database.
        assertTrue(current.isChecked());
        current.setChecked(false);
        assertFalse(db.isEnableCurrentLocation());

        RecyclerView list = rows(screen);
        list.getChildAt(0).findViewById(R.id.btn_delete_location_item).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_delete_location).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The list is fetched and laid out again after the first delete, so child 0 is now the one
        // remaining row.
        rows(screen).getChildAt(0).findViewById(R.id.btn_delete_location_item).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_delete_location).performClick();
        // The refusal shows this toast and keeps the row; no looper idle is needed before reading
        // the toast.
        assertEquals(app.getString(R.string.lbl_keep_one_location), ShadowToast.getTextOfLatestToast());
        assertEquals(1, db.getListAddressLocation().size());
        opened.destroy();
    }

    @Test
    public void aPickedPlaceOpensItsPageOnTheMainPage() {
        // A third place, marked current, is stored before the main page opens, so the pager has
        // three places.
        store("Shanghai, China", 31.23, 121.47, true);
        ActivityController<MainActivity> page = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = page.get();
        main.findViewById(R.id.view_address_main).performClick();
        // The main page starts the list for a result; that same intent is used to build the
        // screen, so it gets the extras the main page sent.
        Intent open = shadowOf(main).getNextStartedActivityForResult().intent;
        ActivityController<MyLocationActivity> opened = Robolectric.buildActivity(MyLocationActivity.class, open).setup();
        MyLocationActivity screen = opened.get();
        rows(screen).getChildAt(1).performClick();
        assertTrue(screen.isFinishing());
        // A default of -1 would show that the extra is missing; picking row 1 must return 1 and
        // finish the screen.
        assertEquals(1, shadowOf(screen).getResultIntent().getIntExtra("KEY_POSITION_ADDRESS", -1));

        // Passes the picked result back to the main page, as if the list screen had returned.
        shadowOf(main).receiveResult(open, Activity.RESULT_OK, shadowOf(screen).getResultIntent());
        // Moves the looper clock 300 ms forward, so tasks posted with a delay up to that long run
        // before the pager is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        ViewPager pager = main.findViewById(R.id.viewpager_weather_main);
        // For row 1, the test expects pager page 2.
        assertEquals(2, pager.getCurrentItem());
        opened.destroy();
        page.destroy();
    }

    /**
     * Saves one place and its forecast, and returns only after both writes end, so later database
     * reads see them.
     */
    private void store(String name, double latitude, double longitude, boolean current) {
        Address address = new Address();
        // nanoTime gives each call its own id, even for places stored within the same test.
        address.setId(System.nanoTime());
        address.formatted_address = name;
        address.latitude = latitude;
        address.longitude = longitude;
        address.isCurrentAddress = current;
        Weather weather = Utils.parserObject(WeatherModel.forecast(latitude, longitude,
                System.currentTimeMillis() / 1000, 24, 8, false), Weather.class);
        weather.setAddressFormatted(name);
        // The forecast is saved first, and its saved result is passed into the address save; each
        // blockingFirst waits for its write to finish.
        db.addAddressObservable(address, db.observableSaveWeatherData(weather).blockingFirst()).blockingFirst();
    }

    /**
     * Without a measure and a layout the RecyclerView creates no child views, and getChildAt would
     * return null; a 1080 by 1920 box fits every row here.
     */
    private static RecyclerView rows(Activity screen) {
        RecyclerView list = screen.findViewById(R.id.rv_my_location);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    /**
     * Reads one text view of a laid-out row; the row must exist, or the cast chain fails with a
     * null pointer.
     */
    private static String text(RecyclerView list, int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }
}
