/*
 * Wires the premium screen's layout into PremiumActivity. The constructor looks up each required
 * view under the source root and stores it in the activity's fields. It attaches a debounced click
 * listener to six purchase and restore buttons, all of which forward to the single
 * onViewClicked(View), which must tell them apart by the clicked view. Each clickable view is also
 * kept here so unbind can detach its listener, and unbind may run only once.
 */
package com.valdebex.weatheraccurate.forecast.ui.proversion;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valdebex.weatheraccurate.forecast.R;
import com.valdebex.weatheraccurate.forecast.ui.customviews.InterceptRelativeLayout;

public class PremiumActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. Unbind sets this to null, and that null also marks the
   * binding as already cleared.
   */
  private PremiumActivity target;

  /**
   * This and the next five fields hold the clickable views only so unbind can remove their
   * listeners after the activity's own fields are nulled; there is one for each button wired in
   * the constructor.
   */
  private View view7f0a006d;

  private View view7f0a0050;

  private View view7f0a0051;

  private View view7f0a0052;

  private View view7f0a0053;

  private View view7f0a004f;

  /**
   * Searches the window's decor view, so ids are found anywhere in the activity window. The
   * activity's content must already be set, or the required lookups throw.
   */
  @UiThread
  public PremiumActivity_ViewBinding(PremiumActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequiredViewAsType call throws IllegalStateException naming the quoted field if the
   * id is absent from source or the view is not of the given class. A layout change that drops or
   * retypes a view therefore fails here at bind time, not later at use.
   */
  @UiThread
  public PremiumActivity_ViewBinding(final PremiumActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it is looked up untyped first so the same reference can be
    // cast into the activity field, stored for unbind, and given a listener.
    View view;
    target.toolbarDetails = Utils.findRequiredViewAsType(source, R.id.toolbar_details, "field 'toolbarDetails'", Toolbar.class);
    target.tvRestoreProVersion = Utils.findRequiredViewAsType(source, R.id.tv_restore_pro_version, "field 'tvRestoreProVersion'", TextView.class);
    target.tvPriceSubscriptionMonths = Utils.findRequiredViewAsType(source, R.id.tv_price_subscription_months, "field 'tvPriceSubscriptionMonths'", TextView.class);
    target.tvPriceSubscriptionYearly = Utils.findRequiredViewAsType(source, R.id.tv_price_subscription_yearly, "field 'tvPriceSubscriptionYearly'", TextView.class);
    target.tvPriceProVersion = Utils.findRequiredViewAsType(source, R.id.tv_price_pro_version, "field 'tvPriceProVersion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_restore_purchase, "field 'btnRestorePurchase' and method 'onViewClicked'");
    target.btnRestorePurchase = Utils.castView(view, R.id.btn_restore_purchase, "field 'btnRestorePurchase'", LinearLayout.class);
    view7f0a006d = view;
    // All six button listeners pass the clicked view to the same target method, so onViewClicked
    // must dispatch by view id. The debouncing base class swallows rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivAutoRestorePurchase = Utils.findRequiredViewAsType(source, R.id.iv_auto_restore_purchase, "field 'ivAutoRestorePurchase'", ImageView.class);
    target.tvTitleToolbar = Utils.findRequiredViewAsType(source, R.id.tv_title_toolbar, "field 'tvTitleToolbar'", TextView.class);
    // tvSaveSub3Moths is bound to tv_save_sub_first and tvSaveSubYearly to tv_save_sub_second.
    // Renaming either a field or an id must keep this pairing.
    target.tvSaveSub3Moths = Utils.findRequiredViewAsType(source, R.id.tv_save_sub_first, "field 'tvSaveSub3Moths'", TextView.class);
    target.tvSaveSubYearly = Utils.findRequiredViewAsType(source, R.id.tv_save_sub_second, "field 'tvSaveSubYearly'", TextView.class);
    target.tvPriceSubscriptionMonthly = Utils.findRequiredViewAsType(source, R.id.tv_price_subscription_monthly, "field 'tvPriceSubscriptionMonthly'", TextView.class);
    target.tvSaveSubMonthly = Utils.findRequiredViewAsType(source, R.id.tv_save_sub_monthly, "field 'tvSaveSubMonthly'", TextView.class);
    target.progressLoadingPrice = Utils.findRequiredViewAsType(source, R.id.progress_loading_price, "field 'progressLoadingPrice'", ProgressBar.class);
    target.recycler1 = Utils.findRequiredViewAsType(source, R.id.recycler1, "field 'recycler1'", RecyclerView.class);
    target.img1 = Utils.findRequiredViewAsType(source, R.id.img_1, "field 'img1'", ImageView.class);
    target.img2 = Utils.findRequiredViewAsType(source, R.id.img_2, "field 'img2'", ImageView.class);
    target.img3 = Utils.findRequiredViewAsType(source, R.id.img_3, "field 'img3'", ImageView.class);
    target.relaIntercept1 = Utils.findRequiredViewAsType(source, R.id.rela_intercept_1, "field 'relaIntercept1'", InterceptRelativeLayout.class);
    // The free-trial, monthly, months, yearly and one-time buttons repeat the restore button's
    // pattern: cast into a LinearLayout field, kept for unbind, forwarded to onViewClicked(View).
    view = Utils.findRequiredView(source, R.id.btn_buy_subscription_free_trial, "field 'btnBuySubscriptionFreeTrial' and method 'onViewClicked'");
    target.btnBuySubscriptionFreeTrial = Utils.castView(view, R.id.btn_buy_subscription_free_trial, "field 'btnBuySubscriptionFreeTrial'", LinearLayout.class);
    view7f0a0050 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_buy_subscription_monthly, "field 'btnBuySubscriptionMonthly' and method 'onViewClicked'");
    target.btnBuySubscriptionMonthly = Utils.castView(view, R.id.btn_buy_subscription_monthly, "field 'btnBuySubscriptionMonthly'", LinearLayout.class);
    view7f0a0051 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_buy_subscription_months, "field 'btnBuySubscriptionMonths' and method 'onViewClicked'");
    target.btnBuySubscriptionMonths = Utils.castView(view, R.id.btn_buy_subscription_months, "field 'btnBuySubscriptionMonths'", LinearLayout.class);
    view7f0a0052 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_buy_subscription_year, "field 'btnBuySubscriptionYear' and method 'onViewClicked'");
    target.btnBuySubscriptionYear = Utils.castView(view, R.id.btn_buy_subscription_year, "field 'btnBuySubscriptionYear'", LinearLayout.class);
    view7f0a0053 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_buy_one_time, "field 'btnBuyOneTime' and method 'onViewClicked'");
    target.btnBuyOneTime = Utils.castView(view, R.id.btn_buy_one_time, "field 'btnBuyOneTime'", LinearLayout.class);
    view7f0a004f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Reads and nulls target before clearing anything, so a second call throws instead of touching a
   * released activity. After this call the activity must not use any bound view.
   */
  @Override
  @CallSuper
  public void unbind() {
    PremiumActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarDetails = null;
    target.tvRestoreProVersion = null;
    target.tvPriceSubscriptionMonths = null;
    target.tvPriceSubscriptionYearly = null;
    target.tvPriceProVersion = null;
    target.btnRestorePurchase = null;
    target.ivAutoRestorePurchase = null;
    target.tvTitleToolbar = null;
    target.tvSaveSub3Moths = null;
    target.tvSaveSubYearly = null;
    target.tvPriceSubscriptionMonthly = null;
    target.tvSaveSubMonthly = null;
    target.progressLoadingPrice = null;
    target.recycler1 = null;
    target.img1 = null;
    target.img2 = null;
    target.img3 = null;
    target.relaIntercept1 = null;
    target.btnBuySubscriptionFreeTrial = null;
    target.btnBuySubscriptionMonthly = null;
    target.btnBuySubscriptionMonths = null;
    target.btnBuySubscriptionYear = null;
    target.btnBuyOneTime = null;

    // Listeners are removed from the held views because each anonymous listener captures target
    // and would otherwise keep the activity reachable through the views.
    view7f0a006d.setOnClickListener(null);
    view7f0a006d = null;
    view7f0a0050.setOnClickListener(null);
    view7f0a0050 = null;
    view7f0a0051.setOnClickListener(null);
    view7f0a0051 = null;
    view7f0a0052.setOnClickListener(null);
    view7f0a0052 = null;
    view7f0a0053.setOnClickListener(null);
    view7f0a0053 = null;
    view7f0a004f.setOnClickListener(null);
    view7f0a004f = null;
  }
}
