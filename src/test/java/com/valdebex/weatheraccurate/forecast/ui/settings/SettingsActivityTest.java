/*
 * Drives the settings screen through Robolectric and checks what it changes elsewhere: the units
 * on a live main page, the jobs that notification switches and daily times schedule in JobManager,
 * and the values DatabaseHelper keeps. Every interaction goes through click, which idles the main
 * looper afterwards, so posted work has run before a test reads a view, a job count or the
 * database. The last test writes its settings before the activity is built, so the screen has to
 * read them when it is created.
 */
package com.valdebex.weatheraccurate.forecast.ui.settings;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.TimePicker;

import com.evernote.android.job.JobManager;
import com.valdebex.weatheraccurate.forecast.AppTestBase;
import com.valdebex.weatheraccurate.forecast.R;
import com.valdebex.weatheraccurate.forecast.StoredPlace;
import com.valdebex.weatheraccurate.forecast.data.local.database.DatabaseHelper;
import com.valdebex.weatheraccurate.forecast.data.model.settings.AppUnits;
import com.valdebex.weatheraccurate.forecast.data.model.weather.Weather;
import com.valdebex.weatheraccurate.forecast.notification.daily.TimeSettings;
import com.valdebex.weatheraccurate.forecast.ui.main.MainActivity;
import com.valdebex.weatheraccurate.forecast.utils.Utils;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import belka.us.androidtoggleswitch.widgets.ToggleSwitch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SettingsActivityTest extends AppTestBase {

    /**
     * setup() takes the activity through create, start and resume, so its views are bound before a
     * test reads them.
     */
    private static SettingsActivity openSettings() {
        return Robolectric.buildActivity(SettingsActivity.class).setup().get();
    }

    /**
     * performClick only runs the listener; idling the main looper then runs whatever the listener
     * posted, such as view updates, before the caller checks results.
     */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Counts the job requests JobManager holds under the tag: 1 means scheduled once, 0 means
     * cancelled or never scheduled.
     */
    private static int jobs(String tag) {
        return JobManager.instance().getAllJobRequestsForTag(tag).size();
    }

    @Test
    public void unitsChosenInSettingsChangeTheMainPage() {
        Weather weather = StoredPlace.store();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView temperature = main.findViewById(R.id.tv_temp_logo_home);
        TextView unit = main.findViewById(R.id.tv_temperature_type);
        // The main page fills in the temperature after loading, so the checks start only once its
        // text is non-empty.
        idleUntil(() -> temperature.getText().length() > 0);
        assertEquals("°C", unit.getText().toString());
        assertEquals(Math.round(weather.getCurrently().getTemperature()), Long.parseLong(temperature.getText().toString()));

        click(main.findViewById(R.id.btn_setting_main));
        // The settings button is expected to start an activity; its intent is taken off
        // Robolectric's list and used to build SettingsActivity with that intent.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, next).setup().get();
        ToggleSwitch toggle = settings.findViewById(R.id.tg_temperature_setting);
        // ToggleSwitch children mix buttons and separators, so the last child is the last label's
        // button, the Fahrenheit one. The main page is not rebuilt, so the new unit must reach its
        // live views.
        click(toggle.getChildAt(toggle.getChildCount() - 1));

        assertEquals("°F", unit.getText().toString());
        // Both sides are rounded with Math.round, so a converted value of 54.5 must show as 55.
        assertEquals(Math.round(Utils.convertCtoF(weather.getCurrently().getTemperature())),
                Long.parseLong(temperature.getText().toString()));

        // one millibar is one hectopascal
        TextView pressure = main.findViewById(R.id.tv_pressure_logo_home);
        String millibars = pressure.getText().toString();
        assertEquals(Math.round(weather.getCurrently().getPressure()) + " mbar", millibars);
        click(((ToggleSwitch) settings.findViewById(R.id.tg_pressure_unit_settings)).getChildAt(2)); // mbar, separator, hPa
        // Replacing only the suffix in the text read before the click checks that the number
        // itself did not change.
        assertEquals(millibars.replace("mbar", "hPa"), pressure.getText().toString());
    }

    @Test
    public void notificationSwitchesScheduleAndCancelTheirJobs() {
        SettingsActivity settings = openSettings();
        // Each row holds a switch id followed by the job tags that switch controls. The daily
        // switch owns two tags, morning and afternoon, so the rows differ in length and Object[][]
        // holds them.
        Object[][] switches = {
                {R.id.sw_rain_and_snow_setting, "precipitation_notification"},
                {R.id.sw_temperature_change_setting, "Temperature_Notification_Job"},
                {R.id.sw_daily_screen_setting, "TAG_DAILY_MORNING_NOTIFICATION", "TAG_DAILY_AFTERNOON_NOTIFICATION"}};
        for (Object[] row : switches) {
            View sw = settings.findViewById((Integer) row[0]);
            click(sw); // on by default: this turns it off
            // Turned back on, each tag must have exactly one job, which also catches the same tag
            // being scheduled twice.
            click(sw);
            for (int i = 1; i < row.length; i++) {
                assertEquals(1, jobs((String) row[i]));
            }
            // Turned off again, every job under the row's tags must be cancelled.
            click(sw);
            for (int i = 1; i < row.length; i++) {
                assertEquals(0, jobs((String) row[i]));
            }
        }
    }

    @Test
    public void pickedDailyTimesAreSavedAndScheduled() {
        SettingsActivity settings = openSettings();
        // The two rows open their pickers under different fragment tags, which pickTime uses to
        // find the dialog. The times are chosen so that the display must zero-pad both hour and
        // minute (07:05).
        pickTime(settings, R.id.ll_morning, "TAG_DATETIME_FRAGMENT", 7, 5);
        pickTime(settings, R.id.ll_afternoon, "TAG", 19, 30);

        assertEquals("07:05", ((TextView) settings.findViewById(R.id.tv_time_morning)).getText().toString());
        assertEquals("19:30", ((TextView) settings.findViewById(R.id.tv_time_afternoon)).getText().toString());
        // A fresh DatabaseHelper reads what the activity stored, not what it shows.
        TimeSettings saved = new DatabaseHelper(settings).getTimeSettings();
        assertEquals(7, saved.hourMorning);
        assertEquals(5, saved.minuteMorning);
        assertEquals(19, saved.hourAfternoon);
        assertEquals(30, saved.minuteAfternoon);
        assertEquals(1, jobs("TAG_DAILY_MORNING_NOTIFICATION"));
        assertEquals(1, jobs("TAG_DAILY_AFTERNOON_NOTIFICATION"));
    }

    @Test
    public void reopenedSettingsShowTheStoredChoices() {
        // Settings are written before the activity exists, so the screen must read them when it is
        // created.
        DatabaseHelper db = new DatabaseHelper(RuntimeEnvironment.getApplication());
        db.setLockScreen(true);
        db.setWeatherNews(false);
        db.setOngoingNotification(true);
        db.setDailyNotification(false);
        db.setPrecipitationNotification(false);
        // Only the afternoon hour changes, so the 21:00 expected below means the stored afternoon
        // minute is zero.
        TimeSettings times = db.getTimeSettings();
        times.hourAfternoon = 21;
        db.setTimeSettings(times);
        AppUnits units = db.getUnitSetting();
        units.temperature = "°F";
        db.setSettingUnit(units);

        SettingsActivity settings = openSettings();
        // on and off are read in pairs with on.length as the bound, so both arrays must keep the
        // same length. The temperature change switch is never set here, so it is expected on by
        // default.
        int[] on = {R.id.sw_lock_screen_setting, R.id.sw_ongoing_notification_setting, R.id.sw_temperature_change_setting};
        int[] off = {R.id.sw_news_screen_setting, R.id.sw_daily_screen_setting, R.id.sw_rain_and_snow_setting};
        for (int i = 0; i < on.length; i++) {
            assertTrue(((Switch) settings.findViewById(on[i])).isChecked());
            assertFalse(((Switch) settings.findViewById(off[i])).isChecked());
        }
        assertEquals("21:00", ((TextView) settings.findViewById(R.id.tv_time_afternoon)).getText().toString());
        // Position 1 is the second button, the one the stored °F must map to.
        assertEquals(1, ((ToggleSwitch) settings.findViewById(R.id.tg_temperature_setting)).getCheckedTogglePosition());
    }

    @SuppressWarnings("deprecation")
    private static void pickTime(SettingsActivity settings, int row, String tag, int hour, int minute) {
        click(settings.findViewById(row));
        // The fragment tag must match the one the activity shows the picker under; otherwise
        // picker is null and the next line fails.
        TimePickerDialog picker = (TimePickerDialog) settings.getSupportFragmentManager().findFragmentByTag(tag);
        AlertDialog dialog = (AlertDialog) picker.getDialog();
        // The dialog's TimePicker is found by searching the dialog's view tree for that type; the
        // deprecated setters below are why the warning is suppressed.
        TimePicker timePicker = find(dialog.getWindow().getDecorView(), TimePicker.class);
        timePicker.setCurrentHour(hour);
        timePicker.setCurrentMinute(minute);
        // Pressing the positive button is what hands the chosen time to the activity.
        click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
    }

    /**
     * Searches depth-first in child order and returns the first view of the type, the given view
     * included, or null when none matches; pickTime does not check for null.
     */
    private static <T> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
