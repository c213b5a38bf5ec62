/*
 * Passes an activity to logger.f with a consent listener, and moves an already created banner
 * AdView into a container view unless the app is purchased.
 */
package com.valdebex.weatheraccurate.forecast.utils.advertisement;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.google.ads.consent.ConsentInfoLoadingListener;
import com.google.ads.consent.ConsentStatus;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.corebase.logger;
import com.valdebex.weatheraccurate.forecast.utils.Utils;

public class Advertisement {

    public static void initAdsFromSDK(Activity activity) {
        // None of the four listener callbacks has a body, so no consent status or sync result is
        // acted on here.
        logger.f(activity, new ConsentInfoLoadingListener() {
            @Override
            public void onConsentInfoUpdated(ConsentStatus consentStatus, boolean b) {
            }

            @Override
            public void onFailedToUpdateConsentInfo(String s) {

            }

            @Override
            public void onSyncError() {

            }

            @Override
            public void onSyncOK() {

            }
        });
    }

    public static void addBannerAdsToContainer(ViewGroup containerBanner, AdView mBannerAdView, Context context) {
        if (containerBanner == null || mBannerAdView == null) {
            return;
        }
        if (Utils.isAppPurchase(context)) {
            return;
        }
        try {
            // A view may have only one parent, so the banner is first detached by clearing its
            // current parent; this also removes any other children of that parent.
            if (mBannerAdView.getParent() != null) {
                ((ViewGroup) mBannerAdView.getParent()).removeAllViews();
            }
            containerBanner.setVisibility(View.VISIBLE);
            containerBanner.removeAllViews();
            containerBanner.addView(mBannerAdView);
        } catch (Exception e) {
        }
    }


}
