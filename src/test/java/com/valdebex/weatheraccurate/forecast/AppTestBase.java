package com.valdebex.weatheraccurate.forecast;

import android.os.Looper;

import com.android.billingclient.api.TestStore;
import com.evernote.android.job.JobApi;
import com.evernote.android.job.JobManager;
import com.valdebex.weatheraccurate.forecast.data.network.BaseRequestQueue;
import com.valdebex.weatheraccurate.forecast.notification.helper.MyJobCreator;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import stubs.server.StubServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's Robolectric tests: the local stand-in server runs on a free loopback port and
 * its endpoints and key are published to the api-jni stand-in; the store answers unpaid.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    @BeforeClass
    public static void startServer() throws IOException {
        StubServer.start(0);
        StubServer.publish();
    }

    @Before
    public void unpaidStore() {
        TestStore.setPaid(false);
    }

    /** android-job keeps one JobManager per process: bind it to this test's application. */
    @Before
    public void jobManagerOfThisApplication() throws ReflectiveOperationException {
        Field instance = JobManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        for (JobApi api : JobApi.values()) {
            api.invalidateCachedProxy();
        }
        JobManager.create(RuntimeEnvironment.getApplication()).addJobCreator(new MyJobCreator());
    }

    /** The one Volley queue outlives the test: its requests are dropped. */
    @After
    public void dropRequests() {
        BaseRequestQueue.getInstance().getRequestQueue().cancelAll(request -> true);
    }

    /** Runs the main looper and lets the network threads work until done holds (or fails). */
    protected static void idleUntil(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
