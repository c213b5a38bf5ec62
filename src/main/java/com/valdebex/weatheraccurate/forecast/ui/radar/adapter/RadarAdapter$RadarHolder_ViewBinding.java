/*
 * Connects the three views of one radar menu row to the fields of a RadarAdapter.RadarHolder, and
 * clears them again on unbind.
 */
package com.valdebex.weatheraccurate.forecast.ui.radar.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdebex.weatheraccurate.forecast.R;

public class RadarAdapter$RadarHolder_ViewBinding implements Unbinder {
  private RadarAdapter.RadarHolder target;

  @UiThread
  public RadarAdapter$RadarHolder_ViewBinding(RadarAdapter.RadarHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type; the quoted text names
    // the field in that error.
    target.ivRadarType = Utils.findRequiredViewAsType(source, R.id.iv_radar_type, "field 'ivRadarType'", ImageView.class);
    target.tvRadarType = Utils.findRequiredViewAsType(source, R.id.tv_radar_type, "field 'tvRadarType'", TextView.class);
    target.btnRadarType = Utils.findRequiredViewAsType(source, R.id.fr_radar_type, "field 'btnRadarType'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RadarAdapter.RadarHolder target = this.target;
    // A second unbind fails here instead of passing silently, because target is set to null just
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivRadarType = null;
    target.tvRadarType = null;
    target.btnRadarType = null;
  }
}
