/*
 * Starts purchase flows through a BillingManager and records a finished purchase. The remove-ads
 * and more-forecast entry points each read a stored subscription type from preferences and pass it
 * to purchaseForOptional. purchaseForOptional also reads a stored group index and picks one
 * product id from the type and group pair. The open-app dialog path skips preferences and uses one
 * fixed product id. donePurchase writes two purchase flags, starts MainActivity, destroys ads and
 * finishes the caller, so its context must be an Activity.
 */
package com.valdebex.weatheraccurate.forecast.utils.billing;

import android.app.Activity;
import android.content.Context;

import com.valdebex.weatheraccurate.forecast.data.local.preferences.PreferencesHelper;
import com.valdebex.weatheraccurate.forecast.ui.main.MainActivity;
import com.valdebex.weatheraccurate.forecast.utils.advertisement.ConstantAds;

public class BillingUtils {

    /**
     * The flags are saved before MainActivity is started. A Context that is not an Activity makes
     * the final cast throw ClassCastException after the activity has already been started.
     */
    public static void donePurchase(Context context) {
        PreferencesHelper.getInstances().setBooleanSPR("IS_REALTIME_DATA_PURCHASE", true, context);
        PreferencesHelper.getInstances().setBooleanSPR("IS_GOT_PURCHASE", true, context);
        context.startActivity(MainActivity.getStartIntent(context));
        ConstantAds.destroyAds();
        ((Activity) context).finish();
    }

    public static void subscriptionRemoveAds(final Activity activity, BillingManager billingManager) {
        if (activity == null || billingManager == null)
            return;

        PreferencesHelper.getInstances();
        // The stored long is narrowed to int. With no stored value it defaults to 0, which selects
        // the weekly product ids in purchaseForOptional.
        int subscriptionType = (int) PreferencesHelper.getLongSPR("KEY_SUBSCRIPTION_REMOVE_ADS", activity, 0L);
        purchaseForOptional(activity, billingManager, subscriptionType);
    }

    public static void subscriptionMoreForecast(final Activity activity, BillingManager billingManager) {
        if (activity == null || billingManager == null)
            return;

        PreferencesHelper.getInstances();
        // Uses the same type-to-product table as the remove-ads path, read from its own preference
        // key.
        int subscriptionType = (int) PreferencesHelper.getLongSPR("KEY_SUBSCRIPTION_MORE_FORECAST", activity, 0L);
        purchaseForOptional(activity, billingManager, subscriptionType);
    }

    public static void subscriptionDialogOpenApp(final Activity activity, BillingManager billingManager) {
        if (activity == null || billingManager == null)
            return;

        // Fixed subscription product with no preference lookup, so the stored type and group do
        // not affect this path.
        billingManager.initiatePurchaseFlow("moths.forecast.sub.free.004", "subs");

    }

    // Picks the product by subscription type and the stored subscription group.
    private static void purchaseForOptional(final Activity activity, BillingManager billingManager, int type) {
        PreferencesHelper.getInstances();
        // Group index 0 to 2 picks the numbered variant within a type. It defaults to 0 when
        // unset.
        int flagScreen = (int) PreferencesHelper.getLongSPR("KEY_COUNT_SUBSCRIPTION_FOR_GROUP", activity, 0L);

        // Types 0 to 2 are subscription families chosen further by group, for example type 1 with
        // group 2 gives "monthly.forecast.sub.free.003". Type 3 is a one-time "inapp" product
        // whatever the group. Any other type, or a group outside 0 to 2, starts no flow.
        switch (type) {
            case 0:
                switch (flagScreen) {
                    case 0:
                        billingManager.initiatePurchaseFlow("weather.forecast.sub.weekly.001", "subs");
                        break;
                    case 1:
                        billingManager.initiatePurchaseFlow("weather.forecast.sub.weekly.002", "subs");
                        break;
                    case 2:
                        billingManager.initiatePurchaseFlow("weather.forecast.sub.weekly.003", "subs");
                        break;
                }
                break;
            case 1:
                switch (flagScreen) {
                    case 0:
                        billingManager.initiatePurchaseFlow("moths.forecast.sub.free.001", "subs");
                        break;
                    case 1:
                        billingManager.initiatePurchaseFlow("monthly.forecast.sub.free.002", "subs");
                        break;
                    case 2:
                        billingManager.initiatePurchaseFlow("monthly.forecast.sub.free.003", "subs");
                        break;
                }
                break;
            case 2:
                switch (flagScreen) {
                    case 0:
                        billingManager.initiatePurchaseFlow("weather.forecast.sub.yearly.001", "subs");
                        break;
                    case 1:
                        billingManager.initiatePurchaseFlow("weather.forecast.sub.yearly.002", "subs");
                        break;
                    case 2:
                        billingManager.initiatePurchaseFlow("weather.forecast.sub.yearly.003", "subs");
                        break;
                }
                break;
            case 3:
                billingManager.initiatePurchaseFlow("weatherforecast001", "inapp");
                break;
        }
    }


    public static void purchaseReward(BillingManager billingManager) {
    }

}
