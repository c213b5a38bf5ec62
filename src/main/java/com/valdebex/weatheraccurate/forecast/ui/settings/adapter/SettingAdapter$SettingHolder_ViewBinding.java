/*
 * Binds a SettingAdapter.SettingHolder's title, description and clickable row views from an item
 * view, and clears them again on unbind. The constructor looks up each view by id and assigns it
 * to the holder's fields. unbind drops the holder reference first, so a second call can be
 * detected.
 */
package com.valdebex.weatheraccurate.forecast.ui.settings.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdebex.weatheraccurate.forecast.R;

public class SettingAdapter$SettingHolder_ViewBinding implements Unbinder {
  private SettingAdapter.SettingHolder target;

  @UiThread
  public SettingAdapter$SettingHolder_ViewBinding(SettingAdapter.SettingHolder target, View source) {
    this.target = target;

    target.tvTitleSettings = Utils.findRequiredViewAsType(source, R.id.tv_title_settings, "field 'tvTitleSettings'", TextView.class);
    target.tvDescriptionSettings = Utils.findRequiredViewAsType(source, R.id.tv_description_settings, "field 'tvDescriptionSettings'", TextView.class);
    target.btnAdapterSettings = Utils.findRequiredViewAsType(source, R.id.btn_adapter_settings, "field 'btnAdapterSettings'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingAdapter.SettingHolder target = this.target;
    // A second unbind finds target already null and fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleSettings = null;
    target.tvDescriptionSettings = null;
    target.btnAdapterSettings = null;
  }
}
