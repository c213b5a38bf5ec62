/*
 * Shared static helpers for ad display and loading feedback. Smart banner ads go into a caller's
 * container by trying each banner ad unit id from logger.getBannerAdsId in turn, moving to the
 * next index whenever a load fails. Ads are skipped entirely when the purchase flag read through
 * sh is set. Every ad request is built by getDefaultAdRequest from the stored consent and rating
 * settings. One progress dialog is tracked in a static field, so each showProgress call dismisses
 * and replaces the previous one.
 */
package com.google.android.gms.corebase;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class ut {

    /**
     * The only dialog tracked by showProgress; null when none has been shown or after
     * dismissCurrentProgress.
     */
    private static viewdlg progressDialog = null;

    /**
     * Returns true only when the active network is Wi-Fi or mobile; no active network, any other
     * network type, or a null context gives false.
     */
    public static boolean isConnectInternet(Context context) {
        if(context==null) return false;
        ConnectivityManager conMgr = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo active = conMgr.getActiveNetworkInfo();
        if (active != null) {
            if (active.getType() == ConnectivityManager.TYPE_WIFI)
                return true;
            if (active.getType() == ConnectivityManager.TYPE_MOBILE)
                return true;
        }
        return false;
    }

    public static boolean isAppPurchased(Context context) {
        return sh.getInstance(context).getInAppPurchase();
    }

    /**
     * The index selects an entry of the banner ad unit id array and must be in range; the ad
     * starts loading before the view is attached to any parent.
     */
    public static AdView getInstancesSmartBannerAdsView(final Context context, int index) {
        final AdView adView = new AdView(context);
        adView.setAdSize(AdSize.SMART_BANNER);
        adView.setAdUnitId(logger.getBannerAdsId(context)[index]);
        adView.setVisibility(View.VISIBLE);
        adView.loadAd(getDefaultAdRequest(context));
        return adView;
    }

    public static void inflateSmartBannerAds(final Context context, final ViewGroup container) {
        if (isAppPurchased(context)) {
            lg.logs("App is purchased", "not showing ads");
            return;
        }
        if (context == null || container == null) return;
        // Starts the fallback chain at index 0 and keeps the container hidden (GONE) until an ad
        // loads.
        inflateSmartBannerAds(context, container, View.GONE, 0);
    }

    public static void inflateSmartBannerAds(final Context context, final ViewGroup container, final int fail, final int count) {
        if (isAppPurchased(context)) {
            lg.logs("App is purchased", "not showing ads");
            return;
        }
        // Ends the chain once every id has been tried: with three ids, failures at indexes 0, 1
        // and 2 reach count 3 and return here, leaving the container in the fail visibility.
        if (count >= (logger.getBannerAdsId(context).length)) return;
        container.setVisibility(fail);

        final AdView adView = getInstancesSmartBannerAdsView(context, count);

        // Clears the AdView left by the previous attempt, so only the current one sits in the
        // container.
        container.removeAllViews();
        if (adView.getParent() != null) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
        adView.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdLoaded() {
                container.setVisibility(View.VISIBLE); // set visible
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // fall back to the next banner ad unit id
                inflateSmartBannerAds(context, container, fail, count + 1);
            }
        });
        container.addView(adView);
    }

    public static void sendCustomAction(final String screenName, final String action) {

    }

    @NonNull
    public static AdRequest getDefaultAdRequest(final Context context) {
        Bundle extras = new Bundle();
        // Without stored consent the request asks for non-personalized ads through npa=1.
        if (!sh.getInstance(context).getUserConsent()) {
            extras.putString("npa", "1");
        }
        // The content rating comes from getAdmob_fil when both it and getUapps are non-null;
        // otherwise it is "T".
        extras.putString("max_ad_content_rating", sh.getInstance(context).getUapps() != null && sh.getInstance(context).getUapps().getAdmob_fil() != null ? sh.getInstance(context).getUapps().getAdmob_fil() : "T");
        if(sh.getInstance(context)!=null && sh.getInstance(context).getUapps()!=null) {
            sh.getInstance(context).getUapps().getIsmediation();
        }
        return  new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
    }

    public static void showProgress(Context context) {
        showProgress(context,context.getString(R.string.loading_ads));
    }

    public static void dismissCurrentProgress() {
        if (progressDialog != null) {
            try {
                if (progressDialog.isShowing()) progressDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Cleared even when dismiss threw, so the next showProgress starts fresh.
            progressDialog = null;
        }
    }

    public static void showProgress(Context context,String message) {
        try {

            // Dismisses any earlier dialog first, so the static field never loses track of one
            // that is still visible.
            dismissCurrentProgress();
            progressDialog = new viewdlg(context);
            progressDialog.showDialog(message);
        } catch (Exception e) {
            lg.logs("Utils showProgress failed ", e.getMessage());
            e.printStackTrace();
        }
    }

    public static String getString(Application app, int resid) {
        return app.getResources().getString(resid);
    }
}
