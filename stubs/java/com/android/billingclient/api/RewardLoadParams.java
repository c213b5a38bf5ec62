// Stand-in for com.android.billingclient 1.x (not served): the rewarded product to load.
package com.android.billingclient.api;

public class RewardLoadParams {
    private SkuDetails mSkuDetails;

    public static Builder newBuilder() {
        return new Builder();
    }

    public SkuDetails getSkuDetails() {
        return mSkuDetails;
    }

    public static class Builder {
        private final RewardLoadParams mParams = new RewardLoadParams();

        public Builder setSkuDetails(SkuDetails skuDetails) {
            mParams.mSkuDetails = skuDetails;
            return this;
        }

        public RewardLoadParams build() {
            return mParams;
        }
    }
}
