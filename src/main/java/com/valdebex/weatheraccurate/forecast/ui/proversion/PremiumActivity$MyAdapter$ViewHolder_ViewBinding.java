/*
 * Binds the three views of one premium feature page, two images and a description text, into a
 * PremiumActivity.MyAdapter.ViewHolder from its item view. unbind() clears them, and it can be
 * called only once.
 */
package com.valdebex.weatheraccurate.forecast.ui.proversion;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdebex.weatheraccurate.forecast.R;

public class PremiumActivity$MyAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PremiumActivity.MyAdapter.ViewHolder target;

  @UiThread
  public PremiumActivity$MyAdapter$ViewHolder_ViewBinding(PremiumActivity.MyAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws if the id is absent from the item view or the view is of the wrong type; the quoted
    // name appears in that error.
    target.ivBackgroundPremium = Utils.findRequiredViewAsType(source, R.id.iv_background_premium, "field 'ivBackgroundPremium'", ImageView.class);
    target.ivFeaturesPremium = Utils.findRequiredViewAsType(source, R.id.iv_features_premium, "field 'ivFeaturesPremium'", ImageView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description_features, "field 'tvDescription'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PremiumActivity.MyAdapter.ViewHolder target = this.target;
    // A second unbind() throws, because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBackgroundPremium = null;
    target.ivFeaturesPremium = null;
    target.tvDescription = null;
  }
}
