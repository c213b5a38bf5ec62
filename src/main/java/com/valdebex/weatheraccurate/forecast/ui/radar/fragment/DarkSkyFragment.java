/*
 * Shows a radar map in a WebView for the RADAR_DARK_SKY source. When weather arrives,
 * setWeatherForRadar asks RadarCenter for the layer type stored for this source and turns it into
 * a layer path and unit with DarkSkyHelper. It then builds the URL from the weather coordinates
 * and loads it. buildMapRadar, called with a chosen RadarLayer, rebuilds the URL from the saved
 * coordinates and units and closes the menu. Page loads show and hide a loading indicator, and a
 * failed main page swaps the WebView for a no-data panel.
 */
package com.valdebex.weatheraccurate.forecast.ui.radar.fragment;

import static com.valdebex.weatheraccurate.forecast.ui.radar.fields.RadarKeys.KEY_ID_ADDRESS;
import static com.valdebex.weatheraccurate.forecast.ui.radar.fields.RadarKeys.KEY_RADAR_SOURCE;
import static com.valdebex.weatheraccurate.forecast.ui.radar.fields.RadarKeys.RADAR_DARK_SKY;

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

import com.wang.avi.AVLoadingIndicatorView;
import com.valdebex.weatheraccurate.forecast.R;
import com.valdebex.weatheraccurate.forecast.data.model.settings.AppUnits;
import com.valdebex.weatheraccurate.forecast.data.model.weather.Weather;
import com.valdebex.weatheraccurate.forecast.ui.radar.fields.RadarLayer;
import com.valdebex.weatheraccurate.forecast.ui.radar.helper.DarkSkyHelper;
import com.valdebex.weatheraccurate.forecast.ui.radar.helper.RadarCenter;

public class DarkSkyFragment extends BaseRadarFragment {
    @BindView(R.id.ww_dark_sky)
    WebView wwDarkSky;
    @BindView(R.id.btn_menu_layer)
    FrameLayout btnMenuLayer;
    @BindView(R.id.fr_radar_menu)
    FrameLayout frRadarMenu;
    @BindView(R.id.progress_dark_sky)
    AVLoadingIndicatorView progressDarkSky;
    @BindView(R.id.fr_panel_radar)
    FrameLayout frPanelRadar;
    @BindView(R.id.fr_no_data)
    FrameLayout frNoData;

    /**
     * The factory fixes the source key to RADAR_DARK_SKY, so the menu built by BaseRadarFragment
     * gets this source.
     */
    public static DarkSkyFragment newInstances(String idAddress) {
        DarkSkyFragment radarDarkSkyFragment = new DarkSkyFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_ID_ADDRESS, idAddress);
        bundle.putString(KEY_RADAR_SOURCE, RADAR_DARK_SKY);
        radarDarkSkyFragment.setArguments(bundle);
        return radarDarkSkyFragment;
    }

    @Override
    public int layoutResourceId() {
        return R.layout.fragment_radar_dark_sky;
    }

    @Override
    public void setWeatherForRadar(Weather weather, AppUnits appUnits) {
        String layer = DarkSkyHelper.getRadarType(RadarCenter.getRadarTypeWithSource(getContext(), RADAR_DARK_SKY));
        String unit = DarkSkyHelper.getDefaultUnitRadar(RadarCenter.getRadarTypeWithSource(getContext(), RADAR_DARK_SKY), appUnits);
        // Here the coordinates come straight from the weather strings, while buildMapRadar uses
        // the values BaseRadarFragment parsed and stored.
        String urlRadar = DarkSkyHelper.buildUrlRadar(layer, Double.parseDouble(weather.latitude), Double.parseDouble(weather.longitude), unit);
        loadWindyMapForViews(urlRadar);
    }

    public void loadWindyMapForViews(String url) {
        // Every load resets both panels, so a map shown after an earlier error hides the no-data
        // panel again.
        frNoData.setVisibility(View.GONE);
        wwDarkSky.setVisibility(View.VISIBLE);
        wwDarkSky.getSettings().setJavaScriptEnabled(true);
        wwDarkSky.loadUrl(url);
        wwDarkSky.getSettings().setDomStorageEnabled(true);
        wwDarkSky.getSettings().setAppCacheEnabled(true);
        // A new client is set on each load and replaces the previous one.
        wwDarkSky.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // The null checks cover callbacks that arrive after unbind has cleared the bound
                // views.
                if (progressDarkSky != null) {
                    progressDarkSky.show();
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (progressDarkSky != null) {
                    progressDarkSky.hide();
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every link opens inside this WebView, and returning true marks the navigation as
                // handled here.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // Only a failed main page request swaps in the no-data panel.
                super.onReceivedError(view, request, error);
                if (!request.isForMainFrame() || frNoData == null || wwDarkSky == null) {
                    return;
                }
                frNoData.setVisibility(View.VISIBLE);
                wwDarkSky.setVisibility(View.GONE);
            }
        });
    }

    @OnClick(R.id.btn_menu_layer)
    public void onViewClicked() {
        showOrHideLeftMenu(btnMenuLayer, frRadarMenu, frPanelRadar);
    }

    @Override
    public void buildMapRadar(RadarLayer radarLayer) {
        // Relies on the coordinates and units saved earlier by setDataForRadarMap; before that
        // call they are 0.0 and null.
        String unit = DarkSkyHelper.getDefaultUnitRadar(radarLayer.type, getAppUnits());
        String removePath = DarkSkyHelper.getRadarType(radarLayer.type);
        String urlRadar = DarkSkyHelper.buildUrlRadar(removePath, getLatitude(), getLongitude(), unit);
        loadWindyMapForViews(urlRadar);
        // Closing the menu after the load also resets the toggle flag in BaseRadarFragment.
        hideLeftMenuRadar(btnMenuLayer, frRadarMenu, frPanelRadar);
    }

    @OnClick(R.id.fr_panel_radar)
    public void onClickOutSite() {
        hideLeftMenuRadar(btnMenuLayer, frRadarMenu, frPanelRadar);
    }
}
