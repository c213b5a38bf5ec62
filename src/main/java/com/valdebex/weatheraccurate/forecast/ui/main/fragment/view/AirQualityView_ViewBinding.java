/*
 * Binds AirQualityView's four TextViews by id and routes clicks on the powered-by label to
 * onViewClicked(). unbind() reverses both steps, nulling the fields and removing the listener, and
 * a second unbind() throws.
 */
package com.valdebex.weatheraccurate.forecast.ui.main.fragment.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valdebex.weatheraccurate.forecast.R;

public class AirQualityView_ViewBinding implements Unbinder {
  private AirQualityView target;

  /**
   * Kept so unbind() can detach the click listener from the exact view it was set on.
   */
  private View tvPoweredAirView;

  @UiThread
  public AirQualityView_ViewBinding(AirQualityView target) {
    this(target, target);
  }

  @UiThread
  public AirQualityView_ViewBinding(final AirQualityView target, View source) {
    this.target = target;

    View view;
    target.tvAriQuality = Utils.findRequiredViewAsType(source, R.id.tv_ari_quality, "field 'tvAriQuality'", TextView.class);
    target.tvTitleContentQuality = Utils.findRequiredViewAsType(source, R.id.tv_title_content_quality, "field 'tvTitleContentQuality'", TextView.class);
    target.tvDescriptionContentQuality = Utils.findRequiredViewAsType(source, R.id.tv_description_content_quality, "field 'tvDescriptionContentQuality'", TextView.class);
    // The label is looked up once without a type and then cast, because the same view serves both
    // the field and the click binding.
    view = Utils.findRequiredView(source, R.id.tv_powered_air, "field 'tvPoweredAir' and method 'onViewClicked'");
    target.tvPoweredAir = Utils.castView(view, R.id.tv_powered_air, "field 'tvPoweredAir'", TextView.class);
    tvPoweredAirView = view;
    // DebouncingOnClickListener drops rapid repeat taps, so one burst of taps does not launch the
    // browser several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AirQualityView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAriQuality = null;
    target.tvTitleContentQuality = null;
    target.tvDescriptionContentQuality = null;
    target.tvPoweredAir = null;

    // Removing the listener drops its reference to the target.
    tvPoweredAirView.setOnClickListener(null);
    tvPoweredAirView = null;
  }
}
