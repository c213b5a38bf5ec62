/*
 * Pulls values from Firebase Remote Config and copies each one into a static setter on
 * MyRemoteServer, where the rest of the app can read them without touching Firebase. One lazily
 * created instance owns the FirebaseRemoteConfig object, and its constructor turns developer mode
 * off. fetch() starts an asynchronous request whose completion listener activates the fetched
 * values and then pushes them across. MyRemoteServer receives nothing from here until a fetch
 * completes successfully.
 */
package com.valdebex.weatheraccurate.forecast.config;

import android.support.annotation.Nullable;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.valdebex.weatheraccurate.forecast.utils.analytics.MyRemoteServer;

public class RemoteConfig {

    private FirebaseRemoteConfig firebaseRemoteConfig;
    /**
     * Stays null until the first getInstance() call creates the shared instance.
     */
    @Nullable
    private static RemoteConfig remoteConfig;


    /**
     * Private, so instances come only from getInstance().
     */
    private RemoteConfig() {
        firebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        // With developer mode off, fetch() keeps its one-hour cache instead of dropping to zero.
        firebaseRemoteConfig.setConfigSettings(
                new FirebaseRemoteConfigSettings.Builder()
                        .setDeveloperModeEnabled(false)
                        .build());
    }

    public static RemoteConfig getInstance() {
        if (remoteConfig == null) {
            remoteConfig = new RemoteConfig();
        }
        return remoteConfig;
    }

    public void fetch() {
        // Seconds: a cached result younger than an hour is reused instead of asking the server
        // again.
        long cacheExpiration = 3600;
        // Under the settings applied in the constructor this is false, so the expiration stays
        // 3600.
        if (firebaseRemoteConfig.getInfo().getConfigSettings().isDeveloperModeEnabled()) {
            cacheExpiration = 0;
        }
        firebaseRemoteConfig.fetch(cacheExpiration)
                .addOnCompleteListener(task -> {
                    // On failure nothing is activated or copied, so MyRemoteServer keeps whatever
                    // values it held before.
                    if (task.isSuccessful()) {
                        // Must run before the getters below, which read only the active values;
                        // skipping it would hand out the previous set.
                        firebaseRemoteConfig.activateFetched();
                        // A key with no server value and no default reads as 0 from getLong and
                        // false from getBoolean, and that value is still written through.
                        MyRemoteServer.setRemoteOptionalPremium(firebaseRemoteConfig.getLong("remote_layout_premium"));
                        MyRemoteServer.setRemoteCountShowPopupOpenApp(firebaseRemoteConfig.getLong("remote_count_show_ads_open_app"));
                        MyRemoteServer.setRemoteShowPopupOpenApp(firebaseRemoteConfig.getBoolean("remote_show_popup_main"));
                        MyRemoteServer.setRemoteShowPopupHomeApp(firebaseRemoteConfig.getBoolean("remote_show_popup_home"));
                        MyRemoteServer.setRemoteShowNativeTopHome(firebaseRemoteConfig.getBoolean("remote_show_native_home_top"));
                        MyRemoteServer.setRemoteShowNativeBottomHome(firebaseRemoteConfig.getBoolean("remote_show_native_home_bottom"));
                        MyRemoteServer.setRemoteTimeFreeUnlockHourly(firebaseRemoteConfig.getLong("remote_time_free_unlock_hourly"));
                        MyRemoteServer.setRemoteTimeFreeUnlockDaily(firebaseRemoteConfig.getLong("remote_time_free_unlock_daily"));
                        MyRemoteServer.setRemoteShowDialogPremiumOpenApp(firebaseRemoteConfig.getLong("remote_count_dialog_premium_open_app"));
                        MyRemoteServer.setRemoteSubscriptionRemoveAds(firebaseRemoteConfig.getLong("remote_subscription_remove_ads"));
                        MyRemoteServer.setRemoteSubscriptionMoreForecast(firebaseRemoteConfig.getLong("remote_subscription_more_forecast"));
                        MyRemoteServer.setRemoteSubscriptionDialogOpenApp(firebaseRemoteConfig.getLong("remote_subscription_dialog_open_app"));
                        MyRemoteServer.setRemoteSubscriptionForGroup(firebaseRemoteConfig.getLong("remote_subscription_for_group"));
                        MyRemoteServer.setRemoteRadarAfter(firebaseRemoteConfig.getBoolean("remote_radar_after"));
                        MyRemoteServer.setRemoteNativeAdFacebook(firebaseRemoteConfig.getBoolean("remote_native_ad_home"));
                        MyRemoteServer.setRemotePurchaseAfter(firebaseRemoteConfig.getBoolean("remote_purchase_after"));
                        MyRemoteServer.setRemoteDialogTrialFree(firebaseRemoteConfig.getBoolean("remote_show_dalog_trial_free"));
                        MyRemoteServer.setRemoteApiQuality(firebaseRemoteConfig.getBoolean("remote_api_quality_weather"));
                        MyRemoteServer.setRemoteAfterAd(firebaseRemoteConfig.getBoolean("remote_load_popup_ad"));
                        MyRemoteServer.setRemoteDistanceBetweenLocation(firebaseRemoteConfig.getLong("remote_distance_between_point"));
                        MyRemoteServer.setRemoteTimeReloadData(firebaseRemoteConfig.getLong("remote_time_reload_data_weather"));
                    }
                });
    }
}
