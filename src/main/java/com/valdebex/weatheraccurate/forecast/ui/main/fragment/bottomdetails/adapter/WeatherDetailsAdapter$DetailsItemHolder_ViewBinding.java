/*
 * Binds the three views of a details row to the holder's fields by id, and clears them again. The
 * constructor looks up each view in source and stores it in target. unbind nulls the same fields
 * and works once per binding.
 */
package com.valdebex.weatheraccurate.forecast.ui.main.fragment.bottomdetails.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdebex.weatheraccurate.forecast.R;

public class WeatherDetailsAdapter$DetailsItemHolder_ViewBinding implements Unbinder {
  private WeatherDetailsAdapter.DetailsItemHolder target;

  @UiThread
  public WeatherDetailsAdapter$DetailsItemHolder_ViewBinding(
      WeatherDetailsAdapter.DetailsItemHolder target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, when the id is missing from source or the view has
    // another type.
    target.ivThumbnailDetails = Utils.findRequiredViewAsType(source, R.id.iv_thumbnail_details, "field 'ivThumbnailDetails'", ImageView.class);
    target.tvTitleDetails = Utils.findRequiredViewAsType(source, R.id.tv_title_details, "field 'tvTitleDetails'", TextView.class);
    target.tvValueDetails = Utils.findRequiredViewAsType(source, R.id.tv_value_details, "field 'tvValueDetails'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WeatherDetailsAdapter.DetailsItemHolder target = this.target;
    // A second call finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivThumbnailDetails = null;
    target.tvTitleDetails = null;
    target.tvValueDetails = null;
  }
}
