/*
 * Binds eight child views of a WindView into its fields by id: text views, the spinning and
 * direction icons, and the wind group layout. It clears them again on unbind. No click listeners
 * are attached.
 */
package com.valdebex.weatheraccurate.forecast.ui.main.fragment.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdebex.weatheraccurate.forecast.R;

public class WindView_ViewBinding implements Unbinder {
  private WindView target;

  @UiThread
  public WindView_ViewBinding(WindView target) {
    // WindView is its own source View.
    this(target, target);
  }

  @UiThread
  public WindView_ViewBinding(WindView target, View source) {
    this.target = target;

    // Every lookup is required: a missing id or a view of another type throws an exception naming
    // the field, so the layout must contain all eight ids.
    target.ivTopWind =
        Utils.findRequiredViewAsType(source, R.id.iv_top_wind, "field 'ivTopWind'", ImageView.class);
    target.tvWindSpeed =
        Utils.findRequiredViewAsType(source, R.id.tv_speed_weather, "field 'tvWindSpeed'", TextView.class);
    target.tvWindDetails =
        Utils.findRequiredViewAsType(source, R.id.tv_wind_direction_details_new, "field 'tvWindDetails'", TextView.class);
    target.tvTitleWind =
        Utils.findRequiredViewAsType(source, R.id.tv_title_wind, "field 'tvTitleWind'", TextView.class);
    target.tvWindChillNew =
        Utils.findRequiredViewAsType(source, R.id.tv_wind_chill_new, "field 'tvWindChillNew'", TextView.class);
    target.tvWindDirectionNew =
        Utils.findRequiredViewAsType(source, R.id.tv_wind_direction_new, "field 'tvWindDirectionNew'", TextView.class);
    target.frGroupWind =
        Utils.findRequiredViewAsType(source, R.id.fr_group_wind, "field 'frGroupWind'", LinearLayout.class);
    target.ivDirection =
        Utils.findRequiredViewAsType(source, R.id.iv_direction, "field 'ivDirection'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WindView target = this.target;
    // Calling unbind again throws, because target is nulled before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the WindView drop its view references, so methods that touch these
    // views must not run after unbind.
    target.ivTopWind = null;
    target.tvWindSpeed = null;
    target.tvWindDetails = null;
    target.tvTitleWind = null;
    target.tvWindChillNew = null;
    target.tvWindDirectionNew = null;
    target.frGroupWind = null;
    target.ivDirection = null;
  }
}
