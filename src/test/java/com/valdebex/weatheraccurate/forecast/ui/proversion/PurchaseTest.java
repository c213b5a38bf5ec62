/*
 * Tests the paid and unpaid paths. TestStore stands in the billing package's place for the store,
 * StoredPlace stores a place and opens the main page, and preferences are written directly to
 * reach each case. The tests check 24 or 48 hourly rows, whether ads were requested (log tag
 * "Ads") and whether a banner was added, the radar upgrade dialog, the rewarded-video unlock and
 * its time limit, a purchase flag without a store purchase, and which product each prompt buys for
 * given type and group values.
 */
package com.valdebex.weatheraccurate.forecast.ui.proversion;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.TestStore;
import com.google.android.gms.ads.reward.RewardItem;
import com.valdebex.weatheraccurate.forecast.StoredPlace;
import com.valdebex.weatheraccurate.forecast.AppTestBase;
import com.valdebex.weatheraccurate.forecast.R;
import com.valdebex.weatheraccurate.forecast.data.local.database.DatabaseHelper;
import com.valdebex.weatheraccurate.forecast.data.local.preferences.PreferencesHelper;
import com.valdebex.weatheraccurate.forecast.data.model.weather.Weather;
import com.valdebex.weatheraccurate.forecast.ui.main.MainActivity;
import com.valdebex.weatheraccurate.forecast.ui.main.fragment.view.HourlyView;
import com.valdebex.weatheraccurate.forecast.ui.radar.RadarActivity;
import com.valdebex.weatheraccurate.forecast.utils.Utils;
import com.valdebex.weatheraccurate.forecast.utils.advertisement.RewardedVideoAdsUtils;
import com.valdebex.weatheraccurate.forecast.utils.billing.BillingConstants;
import com.valdebex.weatheraccurate.forecast.utils.billing.BillingManager;
import com.valdebex.weatheraccurate.forecast.utils.billing.BillingUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PurchaseTest extends AppTestBase {
    private final Application app = RuntimeEnvironment.getApplication();

    private static RecyclerView hourlyList(MainActivity main) {
        return main.findViewById(R.id.rv_hourly_weather);
    }

    /**
     * Returns 0 while no forecast is stored for the place, so idleUntil can poll this before the
     * reload writes it.
     */
    private static int storedHours(DatabaseHelper db) {
        Weather weather = db.getWeatherWithAddressName(StoredPlace.PLACE);
        return weather == null ? 0 : weather.getHourly().getData().size();
    }

    @Test
    public void aPurchaseTheStoreEndsUnpaidLeaves24HoursAndTheRadarLocked() {
        StoredPlace.store();
        // the fourth open offers the subscription when the main page opens
        PreferencesHelper.getInstances().setCountOpenApp("COUNT_OPEN_APP", 4, app);
        // idleUntil is passed in as the way to wait until the main page has finished loading.
        MainActivity main = StoredPlace.mainPage(app, AppTestBase::idleUntil);
        // The subscription prompt is expected to be the first dialog shown on this main page.
        AlertDialog prompt = (AlertDialog) ShadowDialog.getShownDialogs().get(0);
        assertEquals(app.getString(R.string.msg_content_premium),
                ((TextView) prompt.findViewById(android.R.id.message)).getText().toString());
        // The positive button starts the purchase flow, which TestStore ends without payment here.
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(Utils.isAppPurchase(app));
        assertNull(shadowOf(app).getNextStartedActivity());
        // With no purchase the list keeps 24 hourly rows.
        assertEquals(24, hourlyList(main).getAdapter().getItemCount());
        // ads were asked for and none came
        assertFalse(ShadowLog.getLogsForTag("Ads").isEmpty());
        // The banner container stays empty, since no ad was loaded.
        assertEquals(0, ((ViewGroup) main.findViewById(R.id.ll_banner_main)).getChildCount());
        // The radar button's intent is run in a real RadarActivity, which must show the upgrade
        // dialog.
        main.findViewById(R.id.btn_radar_main).performClick();
        Intent radar = shadowOf(app).getNextStartedActivity();
        Robolectric.buildActivity(RadarActivity.class, radar).setup();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.view_upgrade_radar));
    }

    @Test
    public void aPaidStorePurchaseCompletesThroughDonePurchaseWith48HoursAndNoAds() {
        StoredPlace.store();
        // With setPaid(true) the store completes the purchase, unlike the first test.
        TestStore.setPaid(true);
        PremiumActivity premium = Robolectric.buildActivity(PremiumActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        premium.findViewById(R.id.btn_buy_subscription_year).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // A completed purchase finishes the premium screen, sets the purchase flag and starts
        // MainActivity.
        assertTrue(premium.isFinishing());
        assertTrue(Utils.isAppPurchase(app));
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        DatabaseHelper db = new DatabaseHelper(app);
        // the purchase reloads the forecast on the paid route; the page shows it once loading ends
        idleUntil(() -> storedHours(db) == 48
                && !((SwipeRefreshLayout) main.findViewById(R.id.swipe_refresh_home)).isRefreshing());
        // Extra looper time for updates the page posts with a delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        RecyclerView list = hourlyList(main);
        assertEquals(48, list.getAdapter().getItemCount());
        // The count alone could pass without the rows being shown; scrolling to position 47 and
        // getting its holder proves that the last of the 48 rows can be bound.
        list.scrollToPosition(47);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(list.findViewHolderForAdapterPosition(47));
        // No "Ads" log entry means no ad was requested for a paid user.
        assertTrue(ShadowLog.getLogsForTag("Ads").isEmpty());
    }

    @Test
    public void aPaidUserWithAForecastStoredBeforeThePurchaseSeesItsHours() {
        StoredPlace.store();
        // The subscription is recorded as owned and then verified before the main page opens.
        TestStore.addPurchase("moths.forecast.sub.free.004", BillingClient.SkuType.SUBS);
        Utils.verifyPurchase(app, true);
        RecyclerView list = hourlyList(StoredPlace.mainPage(app, AppTestBase::idleUntil));
        // Expects the 24 hours of the forecast stored earlier, with the last, at position 23,
        // bindable.
        assertEquals(24, list.getAdapter().getItemCount());
        list.scrollToPosition(23);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(list.findViewHolderForAdapterPosition(23));
    }

    @Test
    public void aRewardedVideoThatReportsItsRewardUnlocks48HoursUntilTheStoredTime() {
        StoredPlace.store();
        MainActivity main = StoredPlace.mainPage(app, AppTestBase::idleUntil);
        View view = hourlyList(main);
        // Walks up the parents of the list until it reaches the enclosing HourlyView, whose
        // onWatchVideo starts the unlock.
        while (!(view instanceof HourlyView)) {
            view = (View) view.getParent();
        }
        ((HourlyView) view).onWatchVideo();
        // no ad loads here: the retry offer shows; its button asks for the video again
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog retry = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.lbl_un_lock_failed),
                ((TextView) retry.findViewById(R.id.tv_title_show_video_dialog)).getText().toString());
        // Clicking the retry button asks for the video again, but alone it grants nothing.
        retry.findViewById(R.id.btn_watch_video).performClick();
        assertFalse(Utils.isExpandNext48Hour(app));

        long before = System.currentTimeMillis();
        // Calls the reward callback directly, as a finished video would, with an amount of 1.
        RewardedVideoAdsUtils.getInstances().onRewarded(new RewardItem() {
            @Override
            public String getType() {
                return "coins";
            }

            @Override
            public int getAmount() {
                return 1;
            }
        });
        assertTrue(Utils.isExpandNext48Hour(app));
        // The reward turns on the 48-hour unlock and adds its amount to the stored coins.
        assertEquals(1, RewardedVideoAdsUtils.getInstances().getCoins(app));
        // The stored start time must lie between the time read just before the reward and now.
        long start = PreferencesHelper.getLongSPR("KEY_START_TIME_48_HOURS", app, 0L);
        assertTrue(start >= before && start <= System.currentTimeMillis());
        // as when the remote free time (3 h unless synced) has passed since the stored start
        PreferencesHelper.setLongSPR("KEY_START_TIME_48_HOURS", start - Duration.ofHours(3).toMillis(), app);
        assertFalse(Utils.isExpandNext48Hour(app));
    }

    @Test
    public void aPurchaseFlagTheStoreDoesNotBackIsWithdrawnWhenTheMainPageOpens() {
        StoredPlace.store();
        // The purchase flag is set by hand, with no matching purchase in TestStore.
        PreferencesHelper.getInstances().setBooleanSPR("IS_GOT_PURCHASE", true, app);
        MainActivity main = StoredPlace.mainPage(app, AppTestBase::idleUntil);
        // Opening the main page clears the flag, so the list keeps 24 hours.
        assertFalse(Utils.isAppPurchase(app));
        assertEquals(24, hourlyList(main).getAdapter().getItemCount());
    }

    @Test
    public void thePromptsBuyTheProductOfTheRemoteTypeAndGroup() {
        TestStore.setPaid(true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        List<String> bought = new ArrayList<>();
        // The listener records the product id of each purchase the manager reports, in order.
        BillingManager manager = new BillingManager(main, new BillingManager.BillingUpdatesListener() {
            @Override
            public void onBillingClientSetupFinished() {
            }

            @Override
            public void onConsumeFinished(String token, int result) {
            }

            @Override
            public void onPurchasesUpdated(List<Purchase> purchases) {
                for (Purchase purchase : purchases) {
                    bought.add(purchase.getSku());
                }
            }
        });
        // The idle lets the manager finish setup; clear() drops anything reported before the
        // prompts run.
        shadowOf(Looper.getMainLooper()).idle();
        bought.clear();
        // Each pair is {type, group}: the first value goes to KEY_SUBSCRIPTION_MORE_FORECAST and
        // the second to KEY_COUNT_SUBSCRIPTION_FOR_GROUP before one call.
        long[][] typeGroup = {{0, 0}, {1, 1}, {2, 2}, {3, 2}, {0, 3}, {4, 0}};
        for (long[] choice : typeGroup) {
            PreferencesHelper.setLongSPR("KEY_SUBSCRIPTION_MORE_FORECAST", choice[0], app);
            PreferencesHelper.setLongSPR("KEY_COUNT_SUBSCRIPTION_FOR_GROUP", choice[1], app);
            BillingUtils.subscriptionMoreForecast(main, manager);
            // The idle lets each paid purchase report its id before the next pair is written.
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The open-app prompt runs once after the loop, with the last pair {4, 0} still in
        // preferences; with the six loop calls that makes seven calls for the five expected ids.
        BillingUtils.subscriptionDialogOpenApp(main, manager);
        shadowOf(Looper.getMainLooper()).idle();
        // a group or type out of range buys nothing
        assertEquals(Arrays.asList(BillingConstants.SUBSCRIPTION_WEEKLY_ID_001, BillingConstants.SUBSCRIPTION_MONTHLY_002,
                BillingConstants.SUBSCRIPTION_YEARLY_ID_003, BillingConstants.SKU_WEATHER002,
                BillingConstants.SUBSCRIPTION_TRIAL_ID_004), bought);
    }
}
