/*
 * Shared base for radar screens. onCreateView reads the address id and radar source from the
 * arguments and starts a RadarPresenter on that address. setDataForRadarMap then stores the
 * coordinates and units from a Weather and hands it to the subclass's setWeatherForRadar. The
 * class also runs the slide-in layer menu: a RadarMenuView rebuilt on each opening, plus a flag
 * that says whether it is shown. Subclasses supply the layout id and draw the map.
 */
package com.valdebex.weatheraccurate.forecast.ui.radar.fragment;

import static com.valdebex.weatheraccurate.forecast.ui.radar.fields.RadarKeys.KEY_ID_ADDRESS;
import static com.valdebex.weatheraccurate.forecast.ui.radar.fields.RadarKeys.KEY_RADAR_SOURCE;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;

import com.valdebex.weatheraccurate.forecast.R;
import com.valdebex.weatheraccurate.forecast.data.model.settings.AppUnits;
import com.valdebex.weatheraccurate.forecast.data.model.weather.Weather;
import com.valdebex.weatheraccurate.forecast.ui.base.BaseFragment;
import com.valdebex.weatheraccurate.forecast.ui.radar.RadarListener;
import com.valdebex.weatheraccurate.forecast.ui.radar.RadarMvp;
import com.valdebex.weatheraccurate.forecast.ui.radar.RadarPresenter;
import com.valdebex.weatheraccurate.forecast.ui.radar.view.RadarMenuView;

public abstract class BaseRadarFragment extends BaseFragment implements RadarListener, RadarMvp {

    private RadarMenuView radarMenuView;
    private boolean isShowMenu = false;
    private double latitude = 0.0;
    private double longitude = 0.0;

    private AppUnits mAppUnits;
    private String mRadarSource = "";
    private Context mContext;

    private RadarPresenter mPresenter;

    @Override
    public int getLayoutId() {
        return layoutResourceId();
    }

    public abstract int layoutResourceId();

    @Override
    public void onCreateView() {
        mContext = getContext();
        mPresenter = new RadarPresenter(mContext);
        mPresenter.attachView(this);

        // Arguments are required here; DarkSkyFragment.newInstances sets both keys read below, and
        // without a bundle the getString call throws.
        Bundle bundle = getArguments();
        String address = bundle.getString(KEY_ID_ADDRESS);
        mRadarSource = bundle.getString(KEY_RADAR_SOURCE);
        // initData runs only after attachView, so the presenter already holds this view when
        // loading starts.
        mPresenter.initData(address);
    }

    @Override
    public void setActionForViews() {
    }

    public abstract void setWeatherForRadar(Weather weather, AppUnits appUnits);

    @Override
    public void setDataForRadarMap(Weather weather, AppUnits appUnits) {
        // Coordinates arrive as strings and are parsed here, so a non-numeric value throws
        // NumberFormatException. They are kept for later layer switches through getLatitude and
        // getLongitude.
        latitude = Double.parseDouble(weather.getLatitude());
        longitude = Double.parseDouble(weather.getLongitude());
        mAppUnits = appUnits;
        setWeatherForRadar(weather, appUnits);
    }

    public void showOrHideLeftMenu(ViewGroup frMenuLayer, ViewGroup frRadarMenu, ViewGroup frPanelRadar) {
        // Each call flips the flag, so successive calls alternate between opening and closing the
        // menu.
        isShowMenu = !isShowMenu;
        if (isShowMenu) {
            showLeftMenuRadar(frMenuLayer, frRadarMenu, frPanelRadar);
        } else {
            hideLeftMenuRadar(frMenuLayer, frRadarMenu, frPanelRadar);
        }
    }

    private void showLeftMenuRadar(ViewGroup frMenuLayer, ViewGroup frRadarMenu, ViewGroup frPanelRadar) {
        // Any earlier menu view is removed before a fresh one is built, so repeated openings do
        // not stack menu views.
        if (radarMenuView != null) {
            frRadarMenu.removeView(radarMenuView);
        }
        radarMenuView = new RadarMenuView(mContext, this, mRadarSource);
        frMenuLayer.setBackgroundColor(getResources().getColor(R.color.black_tab_radar));
        animationOpenView(frRadarMenu);
        frRadarMenu.addView(radarMenuView);
        frPanelRadar.setVisibility(View.VISIBLE);
    }

    public void hideLeftMenuRadar(ViewGroup frMenuLayer, ViewGroup frRadarMenu, ViewGroup frPanelRadar) {
        // The flag is reset here too, because subclasses call this directly after a layer is
        // chosen or the outer panel is tapped, without going through the toggle.
        isShowMenu = false;
        frMenuLayer.setBackgroundColor(getResources().getColor(R.color.transparent));
        animationCloseView(frRadarMenu);
        frPanelRadar.setVisibility(View.GONE);
    }

    private void animationOpenView(View view) {
        // Slides the view in from 500 pixels to the left over one second; setFillAfter keeps it at
        // the end position.
        TranslateAnimation animate = new TranslateAnimation(-500, 0, 0, 0);
        animate.setDuration(1000);
        animate.setFillAfter(true);
        view.startAnimation(animate);
        view.setVisibility(View.VISIBLE);
    }

    private void animationCloseView(View view) {
        Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.anim_slide_in_right);
        view.startAnimation(animation);
        view.setVisibility(View.INVISIBLE);
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public AppUnits getAppUnits() {
        return mAppUnits;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the menu view and the flag means a recreated view starts with the menu closed;
        // the presenter is then detached from this fragment.
        radarMenuView = null;
        isShowMenu = false;
        mPresenter.detachView();
    }
}
