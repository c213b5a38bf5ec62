/*
 * Binds and releases the single ad FrameLayout field of AdsBottomView. The constructor looks the
 * view up by id and writes it into the target's field, and unbind() clears that field and the
 * stored target.
 */
package com.valdebex.weatheraccurate.forecast.ui.main.fragment.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdebex.weatheraccurate.forecast.R;

public class AdsBottomView_ViewBinding implements Unbinder {
  private AdsBottomView target;

  @UiThread
  public AdsBottomView_ViewBinding(AdsBottomView target) {
    this(target, target);
  }

  @UiThread
  public AdsBottomView_ViewBinding(AdsBottomView target, View source) {
    this.target = target;

    target.frNativeAdsView = Utils.findRequiredViewAsType(source, R.id.fr_native_ads_view, "field 'frNativeAdsView'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdsBottomView target = this.target;
    // Clearing target first makes a second unbind() fail loudly here instead of nulling the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frNativeAdsView = null;
  }
}
