/*
 * Tests the language choice in settings: confirming the dialog without a change saves nothing, and
 * choosing a row saves its language code for SettingsActivity, SplashActivity and MainActivity to
 * use. choose opens the dialog on a new settings page, picks a row by its name in LocaleHelper's
 * list and confirms, then clears the main looper queue so the posted restart never runs.
 * assertTexts then builds new activities to read the titles the restarted app shows. restoreLocale
 * puts back the default locale captured when the test object was built.
 */
package com.valdebex.weatheraccurate.forecast.ui.main.lan;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valdebex.weatheraccurate.forecast.AppTestBase;
import com.valdebex.weatheraccurate.forecast.R;
import com.valdebex.weatheraccurate.forecast.StoredPlace;
import com.valdebex.weatheraccurate.forecast.data.local.preferences.PreferencesHelper;
import com.valdebex.weatheraccurate.forecast.ui.main.MainActivity;
import com.valdebex.weatheraccurate.forecast.ui.settings.SettingsActivity;
import com.valdebex.weatheraccurate.forecast.ui.splash.SplashActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class ChangeLanguageDialogFragmentTest extends AppTestBase {

    /**
     * Captured when the test instance is constructed, before the test body runs.
     */
    private final Locale defaultLocale = Locale.getDefault();

    @After
    public void restoreLocale() {
        Locale.setDefault(defaultLocale);
    }

    private static void click(View view) {
        view.performClick();
        // Idling runs whatever the click posted, such as fragment transactions and dialog updates.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View openDialog(SettingsActivity settings) {
        click(settings.findViewById(R.id.btn_change_language_settings));
        // The dialog fragment is found by its tag, and its view is returned for row and button
        // lookups.
        return ((ChangeLanguageDialogFragment) settings.getSupportFragmentManager()
                .findFragmentByTag("fragment_menu_name")).getView();
    }

    /**
     * Picks the named row in the language dialog of a new settings page and confirms it. The
     * restart posted for a second later (it ends the process) is dropped from the main looper.
     */
    private static void choose(String name) {
        View dialog = openDialog(Robolectric.buildActivity(SettingsActivity.class).setup().get());
        RecyclerView list = dialog.findViewById(R.id.rv_country_dialog);
        // The row index comes from LocaleHelper's list, so this relies on the dialog listing
        // languages in that order.
        int row = LocaleHelper.getListCountries().indexOf(name);
        // Scrolling brings the row on screen; a row that is not laid out has no view holder.
        list.scrollToPosition(row);
        shadowOf(Looper.getMainLooper()).idle();
        click(list.findViewHolderForAdapterPosition(row).itemView);
        click(dialog.findViewById(R.id.tv_ok));
        // reset drops every message still queued on the main looper, not only the restart.
        shadowOf(Looper.getMainLooper().getQueue()).reset();
    }

    /** The settings title and the main page's hourly card title of the restarted app. */
    private static void assertTexts(String settingsTitle, String hourlyTitle) {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        assertEquals(settingsTitle, ((Toolbar) settings.findViewById(R.id.toolbar_settings)).getTitle().toString());
        // The main page is built through StoredPlace, which is given idleUntil to wait with.
        MainActivity main = StoredPlace.mainPage(RuntimeEnvironment.getApplication(), AppTestBase::idleUntil);
        // The hourly card's title is the first child of the view that holds the 48-hour button.
        ViewGroup hourlyHeader = (ViewGroup) main.findViewById(R.id.btn_48_hour_weather).getParent();
        assertEquals(hourlyTitle, ((TextView) hourlyHeader.getChildAt(0)).getText().toString());
    }

    private static String language(Activity activity) {
        // The first locale of the activity's configuration gives the language code in use.
        return activity.getResources().getConfiguration().getLocales().get(0).getLanguage();
    }

    @Test
    public void chosenLanguageIsSavedAndTheRestartedActivitiesUseIt() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // Confirming the language in use changes nothing.
        click(openDialog(settings).findViewById(R.id.tv_ok));
        // Null as the default shows that no language was saved.
        assertNull(PreferencesHelper.getLanguageApp(settings, null));

        choose("Français");
        assertEquals("fr", PreferencesHelper.getLanguageApp(settings, null));
        // The saved choice must map back to the same row index in LocaleHelper's list.
        assertEquals(LocaleHelper.getListCountries().indexOf("Français"), LocaleHelper.getSelectedLanguagePosition(settings));
        assertEquals("fr", language(Robolectric.buildActivity(SplashActivity.class).setup().get()));
        assertEquals("fr", language(Robolectric.buildActivity(MainActivity.class).setup().get()));
    }

    @Test
    public void restartedAppShowsTheChosenLanguagesTexts() {
        StoredPlace.store();
        choose("Français");
        assertTexts("Paramètres", "24 prochaines heures");
        choose("Español");
        assertTexts("Ajustes", "Próximas 24 horas");
        // The first entry of the list is chosen, and the English texts are expected back.
        choose(LocaleHelper.getListCountries().get(0));
        assertTexts("Settings", "Next 24 hours");
    }
}
