// Stand-in for com.android.billingclient 1.x (not served): a purchase made in the stand-in store.
package com.android.billingclient.api;

import java.util.List;

public class Purchase {
    private final String mSku;
    private final String mSkuType;
    private final String mPurchaseToken;
    private final long mPurchaseTime;

    /**
     * Takes each field directly, whereas the library builds a Purchase by parsing the store's JSON
     * and signature.
     */
    Purchase(String sku, String skuType, String purchaseToken, long purchaseTime) {
        mSku = sku;
        mSkuType = skuType;
        mPurchaseToken = purchaseToken;
        mPurchaseTime = purchaseTime;
    }

    public String getSku() {
        return mSku;
    }

    String getSkuType() {
        return mSkuType;
    }

    public String getPurchaseToken() {
        return mPurchaseToken;
    }

    public long getPurchaseTime() {
        return mPurchaseTime;
    }

    public static class PurchasesResult {
        private final int mResponseCode;
        private final List<Purchase> mPurchaseList;

        PurchasesResult(int responseCode, List<Purchase> purchaseList) {
            mResponseCode = responseCode;
            mPurchaseList = purchaseList;
        }

        public int getResponseCode() {
            return mResponseCode;
        }

        public List<Purchase> getPurchasesList() {
            return mPurchaseList;
        }
    }
}
