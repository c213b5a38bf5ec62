package com.valdebex.weatheraccurate.forecast;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.valdebex.weatheraccurate.forecast.data.local.database.DatabaseHelper;
import com.valdebex.weatheraccurate.forecast.data.model.address.Address;
import com.valdebex.weatheraccurate.forecast.ui.search.SearchLocationActivity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Deque;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import stubs.server.StubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command: does what Android's launcher and the system would. Under Robolectric it
 * starts the local stand-in server, sends the launcher activity the MAIN/LAUNCHER intent, lets its
 * timer run, follows each activity the app starts next, then prints the texts the screen shows
 * and writes a screenshot to target/screen.png. The device has a location (-Dlaunch.latitude,
 * -Dlaunch.longitude, default Paris); when the app asks for the location permission the person
 * allows it, and the system runs the jobs the app schedules (the location job). When the app
 * opens its search screen and no current place is stored in 5 s, the launcher types the place
 * given by -Dlaunch.place (default Paris) there and picks the first match, as a person would.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(AppLauncher.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void launch() throws Exception {
        System.out.println("stand-in server: " + StubServer.start(0));
        StubServer.publish();
        Application app = RuntimeEnvironment.getApplication();
        deviceLocation(app);
        Set<ShadowActivity.PermissionsRequest> answered = new HashSet<>();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Deque<Activity> stack = new ArrayDeque<>();
        stack.push(start(intent));
        int stage = 0;
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            Thread.sleep(50);
            allowPermissions(stack.peek(), answered);
            runReadyJobs(app);
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                stack.push(start(next));
                end = System.currentTimeMillis() + 8000;
            }
            while (stack.size() > 1 && stack.peek().isFinishing()) {
                stack.pop();
            }
            if (stack.peek() instanceof SearchLocationActivity) {
                stage = pickPlace((SearchLocationActivity) stack.peek(), stage);
            }
        }
        Activity top = stack.peek();
        View root = top.getWindow().getDecorView();
        System.out.println("screen: " + top.getClass().getSimpleName());
        printTexts(root);
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + png.getAbsolutePath());
        StubServer.stop();
    }

    private static void deviceLocation(Application app) {
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(Double.parseDouble(System.getProperty("launch.latitude", "48.8566")));
        location.setLongitude(Double.parseDouble(System.getProperty("launch.longitude", "2.3522")));
        location.setTime(System.currentTimeMillis());
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
        System.out.println("device location: " + location.getLatitude() + "," + location.getLongitude());
    }

    /** The person allows the location permission the app asks for (fine with coarse, as Android grants). */
    private static void allowPermissions(Activity activity, Set<ShadowActivity.PermissionsRequest> answered) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        if (request == null || !Arrays.asList(request.requestedPermissions).contains(Manifest.permission.ACCESS_FINE_LOCATION)
                || !answered.add(request)) {
            return;
        }
        System.out.println("allow: " + Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        int[] results = new int[request.requestedPermissions.length];
        for (int i = 0; i < results.length; i++) {
            results[i] = activity.checkSelfPermission(request.requestedPermissions[i]);
        }
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
    }

    /**
     * Runs the app's own one-off JobService jobs that are due now, as the system would (the
     * libraries' jobs, android-job's, are left pending).
     */
    private static void runReadyJobs(Application app) throws ClassNotFoundException {
        JobScheduler scheduler = (JobScheduler) app.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        for (JobInfo job : scheduler.getAllPendingJobs()) {
            String service = job.getService().getClassName();
            if (service.startsWith(app.getPackageName() + ".") && !job.isPeriodic() && job.getMinLatencyMillis() == 0
                    && JobService.class.isAssignableFrom(Class.forName(service))) {
                System.out.println("run job " + job.getId() + ": " + job.getService().getClassName());
                SystemJobs.run(job.getId());
            }
        }
    }

    private static long searchOpened;

    /**
     * On the search screen (the app opens it on first start: Android answers its second location
     * permission request, made while the first is pending, with an empty result): once the
     * location job has stored the current place, the person goes back; with none stored after
     * 5 s, types the place once, then picks the first match.
     */
    private static int pickPlace(SearchLocationActivity search, int stage) {
        if (stage == 0) {
            List<Address> places = new DatabaseHelper(search).getListAddressLocation();
            if (!places.isEmpty() && places.get(0).isCurrentAddress) {
                System.out.println("current place: " + places.get(0).formatted_address + "; back from the search screen");
                search.onBackPressed();
                return 3;
            }
            if (searchOpened == 0) {
                searchOpened = System.currentTimeMillis();
            }
            if (System.currentTimeMillis() - searchOpened < 5000) {
                return 0;
            }
            String place = System.getProperty("launch.place", "Paris");
            System.out.println("type on the search screen: " + place);
            ((EditText) search.findViewById(R.id.et_action_search)).setText(place);
            return 1;
        }
        RecyclerView list = search.findViewById(R.id.rv_suggest_location);
        if (stage == 1 && list.getAdapter() != null && list.getChildCount() > 0) {
            System.out.println("pick: " + ((TextView) list.getChildAt(0).findViewById(R.id.tv_item_address_search)).getText());
            list.getChildAt(0).performClick();
            return 2;
        }
        return stage;
    }

    private static Activity start(Intent intent) throws ClassNotFoundException {
        System.out.println("start: " + intent.getComponent().getClassName());
        Class<? extends Activity> type =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
