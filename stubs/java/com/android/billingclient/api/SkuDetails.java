// Stand-in for com.android.billingclient 1.x (not served): a product's details. The stand-in store has none.
package com.android.billingclient.api;

public class SkuDetails {
    private final String mSku;
    private final String mPrice;
    private final long mPriceAmountMicros;
    private final boolean mRewarded;

    /**
     * Takes each field directly, whereas the library parses SkuDetails from the store's JSON.
     */
    public SkuDetails(String sku, String price, long priceAmountMicros, boolean rewarded) {
        mSku = sku;
        mPrice = price;
        mPriceAmountMicros = priceAmountMicros;
        mRewarded = rewarded;
    }

    public String getSku() {
        return mSku;
    }

    public String getPrice() {
        return mPrice;
    }

    public long getPriceAmountMicros() {
        return mPriceAmountMicros;
    }

    public boolean isRewarded() {
        return mRewarded;
    }
}
