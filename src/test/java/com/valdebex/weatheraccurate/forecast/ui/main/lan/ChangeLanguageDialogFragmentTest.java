package com.valdebex.weatheraccurate.forecast.ui.main.lan;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.valdebex.weatheraccurate.forecast.AppTestBase;
import com.valdebex.weatheraccurate.forecast.R;
import com.valdebex.weatheraccurate.forecast.data.local.preferences.PreferencesHelper;
import com.valdebex.weatheraccurate.forecast.ui.main.MainActivity;
import com.valdebex.weatheraccurate.forecast.ui.settings.SettingsActivity;
import com.valdebex.weatheraccurate.forecast.ui.splash.SplashActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class ChangeLanguageDialogFragmentTest extends AppTestBase {

    private final Locale defaultLocale = Locale.getDefault();

    @After
    public void restoreLocale() {
        Locale.setDefault(defaultLocale);
    }

    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View openDialog(SettingsActivity settings) {
        click(settings.findViewById(R.id.btn_change_language_settings));
        return ((ChangeLanguageDialogFragment) settings.getSupportFragmentManager()
                .findFragmentByTag("fragment_menu_name")).getView();
    }

    private static String language(Activity activity) {
        return activity.getResources().getConfiguration().getLocales().get(0).getLanguage();
    }

    @Test
    public void chosenLanguageIsSavedAndTheRestartedActivitiesUseIt() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // Confirming the language in use changes nothing.
        click(openDialog(settings).findViewById(R.id.tv_ok));
        assertNull(PreferencesHelper.getLanguageApp(settings, null));

        View dialog = openDialog(settings);
        RecyclerView list = dialog.findViewById(R.id.rv_country_dialog);
        int french = LocaleHelper.getListCountries().indexOf("Français");
        list.scrollToPosition(french);
        shadowOf(Looper.getMainLooper()).idle();
        click(list.findViewHolderForAdapterPosition(french).itemView);
        click(dialog.findViewById(R.id.tv_ok));

        assertEquals("fr", PreferencesHelper.getLanguageApp(settings, null));
        assertEquals(french, LocaleHelper.getSelectedLanguagePosition(settings));
        assertEquals("fr", language(Robolectric.buildActivity(SplashActivity.class).setup().get()));
        assertEquals("fr", language(Robolectric.buildActivity(MainActivity.class).setup().get()));
    }
}
