/*
 * Loads AdMob banner views by walking a list of ad unit ids, moving to the next id after each
 * failed load, and shows the first one that loads. The public load methods only pick an AdSize and
 * delegate to loadAd, and the shared singleton keeps one retry index for all of them. A loaded
 * banner goes into the given container. When no container is passed, as in loadExitAd, it is
 * stored in ConstantAds.BANNER_EXIT_AD instead.
 */
package com.valdebex.weatheraccurate.forecast.utils.advertisement;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.valdebex.weatheraccurate.forecast.BuildConfig;
import com.valdebex.weatheraccurate.forecast.R;
import com.valdebex.weatheraccurate.forecast.utils.Utils;

public class BannerAdsUtils {

    private static BannerAdsUtils instances;
    /**
     * Index of the next id to try. It is shared by all id lists and reset to 0 when a load
     * succeeds or a list is used up, so the next load starts again at the first id.
     */
    private int countReloadBanner = 0;

    public static BannerAdsUtils getInstances() {
        if (instances == null) {
            instances = new BannerAdsUtils();
        }
        return instances;
    }

    /**
     * Builds a new request on each call, attaching an empty extras bundle for the AdMob adapter.
     */
    public static AdRequest getAdRequest() {
        Bundle extras = new Bundle();
        AdRequest.Builder builder = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras);
        return builder.build();
    }


    public void loadExitAd(Context context, String[] ids) {
        loadAd(context, null, ids, AdSize.MEDIUM_RECTANGLE, null);
    }

    public void loadSmartBannerAd(Context context, ViewGroup container, String[] ids) {
        loadAd(context, container, ids, AdSize.SMART_BANNER, null);
    }

    public void loadNormalAd(Context context, ViewGroup container, String[] ids) {
        loadAd(context, container, ids, AdSize.BANNER, null);
    }
    public void loadNormalAd(Context context, ViewGroup container, String[] ids,BannerAdListener listener) {
        loadAd(context, container, ids, AdSize.BANNER, listener);
    }

    /**
     * Nested listener used by loadNormalAd; inside this class the simple name refers to this
     * interface, not the top-level BannerAdListener that has onAdOpen.
     */
    public interface BannerAdListener {
        void onAdLoaded();

        void onAdFailed();
    }



    private void loadAd(Context context, ViewGroup container, String[] ids, AdSize adSize, BannerAdListener listener) {
        if (context == null) {
            return;
        }
        // Example with three ids: failures move the index through 0, 1, 2 and 3, and the call with
        // index 3 lands here, resets it to 0 and reports onAdFailed. A null context above returns
        // without notifying the listener.
        if (ids == null || ids.length == 0 || countReloadBanner >= ids.length) {
            countReloadBanner = 0;
            if (listener != null) {
                listener.onAdFailed();
            }
            return;
        }
        String id = ids[countReloadBanner];
        // Test builds replace every id in the list with the same test id from resources, so each
        // retry loads that id again.
        if (BuildConfig.TEST_AD) {
            id = context.getString(R.string.banner_test_id);
        }
        AdView adView = new AdView(context);
        adView.setAdSize(adSize);
        adView.setAdUnitId(id);
        adView.setAdListener(new AdListener() {

            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
                // Advances the shared index and retries with the next id; the recursion ends once
                // the index reaches ids.length.
                countReloadBanner++;
                loadAd(context, container, ids, adSize,listener);
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                countReloadBanner = 0;
                if (listener != null) {
                    listener.onAdLoaded();
                }
                if (container != null) {
                    showAds(context, container, adView);
                } else {
                    ConstantAds.BANNER_EXIT_AD = adView;
                }
            }
        });
        adView.loadAd(getAdRequest());
    }

    /**
     * Same steps as Advertisement.addBannerAdsToContainer; when the app is purchased, the loaded
     * banner is left unattached.
     */
    private void showAds(Context context, ViewGroup containerBanner, AdView mBannerAdView) {
        if (containerBanner == null || mBannerAdView == null) {
            return;
        }
        if (Utils.isAppPurchase(context)) {
            return;
        }
        try {
            if (mBannerAdView.getParent() != null) {
                ((ViewGroup) mBannerAdView.getParent()).removeAllViews();
            }
            containerBanner.setVisibility(View.VISIBLE);
            containerBanner.removeAllViews();
            containerBanner.addView(mBannerAdView);
        } catch (Exception ignored) {

        }
    }


}
