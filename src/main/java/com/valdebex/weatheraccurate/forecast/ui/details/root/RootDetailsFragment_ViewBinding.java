/*
 * Connects the fragment's annotated fields to views in the inflated layout and wires the upgrade
 * button's click to onViewClicked; unbind reverses both steps. Each lookup uses the required
 * variants, which throw if the id is missing from the layout or the view has the wrong type, and
 * the string argument names the field in that error.
 */
package com.valdebex.weatheraccurate.forecast.ui.details.root;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wang.avi.AVLoadingIndicatorView;
import com.valdebex.weatheraccurate.forecast.R;

public class RootDetailsFragment_ViewBinding implements Unbinder {
  private RootDetailsFragment target;

  /**
   * Holds the upgrade button view so unbind can remove its click listener.
   */
  private View view2131361891;

  @UiThread
  public RootDetailsFragment_ViewBinding(final RootDetailsFragment target, View source) {
    this.target = target;

    View view;
    target.toolbarDailyDetails = Utils.findRequiredViewAsType(source, R.id.toolbar_daily_details, "field 'toolbarDailyDetails'", Toolbar.class);
    target.rvDailyDetails = Utils.findRequiredViewAsType(source, R.id.rv_daily_details, "field 'rvDailyDetails'", RecyclerView.class);
    target.llBannerDetails = Utils.findRequiredViewAsType(source, R.id.ll_banner_details, "field 'llBannerDetails'", LinearLayout.class);
    target.progressLoadingDetails = Utils.findRequiredViewAsType(source, R.id.progress_loading_details, "field 'progressLoadingDetails'", AVLoadingIndicatorView.class);
    target.tvTitleToolbar = Utils.findRequiredViewAsType(source, R.id.tv_title_toolbar, "field 'tvTitleToolbar'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_get_pro_daily_details, "field 'btnGetProDailyDetails' and method 'onViewClicked'");
    target.btnGetProDailyDetails = Utils.castView(view, R.id.btn_get_pro_daily_details, "field 'btnGetProDailyDetails'", ImageView.class);
    view2131361891 = view;
    // DebouncingOnClickListener drops clicks that follow another too closely, so a quick double
    // tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RootDetailsFragment target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields is why RootDetailsFragment checks progressLoadingDetails for null before
    // use.
    target.toolbarDailyDetails = null;
    target.rvDailyDetails = null;
    target.llBannerDetails = null;
    target.progressLoadingDetails = null;
    target.tvTitleToolbar = null;
    target.btnGetProDailyDetails = null;

    view2131361891.setOnClickListener(null);
    view2131361891 = null;
  }
}
