/*
 * Connects PreviewWidgetsFragment's pager, indicator and button to the inflated view. It wires
 * tv_state_preview to onViewClicked and fr_empty to click. The two clicked views are kept so
 * unbind can remove their listeners.
 */
package com.valdebex.weatheraccurate.forecast.theme.intruction;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valdebex.weatheraccurate.forecast.R;

import me.relex.circleindicator.CircleIndicator;

public class PreviewWidgetsFragment_ViewBinding implements Unbinder {
  private PreviewWidgetsFragment target;

  /**
   * Kept only so unbind can detach the listener; it is the same view as target.tvStatePreview.
   */
  private View tvStatePreviewView;

  private View frEmptyView;

  @UiThread
  public PreviewWidgetsFragment_ViewBinding(final PreviewWidgetsFragment target, View source) {
    this.target = target;

    target.viewPagerPreview = Utils.findRequiredViewAsType(source, R.id.view_pager_preview, "field 'viewPagerPreview'", ViewPager.class);
    target.indicatorPreview = Utils.findRequiredViewAsType(source, R.id.indicator_preview, "field 'indicatorPreview'", CircleIndicator.class);
    View view;
    // Looks the view up once, then casts it to TextView for the field and uses the same view for
    // the click listener.
    view = Utils.findRequiredView(source, R.id.tv_state_preview, "field 'tvStatePreview' and method 'onViewClicked'");
    target.tvStatePreview = Utils.castView(view, R.id.tv_state_preview, "field 'tvStatePreview'", TextView.class);
    tvStatePreviewView = view;
    // DebouncingOnClickListener ignores a tap that comes right after another, so quick double taps
    // cannot skip two pages.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // fr_empty is bound only for its click handler; it has no field in the fragment.
    view = Utils.findRequiredView(source, R.id.fr_empty, "method 'click'");
    frEmptyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PreviewWidgetsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPagerPreview = null;
    target.indicatorPreview = null;
    target.tvStatePreview = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the fragment after unbind.
    tvStatePreviewView.setOnClickListener(null);
    tvStatePreviewView = null;
    frEmptyView.setOnClickListener(null);
    frEmptyView = null;
  }
}
