/*
 * Wires RadarActivity's annotated fields and click handler to views found under a root view, and
 * undoes that wiring on unbind. The back button and the three tab buttons are each looked up,
 * stored in the activity field, kept in a private field, and given a debouncing listener that
 * forwards to onViewClicked. The container and logo are only looked up. unbind clears the activity
 * fields and listeners and may run only once.
 */
package com.valdebex.weatheraccurate.forecast.ui.radar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valdebex.weatheraccurate.forecast.R;

public class RadarActivity_ViewBinding implements Unbinder {
  private RadarActivity target;

  private View view2131361870;

  private View view2131361913;

  private View view2131361884;

  private View view2131361897;

  @UiThread
  public RadarActivity_ViewBinding(RadarActivity target) {
    // Uses the window's decor view as root, so the activity's content view must already be set or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RadarActivity_ViewBinding(final RadarActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming the field and method when the id is
    // absent, so a missing view fails at bind time instead of on first use.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageView.class);
    view2131361870 = view;
    // DebouncingOnClickListener drops a click that comes in before the main thread has handled the
    // previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.frRadarContainer = Utils.findRequiredViewAsType(source, R.id.fr_container_radar, "field 'frRadarContainer'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_windy, "field 'btnWindy' and method 'onViewClicked'");
    target.btnWindy = Utils.castView(view, R.id.btn_windy, "field 'btnWindy'", TextView.class);
    view2131361913 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_dark_sky, "field 'btnDarkSky' and method 'onViewClicked'");
    target.btnDarkSky = Utils.castView(view, R.id.btn_dark_sky, "field 'btnDarkSky'", TextView.class);
    view2131361884 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_noaa, "field 'btnNoaa' and method 'onViewClicked'");
    target.btnNoaa = Utils.castView(view, R.id.btn_noaa, "field 'btnNoaa'", TextView.class);
    view2131361897 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivLogoRadar = Utils.findRequiredViewAsType(source, R.id.iv_logo_radar, "field 'ivLogoRadar'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RadarActivity target = this.target;
    // A second unbind is rejected here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.frRadarContainer = null;
    target.btnWindy = null;
    target.btnDarkSky = null;
    target.btnNoaa = null;
    target.ivLogoRadar = null;

    // The listeners capture the activity, so clearing them stops the views from keeping it
    // reachable.
    view2131361870.setOnClickListener(null);
    view2131361870 = null;
    view2131361913.setOnClickListener(null);
    view2131361913 = null;
    view2131361884.setOnClickListener(null);
    view2131361884 = null;
    view2131361897.setOnClickListener(null);
    view2131361897 = null;
  }
}
