/*
 * Binds each view field of a DetailsAdapter.DailyDetailsHolder to its view in a row layout by
 * resource id, and later clears those fields. The constructor looks up every view in the source
 * and casts it to the field's type. unbind nulls the same fields and drops its reference to the
 * holder, so it can succeed only once per binding.
 */
package com.valdebex.weatheraccurate.forecast.ui.details.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdebex.weatheraccurate.forecast.R;
import com.valdebex.weatheraccurate.forecast.ui.customviews.WeatherIconView;

public class DetailsAdapter$DailyDetailsHolder_ViewBinding implements Unbinder {
  private DetailsAdapter.DailyDetailsHolder target;

  /**
   * Each lookup throws an exception naming the field if the id is missing from source or the view
   * has another type, so the layout must contain all eleven views.
   */
  @UiThread public DetailsAdapter$DailyDetailsHolder_ViewBinding(DetailsAdapter.DailyDetailsHolder target, View source) {
    this.target = target;

    target.rlDetailsDailyItem = Utils.findRequiredViewAsType(source, R.id.rl_details_daily_item, "field 'rlDetailsDailyItem'", RelativeLayout.class);
    target.ivThumbnailDetails = Utils.findRequiredViewAsType(source, R.id.iv_thumbnail_details, "field 'ivThumbnailDetails'", WeatherIconView.class);
    target.tvHourDailyDetails = Utils.findRequiredViewAsType(source, R.id.tv_hour_daily_details, "field 'tvHourDailyDetails'", TextView.class);
    target.tvDateDailyDetails = Utils.findRequiredViewAsType(source, R.id.tv_date_daily_details, "field 'tvDateDailyDetails'", TextView.class);
    target.tvTemperatureMinDetails = Utils.findRequiredViewAsType(source, R.id.tv_temperature_min_details, "field 'tvTemperatureMinDetails'", TextView.class);
    target.tvTemperatureMaxDetails = Utils.findRequiredViewAsType(source, R.id.tv_temperature_max_details, "field 'tvTemperatureMaxDetails'", TextView.class);
    target.tvStatusSummaryDetails = Utils.findRequiredViewAsType(source, R.id.tv_status_summary_details, "field 'tvStatusSummaryDetails'", TextView.class);
    target.tvWindSpeedDetails = Utils.findRequiredViewAsType(source, R.id.tv_wind_speed_details, "field 'tvWindSpeedDetails'", TextView.class);
    target.tvWindDirectionDetails = Utils.findRequiredViewAsType(source, R.id.tv_wind_direction_details, "field 'tvWindDirectionDetails'", TextView.class);
    target.tvPrecipitationDetails = Utils.findRequiredViewAsType(source, R.id.tv_precipitation_details, "field 'tvPrecipitationDetails'", TextView.class);
    target.tvSpaceDetails = Utils.findRequiredViewAsType(source, R.id.tv_space_details, "field 'tvSpaceDetails'", TextView.class);
  }

  /**
   * Marked CallSuper so that any subclass override must still call this method to release the
   * views.
   */
  @Override @CallSuper public void unbind() {
    DetailsAdapter.DailyDetailsHolder target = this.target;
    // A second unbind finds target already null and fails loudly instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that this binding keeps no reference to the holder afterwards.
    this.target = null;

    target.rlDetailsDailyItem = null;
    target.ivThumbnailDetails = null;
    target.tvHourDailyDetails = null;
    target.tvDateDailyDetails = null;
    target.tvTemperatureMinDetails = null;
    target.tvTemperatureMaxDetails = null;
    target.tvStatusSummaryDetails = null;
    target.tvWindSpeedDetails = null;
    target.tvWindDirectionDetails = null;
    target.tvPrecipitationDetails = null;
    target.tvSpaceDetails = null;
  }
}
