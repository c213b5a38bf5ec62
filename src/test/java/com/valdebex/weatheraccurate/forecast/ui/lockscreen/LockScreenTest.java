/*
 * Tests the lock-screen weather feature from the settings switch to the shown page. The switch
 * starts or stops ScreenStateService, a screen-on broadcast then opens LockScreenActivity with the
 * stored place's current weather, and the main page starts the service again when the setting is
 * saved as on. switchLockScreen and screenOn drive the two system events and return what the app
 * started, read from Robolectric's shadow queues of started services and activities. Each read
 * takes the next queued entry, so calls must follow the order of events.
 */
package com.valdebex.weatheraccurate.forecast.ui.lockscreen;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.valdebex.weatheraccurate.forecast.AppTestBase;
import com.valdebex.weatheraccurate.forecast.R;
import com.valdebex.weatheraccurate.forecast.StoredPlace;
import com.valdebex.weatheraccurate.forecast.data.local.database.DatabaseHelper;
import com.valdebex.weatheraccurate.forecast.data.model.weather.Weather;
import com.valdebex.weatheraccurate.forecast.ui.main.MainActivity;
import com.valdebex.weatheraccurate.forecast.ui.lockscreen.services.ScreenStateService;
import com.valdebex.weatheraccurate.forecast.ui.settings.SettingsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LockScreenTest extends AppTestBase {

    private final Application app = RuntimeEnvironment.getApplication();

    /** Flips the settings switch; returns the service the app started, started as the system would. */
    private ServiceController<ScreenStateService> switchLockScreen(SettingsActivity settings) {
        // The click handler may post work, so the main looper is idled before the started-service
        // queue is read.
        settings.findViewById(R.id.sw_lock_screen_setting).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedService();
        // Null means the click started no service, which is how the switched-off case shows up.
        return started == null ? null
                : Robolectric.buildService(ScreenStateService.class, started).create().startCommand(0, 1);
    }

    private Intent screenOn() {
        // The system broadcast is sent, and the looper is idled so the service's receiver runs
        // before the started-activity queue is read.
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        shadowOf(Looper.getMainLooper()).idle();
        // Null when the screen event opened no activity.
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void screenOnShowsTheStoredPlaceWeatherOverTheLockScreen() {
        // The lambda changes the stored weather's current wind speed and precipitation before any
        // page reads them.
        Weather weather = StoredPlace.store(w -> {
            w.currently.windSpeed = 7.5; // m/s: 27 km/h
            w.currently.precipIntensity = 0.12;
        });
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        switchLockScreen(settings);

        Intent lock = screenOn();
        assertEquals(LockScreenActivity.class.getName(), lock.getComponent().getClassName());
        LockScreenActivity activity = Robolectric.buildActivity(LockScreenActivity.class, lock).setup().get();
        TextView temperature = activity.findViewById(R.id.tv_temperature_lock_screen);
        // The condition checks for null first, since the text is filled only after the page loads
        // its weather.
        idleUntil(() -> temperature != null && temperature.getText().length() > 0);
        // The page shows a whole number, so the stored temperature is rounded before the
        // comparison.
        assertEquals(Math.round(weather.getCurrently().getTemperature()), Long.parseLong(temperature.getText().toString()));
        assertEquals("°C", ((TextView) activity.findViewById(R.id.tv_temperature_type_lock_screen)).getText().toString());
        assertEquals("27 km/h", ((TextView) activity.findViewById(R.id.tv_wind_speed_lock_screen)).getText().toString());
        // The 0.12 intensity is shown unchanged with an inch unit, next to a Celsius temperature.
        assertEquals("0.12 in", ((TextView) activity.findViewById(R.id.tv_precipitation_lock_screen)).getText().toString());
    }

    @Test
    public void switchedOffTheServiceStopsAndNothingOpens() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // The first flip turns the setting on and gives the running service.
        ScreenStateService service = switchLockScreen(settings).get();
        shadowOf(app).getNextStoppedService(); // starting stops any earlier instance first
        // The second flip turns the setting off, so no service is started and the helper returns
        // null.
        assertNull(switchLockScreen(settings));
        // The stop request for ScreenStateService is recorded by the flip that turned the setting
        // off.
        assertEquals(ScreenStateService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        // A service still running when the setting went off stops itself on the next screen event.
        assertNull(screenOn());
        // isStoppedBySelf tells the service's own stop apart from the external stop request
        // checked above.
        assertTrue(shadowOf(service).isStoppedBySelf());
    }

    @Test
    public void appStartRearmsTheServiceWhenTheSettingIsOn() {
        // The setting is saved before the main page is built, because the page reads it while it
        // starts.
        new DatabaseHelper(app).setLockScreen(true);
        Robolectric.buildActivity(MainActivity.class).setup();
        Intent started;
        // The main page may start other services first, so the queue is drained until
        // ScreenStateService appears; if it never does, started ends null and the assertion
        // throws.
        do {
            started = shadowOf(app).getNextStartedService();
        } while (started != null && !started.getComponent().getClassName().equals(ScreenStateService.class.getName()));
        assertEquals("ACTION_LOCK_SCREEN", started.getAction());
    }

    @Test
    public void slidingAwayFromTheWeatherPageUnlocks() {
        StoredPlace.store();
        LockScreenActivity activity = Robolectric.buildActivity(LockScreenActivity.class).setup().get();
        ViewPager pager = activity.findViewById(R.id.vp_lock_screen);
        // The pager opens on page 1, and moving to page 0 finishes the activity.
        assertEquals(1, pager.getCurrentItem());
        assertFalse(activity.isFinishing());
        pager.setCurrentItem(0);
        assertTrue(activity.isFinishing());
    }
}
