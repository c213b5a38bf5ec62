/*
 * Checks the precipitation and temperature alerts. Positive cases store forecast values, turn the
 * switch on through SettingPresenter and run the android-job request. They then create the service
 * that the job started and wait for notification 1131 or 1129. Negative cases create the service
 * directly, without the job, and wait until it stops itself before asserting that nothing was
 * posted. Together the cases fix the thresholds: 20 % rain chance with a type, and a 3° change in
 * rounded daily highs.
 */
package com.valdebex.weatheraccurate.forecast.notification;

import android.app.Notification;
import android.app.Service;

import com.valdebex.weatheraccurate.forecast.notification.helper.NotificationPrecipitationJob;
import com.valdebex.weatheraccurate.forecast.notification.helper.NotificationTemperatureJob;
import com.valdebex.weatheraccurate.forecast.notification.precipitation.NotificationPrecipitationService;
import com.valdebex.weatheraccurate.forecast.notification.temperature.NotificationTemperatureService;
import com.valdebex.weatheraccurate.forecast.ui.settings.SettingPresenter;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class NotificationAlertsTest extends NotificationTestBase {

    /**
     * Reads the body text of a posted notification; the notification must already exist.
     */
    private String text(int id) {
        Notification posted = notifications().getNotification(id);
        return posted.extras.getCharSequence(Notification.EXTRA_TEXT).toString();
    }

    /**
     * Waiting for stopSelf means an assertion that nothing was posted runs after the service has
     * finished, not before it has had a chance to post.
     */
    private static void awaitStop(Service service) {
        idleUntil(() -> shadowOf(service).isStoppedBySelf());
    }

    @Test
    public void precipitationJobPostsTheAlertAtTwentyPercent() {
        storePlace(w -> {
            w.currently.precipType = "rain";
            // Probability is a string fraction; 0.2 appears in the text as 20 %.
            w.currently.precipProbability = "0.2";
        });
        new SettingPresenter(app).setOnOffPrecipitationNotification(true);
        runJob(NotificationPrecipitationJob.TAG_PRECIPITATION_NOTIFICATION_JOB);
        Robolectric.buildService(NotificationPrecipitationService.class,
                startedService(NotificationPrecipitationService.class)).create();

        idleUntil(() -> notifications().getNotification(1131) != null);
        assertEquals("Rain is expected today. Chance of rain: 20 %", text(1131));
    }

    @Test
    public void precipitationBelowTwentyPercentOrWithoutTypePostsNothing() {
        // Two cases run in turn. The first is snow at 0.19, just under the 20 % that posts above.
        // The second is no type at 0.9, a high chance with no type. Each case stores a new place
        // and builds a fresh service.
        for (String type : new String[]{"snow", null}) {
            storePlace(w -> {
                w.currently.precipType = type;
                w.currently.precipProbability = type == null ? "0.9" : "0.19";
            });
            awaitStop(Robolectric.buildService(NotificationPrecipitationService.class).create().get());
            assertNull(notifications().getNotification(1131));
        }
    }

    @Test
    public void temperatureJobPostsWhenTomorrowIsThreeDegreesWarmer() {
        // The highs round to 20 and 23, so the change counts as 3° and posts. The raw difference
        // is only 2.2, so the comparison uses rounded values.
        storePlace(w -> {
            w.daily.data.get(0).temperatureMax = 20.4;
            w.daily.data.get(1).temperatureMax = 22.6;
        });
        new SettingPresenter(app).setOnOffTemperatureNotification(true);
        runJob(NotificationTemperatureJob.TEMPERATURE_JOB);
        Robolectric.buildService(NotificationTemperatureService.class,
                startedService(NotificationTemperatureService.class)).create();

        idleUntil(() -> notifications().getNotification(1129) != null);
        assertEquals("Tomorrow's highest temperature is 23\u00b0 in " + PLACE + ", 3\u00b0 warmer than today.", text(1129));
    }

    @Test
    public void temperatureCoolerReportsTomorrowsLowAndTwoDegreesPostsNothing() {
        // A drop from 20 to 18 is only 2°, so the service stops without posting.
        storePlace(w -> {
            w.daily.data.get(0).temperatureMax = 20;
            w.daily.data.get(1).temperatureMax = 18;
        });
        awaitStop(Robolectric.buildService(NotificationTemperatureService.class).create().get());
        assertNull(notifications().getNotification(1129));

        // A drop from 20 to 17 is 3°. For a cooler day the text reports tomorrow's low (9°), not
        // its high.
        storePlace(w -> {
            w.daily.data.get(0).temperatureMax = 20;
            w.daily.data.get(1).temperatureMax = 17;
            w.daily.data.get(1).temperatureMin = 9;
        });
        awaitStop(Robolectric.buildService(NotificationTemperatureService.class).create().get());
        assertEquals("Tomorrow's lowest temperature is 9\u00b0 in " + PLACE + ", 3\u00b0 cooler than today.", text(1129));
    }
}
