package com.valdebex.weatheraccurate.forecast.utils.advertisement;

public interface RewardedVideoListener {
    void onRewardedVideoAdLoaded();

    /**
     * The video failed to load or was closed without a reward.
     */
    void onRetryVideoReward();

    /**
     * The user earned the reward.
     */
    void onUnlockFeatures();
}
