/*
 * Drives the morning news flow. NewsJob.scheduleNewsMorning registers an android-job request, and
 * runJob executes it, which must start GetNewsDataService. The test then creates that service from
 * the started intent. With a stored place, the service opens NewsActivity, whose first fragment is
 * a dialog showing the forecast. The @Before shifts the default time zone so local time is about
 * noon, and @After restores the zone captured when the instance was built. Other tests cover
 * having no stored place and having news switched off.
 */
package com.valdebex.weatheraccurate.forecast.news;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.valdebex.weatheraccurate.forecast.R;
import com.valdebex.weatheraccurate.forecast.news.data.GetNewsDataService;
import com.valdebex.weatheraccurate.forecast.news.data.NewsJob;
import com.valdebex.weatheraccurate.forecast.news.view.NewsActivity;
import com.valdebex.weatheraccurate.forecast.notification.NotificationTestBase;
import com.valdebex.weatheraccurate.forecast.ui.settings.SettingPresenter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.ZoneOffset;
import java.util.TimeZone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class NewsJobTest extends NotificationTestBase {
    /**
     * Captured at construction, before localNoon changes the default, so restoreZone puts back the
     * real zone.
     */
    private final TimeZone zone = TimeZone.getDefault();

    /** The news shows from 05:00 local time: run where it is now about noon. */
    @Before
    public void localNoon() {
        // Local hour becomes 12 by choosing offset 12 minus the UTC hour: at 03 UTC the zone is
        // +9, at 00 it is +12, and at 23 it is -11. All of these lie inside the ±18 hours that
        // ZoneOffset.ofHours accepts.
        int utcHour = java.time.LocalTime.now(ZoneOffset.UTC).getHour();
        TimeZone.setDefault(TimeZone.getTimeZone(ZoneOffset.ofHours(12 - utcHour)));
    }

    @After
    public void restoreZone() {
        TimeZone.setDefault(zone);
    }

    @Test
    public void newsJobOpensTheNewsScreenWithThePlacesForecastOncePerDay() {
        storePlace(w -> {
            w.currently.temperature = 17.4;
            w.currently.windSpeed = 7.5; // m/s: 27 km/h, as the main page's wind card shows it
        });
        // Scheduling comes first, because runJob asserts that exactly one request exists for the
        // tag.
        NewsJob.scheduleNewsMorning();
        runJob(NewsJob.NEWS_JOB);
        // The service is created from the intent the job started; startedService also asserts that
        // the intent is for GetNewsDataService.
        Robolectric.buildService(GetNewsDataService.class, startedService(GetNewsDataService.class)).create();

        // The service starts the activity asynchronously, so the test waits until one is queued
        // before taking it.
        idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(NewsActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(PLACE, intent.getStringExtra("KEY_ADDRESS_NAME"));
        NewsActivity activity = Robolectric.buildActivity(NewsActivity.class, intent).setup().get();
        // Assumes the dialog is the first fragment in the manager; any other fragment there would
        // make the cast fail.
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().getFragments().get(0);
        View view = dialog.getView();
        TextView temperature = view.findViewById(R.id.tv_temperature_news);
        // The dialog fills its views after loading, so the temperature is only read once it has
        // text.
        idleUntil(() -> temperature.getText().length() > 0);
        // The stored 17.4 °C is shown rounded, as 17°C.
        assertEquals("17\u00b0C", temperature.getText().toString());
        assertEquals("27 km/h", ((TextView) view.findViewById(R.id.tv_wind_speed_news)).getText().toString());
        // The hourly list shows the forecast's 24 hours.
        assertEquals(24, ((RecyclerView) view.findViewById(R.id.rv_hourly_news)).getAdapter().getItemCount());

        // A second run on the same day still finds one scheduled request, through runJob's own
        // assertion, but starts no service, which is the once-per-day rule.
        runJob(NewsJob.NEWS_JOB);
        assertNull(shadowOf(app).getNextStartedService());
    }

    @Test
    public void withNoPlaceTheNewsServiceStopsWithoutOpeningTheScreen() {
        NewsJob.scheduleNewsMorning();
        runJob(NewsJob.NEWS_JOB);
        GetNewsDataService service = Robolectric.buildService(GetNewsDataService.class, startedService(GetNewsDataService.class)).create().get();
        // Idling the main looper lets the service finish its lookup, find no place and stop
        // itself.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(service).isStoppedBySelf());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void newsSwitchOffStartsNothing() {
        // The switch is turned off before scheduling. runJob's assertion then shows the request is
        // still scheduled, and it is the job run that declines to start the service.
        new SettingPresenter(app).onOffWeatherNews(false);
        NewsJob.scheduleNewsMorning();
        runJob(NewsJob.NEWS_JOB);
        assertNull(shadowOf(app).getNextStartedService());
    }
}
