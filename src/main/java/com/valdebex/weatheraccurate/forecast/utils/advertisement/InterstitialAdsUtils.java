package com.valdebex.weatheraccurate.forecast.utils.advertisement;

import android.content.Context;
import android.os.Bundle;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.valdebex.weatheraccurate.forecast.utils.Utils;

public class InterstitialAdsUtils {
    /**
     * Index into the current id list. It advances on each failure and is never reset, so it
     * carries over between showAd calls and across different lists.
     */
    private int countReloadInterstitial = 0;
    public static InterstitialAdsUtils instances;

    public static InterstitialAdsUtils getInstances() {
        if (instances == null) {
            instances = new InterstitialAdsUtils();
        }
        return instances;
    }

    public AdRequest getAdRequest() {
        Bundle extras = new Bundle();
        AdRequest.Builder builder = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras);
        return builder.build();
    }

    private void loadAd(Context context, String[] ids, InterstitialListener listener) {
        if (context == null) {
            return;
        }
        // hideLoading runs both when the list is used up and when an ad loads, so a loading
        // indicator shown earlier is cleared either way.
        if (ids == null || ids.length == 0 || countReloadInterstitial >= ids.length) {
            if (listener != null) {
                listener.hideLoading();
            }
            return;
        }
        String adsId = ids[countReloadInterstitial];
        InterstitialAd interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdUnitId(adsId);
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                if (interstitialAd == null) {
                    return;
                }
                if (listener != null) {
                    listener.hideLoading();
                }
                // Shown as soon as it loads; nothing keeps the ad for later display.
                interstitialAd.show();
            }

            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
                countReloadInterstitial++;
                loadAd(context, ids, listener);
            }
        });
        interstitialAd.loadAd(getAdRequest());
    }

    private void showAdIfNeeded(Context context, String[] ids, InterstitialListener listener) {
        // A purchased app returns before showLoading, so no indicator appears.
        if(Utils.isAppPurchase(context)){
            return;
        }
        if (listener != null) {
            listener.showLoading();
        }
        loadAd(context, ids, listener);
    }

    public interface InterstitialListener {
        void showLoading();

        void hideLoading();
    }

    public void showAd(Context context, String[] ids) {
    showAdIfNeeded(context, ids,null);
    }

    public void showAd(Context context, String[] ids, InterstitialListener listener) {
        showAdIfNeeded(context, ids,listener);
    }
}
