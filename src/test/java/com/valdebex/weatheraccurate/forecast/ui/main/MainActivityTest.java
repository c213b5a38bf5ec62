/*
 * Tests the main forecast page: launch from the splash screen, the details screens and dialogs,
 * the exit and rate dialogs, and the offline path. Before each test a single address for Paris is
 * stored as id 1, so each page opens on it and fetches its weather; after each test the main
 * looper is drained. openMain waits until the fetched temperature replaces "--" and the daily list
 * exists. details, rows and shown flush the looper before reading the fragments on screen. Tests
 * compare what the page shows with weather read back through DatabaseHelper.
 */
package com.valdebex.weatheraccurate.forecast.ui.main;

import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.valdebex.weatheraccurate.forecast.AppTestBase;
import com.valdebex.weatheraccurate.forecast.R;
import com.valdebex.weatheraccurate.forecast.data.local.ApplicationModules;
import com.valdebex.weatheraccurate.forecast.data.local.database.DatabaseHelper;
import com.valdebex.weatheraccurate.forecast.data.local.preferences.PreferencesHelper;
import com.valdebex.weatheraccurate.forecast.data.model.address.Address;
import com.valdebex.weatheraccurate.forecast.data.model.weather.Weather;
import com.valdebex.weatheraccurate.forecast.ui.details.dialogdetails.DialogDetailsFragment;
import com.valdebex.weatheraccurate.forecast.ui.details.root.RootDetailsFragment;
import com.valdebex.weatheraccurate.forecast.ui.main.fragment.bottomdetails.DialogFragmentDetailsHome;
import com.valdebex.weatheraccurate.forecast.ui.radar.RadarActivity;
import com.valdebex.weatheraccurate.forecast.ui.splash.SplashActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MainActivityTest extends AppTestBase {

    /**
     * This is the stored formatted address, the header text, and the key used to look up the
     * stored weather.
     */
    private static final String PLACE = "Paris, France";
    private DatabaseHelper db;

    /** A place stored as the search screen stores it; the current-location page is off. */
    @Before
    public void storePlace() {
        db = new DatabaseHelper(RuntimeEnvironment.getApplication());
        db.setEnableCurrentLocation(false);
        Address address = new Address();
        address.formatted_address = PLACE;
        address.latitude = 48.85;
        address.longitude = 2.35;
        address.setId(1L);
        db.addAddress(address);
    }

    /** ButterKnife ignores clicks until its re-enabling message has run on the main looper. */
    @After
    public void runPendingMessages() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Takes the launch intent, or null when a test has none to pass.
     */
    private static ActivityController<MainActivity> openMain(Intent intent) {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        MainActivity main = controller.get();
        TextView temperature = main.findViewById(R.id.tv_temp_logo_home);
        // The sub-views of the page are drawn 200 ms after the weather arrives.
        idleUntil(() -> {
            // The clock moves 100 ms per check, so the 200 ms drawing delay has passed after two
            // checks.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // "--" is the placeholder shown before weather arrives, and the daily list appears
            // only once the sub-views are drawn.
            return !"--".contentEquals(temperature.getText()) && main.findViewById(R.id.rv_daily_weather) != null;
        });
        return controller;
    }

    private static Fragment details(MainActivity main) {
        // Idling first commits pending fragment transactions, so the container holds the fragment
        // the last click asked for.
        shadowOf(Looper.getMainLooper()).idle();
        return main.getSupportFragmentManager().findFragmentById(R.id.fr_container_home);
    }

    private static int rows(Fragment details) {
        // Counts the items in the adapter of the given fragment's details list, not just the rows
        // laid out.
        return ((RecyclerView) details.getView().findViewById(R.id.rv_daily_details)).getAdapter().getItemCount();
    }

    /**
     * Returns the first fragment of the given type in the fragment manager, or null when none is
     * present.
     */
    private static <T> T shown(MainActivity main, Class<T> type) {
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        return null;
    }

    @Test
    public void launchShowsThePlaceAndItsFetchedTemperature() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Advancing three seconds runs anything the splash posted with a delay up to then,
        // including the start of the next activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        MainActivity main = openMain(next).get();
        // The weather is read from the database after the fetch, so the page's number is compared
        // with what was stored.
        Weather weather = db.getWeatherWithAddressName(PLACE);
        assertEquals(PLACE, ((TextView) main.findViewById(R.id.tv_address_main)).getText().toString());
        assertEquals(Math.round(weather.getCurrently().getTemperature()),
                Long.parseLong(((TextView) main.findViewById(R.id.tv_temp_logo_home)).getText().toString()));
    }

    @Test
    public void unpaidDetailsList24HoursAnd7Days() {
        MainActivity main = openMain(null).get();
        main.findViewById(R.id.btn_next_hourly_weather).performClick();
        // The hourly button must put RootDetailsFragment in the home container with 24 rows.
        assertTrue(details(main) instanceof RootDetailsFragment);
        assertEquals(24, rows(details(main)));

        // Back removes the hourly details, so the daily button opens a fresh list of 7 rows.
        main.onBackPressed();
        main.findViewById(R.id.btn_next_daily_weather).performClick();
        assertEquals(7, rows(details(main)));
    }

    @Test
    public void chosenDayListsTheHoursOfTheTimeMachineCall() {
        MainActivity main = openMain(null).get();
        RecyclerView daily = main.findViewById(R.id.rv_daily_weather);
        // Position 2 is the third day, and the list must already be laid out for its view holder
        // to exist.
        daily.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.btn_date_daily_item).performClick();
        Fragment details = details(main);
        // The hours for a chosen day arrive later than the page's weather, so the test waits until
        // the list has rows.
        idleUntil(() -> rows(details) > 0);

        // The day's time comes from the fragment's arguments and is used to count that day's
        // stored hourly data.
        long day = details.getArguments().getLong(RootDetailsFragment.KEY_TIME_MACHINE);
        assertEquals(db.getListDataHourlyTimeMachineWeather(PLACE, day).size(), rows(details));
    }

    @Test
    public void todayDialogAndPageShowTheSameWindSpeed() {
        MainActivity main = openMain(null).get();
        String pageWind = ((TextView) main.findViewById(R.id.tv_speed_weather)).getText().toString();
        main.findViewById(R.id.iv_circle_home).performClick();
        RecyclerView rows = shown(main, DialogFragmentDetailsHome.class).getView().findViewById(R.id.rv_weather_details);
        String dialogWind = null;
        // Only rows that are laid out are scanned; if none has the wind-speed title, dialogWind
        // stays null and the assertion fails.
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            if (main.getString(R.string.lbl_wind_speed).contentEquals(((TextView) row.findViewById(R.id.tv_title_details)).getText())) {
                dialogWind = ((TextView) row.findViewById(R.id.tv_value_details)).getText().toString();
            }
        }
        assertEquals(dialogWind, pageWind);
    }

    @Test
    public void closedDetailsDialogStaysClosedAfterRecreation() {
        ActivityController<MainActivity> controller = openMain(null);
        MainActivity main = controller.get();
        main.findViewById(R.id.btn_next_hourly_weather).performClick();
        RecyclerView list = details(main).getView().findViewById(R.id.rv_daily_details);
        // Clicking the first hourly row opens DialogDetailsFragment.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        DialogDetailsFragment dialog = shown(main, DialogDetailsFragment.class);
        dialog.getDialog().findViewById(R.id.btn_close_dialog_details).performClick();
        // This passes when the dialog is gone or no longer showing.
        assertFalse(dialog.getDialog() != null && dialog.getDialog().isShowing());

        // recreate rebuilds the activity from saved state, so a dialog fragment that was only
        // hidden would come back here.
        controller.recreate();
        assertEquals(null, shown(controller.get(), DialogDetailsFragment.class));
    }

    @Test
    public void backOpensExitDialogWhoseRateButtonFollowsTheSetting() {
        MainActivity main = openMain(null).get();
        main.onBackPressed();
        AlertDialog exit = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(exit.isShowing());
        // With no preference set, the neutral rate button is shown.
        assertEquals(View.VISIBLE, exit.getButton(AlertDialog.BUTTON_NEUTRAL).getVisibility());
        exit.dismiss();

        // Saving "disabled" as true must hide the neutral button the next time the exit dialog
        // opens.
        PreferencesHelper.getInstances().setBooleanSPR("disabled", true, main);
        main.onBackPressed();
        exit = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(View.GONE, exit.getButton(AlertDialog.BUTTON_NEUTRAL).getVisibility());
        exit.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The positive button's work may be posted, so the looper is idled before checking that
        // the page finishes.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.isFinishing());
    }

    @Test
    public void returnFromRadarOpensRateDialog() {
        MainActivity main = openMain(null).get();
        main.findViewById(R.id.btn_radar_main).performClick();
        Intent radar = shadowOf(main).getNextStartedActivity();
        assertEquals(RadarActivity.class.getName(), radar.getComponent().getClassName());
        // The result is handed back as if the radar screen had returned RESULT_OK.
        shadowOf(main).receiveResult(radar, android.app.Activity.RESULT_OK, null);
        Dialog rate = ShadowDialog.getLatestDialog();
        assertTrue(rate.isShowing());
        // The title identifies the dialog as the rate dialog and not some other dialog.
        assertEquals(main.getString(R.string.lbl_title_rates), shadowOf(rate).getTitle().toString());
    }

    /** The rate dialogs this page showed (a page of an earlier test may still get its late weather). */
    private static long rateDialogs(MainActivity main) {
        // A dialog counts only if its base context is this page, it is showing and it has the rate
        // title, so dialogs raised by earlier pages are excluded.
        return ShadowDialog.getShownDialogs().stream()
                .filter(dialog -> ((ContextWrapper) dialog.getContext()).getBaseContext() == main && dialog.isShowing()
                        && main.getString(R.string.lbl_title_rates).contentEquals(shadowOf(dialog).getTitle()))
                .count();
    }

    @Test
    public void rateDialogShowsOnThePageAtTheThirdWeatherFetchNotTheSecond() {
        // With the counter preset to 1, this page's fetch is the second and shows no dialog; the
        // page opened below makes the third, which must show exactly one.
        PreferencesHelper.getInstances().setIntSPR("KEY_COUNT_GET_WEATHER_DATA", 1, RuntimeEnvironment.getApplication());
        assertEquals(0, rateDialogs(openMain(null).get()));

        // Back after the 30-minute reload limit: the page fetches again.
        Weather stored = db.getWeatherWithAddressName(PLACE);
        // Time 0 is far older than the reload limit, so the next page fetches again instead of
        // reusing this row.
        stored.setUpdatedTime(0);
        // The change is written through the DAO so the next page reads the old time from the
        // database.
        ApplicationModules.getInstances().getDaoSession().getWeatherDao().update(stored);
        MainActivity main = openMain(null).get();
        idleUntil(() -> rateDialogs(main) == 1);
    }

    @Test
    public void offlinePageShowsStoredWeatherAndOffersNetworkSettings() {
        // This first page runs online, so weather for the place is stored before the network is
        // removed.
        openMain(null);
        long stored = Math.round(db.getWeatherWithAddressName(PLACE).getCurrently().getTemperature());
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        // A null active network makes the app see no connection.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        try {
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            // The dialog is taken right after setup, since the offline page opens it while it
            // starts.
            AlertDialog settings = (AlertDialog) ShadowDialog.getLatestDialog();
            // One second of idling lets the page show the stored weather.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertEquals(stored, Long.parseLong(((TextView) main.findViewById(R.id.tv_temp_logo_home)).getText().toString()));
            assertEquals(main.getString(R.string.network_not_found), ShadowToast.getTextOfLatestToast());
            assertTrue(settings.isShowing());
        } finally {
            // The network is restored in finally, so later tests are online even when an assertion
            // here fails.
            shadowOf(connectivity).setActiveNetworkInfo(network);
        }
    }
}
