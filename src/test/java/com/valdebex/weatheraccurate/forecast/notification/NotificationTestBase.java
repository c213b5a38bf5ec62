package com.valdebex.weatheraccurate.forecast.notification;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Intent;

import com.evernote.android.job.JobManager;
import com.evernote.android.job.JobProxy;
import com.evernote.android.job.JobRequest;
import com.evernote.android.job.util.JobCat;
import com.evernote.android.job.v21.PlatformJobService;
import com.valdebex.weatheraccurate.forecast.AppTestBase;
import com.valdebex.weatheraccurate.forecast.StoredPlace;
import com.valdebex.weatheraccurate.forecast.data.model.weather.Weather;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

import java.util.function.Consumer;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Stores a place with chosen forecast values and runs android-job requests as the scheduler would. */
public abstract class NotificationTestBase extends AppTestBase {
    protected static final String PLACE = StoredPlace.PLACE;

    protected final Application app = RuntimeEnvironment.getApplication();

    /** A fresh forecast (so nothing is fetched) for PLACE, its values set by values. */
    protected void storePlace(Consumer<Weather> values) {
        StoredPlace.store(values);
    }

    /** Runs the one scheduled request of tag the way android-job's PlatformJobService does. */
    protected static void runJob(String tag) {
        assertEquals(1, JobManager.instance().getAllJobRequestsForTag(tag).size());
        JobRequest request = JobManager.instance().getAllJobRequestsForTag(tag).iterator().next();
        PlatformJobService host = Robolectric.buildService(PlatformJobService.class).create().get();
        JobProxy.Common common = new JobProxy.Common(host, new JobCat("test"), request.getJobId());
        JobRequest pending = common.getPendingRequest(true, true);
        assertNotNull(pending);
        common.markStarting(pending);
        common.executeJobRequest(pending, null);
    }

    /** The next service the app started, which must be of type. */
    protected Intent startedService(Class<?> type) {
        Intent intent = shadowOf(app).getNextStartedService();
        assertNotNull(intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    protected ShadowNotificationManager notifications() {
        return shadowOf(app.getSystemService(NotificationManager.class));
    }
}
