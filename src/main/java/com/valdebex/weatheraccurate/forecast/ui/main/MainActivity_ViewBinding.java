/*
 * Connects MainActivity's annotated fields to views found by id under a root view, and routes
 * clicks on the radar button, address area, settings button and add-location button to
 * onViewClicked. The four clickable views are also kept in this binding's own fields so unbind can
 * clear their listeners. unbind nulls every bound field on the activity and then removes the
 * listeners; afterwards the activity's view fields are null, which is why its posted tasks check
 * for null.
 */
package com.valdebex.weatheraccurate.forecast.ui.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valdebex.weatheraccurate.forecast.R;
import com.valdebex.weatheraccurate.forecast.ui.customviews.WeatherScrollView;
import com.valdebex.weatheraccurate.forecast.ui.customviews.progress.HorizontalRefreshLayout;
import com.valdebex.weatheraccurate.forecast.ui.customviews.viewpager.ViewPagerExpand;

public class MainActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind, so a second unbind finds null and throws.
     */
    private MainActivity target;

    private View btnRadarView;
    private View addressView;
    private View btnSettingView;
    private View btnAddLocationView;

    @UiThread
    public MainActivity_ViewBinding(MainActivity target) {
        // Uses the window's decor view as the root, so every id must exist in the activity's
        // inflated layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MainActivity_ViewBinding(final MainActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent, and the typed lookups also throw if the view has
        // another class, so a layout change that drops or retypes a view fails here at bind time.
        target.viewPagerMain = Utils.findRequiredViewAsType(source, R.id.viewpager_weather_main, "field 'viewPagerMain'", ViewPagerExpand.class);
        target.toolbarMain = Utils.findRequiredViewAsType(source, R.id.toolbar_main, "field 'toolbarMain'", RelativeLayout.class);
        target.llBannerMain = Utils.findRequiredViewAsType(source, R.id.ll_banner_main, "field 'llBannerMain'", LinearLayout.class);
        target.scrollViewMain = Utils.findRequiredViewAsType(source, R.id.scroll_view_main, "field 'scrollViewMain'", WeatherScrollView.class);
        target.ivRadarMain = Utils.findRequiredViewAsType(source, R.id.iv_radar_main, "field 'ivRadarMain'", ImageView.class);
        target.ivRadarRotateMain = Utils.findRequiredViewAsType(source, R.id.iv_radar_rotate_main, "field 'ivRadarRotateMain'", ImageView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btn_radar_main, "field 'btnRadarMain' and method 'onViewClicked'");
        target.btnRadarMain = Utils.castView(view, R.id.btn_radar_main, "field 'btnRadarMain'", FrameLayout.class);
        btnRadarView = view;
        // The debouncing listener ignores further clicks until it re-enables itself on the main
        // thread, so a fast double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.view_address_main, "field 'viewAddressMain' and method 'onViewClicked'");
        target.viewAddressMain = Utils.castView(view, R.id.view_address_main, "field 'viewAddressMain'", LinearLayout.class);
        addressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_setting_main, "field 'btnSettingMain' and method 'onViewClicked'");
        target.btnSettingMain = Utils.castView(view, R.id.btn_setting_main, "field 'btnSettingMain'", FrameLayout.class);
        btnSettingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_add_location_main, "field 'btnAddLocationMain' and method 'onViewClicked'");
        target.btnAddLocationMain = Utils.castView(view, R.id.btn_add_location_main, "field 'btnAddLocationMain'", FrameLayout.class);
        btnAddLocationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.frHomeSubview = Utils.findRequiredViewAsType(source, R.id.fr_home_subview, "field 'frHomeSubview'", FrameLayout.class);
        target.tvAddressMain = Utils.findRequiredViewAsType(source, R.id.tv_address_main, "field 'tvAddressMain'", TextView.class);
        target.ivBackgroundMain = Utils.findRequiredViewAsType(source, R.id.iv_background_main, "field 'ivBackgroundMain'", ImageView.class);
        target.progressHorizontalMain = Utils.findRequiredViewAsType(source, R.id.progress_horizontal_main, "field 'progressHorizontalMain'", HorizontalRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MainActivity target = this.target;
        // Guards against unbinding twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewPagerMain = null;
        target.toolbarMain = null;
        target.llBannerMain = null;
        target.scrollViewMain = null;
        target.ivRadarMain = null;
        target.ivRadarRotateMain = null;
        target.btnRadarMain = null;
        target.viewAddressMain = null;
        target.btnSettingMain = null;
        target.btnAddLocationMain = null;
        target.frHomeSubview = null;
        target.tvAddressMain = null;
        target.ivBackgroundMain = null;
        target.progressHorizontalMain = null;

        // Listeners are removed through the saved views, not the target's fields, because those
        // were set to null just above.
        btnRadarView.setOnClickListener(null);
        btnRadarView = null;
        addressView.setOnClickListener(null);
        addressView = null;
        btnSettingView.setOnClickListener(null);
        btnSettingView = null;
        btnAddLocationView.setOnClickListener(null);
        btnAddLocationView = null;
    }
}
