/*
 * Checks that the share and rate helpers each start one intent: a send intent whose text ends with
 * a newline and the app's store page, and a view intent on the market URI built from the package
 * name.
 */
package com.valdebex.weatheraccurate.forecast.utils;

import android.app.Application;
import android.content.Intent;

import com.valdebex.weatheraccurate.forecast.AppTestBase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class OtherSettingUtilsTest extends AppTestBase {

    @Test
    public void shareAndRateStartTheirIntents() {
        Application app = RuntimeEnvironment.getApplication();
        String page = "https://play.google.com/store/apps/details?id=" + app.getPackageName();
        OtherSettingUtils.shareApps(app);
        // getNextStartedActivity takes the oldest started intent, so the reads must follow the
        // order of the calls.
        Intent share = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("\n" + page));

        OtherSettingUtils.rateApps(app);
        Intent rate = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("market://details?id=" + app.getPackageName(), rate.getDataString());
    }
}
