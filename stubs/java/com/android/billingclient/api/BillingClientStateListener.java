// Stand-in for com.android.billingclient 1.x (not served): the answer about the connection to the store.
package com.android.billingclient.api;

public interface BillingClientStateListener {
    void onBillingSetupFinished(int responseCode);
}
