/*
 * Tests how MainActivity handles the fine location permission when it starts. With the permission
 * granted, feeding the page a RESULT_OK result for request code 1001 must leave a persisted
 * JobScheduler job with id 1002 that runs LocationJobService. With the permission denied, in a
 * test that stores no place first, the page must start SearchLocationActivity for a result. Each
 * test destroys its page at the end.
 */
package com.valdebex.weatheraccurate.forecast.ui.main;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.pm.PackageManager;

import com.valdebex.weatheraccurate.forecast.AppTestBase;
import com.valdebex.weatheraccurate.forecast.ui.controllers.LocationJobService;
import com.valdebex.weatheraccurate.forecast.ui.search.SearchLocationActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 5's start on the main page: the location permission and the location job. */
public class LocationPermissionTest extends AppTestBase {

    @Test
    public void locationSettingsAcceptedScheduleTheLocationJob() {
        Application app = RuntimeEnvironment.getApplication();
        // The permission is granted before setup, because the page asks for it while it starts, as
        // the second test shows.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        ActivityController<MainActivity> page = Robolectric.buildActivity(MainActivity.class).setup();
        // The result is delivered directly with request code 1001 and no intent, with no dialog
        // involved.
        page.get().onActivityResult(1001, Activity.RESULT_OK, null);
        // getPendingJob returns null when no job 1002 is scheduled, and the next line then throws.
        JobInfo job = ((JobScheduler) app.getSystemService(Context.JOB_SCHEDULER_SERVICE)).getPendingJob(1002);
        assertEquals(LocationJobService.class.getName(), job.getService().getClassName());
        // A persisted JobInfo is kept by JobScheduler across device reboots.
        assertTrue(job.isPersisted());
        page.destroy();
    }

    @Test
    public void aDeniedPermissionWithNoPlaceOpensTheSearch() {
        ActivityController<MainActivity> page = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = page.get();
        // This reads the permission request that the page made during setup.
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, request.requestedPermissions[0]);
        // The denial is answered with the page's own request code and permission array, so its
        // result handler matches the request.
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(SearchLocationActivity.class.getName(),
                shadowOf(main).getNextStartedActivityForResult().intent.getComponent().getClassName());
        page.destroy();
    }
}
