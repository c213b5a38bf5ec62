/*
 * Loads and shows a rewarded video ad through the Mobile Ads SDK and turns the SDK callbacks into
 * three listener calls: loaded, retry and unlock. A caller runs loadRewardVideo with a context and
 * listener, waits for onRewardedVideoAdLoaded, then calls showRewardedVideo. A reward raises a
 * stored coin count by one and unlocks. A failed load, or a close without a reward, asks for a
 * retry. The two setStartTime methods only stamp the current time under their preference keys.
 */
package com.valdebex.weatheraccurate.forecast.utils.advertisement;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.valdebex.weatheraccurate.forecast.data.local.preferences.PreferenceKeys;
import com.valdebex.weatheraccurate.forecast.data.local.preferences.PreferencesHelper;
import com.valdebex.weatheraccurate.forecast.utils.Utils;

/**
 * The watch-a-video unlock. One shared instance holds the ad and the listener of the last load.
 */
public class RewardedVideoAdsUtils implements RewardedVideoAdListener {
    public static final String REWARDED_VIDEO_ID = "YOUR_ADMOB_AD_UNIT_ID_REWARDED";

    private static RewardedVideoAdsUtils instances;
    private RewardedVideoAd mRewardedVideoAd;
    private RewardedVideoListener mListener;
    private Context mContext;
    /**
     * Cleared by each load and set by onRewarded, so onRewardedVideoAdClosed can tell a close
     * after a reward from an early close.
     */
    private boolean isRewarded = false;

    public static RewardedVideoAdsUtils getInstances() {
        if (instances == null) {
            instances = new RewardedVideoAdsUtils();
        }
        return instances;
    }

    public void loadRewardVideo(Context context, RewardedVideoListener listener) {
        // With a null context, or when Utils.isAppPurchase returns true, nothing is loaded and the
        // previous context and listener stay in place, so the new listener hears nothing at all.
        if (context == null || Utils.isAppPurchase(context)) {
            return;
        }
        mContext = context;
        // Each load replaces the listener, so only the latest caller's listener hears later
        // callbacks; mContext is kept for the coin write in onRewarded.
        mListener = listener;
        isRewarded = false;
        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(context);
        mRewardedVideoAd.setRewardedVideoAdListener(this);
        mRewardedVideoAd.loadAd(REWARDED_VIDEO_ID, new AdRequest.Builder().build());
    }

    public void showRewardedVideo() {
        // Does nothing before a load or while the ad is still loading, so callers wait for
        // onRewardedVideoAdLoaded before calling this.
        if (mRewardedVideoAd != null && mRewardedVideoAd.isLoaded()) {
            mRewardedVideoAd.show();
        }
    }

    public void setStartTimeForNext48Hours(Context context) {
        PreferencesHelper.setLongSPR(PreferenceKeys.KEY_START_TIME_48_HOURS, System.currentTimeMillis(), context);
    }

    public void setStartTimeForNext14Day(Context context) {
        PreferencesHelper.setLongSPR(PreferenceKeys.KEY_START_TIME_14_DAY, System.currentTimeMillis(), context);
    }

    public int getCoins(Context context) {
        // Reads 0 when no coin has been stored yet.
        return PreferencesHelper.getInstances().getInt(PreferenceKeys.KEY_COINS_VIDEO, context, 0);
    }

    @Override
    public void onRewardedVideoAdLoaded() {
        if (mListener != null) {
            mListener.onRewardedVideoAdLoaded();
        }
    }

    @Override
    public void onRewardedVideoAdOpened() {
    }

    @Override
    public void onRewardedVideoStarted() {
    }

    @Override
    public void onRewardedVideoAdClosed() {
        // Closing after onRewarded sends no retry. Closing first sets no flag, so the listener
        // gets onRetryVideoReward.
        if (!isRewarded && mListener != null) {
            mListener.onRetryVideoReward();
        }
    }

    @Override
    public void onRewarded(RewardItem rewardItem) {
        isRewarded = true;
        if (mContext != null) {
            // Reads the count and then writes it plus one, so a count of 2 becomes 3.
            PreferencesHelper.getInstances().setIntSPR(PreferenceKeys.KEY_COINS_VIDEO, getCoins(mContext) + 1, mContext);
        }
        if (mListener != null) {
            mListener.onUnlockFeatures();
        }
    }

    @Override
    public void onRewardedVideoAdLeftApplication() {
    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int errorCode) {
        // The error code is not passed on, so to the listener a failed load looks the same as a
        // close without a reward.
        if (mListener != null) {
            mListener.onRetryVideoReward();
        }
    }

    @Override
    public void onRewardedVideoCompleted() {
    }
}
