/*
 * Binds MyLocationActivity's views by id and hooks up two click handlers: the add-location button
 * calls onViewClicked and the current-location frame calls onOnOffCurrentLocation. The
 * one-argument constructor searches from the window's decor view, so the activity's layout must be
 * set before binding. unbind clears every bound field and detaches both listeners; a second call
 * throws.
 */
package com.valdebex.weatheraccurate.forecast.ui.mylocation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Switch;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valdebex.weatheraccurate.forecast.R;

public class MyLocationActivity_ViewBinding implements Unbinder {
  private MyLocationActivity target;

  private View viewBtnAddMyLocation;

  private View viewFrCurrentLocation;

  @UiThread
  public MyLocationActivity_ViewBinding(MyLocationActivity target) {
    // The decor view holds the content only after the layout is set; otherwise the required
    // lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyLocationActivity_ViewBinding(final MyLocationActivity target, View source) {
    this.target = target;

    View view;
    target.rvMyLocation = Utils.findRequiredViewAsType(source, R.id.rv_my_location, "field 'rvMyLocation'", RecyclerView.class);
    target.toolbarMyLocation = Utils.findRequiredViewAsType(source, R.id.toolbar_my_location, "field 'toolbarMyLocation'", Toolbar.class);
    // One lookup serves both the btnAddMyLocation field and its click listener.
    view = Utils.findRequiredView(source, R.id.btn_add_my_location, "field 'btnAddMyLocation' and method 'onViewClicked'");
    target.btnAddMyLocation = Utils.castView(view, R.id.btn_add_my_location, "field 'btnAddMyLocation'", FrameLayout.class);
    viewBtnAddMyLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.llBannerMyLocation = Utils.findRequiredViewAsType(source, R.id.ll_banner_my_location, "field 'llBannerMyLocation'", LinearLayout.class);
    target.frNativeAdsLocation = Utils.findRequiredViewAsType(source, R.id.fr_native_ads_location, "field 'frNativeAdsLocation'", FrameLayout.class);
    target.swEnableCurrentLocation = Utils.findRequiredViewAsType(source, R.id.sw_enable_current_location, "field 'swEnableCurrentLocation'", Switch.class);
    // fr_current_location has no field in the activity, only a click handler;
    // viewFrCurrentLocation keeps the reference so unbind can remove the listener.
    view = Utils.findRequiredView(source, R.id.fr_current_location, "method 'onOnOffCurrentLocation'");
    viewFrCurrentLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onOnOffCurrentLocation();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyLocationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is set to null before the fields are cleared, so a second call fails the check above.
    this.target = null;

    target.rvMyLocation = null;
    target.toolbarMyLocation = null;
    target.btnAddMyLocation = null;
    target.llBannerMyLocation = null;
    target.frNativeAdsLocation = null;
    target.swEnableCurrentLocation = null;

    viewBtnAddMyLocation.setOnClickListener(null);
    viewBtnAddMyLocation = null;
    viewFrCurrentLocation.setOnClickListener(null);
    viewFrCurrentLocation = null;
  }
}
