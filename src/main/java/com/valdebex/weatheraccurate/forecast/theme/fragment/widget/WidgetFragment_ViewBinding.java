/*
 * Connects WidgetFragment's RecyclerView field to the inflated view, and clears it again on
 * unbind.
 */
package com.valdebex.weatheraccurate.forecast.theme.fragment.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdebex.weatheraccurate.forecast.R;

public class WidgetFragment_ViewBinding implements Unbinder {
  private WidgetFragment target;

  @UiThread
  public WidgetFragment_ViewBinding(WidgetFragment target, View source) {
    this.target = target;

    // Throws if rv_widget_theme_2 is missing from the layout or is not a RecyclerView.
    target.rvWidgetTheme2 = Utils.findRequiredViewAsType(source, R.id.rv_widget_theme_2, "field 'rvWidgetTheme2'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WidgetFragment target = this.target;
    // Unbinding twice throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvWidgetTheme2 = null;
  }
}
