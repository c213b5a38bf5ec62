/*
 * Binds each view field of a MyLocationAdapter.MyLocationHolder to its view in the item layout by
 * id, and clears those fields again on unbind. The constructor fills every field at once, and
 * unbind undoes this.
 */
package com.valdebex.weatheraccurate.forecast.ui.mylocation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdebex.weatheraccurate.forecast.R;
import com.valdebex.weatheraccurate.forecast.ui.customviews.WeatherIconView;

public class MyLocationAdapter$MyLocationHolder_ViewBinding implements Unbinder {
  private MyLocationAdapter.MyLocationHolder target;

  @UiThread
  public MyLocationAdapter$MyLocationHolder_ViewBinding(MyLocationAdapter.MyLocationHolder target,
      View source) {
    // Keeping the holder lets unbind clear the same fields later; a null target marks the bindings
    // as already released.
    this.target = target;

    // Each lookup searches the item view by id and checks its type, and fails with an exception
    // naming the field if the view is missing or of another type.
    target.frItemMyLocation = Utils.findRequiredViewAsType(source, R.id.fr_item_my_location, "field 'frItemMyLocation'", CardView.class);
    target.tvAddressName = Utils.findRequiredViewAsType(source, R.id.tv_address_location_item, "field 'tvAddressName'", TextView.class);
    target.btnDeleteItem = Utils.findRequiredViewAsType(source, R.id.btn_delete_location_item, "field 'btnDeleteItem'", ImageView.class);
    target.tvTemperature = Utils.findRequiredViewAsType(source, R.id.tv_temperature_location_item, "field 'tvTemperature'", TextView.class);
    target.tvStatusLocationItem = Utils.findRequiredViewAsType(source, R.id.tv_status_summary_location_item, "field 'tvStatusLocationItem'", TextView.class);
    target.ivWeatherLocation = Utils.findRequiredViewAsType(source, R.id.iv_status_weather_location_item, "field 'ivWeatherLocation'", WeatherIconView.class);
    target.ivPhotoHolder = Utils.findRequiredViewAsType(source, R.id.iv_holder_weather_location_item, "field 'ivPhotoHolder'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyLocationAdapter.MyLocationHolder target = this.target;
    // A second unbind call finds the target already null and throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are nulled, so the holder is no longer referenced
    // from here even though its views are released.
    this.target = null;

    target.frItemMyLocation = null;
    target.tvAddressName = null;
    target.btnDeleteItem = null;
    target.tvTemperature = null;
    target.tvStatusLocationItem = null;
    target.ivWeatherLocation = null;
    target.ivPhotoHolder = null;
  }
}
