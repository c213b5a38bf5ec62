/*
 * Checks the ongoing notification 1122 that NotificationOnGoingJobService posts. runOngoingJob
 * first checks that the platform job scheduled under JOB_ONGOING_NOTIFICATION_ID targets that
 * service. It then clears posted notifications and calls onStartJob directly with null parameters.
 * Once the post appears and the job is marked finished, it inflates the RemoteViews content view
 * so its TextViews can be read. Tests cover the temperature text and icon level, a unit change,
 * having no place, a negative temperature and style 5's refresh button.
 */
package com.valdebex.weatheraccurate.forecast.notification;

import android.app.NotificationManager;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.valdebex.weatheraccurate.forecast.R;
import com.valdebex.weatheraccurate.forecast.data.local.database.DatabaseHelper;
import com.valdebex.weatheraccurate.forecast.notification.helper.NotificationHelper;
import com.valdebex.weatheraccurate.forecast.notification.ongoing.NotificationOnGoingJobService;
import com.valdebex.weatheraccurate.forecast.ui.settings.SettingPresenter;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class NotificationOnGoingTest extends NotificationTestBase {

    /** Runs the platform job that startOngoingNotificationService scheduled, until it posts. */
    private View runOngoingJob() {
        // getPendingJob gives null when nothing is scheduled, so callers must schedule first,
        // through the ongoing switch or startOngoingNotificationService.
        JobInfo job = app.getSystemService(JobScheduler.class).getPendingJob(NotificationHelper.JOB_ONGOING_NOTIFICATION_ID);
        assertEquals(NotificationOnGoingJobService.class.getName(), job.getService().getClassName());
        // Clearing first makes the wait below see the new post, not one left by an earlier run in
        // the same test.
        app.getSystemService(NotificationManager.class).cancelAll();
        NotificationOnGoingJobService service = Robolectric.buildService(NotificationOnGoingJobService.class).create().get();
        // A true return means the work goes on asynchronously; the job is then marked finished,
        // which the following lines wait for and check.
        assertTrue(service.onStartJob(null));
        idleUntil(() -> notifications().getNotification(1122) != null);
        assertTrue(shadowOf(service).getIsJobFinished());
        return views();
    }

    private View views() {
        // Applies the current notification's RemoteViews each time it is called, so it always
        // reflects the latest post; an earlier inflated view is a fixed copy.
        return notifications().getNotification(1122).contentView.apply(app, new FrameLayout(app));
    }

    private static String text(View views, int id) {
        return ((TextView) views.findViewById(id)).getText().toString();
    }

    @Test
    public void ongoingShowsTheCurrentTemperatureAndFollowsAUnitChange() {
        storePlace(w -> w.currently.temperature = 17.4);
        SettingPresenter settings = new SettingPresenter(app);
        settings.setOnOffOngoingNotification(true);

        assertEquals("17\u00b0C", text(runOngoingJob(), R.id.tv_temperature_on_going_notification));
        // The icon level tracks the rounded temperature in the chosen unit.
        assertEquals(17, notifications().getNotification(1122).iconLevel);
        settings.setTemperatureUnit("\u00b0F");
        // In °F, 17.4 × 9/5 + 32 = 63.32, which is shown as 63°F with icon level 63.
        assertEquals("63\u00b0F", text(runOngoingJob(), R.id.tv_temperature_on_going_notification));
        assertEquals(63, notifications().getNotification(1122).iconLevel);
    }

    @Test
    public void withNoPlaceTheJobFinishesWithoutPosting() {
        NotificationOnGoingJobService service = Robolectric.buildService(NotificationOnGoingJobService.class).create().get();
        // With no stored place, onStartJob still returns true, but the job finishes without
        // posting.
        assertTrue(service.onStartJob(null));
        assertTrue(shadowOf(service).getIsJobFinished());
        assertNull(notifications().getNotification(1122));
    }

    @Test
    public void belowZeroTheIconTakesItsOwnLevels() {
        storePlace(w -> w.currently.temperature = -5.2);
        new SettingPresenter(app).setOnOffOngoingNotification(true);
        assertEquals("-5\u00b0C", text(runOngoingJob(), R.id.tv_temperature_on_going_notification));
        // For -5.2 the text is -5°C but the level is 65, so below zero the level is not the shown
        // degree value.
        assertEquals(65, notifications().getNotification(1122).iconLevel);
    }

    @Test
    public void styleFiveShowsMinMaxAndItsRefreshButtonSpinsForTwoSeconds() {
        storePlace(w -> {
            w.daily.data.get(0).temperatureMin = 8.6;
            w.daily.data.get(0).temperatureMax = 19.2;
        });
        // Style 5 is stored before the service is started, so the job that
        // startOngoingNotificationService schedules draws that layout.
        new DatabaseHelper(app).setTypeOngoingNotification(5);
        NotificationHelper.startOngoingNotificationService(app);
        View views = runOngoingJob();
        // Today's low and high round from 8.6 and 19.2 to 9 and 19.
        assertEquals("9\u00b0/19\u00b0", text(views, R.id.tv_min_max_temperature_notification));

        // The click is on the inflated copy; its effect is read back through views(), which
        // re-applies the re-posted notification.
        views.findViewById(R.id.view_update).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Right after the click, the spinner is visible.
        assertEquals(View.VISIBLE, views().findViewById(R.id.progress_update_notification).getVisibility());
        // After two seconds of looper time, the spinner is hidden and the refresh icon is shown
        // again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(View.GONE, views().findViewById(R.id.progress_update_notification).getVisibility());
        assertEquals(View.VISIBLE, views().findViewById(R.id.iv_update_notification).getVisibility());
    }
}
