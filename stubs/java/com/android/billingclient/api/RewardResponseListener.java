// Stand-in for com.android.billingclient 1.x (not served): the answer about a rewarded product load.
package com.android.billingclient.api;

public interface RewardResponseListener {
    void onRewardResponse(int responseCode);
}
