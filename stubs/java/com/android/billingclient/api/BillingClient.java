// Stand-in for com.android.billingclient:billing 1.x (not served): the store client. It answers unpaid:
// connection OK, no purchases, no products, and a purchase flow ends with ITEM_UNAVAILABLE. Only test code
// (src/test/java/.../TestStore) can make it complete purchases.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;

public class BillingClient {

    public interface BillingResponse {
        int SERVICE_DISCONNECTED = -1;
        int OK = 0;
        int ITEM_UNAVAILABLE = 4;
    }

    public interface SkuType {
        String INAPP = "inapp";
        String SUBS = "subs";
    }

    private final PurchasesUpdatedListener mListener;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private boolean mReady;

    private BillingClient(PurchasesUpdatedListener listener) {
        mListener = listener;
    }

    /**
     * The context is ignored here, while the library keeps it to bind to the store's billing
     * service.
     */
    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public static final class Builder {
        private PurchasesUpdatedListener mListener;

        private Builder() {
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            mListener = listener;
            return this;
        }

        public BillingClient build() {
            if (mListener == null) {
                throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            }
            return new BillingClient(mListener);
        }
    }

    public boolean isReady() {
        return mReady;
    }

    public void startConnection(final BillingClientStateListener listener) {
        mReady = true;
        post(() -> listener.onBillingSetupFinished(BillingResponse.OK));
    }

    public void endConnection() {
        mReady = false;
    }

    public Purchase.PurchasesResult queryPurchases(String skuType) {
        if (!mReady) {
            return new Purchase.PurchasesResult(BillingResponse.SERVICE_DISCONNECTED, null);
        }
        return new Purchase.PurchasesResult(BillingResponse.OK, Store.owned(skuType));
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, final SkuDetailsResponseListener listener) {
        final int code = mReady ? BillingResponse.OK : BillingResponse.SERVICE_DISCONNECTED;
        post(() -> listener.onSkuDetailsResponse(code, new ArrayList<>()));
    }

    /**
     * The activity is ignored and no purchase screen appears, whereas the library opens the
     * store's purchase UI over it.
     */
    public int launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!mReady) {
            return BillingResponse.SERVICE_DISCONNECTED;
        }
        if (Store.isPaid()) {
            final Purchase purchase = Store.buy(params.getSku(), params.getSkuType());
            post(() -> mListener.onPurchasesUpdated(BillingResponse.OK, Collections.singletonList(purchase)));
            return BillingResponse.OK;
        }
        post(() -> mListener.onPurchasesUpdated(BillingResponse.ITEM_UNAVAILABLE, null));
        return BillingResponse.ITEM_UNAVAILABLE;
    }

    public void loadRewardedSku(RewardLoadParams params, final RewardResponseListener listener) {
        post(() -> listener.onRewardResponse(BillingResponse.ITEM_UNAVAILABLE));
    }

    private void post(final Runnable callback) {
        mHandler.post(() -> {
            if (mReady) {
                callback.run();
            }
        });
    }
}
