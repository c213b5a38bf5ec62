/*
 * Connects PagerFragment's text and image fields to the inflated page view and clears both on
 * unbind. The constructor finds each view by id, checks its type, and throws if a view is missing.
 */
package com.valdebex.weatheraccurate.forecast.theme.intruction;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdebex.weatheraccurate.forecast.R;

public class PagerFragment_ViewBinding implements Unbinder {
  private PagerFragment target;

  @UiThread
  public PagerFragment_ViewBinding(PagerFragment target, View source) {
    this.target = target;

    target.tvDescriptionPreviews = Utils.findRequiredViewAsType(source, R.id.tv_description_previews, "field 'tvDescriptionPreviews'", TextView.class);
    target.ivPreviews = Utils.findRequiredViewAsType(source, R.id.iv_previews, "field 'ivPreviews'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PagerFragment target = this.target;
    // A second unbind throws, because target is set to null the first time through.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDescriptionPreviews = null;
    target.ivPreviews = null;
  }
}
