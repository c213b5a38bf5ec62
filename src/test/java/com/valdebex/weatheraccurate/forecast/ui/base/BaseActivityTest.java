/*
 * Checks BaseActivity's setup through RecordingMainActivity, which logs each call to onViewCreated
 * and setActionForViews. When onViewCreated runs, it also reads MainActivity's private
 * viewPagerMain by reflection to see whether views are already bound. The second test saves the
 * language "fr" and checks that SplashActivity's configuration uses it.
 */
package com.valdebex.weatheraccurate.forecast.ui.base;

import com.valdebex.weatheraccurate.forecast.AppTestBase;
import com.valdebex.weatheraccurate.forecast.data.local.preferences.PreferencesHelper;
import com.valdebex.weatheraccurate.forecast.ui.main.MainActivity;
import com.valdebex.weatheraccurate.forecast.ui.splash.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

public class BaseActivityTest extends AppTestBase {

    /** The main screen, noting when BaseActivity calls its two hooks and whether ButterKnife had bound its views. */
    public static class RecordingMainActivity extends MainActivity {
        /**
         * Calls in the order they happen; the test compares the whole list.
         */
        final List<String> calls = new ArrayList<>();

        @Override
        public void onViewCreated() {
            // Logged before calling super, so the entry reflects the state when the hook is
            // entered.
            calls.add("onViewCreated, views bound: " + (bound() != null));
            super.onViewCreated();
        }

        @Override
        public void setActionForViews() {
            calls.add("setActionForViews");
            super.setActionForViews();
        }

        private Object bound() {
            try {
                // Looks up the field by name; if the field is renamed, bound() throws an
                // AssertionError instead of reporting false.
                Field field = MainActivity.class.getDeclaredField("viewPagerMain");
                field.setAccessible(true);
                return field.get(this);
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        }
    }

    @Test
    public void bindsViewsBeforeOnViewCreatedThenSetsActions() {
        // Only create() is driven, so both hooks run during creation.
        RecordingMainActivity activity = Robolectric.buildActivity(RecordingMainActivity.class).create().get();
        // The exact list shows each hook ran once, with onViewCreated first and views already
        // bound.
        assertEquals(Arrays.asList("onViewCreated, views bound: true", "setActionForViews"), activity.calls);
    }

    @Test
    public void savedLanguageReachesTheActivityConfiguration() {
        // Saved before the activity is built, so the language is in place when it is created.
        PreferencesHelper.saveLanguageApp("fr", RuntimeEnvironment.getApplication());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).create().get();
        assertEquals("fr", splash.getResources().getConfiguration().getLocales().get(0).getLanguage());
    }
}
