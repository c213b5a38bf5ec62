/*
 * Shows a map page for the current weather's coordinates in a WebView and opens the full radar
 * screen when tapped. The constructor stores context, weather and units before onCreate. init
 * resumes the WebView and loads HTML built from the latitude and longitude strings, and
 * refreshSubView repeats that load with new data. If the page itself fails to load, the view
 * reloads a different page up to twice, then swaps the WebView for a no-data text. It also answers
 * dialog and rewarded-video callbacks, the last of which opens the radar screen.
 */
package com.valdebex.weatheraccurate.forecast.ui.main.fragment.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.utility.UtilsLib;
import com.valdebex.weatheraccurate.forecast.R;
import com.valdebex.weatheraccurate.forecast.data.model.settings.AppUnits;
import com.valdebex.weatheraccurate.forecast.data.model.weather.Weather;
import com.valdebex.weatheraccurate.forecast.ui.base.BaseSubView;
import com.valdebex.weatheraccurate.forecast.ui.main.MainActivity;
import com.valdebex.weatheraccurate.forecast.ui.radar.RadarActivity;
import com.valdebex.weatheraccurate.forecast.ui.radar.helper.WindyHelper;
import com.valdebex.weatheraccurate.forecast.utils.DialogListener;
import com.valdebex.weatheraccurate.forecast.utils.DialogUtils;
import com.valdebex.weatheraccurate.forecast.utils.Utils;
import com.valdebex.weatheraccurate.forecast.utils.advertisement.RewardedVideoAdsUtils;
import com.valdebex.weatheraccurate.forecast.utils.advertisement.RewardedVideoListener;

public class RadarView extends BaseSubView implements DialogListener, RewardedVideoListener {


    @BindView(R.id.web_view_radar)
    WebView wwRadar;
    @BindView(R.id.tv_no_data_radar)
    TextView tvNoDataRadar;

    private Context mContext;
    private Weather mWeather;
    private AppUnits mAppUnits;
    /**
     * Counts reloads made after page errors. Only onReceivedError changes it and nothing here
     * resets it, so the two-retry allowance carries across every later refreshSubView load.
     */
    private int countReloadWebView = 0;

    public void refreshSubView(Weather mWeather, AppUnits mAppUnits) {
        this.mWeather = mWeather;
        this.mAppUnits = mAppUnits;

        // The coordinates are strings; Double.parseDouble throws NumberFormatException on text it
        // cannot parse and NullPointerException on null.
        loadWindyMapForViews(WindyHelper.buildHtmlSubViews(Double.parseDouble(mWeather.latitude), Double.parseDouble(mWeather.longitude)));
    }

    public RadarView(Context context, Weather mWeather, AppUnits mAppUnits) {
        super(context);
        this.mContext = context;
        this.mWeather = mWeather;
        this.mAppUnits = mAppUnits;
        // mWeather must be set before init runs, because init parses its coordinates.
        onCreate();
    }

    @Override
    public void init(Context context) {
        super.init(context);
        // Resumes the WebView in case it was paused, then loads the sub-view page.
        wwRadar.onResume();
        loadWindyMapForViews(WindyHelper.buildHtmlSubViews(Double.parseDouble(mWeather.latitude), Double.parseDouble(mWeather.longitude)));
    }

    public void loadWindyMapForViews(String htmlData) {
        // Returns without loading when the bound views are absent, as before binding or after
        // unbind has nulled them; the retry counter is left unchanged.
        if (wwRadar == null || tvNoDataRadar == null) {
            return;
        }
        // Each load first restores the map and hides the no-data text, so a retry undoes an
        // earlier failure display.
        tvNoDataRadar.setVisibility(View.GONE);
        wwRadar.setVisibility(View.VISIBLE);
        wwRadar.getSettings().setJavaScriptEnabled(true);

        wwRadar.loadDataWithBaseURL("", htmlData, "text/html", "UTF-8", null);

        wwRadar.getSettings().setAppCacheEnabled(true);
        // Each call, including each retry, installs a fresh client that replaces the previous one.
        // The overrides of shouldOverrideUrlLoading, onPageStarted and onPageFinished only defer
        // to the default behaviour, so only error handling differs.
        wwRadar.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return super.shouldOverrideUrlLoading(view, request);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Errors from sub-resources are ignored; only a failure of the page's main frame
                // leads to a retry or the fallback.
                if (!request.isForMainFrame()) {
                    return;
                }
                // Retry with the wind map a limited number of times, then show the no-data message
                if (mWeather == null || mContext == null || countReloadWebView > 1) {
                    if (tvNoDataRadar != null) {
                        tvNoDataRadar.setVisibility(View.VISIBLE);
                    }
                    if (wwRadar != null) {
                        wwRadar.setVisibility(View.GONE);
                    }
                } else {
                    // Trace: the counter starts at 0, so the first error reloads and makes it 1,
                    // and the second reloads and makes it 2. The third error finds 2 > 1 and shows
                    // the no-data text. The retry page comes from buildHtmlClient with the
                    // argument "wind" instead of buildHtmlSubViews.
                    countReloadWebView++;
                    loadWindyMapForViews(WindyHelper.buildHtmlClient("wind", Double.parseDouble(mWeather.latitude), Double.parseDouble(mWeather.longitude)));
                }
            }
        });
    }

    @OnClick(R.id.fr_container_radar)
    public void onViewClicked() {
        // Without a network connection, a settings dialog opens instead of the radar screen.
        // mContext is cast to MainActivity, so this view must be created with that activity as its
        // context, or the cast throws ClassCastException.
        if (!UtilsLib.isNetworkConnect(mContext)) {
            DialogUtils.showDialogNetworkSetting(((MainActivity) mContext));
        } else {
            if (!Utils.isAppPurchase(mContext)) {
                ((MainActivity) mContext).startActivityForResult(RadarActivity.getStartIntent(mContext, mWeather.getAddressFormatted()), 1005);
            } else {
                ((MainActivity) mContext).startActivityForResult(RadarActivity.getStartIntent(mContext, mWeather.getAddressFormatted()), 1005);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.subview_radar_weather;
    }

    @Override
    public void onWatchVideo() {
        // In the rewarded-video flow, a watch request loads an ad with this view as listener and
        // the loaded callback shows it. onUnlockFeatures then opens the radar screen with the same
        // intent and request code as a tap.
        RewardedVideoAdsUtils.getInstances().loadRewardVideo(mContext, this);
    }

    @Override
    public void onRewardedVideoAdLoaded() {
        RewardedVideoAdsUtils.getInstances().showRewardedVideo();
    }

    @Override
    public void onRetryVideoReward() {
        // A retry request reopens the watch-video dialog with this view as its listener, so
        // watching again restarts the flow.
        DialogUtils.showWatchVideoDialog(mContext, this, true, 0);
    }

    @Override
    public void onUnlockFeatures() {
        ((MainActivity) mContext).startActivityForResult(RadarActivity.getStartIntent(mContext, mWeather.getAddressFormatted()), 1005);
    }
}
