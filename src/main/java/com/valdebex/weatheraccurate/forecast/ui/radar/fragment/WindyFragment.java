/*
 * Shows a radar map in a WebView, using an HTML page that WindyHelper builds from the weather's
 * coordinates and the radar type saved for the windy source. BaseRadarFragment supplies the layout
 * through layoutResourceId, along with the menu helpers. setWeatherForRadar loads the page, and a
 * menu choice in buildMapRadar changes the overlay by running a script inside the loaded page. A
 * failed main-frame load swaps the WebView for the no-data view, and buildMapRadar swaps it back
 * when the network is up.
 */
package com.valdebex.weatheraccurate.forecast.ui.radar.fragment;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.utility.UtilsLib;
import com.wang.avi.AVLoadingIndicatorView;
import com.valdebex.weatheraccurate.forecast.R;
import com.valdebex.weatheraccurate.forecast.data.model.settings.AppUnits;
import com.valdebex.weatheraccurate.forecast.data.model.weather.Weather;
import com.valdebex.weatheraccurate.forecast.ui.radar.fields.RadarLayer;
import com.valdebex.weatheraccurate.forecast.ui.radar.helper.RadarCenter;
import com.valdebex.weatheraccurate.forecast.ui.radar.helper.WindyHelper;

public class WindyFragment extends BaseRadarFragment {
    @BindView(R.id.ww_radar)
    WebView wwRadar;
    @BindView(R.id.progress_loading_radar)
    AVLoadingIndicatorView progressLoadingRadar;
    @BindView(R.id.btn_menu_layer)
    FrameLayout btnMenuLayer;
    @BindView(R.id.fr_radar_menu)
    FrameLayout frRadarMenu;
    @BindView(R.id.fr_panel_radar)
    FrameLayout frPanelRadar;
    @BindView(R.id.fr_no_data)
    FrameLayout frNoData;

    /**
     * Puts the address id and the fixed radar source key into the arguments.
     */
    public static WindyFragment newInstances(String idAddress) {
        Bundle args = new Bundle();
        args.putString("KEY_ID_ADDRESS", idAddress);
        args.putString("KEY_RADAR_SOURCE", "RADAR_WINDY");
        WindyFragment fragment = new WindyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setWeatherForRadar(Weather weather, AppUnits appUnits) {
        // Coordinates arrive as strings; a non-numeric value throws NumberFormatException before
        // anything loads.
        double lat = Double.parseDouble(weather.latitude);
        double lng = Double.parseDouble(weather.longitude);
        // The radar type is looked up from the saved choice for this source, so the page opens on
        // the last selected layer.
        String htmlData = WindyHelper.buildHtmlClient(WindyHelper.getRadarType(RadarCenter.getRadarTypeWithSource(getContext(), "RADAR_WINDY")), lat, lng);
        loadWindyMapForViews(htmlData);
    }

    @SuppressLint("SetJavaScriptEnabled")
    public void loadWindyMapForViews(String htmlData) {
        wwRadar.setVisibility(View.VISIBLE);
        frNoData.setVisibility(View.GONE);
        // JavaScript must be on for the built page and for the javascript: calls in buildMapRadar.
        wwRadar.getSettings().setJavaScriptEnabled(true);
        // The page comes from the HTML string itself, as UTF-8 text/html.
        wwRadar.loadDataWithBaseURL("", htmlData, "text/html", "UTF-8", "");

        wwRadar.getSettings().setDomStorageEnabled(true);
        wwRadar.getSettings().setAppCacheEnabled(true);

        wwRadar.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // The indicator is null-checked before use in both page callbacks.
                if (progressLoadingRadar != null) {
                    progressLoadingRadar.show();
                }
            }


            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (progressLoadingRadar != null) {
                    progressLoadingRadar.hide();
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every navigation, links included, loads inside this WebView instead of handing
                // off to another app.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);

                // A failed main page swaps the WebView for the no-data view.
                if (request.isForMainFrame()) {
                    wwRadar.setVisibility(View.GONE);
                    frNoData.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        // false clears only the in-memory cache and keeps disk files; form data is cleared as
        // well.
        wwRadar.clearCache(false);
        wwRadar.clearFormData();
    }


    @Override
    public int layoutResourceId() {
        return R.layout.fragment_radar_windy;
    }

    @OnClick(R.id.btn_menu_layer)
    public void onViewClicked() {
        showOrHideLeftMenu(btnMenuLayer, frRadarMenu, frPanelRadar);
    }

    @Override
    public void buildMapRadar(RadarLayer radarLayer) {
        hideLeftMenuRadar(btnMenuLayer, frRadarMenu, frPanelRadar);
        // Builds the overlay script for the chosen type with the Fahrenheit unit text.
        String type = WindyHelper.buildScriptRadarOverlay(WindyHelper.getRadarType(radarLayer.type), "\u00b0F");
        // The WebView is shown again only when a network connection exists; the script runs either
        // way.
        if (UtilsLib.isNetworkConnect(getContext())) {
            wwRadar.setVisibility(View.VISIBLE);
            frNoData.setVisibility(View.GONE);
        }

        wwRadar.loadUrl("javascript:" + type);
    }

    @OnClick(R.id.fr_no_data)
    public void onClickOutSiteMenu() {
        hideLeftMenuRadar(btnMenuLayer, frRadarMenu, frPanelRadar);
    }
}
