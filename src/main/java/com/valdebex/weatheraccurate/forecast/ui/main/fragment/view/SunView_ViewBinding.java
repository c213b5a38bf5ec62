/*
 * Fills SunView's two time labels, moon icon, moon label and CircularSeekBar with views found by
 * id under the source, and unbind nulls the same five fields. setTimeSunForView and
 * setPhotoMoonForView use these fields, so binding must finish before either runs.
 */
package com.valdebex.weatheraccurate.forecast.ui.main.fragment.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdebex.weatheraccurate.forecast.R;
import com.valdebex.weatheraccurate.forecast.ui.customviews.CircularSeekBar;

public class SunView_ViewBinding implements Unbinder {
  private SunView target;

  @UiThread
  public SunView_ViewBinding(SunView target) {
    this(target, target);
  }

  @UiThread
  public SunView_ViewBinding(SunView target, View source) {
    this.target = target;

    // Lookups run in field order and stop at the first id that is missing or of another class,
    // which leaves the later fields unset.
    target.tvSunriseAddress = Utils.findRequiredViewAsType(source, R.id.tv_sunrise_address, "field 'tvSunriseAddress'", TextView.class);
    target.tvSunsetAddress = Utils.findRequiredViewAsType(source, R.id.tv_sunset_address, "field 'tvSunsetAddress'", TextView.class);
    target.ivMoonNew = Utils.findRequiredViewAsType(source, R.id.iv_moon_new, "field 'ivMoonNew'", ImageView.class);
    target.tvMoonTitleNew = Utils.findRequiredViewAsType(source, R.id.tv_moon_title_new, "field 'tvMoonTitleNew'", TextView.class);
    target.circularSeekBar = Utils.findRequiredViewAsType(source, R.id.circularSeekBar, "field 'circularSeekBar'", CircularSeekBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SunView target = this.target;
    // Unbinding twice throws. The target is cleared first so this binding stops holding the
    // sub-view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSunriseAddress = null;
    target.tvSunsetAddress = null;
    target.ivMoonNew = null;
    target.tvMoonTitleNew = null;
    target.circularSeekBar = null;
  }
}
