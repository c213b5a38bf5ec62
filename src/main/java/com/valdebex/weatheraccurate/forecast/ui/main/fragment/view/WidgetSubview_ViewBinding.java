/*
 * Finds the two labels, the recycler view and the expand button in a source view and fills the
 * WidgetSubview fields. It also routes clicks on the labels and the button to onViewClicked. The
 * clickable views are kept in their own fields so unbind can detach their listeners as well as
 * clearing the target's fields.
 */
package com.valdebex.weatheraccurate.forecast.ui.main.fragment.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valdebex.weatheraccurate.forecast.R;

public class WidgetSubview_ViewBinding implements Unbinder {
  private WidgetSubview target;

  /**
   * References to the clicked views, kept only so unbind can remove their listeners.
   */
  private View view2131362544;
  private View view2131362440;
  private View view2131361889;

  @UiThread
  public WidgetSubview_ViewBinding(WidgetSubview target) {
    // WidgetSubview serves as its own source View.
    this(target, target);
  }

  @UiThread
  public WidgetSubview_ViewBinding(final WidgetSubview target, View source) {
    this.target = target;

    View view;
    // The view is looked up once and then cast, so one lookup feeds both the field and the
    // listener. A missing id or a wrong type throws an exception naming the field and the method.
    view = Utils.findRequiredView(source, R.id.tv_widget_home, "field 'tvWidgetHome' and method 'onViewClicked'");
    target.tvWidgetHome = Utils.castView(view, R.id.tv_widget_home, "field 'tvWidgetHome'", TextView.class);
    view2131362544 = view;
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, then passes
    // the view to onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_notification_home, "field 'tvNotificationHome' and method 'onViewClicked'");
    target.tvNotificationHome = Utils.castView(view, R.id.tv_notification_home, "field 'tvNotificationHome'", TextView.class);
    view2131362440 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvWidgetNotification = Utils.findRequiredViewAsType(source, R.id.rv_widget_notification, "field 'rvWidgetNotification'", RecyclerView.class);

    // The expand button only gets a listener; no field in WidgetSubview holds it.
    view = Utils.findRequiredView(source, R.id.btn_expand_widget_subview, "method 'onViewClicked'");
    view2131361889 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WidgetSubview target = this.target;
    // Unbinding twice throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvWidgetHome = null;
    target.tvNotificationHome = null;
    target.rvWidgetNotification = null;

    // Listeners are removed so the views no longer call back into the WidgetSubview after
    // unbinding.
    view2131362544.setOnClickListener(null);
    view2131362544 = null;
    view2131362440.setOnClickListener(null);
    view2131362440 = null;
    view2131361889.setOnClickListener(null);
    view2131361889 = null;
  }
}
