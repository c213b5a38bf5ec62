/*
 * Fills a widget-theme row holder's thumbnail and background image fields from the row view, and
 * clears them on unbind. Each lookup checks that the id exists and that the view is an ImageView,
 * and throws otherwise. unbind nulls the holder reference first, so a second call throws.
 */
package com.valdebex.weatheraccurate.forecast.ui.main.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdebex.weatheraccurate.forecast.R;

public class WidgetAndNotificationAdapter$WidgetAndNotificationHolder_ViewBinding implements Unbinder {
  private WidgetAndNotificationAdapter.WidgetAndNotificationHolder target;

  @UiThread
  public WidgetAndNotificationAdapter$WidgetAndNotificationHolder_ViewBinding(
      WidgetAndNotificationAdapter.WidgetAndNotificationHolder target, View source) {
    this.target = target;

    target.ivThumbnailWidget = Utils.findRequiredViewAsType(source, R.id.iv_thumbnail_widget, "field 'ivThumbnailWidget'", ImageView.class);
    // The background field is bound to the wallpaper view id.
    target.ivBackground = Utils.findRequiredViewAsType(source, R.id.iv_wallpaper_widget, "field 'ivBackground'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WidgetAndNotificationAdapter.WidgetAndNotificationHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivThumbnailWidget = null;
    target.ivBackground = null;
  }
}
