/*
 * Counts app launches through the splash screen. Each launch builds a new SplashActivity, advances
 * the looper 3 seconds so its timer fires, and takes the next started screen. The test expects
 * MainActivity twice, then FreeTrialActivity. It then expects the trial's buy, free and restore
 * buttons to change nothing, its close button to finish it and start MainActivity, and later
 * launches to stay on MainActivity.
 */
package com.valdebex.weatheraccurate.forecast.ui.proversion;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.valdebex.weatheraccurate.forecast.AppTestBase;
import com.valdebex.weatheraccurate.forecast.R;
import com.valdebex.weatheraccurate.forecast.ui.main.MainActivity;
import com.valdebex.weatheraccurate.forecast.ui.splash.SplashActivity;
import com.valdebex.weatheraccurate.forecast.utils.Utils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class FreeTrialTest extends AppTestBase {
    private final Application app = RuntimeEnvironment.getApplication();

    /** One launch: the splash's timer runs out; returns the screen it starts. */
    private String launch() {
        // A new splash is built on each call, so the launch count has to persist outside the
        // activity for the third call to differ.
        Robolectric.buildActivity(SplashActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // getNextStartedActivity removes the intent it returns, so each launch reads only the
        // screen it started itself.
        return shadowOf(app).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void theThirdOpenShowsTheTrialWhoseClosingGoesToTheMainPageForGood() {
        assertEquals(MainActivity.class.getName(), launch());
        assertEquals(MainActivity.class.getName(), launch());
        // the remote count (3 while the remote settings are not synced) is reached
        assertEquals(FreeTrialActivity.class.getName(), launch());

        Activity trial = Robolectric.buildActivity(FreeTrialActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Each button is followed by an idle, so any store callback it posts runs before the next
        // button is clicked.
        for (int button : new int[]{R.id.btn_subscription_yearly, R.id.tv_subscription_free, R.id.btn_restore_purchase}) {
            trial.findViewById(button).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        // the store ends every flow unpaid and restores nothing
        assertFalse(trial.isFinishing());
        // Null here means none of the three buttons started a screen.
        assertNull(shadowOf(app).getNextStartedActivity());
        assertFalse(Utils.isAppPurchase(app));

        trial.findViewById(R.id.btn_close_trial).performClick();
        assertTrue(trial.isFinishing());
        Intent main = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // Two more launches after the close check that the trial is not offered again.
        assertEquals(MainActivity.class.getName(), launch());
        assertEquals(MainActivity.class.getName(), launch());
    }
}
