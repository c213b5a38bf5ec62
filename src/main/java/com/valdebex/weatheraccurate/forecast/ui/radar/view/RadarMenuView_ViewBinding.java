/*
 * Binds the rvMenuLayer field of a RadarMenuView to the R.id.rv_menu_layer view, and clears it
 * again on unbind.
 */
package com.valdebex.weatheraccurate.forecast.ui.radar.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdebex.weatheraccurate.forecast.R;

public class RadarMenuView_ViewBinding implements Unbinder {
  private RadarMenuView target;

  @UiThread
  public RadarMenuView_ViewBinding(RadarMenuView target) {
    // The target itself is the source view searched for the RecyclerView.
    this(target, target);
  }

  @UiThread
  public RadarMenuView_ViewBinding(RadarMenuView target, View source) {
    this.target = target;

    target.rvMenuLayer = Utils.findRequiredViewAsType(source, R.id.rv_menu_layer, "field 'rvMenuLayer'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RadarMenuView target = this.target;
    // A second unbind fails here, since the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMenuLayer = null;
  }
}
