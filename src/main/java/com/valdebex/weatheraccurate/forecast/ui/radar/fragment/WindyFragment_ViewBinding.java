/*
 * Binds a WindyFragment's views and click handlers from an inflated layout and later releases
 * them. The constructor looks up six required views by id in source, assigns them to the
 * fragment's fields, and attaches debounced click listeners to the menu-layer button and the radar
 * panel. unbind must come after the constructor and may run only once, because it clears the
 * fields and listeners and leaves target null.
 */
package com.valdebex.weatheraccurate.forecast.ui.radar.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wang.avi.AVLoadingIndicatorView;
import com.valdebex.weatheraccurate.forecast.R;

public class WindyFragment_ViewBinding implements Unbinder {
    private WindyFragment target;

    /**
     * Raw view of the menu-layer button, kept so that unbind can remove its click listener.
     */
    private View view2131361893;

    private View view2131361991;

    @UiThread
    public WindyFragment_ViewBinding(final WindyFragment target, View source) {
        this.target = target;

        // Each findRequired call fails at bind time if the id is absent from source, rather than
        // leaving a null field behind.
        target.wwRadar = Utils.findRequiredViewAsType(source, R.id.ww_radar, "field 'wwRadar'", WebView.class);
        target.progressLoadingRadar = (AVLoadingIndicatorView) Utils.findRequiredViewAsType(source, R.id.progress_loading_radar, "field 'progressLoadingRadar'", AVLoadingIndicatorView.class);
        view2131361893 = Utils.findRequiredView(source, R.id.btn_menu_layer, "field 'btnMenuLayer' and method 'onViewClicked'");
        target.btnMenuLayer = Utils.castView(view2131361893, R.id.btn_menu_layer, "field 'btnMenuLayer'", FrameLayout.class);
        // The listener is debounced, so rapid repeat taps call onViewClicked once rather than
        // several times.
        view2131361893.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.frRadarMenu = Utils.findRequiredViewAsType(source, R.id.fr_radar_menu, "field 'frRadarMenu'", FrameLayout.class);
        view2131361991 = Utils.findRequiredView(source, R.id.fr_panel_radar, "field 'frPanelRadar' and method 'onClickOutSiteMenu'");
        target.frPanelRadar = Utils.castView(view2131361991, R.id.fr_panel_radar, "field 'frPanelRadar'", FrameLayout.class);
        view2131361991.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickOutSiteMenu();
            }
        });
        target.frNoData = Utils.findRequiredViewAsType(source, R.id.fr_no_data, "field 'frNoData'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WindyFragment target = this.target;
        // A second unbind finds target already null and throws, instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.wwRadar = null;
        target.progressLoadingRadar = null;
        target.btnMenuLayer = null;
        target.frRadarMenu = null;
        target.frPanelRadar = null;
        target.frNoData = null;

        // Listeners are detached through the retained views, because the fragment's fields were
        // nulled above.
        view2131361893.setOnClickListener(null);
        view2131361893 = null;
        view2131361991.setOnClickListener(null);
        view2131361991 = null;
    }
}
