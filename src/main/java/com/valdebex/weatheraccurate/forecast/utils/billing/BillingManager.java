/*
 * Wraps a Play Billing client, and every public request goes through executeServiceRequest. That
 * method runs a request at once when connected, queues it in mPendingRequests until setup
 * succeeds, and drops it after destroy. Purchases reach mBillingUpdatesListener by two paths:
 * queryPurchases reports the owned list, and the client's callback reports the result of a
 * purchase flow. On a setup response other than OK nothing is marked connected, so queued requests
 * stay queued and no reconnect is tried here.
 */
package com.valdebex.weatheraccurate.forecast.utils.billing;

import android.app.Activity;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.RewardLoadParams;
import com.android.billingclient.api.RewardResponseListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Wraps the billing client. Requests made before the connection is up wait for it; once it is up
 * the listener hears onBillingClientSetupFinished and then the owned purchases.
 */
public class BillingManager implements PurchasesUpdatedListener {

    public interface BillingUpdatesListener {
        void onBillingClientSetupFinished();

        void onConsumeFinished(String token, int result);

        void onPurchasesUpdated(List<Purchase> purchases);
    }

    private final Activity mActivity;
    private final BillingUpdatesListener mBillingUpdatesListener;
    private BillingClient mBillingClient;
    /**
     * Set only by a successful setup. destroy does not reset it, but it nulls the client, which
     * executeServiceRequest checks first.
     */
    private boolean mIsServiceConnected = false;
    private final List<Runnable> mPendingRequests = new ArrayList<>();

    public BillingManager(Activity activity, BillingUpdatesListener updatesListener) {
        mActivity = activity;
        mBillingUpdatesListener = updatesListener;
        mBillingClient = BillingClient.newBuilder(activity).setListener(this).build();
        startServiceConnection();
    }

    private void startServiceConnection() {
        mBillingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(int responseCode) {
                if (responseCode != BillingClient.BillingResponse.OK) {
                    return;
                }
                // Set before the listener call and the replay, so any request they issue runs at
                // once instead of being queued again.
                mIsServiceConnected = true;
                mBillingUpdatesListener.onBillingClientSetupFinished();
                queryPurchases();
                // The loop iterates a copy, so a replayed request that calls destroy, which clears
                // the list, does not break the iteration.
                List<Runnable> pending = new ArrayList<>(mPendingRequests);
                mPendingRequests.clear();
                for (Runnable request : pending) {
                    request.run();
                }
            }
        });
    }

    private void executeServiceRequest(Runnable request) {
        // After destroy the request is neither run nor queued, and a listener passed with it never
        // hears back.
        if (mBillingClient == null) {
            return;
        }
        if (mIsServiceConnected) {
            request.run();
        } else {
            mPendingRequests.add(request);
        }
    }

    public void querySkuDetailsAsync(final String skuType, final List<String> skuList,
                                     final SkuDetailsResponseListener listener) {
        // The SKU details answer goes straight to the given listener, not to
        // mBillingUpdatesListener.
        executeServiceRequest(() -> mBillingClient.querySkuDetailsAsync(SkuDetailsParams.newBuilder()
                .setSkusList(skuList).setType(skuType).build(), listener));
    }

    public void initiatePurchaseFlow(final String skuId, final String skuType) {
        // The purchase result comes back through onPurchasesUpdated below, because the constructor
        // registered this object as the client's listener.
        executeServiceRequest(() -> mBillingClient.launchBillingFlow(mActivity, BillingFlowParams.newBuilder()
                .setSku(skuId).setType(skuType).build()));
    }

    public void initiatePurchaseRewardFlow(final SkuDetails skuDetails, final RewardResponseListener listener) {
        // Null details are answered at once with ITEM_UNAVAILABLE, even before the connection is
        // up, so listener must be non-null.
        if (skuDetails == null) {
            listener.onRewardResponse(BillingClient.BillingResponse.ITEM_UNAVAILABLE);
            return;
        }
        executeServiceRequest(() -> mBillingClient.loadRewardedSku(RewardLoadParams.newBuilder()
                .setSkuDetails(skuDetails).build(), listener));
    }

    /**
     * Reports the owned in-app products and subscriptions together, also when there are none.
     */
    public void queryPurchases() {
        executeServiceRequest(() -> {
            // The list is built fresh each call. For example, one in-app purchase and one
            // subscription give a list of two, in-app first, and no purchases give an empty list.
            List<Purchase> purchases = new ArrayList<>();
            addPurchases(purchases, mBillingClient.queryPurchases(BillingClient.SkuType.INAPP));
            addPurchases(purchases, mBillingClient.queryPurchases(BillingClient.SkuType.SUBS));
            mBillingUpdatesListener.onPurchasesUpdated(purchases);
        });
    }

    private void addPurchases(List<Purchase> purchases, Purchase.PurchasesResult result) {
        // A failed or null result adds nothing but does not stop the other type, so a subscription
        // error still lets in-app purchases be reported.
        if (result.getResponseCode() == BillingClient.BillingResponse.OK && result.getPurchasesList() != null) {
            purchases.addAll(result.getPurchasesList());
        }
    }

    @Override
    public void onPurchasesUpdated(int responseCode, List<Purchase> purchases) {
        // Non-OK responses, such as a user cancel, and null lists are dropped, and the listener
        // hears nothing.
        if (responseCode == BillingClient.BillingResponse.OK && purchases != null) {
            mBillingUpdatesListener.onPurchasesUpdated(purchases);
        }
    }

    public void destroy() {
        // endConnection is called only while the client is ready, but the client and the queue are
        // cleared either way.
        if (mBillingClient != null && mBillingClient.isReady()) {
            mBillingClient.endConnection();
        }
        mBillingClient = null;
        mPendingRequests.clear();
    }
}
