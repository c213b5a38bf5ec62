/*
 * Shows a splash screen for two seconds, then shows an interstitial ad and sends the user to
 * either the main screen or a free-trial screen. onViewCreated reads the stored app-open count,
 * starts the ad SDK and starts a CountDownTimer. The timer's onFinish shows the ad and then calls
 * startActivityIfNeeded, which saves the incremented open count and picks the next activity. The
 * Back key is swallowed for the whole time the splash is on screen.
 */
package com.valdebex.weatheraccurate.forecast.ui.splash;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.view.KeyEvent;

import com.valdebex.weatheraccurate.forecast.R;
import com.valdebex.weatheraccurate.forecast.data.local.preferences.PreferencesHelper;
import com.valdebex.weatheraccurate.forecast.ui.base.BaseActivity;
import com.valdebex.weatheraccurate.forecast.ui.main.MainActivity;
import com.valdebex.weatheraccurate.forecast.ui.proversion.FreeTrialActivity;
import com.valdebex.weatheraccurate.forecast.utils.advertisement.AdsId;
import com.valdebex.weatheraccurate.forecast.utils.advertisement.Advertisement;
import com.valdebex.weatheraccurate.forecast.utils.advertisement.InterstitialAdsUtils;
import com.valdebex.weatheraccurate.forecast.utils.analytics.MyRemoteServer;

public class SplashActivity extends BaseActivity {

    /**
     * Created and started by countDownSplash. It fires onFinish once, 2000 ms after starting.
     */
    private CountDownTimer counter;
    private Context mContext;
    private boolean isAppPurchase = false;
    private boolean isGoneDialogTrial = false;
    /**
     * Number of earlier launches read from preferences in onViewCreated. It is the value before
     * this launch; startActivityIfNeeded writes it back plus one.
     */
    private int countOpenApp = 0;
    private int countFirebaseShowAds = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public void setActionForViews() {
    }

    @Override
    public void onViewCreated() {
        // solve issue open app from tap icon app
        if (!isTaskRoot()) {
            final Intent intent = getIntent();

            // When this activity is not the task root and was started by a launcher MAIN/LAUNCHER
            // intent, it finishes at once. The existing task comes back to the front without a
            // second splash, ad or open count.
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN.equals(intent.getAction())) {
                finish();
                return;
            }
        }
        // mContext must be set before the preference read below and before the timer fires,
        // because showAd and startActivityIfNeeded both use it.
        mContext = getContext();
        countOpenApp = PreferencesHelper.getInstances().getCountOpenApp("COUNT_OPEN_APP", mContext);
        initAdvertisement();
        countDownSplash();
    }

    private void initAdvertisement() {
        Advertisement.initAdsFromSDK(this);
    }

    @Override
    public boolean onKeyDown(final int keyCode, final KeyEvent event) {
        // Returning true consumes Back, so the user cannot leave the splash during the countdown.
        // Every other key goes to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void countDownSplash() {
        // Total 2000 ms with a 1000 ms tick interval. onTick does nothing, so only onFinish
        // matters.
        counter =
                new CountDownTimer(2000L, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                    }

                    @Override
                    public void onFinish() {
                        // The ad call comes before the next activity is started, on every launch
                        // that reaches the end of the timer.
                        showAd();
                        startActivityIfNeeded();
                    }
                };

        counter.start();
    }

    private void showAdIfNeeded() {
        int countryGroup = MyRemoteServer.countryGroup(mContext);

        int countShowAdsRemote = (int) PreferencesHelper.getInstances().
                getLongSPR(
                        "KEY_REMOTE_COUNT_SHOW_ADS_OPEN_APP",
                        mContext,
                        3L);

        if (countryGroup == 1) {
            showAd();
        }

        if (countryGroup == 2 && countOpenApp > 1) {
            showAd();
        }

        if (countryGroup == 3 && countOpenApp >= countShowAdsRemote) {
            showAd();
        }
    }

    private void showAd() {
        InterstitialAdsUtils.getInstances().showAd(mContext, AdsId.arrInterstitialOpenAds);
    }

    /**
     * A remote countShowPremium of 0 turns the trial screen off. Otherwise the trial screen opens
     * once the open count reaches that value, unless isAppPurchase or the stored IS_TRIAL_PURCHASE
     * flag is true. Example: countShowPremium 3 with a stored count of 2 gives the main screen;
     * with a stored count of 3 it gives the trial screen.
     */
    private void startActivityIfNeeded() {
        int countShowPremium = MyRemoteServer.countShowPremium(mContext);
        isGoneDialogTrial = PreferencesHelper.getInstances().
                getBooleanSPR("IS_TRIAL_PURCHASE", false, mContext);
        // The new count is saved before branching, so the next launch sees this launch counted
        // whichever screen opens.
        PreferencesHelper.getInstances().
                setCountOpenApp("COUNT_OPEN_APP", countOpenApp + 1, mContext);
        if (countShowPremium != 0) {
            if (countOpenApp >= countShowPremium) {
                if (!isAppPurchase && !isGoneDialogTrial) {
                    startTrialActivity();
                } else {
                    startMainActivity();
                }
            } else {
                startMainActivity();
            }
        } else {
            startMainActivity();
        }
    }

    private void startMainActivity() {
        Intent main = new Intent(this, MainActivity.class);
        main.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        main.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivities(new Intent[]{main});
        // Finishing removes the splash, so Back from the next screen does not return here.
        finish();
    }

    private void startTrialActivity() {
        Intent main = new Intent(this, FreeTrialActivity.class);
        main.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        main.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivities(new Intent[]{main});
        finish();
    }
}
