/*
 * Finds the share and rate rows by id under the source view and gives each a debouncing listener.
 * That listener passes the clicked row to ShareSubView.onViewClicked, which tells the rows apart
 * by id. Both rows are kept in fields so unbind can clear their listeners, and a second unbind
 * throws.
 */
package com.valdebex.weatheraccurate.forecast.ui.main.fragment.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valdebex.weatheraccurate.forecast.R;

public class ShareSubView_ViewBinding implements Unbinder {
  private ShareSubView target;

  private View llShareAppHome;

  private View llRateAppHome;

  @UiThread
  public ShareSubView_ViewBinding(ShareSubView target) {
    this(target, target);
  }

  @UiThread
  public ShareSubView_ViewBinding(final ShareSubView target, View source) {
    this.target = target;

    View view;
    // Both rows must exist in the layout; a missing id makes the lookup fail, with the quoted
    // method name in its message.
    view = Utils.findRequiredView(source, R.id.ll_share_app_home, "method 'onViewClicked'");
    llShareAppHome = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_rate_app_home, "method 'onViewClicked'");
    llRateAppHome = view;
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
    ShareSubView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The anonymous listeners hold the final target, so clearing them stops the rows from reaching
    // the sub-view once unbound.
    llShareAppHome.setOnClickListener(null);
    llShareAppHome = null;
    llRateAppHome.setOnClickListener(null);
    llRateAppHome = null;
  }
}
