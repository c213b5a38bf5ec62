/*
 * Binds MyMapFragment's three FrameLayout fields to views by id and routes taps on the menu button
 * to onViewClicked; unbind undoes this. The constructor fails if a required view is missing from
 * the layout. unbind may run only once: target is cleared, so a second call throws
 * IllegalStateException.
 */
package com.valdebex.weatheraccurate.forecast.ui.radar.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valdebex.weatheraccurate.forecast.R;

public class MyMapFragment_ViewBinding implements Unbinder {
  private MyMapFragment target;

  private View btnMenuLayerView;

  @UiThread
  public MyMapFragment_ViewBinding(final MyMapFragment fragment, View source) {
    this.target = fragment;

    fragment.frPanelRadar = Utils.findRequiredViewAsType(source, R.id.fr_panel_radar, "field 'frPanelRadar'", FrameLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_menu_layer, "field 'btnMenuLayer' and method 'onViewClicked'");
    fragment.btnMenuLayer = Utils.castView(view, R.id.btn_menu_layer, "field 'btnMenuLayer'", FrameLayout.class);
    // Kept so unbind can detach the click listener.
    btnMenuLayerView = view;
    // A debouncing listener, so repeated quick taps do not toggle the menu twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        fragment.onViewClicked();
      }
    });
    fragment.frRadarMenu = Utils.findRequiredViewAsType(source, R.id.fr_radar_menu, "field 'frRadarMenu'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyMapFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frPanelRadar = null;
    target.btnMenuLayer = null;
    target.frRadarMenu = null;

    btnMenuLayerView.setOnClickListener(null);
    btnMenuLayerView = null;
  }
}
