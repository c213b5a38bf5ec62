/*
 * Loads Facebook native and interstitial ads by trying placement ids in order, moving to the next
 * id each time a load fails. loadNativeAd creates and loads the NativeAd on an RxJava io thread
 * and hands the loaded ad to the main thread. There, inflateAd builds the ad view inside the
 * stored NativeAdLayout and then moves that layout into the caller's container. loadInterstitialAd
 * walks its own static id list and shows the first interstitial that loads. The shared singleton
 * holds the current ad objects and the retry counters between calls.
 */
package com.valdebex.weatheraccurate.forecast.utils.advertisement;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.utility.DebugLog;
import com.valdebex.weatheraccurate.forecast.R;
import com.valdebex.weatheraccurate.forecast.ui.main.MainActivity;
import com.valdebex.weatheraccurate.forecast.utils.Utils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class NativeAdsFacebookUtils {
    public static NativeAdsFacebookUtils instance;
    private NativeAd nativeAd;
    private NativeAdLayout nativeAdLayout;
    private LinearLayout adView;


    /**
     * Index into the ads array passed to loadNativeAd. Only onError changes it in this class, so
     * after a full run of failures, later calls return at once until other code resets it.
     */
    public int countNative = 0;
    private InterstitialAd interstitialAd;
    /**
     * Static, so the interstitial position survives across instances and calls; like countNative,
     * it only grows inside this class.
     */
    private static int countInterstitial = 0;
    public static String[] ads_interstitial_id = new String[]{
            "YOUR_FACEBOOK_PLACEMENT_ID_3",
            "YOUR_FACEBOOK_PLACEMENT_ID_1",
            "YOUR_FACEBOOK_PLACEMENT_ID_1",
            "YOUR_FACEBOOK_PLACEMENT_ID_4",
            "YOUR_FACEBOOK_PLACEMENT_ID_2",
            "YOUR_FACEBOOK_PLACEMENT_ID_5",
    };


    public static NativeAdsFacebookUtils getInstances() {
        if (instance == null) {
            instance = new NativeAdsFacebookUtils();
        }
        return instance;
    }

    public void loadNativeAd(Context context, NativeAdLayout nativeAdLayout, ViewGroup container, int nativeLayout, String[] ads) {
        // Stored before the bounds check, so inflateAd, which reads this field, uses the layout of
        // the latest call even if that call loads nothing.
        this.nativeAdLayout = nativeAdLayout;
        if (ads == null || countNative >= ads.length) {
            return;
        }
        Observable.create(new ObservableOnSubscribe<NativeAd>() {
            @Override
            public void subscribe(ObservableEmitter<NativeAd> emitter) throws Exception {
                // Replaces the shared nativeAd field, so an earlier load still in flight no longer
                // matches it.
                nativeAd = new NativeAd(context, ads[countNative]);
                nativeAd.setAdListener(new NativeAdListener() {
                    @Override
                    public void onError(Ad ad, AdError adError) {
                        // Moves to the next id and starts a whole new load pipeline for it.
                        countNative++;
                        loadNativeAd(context, nativeAdLayout, container, nativeLayout, ads);
                    }
                    @Override
                    public void onAdLoaded(Ad ad) {
                        // Emits only when the ad that loaded is still the one held in the field,
                        // dropping results of loads that a newer call replaced.
                        if (!(nativeAd == null || nativeAd != ad)) {
                            emitter.onNext(nativeAd);
                            emitter.onComplete();
                        }
                    }
                    @Override
                    public void onAdClicked(Ad ad) {

                    }
                    @Override
                    public void onLoggingImpression(Ad ad) {

                    }
                    @Override
                    public void onMediaDownloaded(Ad ad) {

                    }
                });
                nativeAd.loadAd();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<NativeAd>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(NativeAd nativeAd) {
                        // Runs on the main thread because of observeOn, as view inflation
                        // requires.
                        inflateAd(nativeAd, context, container,nativeLayout);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    private void inflateAd(NativeAd nativeAd, Context context, ViewGroup containerBanner,int nativeLayout) {
        // Clears any views registered for this ad before new ones are registered below.
        nativeAd.unregisterView();

        if (context == null) {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(context);
        // The layout root must be a LinearLayout, or the cast throws outside the try. With
        // attachToRoot false, the view gets nativeAdLayout's layout params but no parent, so it is
        // added as that layout's only child.
        adView = (LinearLayout) inflater.inflate(nativeLayout, nativeAdLayout, false);
        try {
            if (adView != null) {
                if (adView.getParent() != null) {
                    if (adView.getParent() == nativeAdLayout) {
                        return;
                    }
                    ((ViewGroup) adView.getParent()).removeAllViews();
                }
                nativeAdLayout.setVisibility(View.VISIBLE);
                nativeAdLayout.removeAllViews();
                nativeAdLayout.addView(adView);
            } else {
                nativeAdLayout.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            DebugLog.loge(e);
        }


        // Add the ad options view.
        LinearLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(context, nativeAd, nativeAdLayout);
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        // Create native UI using the ad metadata.
        AdIconView nativeAdIcon = adView.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = adView.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = adView.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
        TextView nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);
        // The layout must contain every id looked up here, and tv_remove_ad too when the context
        // is MainActivity; a missing one yields null and the calls below throw.
        if(context instanceof MainActivity){
            TextView tvRemoveAd = adView.findViewById(R.id.tv_remove_ad);
            tvRemoveAd.setOnClickListener(view -> {
                ((MainActivity)context).subscriptionForRemoveAds();
            });
        }


        // Set the Text.
        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        // INVISIBLE rather than GONE keeps the button's space in the layout when the ad has no
        // call to action.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

        // Create a list of clickable views
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);

        // Register the Title and CTA button to listen for clicks.
        nativeAd.registerViewForInteraction(
                adView,
                nativeAdMedia,
                nativeAdIcon,
                clickableViews);

        // Runs last, after the views are registered, and passes the layout field rather than a
        // parameter.
        addNativeAdViewToContainer(containerBanner, nativeAdLayout, context);
    }

    /**
     * Moves the layout into the container unless the app is purchased. If the layout already sits
     * in this container, it returns early, so a repeat call does not clear and re-add it.
     * Otherwise any old parent is emptied first, since a view can have only one parent.
     */
    public static void addNativeAdViewToContainer(ViewGroup containerBanner, NativeAdLayout adLayout, Context context) {
        if (containerBanner == null || adLayout == null || context == null) {
            return;
        }
        if (Utils.isAppPurchase(context)) {
            return;
        }
        try {
            if (adLayout.getParent() != null) {
                if (adLayout.getParent() == containerBanner) {
                    return;
                }
                ((ViewGroup) adLayout.getParent()).removeAllViews();
            }
            containerBanner.setVisibility(View.VISIBLE);
            containerBanner.removeAllViews();
            containerBanner.addView(adLayout);
        } catch (Exception e) {
        }
    }

    private void showNativeAdWithDelay(Context context) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!(nativeAd == null || !nativeAd.isAdLoaded() || nativeAd.isAdInvalidated())) {
                    return;
                }
            }
        }, 60000L);
    }

    public void loadInterstitialAd(Context context) {
        if (ads_interstitial_id == null || countInterstitial >= ads_interstitial_id.length) {
            return;
        }
        // Each attempt makes a new InterstitialAd and overwrites the field, so
        // destroyAdvertisement reaches only the latest one.
        interstitialAd = new InterstitialAd(context, ads_interstitial_id[countInterstitial]);
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                // Interstitial ad failed to load
                countInterstitial++;
                // Example: with six ids, if entries 0 and 1 fail, the counter reaches 2 and entry
                // 2 is tried; after entry 5 fails, the counter is 6 and the next call returns at
                // the bounds check.
                loadInterstitialAd(context);
            }

            // Shows the ad as soon as it loads, so callers have no separate show step.
            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed
                interstitialAd.show();
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Interstitial ad clicked
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Interstitial ad impression logged
            }

            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Interstitial dismissed callback
            }
        });
        interstitialAd.loadAd();
    }

    /**
     * Releases only the interstitial; the native ad and the views held in other fields are left as
     * they are.
     */
    public void destroyAdvertisement() {
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
    }
}
