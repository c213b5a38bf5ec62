package com.valdebex.weatheraccurate.forecast;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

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

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Deque;

import stubs.server.StubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command: does what Android's launcher and the system would. Under Robolectric it
 * starts the local stand-in server, sends the launcher activity the MAIN/LAUNCHER intent, lets its
 * timer run, follows each activity the app starts next, then prints the texts the screen shows
 * and writes a screenshot to target/screen.png. With no place stored and no location service on
 * this host, the app opens its search screen: there the launcher types the place given by
 * -Dlaunch.place (default Paris) and picks the first match, as a person would.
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
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Deque<Activity> stack = new ArrayDeque<>();
        stack.push(start(intent));
        int stage = 0;
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            Thread.sleep(50);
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

    /** On the search screen: types the place once, then picks the first match once it shows. */
    private static int pickPlace(SearchLocationActivity search, int stage) {
        if (stage == 0) {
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
