// Stand-in for com.android.billingclient 1.x (not served): the answer about purchases bought or restored.
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(int responseCode, List<Purchase> purchases);
}
