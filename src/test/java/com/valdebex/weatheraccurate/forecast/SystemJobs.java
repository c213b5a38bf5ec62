package com.valdebex.weatheraccurate.forecast;

import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.content.ClipData;
import android.content.Context;
import android.net.Network;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.PersistableBundle;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * Robolectric keeps the jobs scheduled through JobScheduler but runs none: this runs one as the
 * system does, taking it off the pending list, creating its service and calling onStartJob.
 */
public final class SystemJobs {

    private SystemJobs() {
    }

    /** Runs the pending job with this id and returns its service; null when none is pending. */
    public static JobService run(int jobId) throws ClassNotFoundException {
        JobScheduler scheduler = (JobScheduler) RuntimeEnvironment.getApplication()
                .getSystemService(Context.JOB_SCHEDULER_SERVICE);
        JobInfo job = scheduler.getPendingJob(jobId);
        if (job == null) {
            return null;
        }
        scheduler.cancel(jobId);
        Class<? extends JobService> type =
                Class.forName(job.getService().getClassName()).asSubclass(JobService.class);
        JobService service = Robolectric.buildService(type).create().get();
        service.onStartJob(ReflectionHelpers.callConstructor(JobParameters.class,
                ClassParameter.from(IBinder.class, null),
                ClassParameter.from(String.class, null),
                ClassParameter.from(int.class, jobId),
                ClassParameter.from(PersistableBundle.class, job.getExtras()),
                ClassParameter.from(Bundle.class, job.getTransientExtras()),
                ClassParameter.from(ClipData.class, null),
                ClassParameter.from(int.class, 0),
                ClassParameter.from(boolean.class, true),
                ClassParameter.from(boolean.class, false),
                ClassParameter.from(boolean.class, false),
                ClassParameter.from(Uri[].class, null),
                ClassParameter.from(String[].class, null),
                ClassParameter.from(Network.class, null)));
        return service;
    }
}
