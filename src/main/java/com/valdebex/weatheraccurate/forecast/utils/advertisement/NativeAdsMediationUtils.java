/*
 * Loads native ads with the Google Mobile Ads AdLoader, inflates each one into an app layout
 * wrapped in a UnifiedNativeAdView, and passes the result to a callback. A successful load either
 * goes into a tag-keyed map, read later by the home getters, or straight into a container. One
 * shared instance holds that map, so a later load under the same tag replaces the earlier view.
 */
package com.valdebex.weatheraccurate.forecast.utils.advertisement;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.valdebex.weatheraccurate.forecast.R;
import com.valdebex.weatheraccurate.forecast.utils.Utils;

import java.util.HashMap;
import java.util.Map;

/**
 * Native ads in the app's own layouts. Ids are tried in array order, the next after each failure.
 * Home ads are kept per tag until the home view adds them; the others go straight into their
 * container. Nothing is requested or shown once the app is purchased.
 */
public class NativeAdsMediationUtils {
    /**
     * Created on the first getInstances call; after that every caller shares its map.
     */
    private static NativeAdsMediationUtils instances;
    /**
     * Maps a tag to its latest loaded ad view; a tag stays empty until a load for it succeeds, so
     * the home getters return null before then.
     */
    private final Map<String, View> mNativeAdViews = new HashMap<>();

    private interface NativeAdViewListener {
        void onNativeAdView(View adView);
    }

    public static NativeAdsMediationUtils getInstances() {
        if (instances == null) {
            instances = new NativeAdsMediationUtils();
        }
        return instances;
    }

    public void loadAdapterNativeAd(Context context, @LayoutRes int layout, String[] adUnitIds, final String tag) {
        // Starts at index 0 of the id array, and on success stores the view under tag, replacing
        // any view already kept there.
        loadNativeAd(context, layout, adUnitIds, 0, adView -> mNativeAdViews.put(tag, adView));
    }

    public void loadAdapterNativeAd(final Context context, @LayoutRes int layout, String[] adUnitIds, final ViewGroup container) {
        loadNativeAd(context, layout, adUnitIds, 0, adView -> addNativeAdViewToContainer(container, adView, context));
    }

    public View getNativeAdHomeTop() {
        return mNativeAdViews.get(AdsId.TAG_NATIVE_TOP_HOME);
    }

    public View getNativeAdHomeBottom() {
        return mNativeAdViews.get(AdsId.TAG_NATIVE_BOTTOM_HOME);
    }

    public void addNativeAdViewToContainer(ViewGroup container, View adView, Context context) {
        if (container == null || adView == null || context == null || Utils.isAppPurchase(context)) {
            return;
        }
        // Adding the ad to the container that already holds it is skipped, so the visible ad is
        // not removed and attached again.
        if (adView.getParent() == container) {
            return;
        }
        // A view can have only one parent, so an ad coming from another container is detached
        // first; otherwise addView would throw.
        if (adView.getParent() != null) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
        container.setVisibility(View.VISIBLE);
        // Clears any earlier ad so the container holds exactly one view.
        container.removeAllViews();
        container.addView(adView);
    }

    private void loadNativeAd(final Context context, final int layout, final String[] adUnitIds, final int index,
                              final NativeAdViewListener listener) {
        // The purchase is checked on every attempt, so a purchase made mid-chain stops further
        // retries; for ids {A, B}, A fails, then B fails, and index 2 returns here.
        if (context == null || adUnitIds == null || index >= adUnitIds.length || Utils.isAppPurchase(context)) {
            return;
        }
        AdLoader adLoader = new AdLoader.Builder(context, adUnitIds[index])
                .forUnifiedNativeAd(nativeAd -> listener.onNativeAdView(inflateAd(context, layout, nativeAd)))
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        // The retry passes the same listener on, so whichever id succeeds delivers
                        // to the original tag or container.
                        loadNativeAd(context, layout, adUnitIds, index + 1, listener);
                    }
                })
                .build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    private View inflateAd(Context context, int layout, UnifiedNativeAd nativeAd) {
        UnifiedNativeAdView adView = new UnifiedNativeAdView(context);
        // The layout is inflated into the ad view so the asset ids below can be found inside it.
        LayoutInflater.from(context).inflate(layout, adView, true);
        adView.setHeadlineView(setText(adView, R.id.native_ad_title, nativeAd.getHeadline()));
        adView.setBodyView(setText(adView, R.id.native_ad_body, nativeAd.getBody()));
        adView.setCallToActionView(setText(adView, R.id.native_ad_call_to_action, nativeAd.getCallToAction()));
        // The ad is attached only after the headline, body and action views are registered, so it
        // is set on a view whose asset views are already known.
        adView.setNativeAd(nativeAd);
        return adView;
    }

    private TextView setText(View adView, int id, String text) {
        // Returns null when the layout lacks this id, and the ad view then registers a null asset
        // view for that slot.
        TextView textView = adView.findViewById(id);
        if (textView != null) {
            textView.setText(text);
        }
        return textView;
    }
}
