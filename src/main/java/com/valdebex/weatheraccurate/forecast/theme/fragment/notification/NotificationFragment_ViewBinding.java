/*
 * Ties a notification fragment's RecyclerView field to its layout. The constructor looks the view
 * up in the given root and stores it on the fragment. unbind then drops both the fragment
 * reference and that field.
 */
package com.valdebex.weatheraccurate.forecast.theme.fragment.notification;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdebex.weatheraccurate.forecast.R;

/**
 * Assigns the fragment's list view and clears it on unbind.
 */
public class NotificationFragment_ViewBinding implements Unbinder {
  private NotificationFragment target;

  @UiThread
  public NotificationFragment_ViewBinding(NotificationFragment target, View source) {
    this.target = target;

    // Throws if the root has no view with this id or the view is not a RecyclerView; the quoted
    // text names the field in that error.
    target.rvNotificationTheme = Utils.findRequiredViewAsType(source, R.id.rv_notification_theme, "field 'rvNotificationTheme'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotificationFragment target = this.target;
    // A second unbind on the same binding ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvNotificationTheme = null;
  }
}
