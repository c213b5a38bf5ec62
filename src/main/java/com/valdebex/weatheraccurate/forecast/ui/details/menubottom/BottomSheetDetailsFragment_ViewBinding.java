/*
 * Connects the fragment's annotated view fields to the views in the inflated layout and clears
 * them again. The constructor looks up each id under source and assigns it to the matching field.
 * unbind nulls the same fields and is allowed only once per binding object.
 */
package com.valdebex.weatheraccurate.forecast.ui.details.menubottom;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdebex.weatheraccurate.forecast.R;

public class BottomSheetDetailsFragment_ViewBinding implements Unbinder {
  private BottomSheetDetailsFragment target;

  @UiThread
  public BottomSheetDetailsFragment_ViewBinding(BottomSheetDetailsFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is of another type; the
    // quoted field name appears in that error message.
    target.rvWeatherDetailsBottomSheet = Utils.findRequiredViewAsType(source, R.id.rv_weather_details_bottom_sheet, "field 'rvWeatherDetailsBottomSheet'", RecyclerView.class);
    target.bottomSheetMenu = Utils.findRequiredViewAsType(source, R.id.bottom_sheet_menu, "field 'bottomSheetMenu'", LinearLayout.class);
    target.tvTitleBottomDetails = Utils.findRequiredViewAsType(source, R.id.tv_title_bottom_details, "field 'tvTitleBottomDetails'", TextView.class);
    target.tvDateTimeBottomDetails = Utils.findRequiredViewAsType(source, R.id.tv_date_time_bottom_details, "field 'tvDateTimeBottomDetails'", TextView.class);
    target.tvTemperatureMinBottomDetails = Utils.findRequiredViewAsType(source, R.id.tv_temperature_min_bottom_details, "field 'tvTemperatureMinBottomDetails'", TextView.class);
    target.tvSpaceBottom = Utils.findRequiredViewAsType(source, R.id.tv_space_bottom, "field 'tvSpaceBottom'", TextView.class);
    target.tvTemperatureMaxBottomDetails = Utils.findRequiredViewAsType(source, R.id.tv_temperature_max_bottom_details, "field 'tvTemperatureMaxBottomDetails'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BottomSheetDetailsFragment target = this.target;
    // A null target means unbind has already run, so calling it a second time throws instead of
    // failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks this binding as used before the fields are nulled.
    this.target = null;

    target.rvWeatherDetailsBottomSheet = null;
    target.bottomSheetMenu = null;
    target.tvTitleBottomDetails = null;
    target.tvDateTimeBottomDetails = null;
    target.tvTemperatureMinBottomDetails = null;
    target.tvSpaceBottom = null;
    target.tvTemperatureMaxBottomDetails = null;
  }
}
