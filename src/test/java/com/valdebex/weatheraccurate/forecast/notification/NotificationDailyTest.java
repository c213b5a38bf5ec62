/*
 * Checks the daily notification. Turning the switch on through SettingPresenter schedules a
 * morning and an afternoon android-job request, and both appear among the platform JobScheduler's
 * pending jobs. Running the morning request starts NotificationDailyService, which goes foreground
 * and posts notification 1123 with the place as title and the temperature in its text. Further
 * tests check that a late afternoon time still schedules and that switching off cancels both
 * requests.
 */
package com.valdebex.weatheraccurate.forecast.notification;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;

import com.evernote.android.job.JobManager;
import com.valdebex.weatheraccurate.forecast.notification.daily.NotificationDailyService;
import com.valdebex.weatheraccurate.forecast.notification.helper.NotificationDailyJob;
import com.valdebex.weatheraccurate.forecast.notification.helper.NotificationHelper;
import com.valdebex.weatheraccurate.forecast.ui.settings.SettingPresenter;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.HashSet;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class NotificationDailyTest extends NotificationTestBase {
    private static final String MORNING = NotificationDailyJob.TAG_DAILY_MORNING_NOTIFICATION;
    private static final String AFTERNOON = NotificationDailyJob.TAG_DAILY_AFTERNOON_NOTIFICATION;

    @Test
    public void dailySwitchSchedulesBothJobsAndTheJobPostsTheStoredTemperature() {
        storePlace(w -> w.currently.temperature = 17.4);
        new SettingPresenter(app).setOnOffDailyNotification(true);

        // Collects the ids of the platform's pending jobs, so each tag's android-job id can be
        // checked against what JobScheduler really holds.
        Set<Integer> pending = new HashSet<>();
        for (JobInfo info : app.getSystemService(JobScheduler.class).getAllPendingJobs()) {
            pending.add(info.getId());
        }
        for (String tag : new String[]{MORNING, AFTERNOON}) {
            // Takes the first request for the tag; the test only needs one of them to have reached
            // the platform scheduler.
            assertTrue(pending.contains(JobManager.instance().getAllJobRequestsForTag(tag).iterator().next().getJobId()));
        }
        runJob(MORNING);
        // Built from the intent the morning job started; startedService asserts that it is
        // NotificationDailyService.
        NotificationDailyService service = Robolectric.buildService(NotificationDailyService.class, startedService(NotificationDailyService.class)).create().get();
        // The foreground notification's channel must exist, or Android O and later reject it.
        String channel = shadowOf(service).getLastForegroundNotification().getChannelId();
        assertNotNull(app.getSystemService(NotificationManager.class).getNotificationChannel(channel));

        idleUntil(() -> notifications().getNotification(1123) != null);
        Notification posted = notifications().getNotification(1123);
        assertEquals(PLACE, posted.extras.getString(Notification.EXTRA_TITLE));
        // Only the prefix is fixed: 17.4 shows as 17°C, and the rest of the text is not checked.
        assertTrue(posted.extras.getCharSequence(Notification.EXTRA_TEXT).toString().startsWith("17\u00b0C - "));
    }

    @Test
    public void aTimeInTheLastFiveMinutesBeforeMidnightIsScheduled() {
        // 23:57 is three minutes before midnight, and it still yields exactly one afternoon
        // request.
        new SettingPresenter(app).setTimeOnDailyNotificationAfterNoon(23, 57);
        assertEquals(1, JobManager.instance().getAllJobRequestsForTag(AFTERNOON).size());
    }

    @Test
    public void dailySwitchOffCancelsBothJobsAndStartsNothing() {
        SettingPresenter settings = new SettingPresenter(app);
        settings.setOnOffDailyNotification(true);
        settings.setOnOffDailyNotification(false);

        assertTrue(JobManager.instance().getAllJobRequestsForTag(MORNING).isEmpty());
        assertTrue(JobManager.instance().getAllJobRequestsForTag(AFTERNOON).isEmpty());
        // With the switch off, asking for the daily service starts nothing.
        NotificationHelper.startDailyNotificationService(app);
        assertNull(shadowOf(app).getNextStartedService());
    }
}
