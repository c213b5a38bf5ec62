/*
 * Connects DarkSkyFragment's six views by id and wires clicks on the menu button and the outer
 * panel to onViewClicked and onClickOutSite. unbind reverses this: it sets every view field to
 * null and removes both click listeners, and a second call throws.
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

public class DarkSkyFragment_ViewBinding implements Unbinder {
  private DarkSkyFragment target;

  private View view2131361893;

  private View view2131361991;

  @UiThread
  public DarkSkyFragment_ViewBinding(final DarkSkyFragment target, View source) {
    this.target = target;

    View view;
    target.wwDarkSky = Utils.findRequiredViewAsType(source, R.id.ww_dark_sky, "field 'wwDarkSky'", WebView.class);
    // The menu button is looked up once and kept both in the field and in a stored view, so unbind
    // can remove its listener later.
    view = Utils.findRequiredView(source, R.id.btn_menu_layer, "field 'btnMenuLayer' and method 'onViewClicked'");
    target.btnMenuLayer = Utils.castView(view, R.id.btn_menu_layer, "field 'btnMenuLayer'", FrameLayout.class);
    view2131361893 = view;
    // ButterKnife's DebouncingOnClickListener passes a click on to doClick and drops clicks that
    // follow too quickly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.frRadarMenu = Utils.findRequiredViewAsType(source, R.id.fr_radar_menu, "field 'frRadarMenu'", FrameLayout.class);
    target.progressDarkSky = Utils.findRequiredViewAsType(source, R.id.progress_dark_sky, "field 'progressDarkSky'", AVLoadingIndicatorView.class);
    view = Utils.findRequiredView(source, R.id.fr_panel_radar, "field 'frPanelRadar' and method 'onClickOutSite'");
    target.frPanelRadar = Utils.castView(view, R.id.fr_panel_radar, "field 'frPanelRadar'", FrameLayout.class);
    view2131361991 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickOutSite();
      }
    });
    target.frNoData = Utils.findRequiredViewAsType(source, R.id.fr_no_data, "field 'frNoData'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DarkSkyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these fields are null, the null checks in DarkSkyFragment's WebView callbacks keep late
    // callbacks away from the views.
    target.wwDarkSky = null;
    target.btnMenuLayer = null;
    target.frRadarMenu = null;
    target.progressDarkSky = null;
    target.frPanelRadar = null;
    target.frNoData = null;

    // Both stored views are still set at this point, and each is set to null only after its
    // listener has been cleared.
    view2131361893.setOnClickListener(null);
    view2131361893 = null;
    view2131361991.setOnClickListener(null);
    view2131361991 = null;
  }
}
