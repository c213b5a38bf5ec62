/*
 * Connects a PrecipitationView to twelve child views: four groups, each with a number TextView, an
 * ImageView and a label TextView. The two-argument constructor looks up each view by id under the
 * source view and stores it in the matching field of the target. unbind later sets those same
 * fields to null. Binding must finish before the target reads its fields, and unbind may run only
 * once.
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

public class PrecipitationView_ViewBinding implements Unbinder {
  private PrecipitationView target;

  @UiThread
  public PrecipitationView_ViewBinding(PrecipitationView target) {
    // With no separate source, the target itself is searched, so every id must sit in the target's
    // own view tree.
    this(target, target);
  }

  @UiThread
  public PrecipitationView_ViewBinding(PrecipitationView target, View source) {
    this.target = target;

    // Each lookup fails at once if the id is missing from source or the view is not of the given
    // class; the quoted field text only goes into that failure message. No field is filled lazily,
    // so all twelve views must exist in the inflated layout.
    target.tvPrecipitationNumberFirst = Utils.findRequiredViewAsType(source, R.id.tv_precipitation_number_first, "field 'tvPrecipitationNumberFirst'", TextView.class);
    target.ivPrecipitationFirst = Utils.findRequiredViewAsType(source, R.id.iv_precipitation_first, "field 'ivPrecipitationFirst'", ImageView.class);
    target.tvPrecipitationFirst = Utils.findRequiredViewAsType(source, R.id.tv_precipitation_first, "field 'tvPrecipitationFirst'", TextView.class);
    target.tvPrecipitationNumberSecond = Utils.findRequiredViewAsType(source, R.id.tv_precipitation_number_second, "field 'tvPrecipitationNumberSecond'", TextView.class);
    target.ivPrecipitationSecond = Utils.findRequiredViewAsType(source, R.id.iv_precipitation_second, "field 'ivPrecipitationSecond'", ImageView.class);
    target.tvPrecipitationSecond = Utils.findRequiredViewAsType(source, R.id.tv_precipitation_second, "field 'tvPrecipitationSecond'", TextView.class);
    target.tvPrecipitationNumberThird = Utils.findRequiredViewAsType(source, R.id.tv_precipitation_number_third, "field 'tvPrecipitationNumberThird'", TextView.class);
    target.ivPrecipitationThird = Utils.findRequiredViewAsType(source, R.id.iv_precipitation_third, "field 'ivPrecipitationThird'", ImageView.class);
    target.tvPrecipitationThird = Utils.findRequiredViewAsType(source, R.id.tv_precipitation_third, "field 'tvPrecipitationThird'", TextView.class);
    target.tvPrecipitationNumberFour = Utils.findRequiredViewAsType(source, R.id.tv_precipitation_number_four, "field 'tvPrecipitationNumberFour'", TextView.class);
    target.ivPrecipitationFour = Utils.findRequiredViewAsType(source, R.id.iv_precipitation_four, "field 'ivPrecipitationFour'", ImageView.class);
    target.tvPrecipitationFour = Utils.findRequiredViewAsType(source, R.id.tv_precipitation_four, "field 'tvPrecipitationFour'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrecipitationView target = this.target;
    // A second unbind finds target already null and throws instead of passing silently. The target
    // is cleared before its fields are nulled, so this binding stops holding the view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPrecipitationNumberFirst = null;
    target.ivPrecipitationFirst = null;
    target.tvPrecipitationFirst = null;
    target.tvPrecipitationNumberSecond = null;
    target.ivPrecipitationSecond = null;
    target.tvPrecipitationSecond = null;
    target.tvPrecipitationNumberThird = null;
    target.ivPrecipitationThird = null;
    target.tvPrecipitationThird = null;
    target.tvPrecipitationNumberFour = null;
    target.ivPrecipitationFour = null;
    target.tvPrecipitationFour = null;
  }
}
