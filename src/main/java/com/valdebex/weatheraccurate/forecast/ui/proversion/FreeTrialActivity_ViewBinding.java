/*
 * Binds the free trial screen's views from a layout root into FreeTrialActivity's fields and sends
 * clicks on six of them to its single onViewClicked(View) method. The constructor looks up each
 * view by resource id, assigns the typed references and attaches debouncing click listeners, and
 * it keeps its own references to the clickable views. unbind() reverses this. It nulls every field
 * it set on the activity, detaches each listener and drops the stored views. It can run only once
 * per binding.
 */
package com.valdebex.weatheraccurate.forecast.ui.proversion;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valdebex.weatheraccurate.forecast.R;

public class FreeTrialActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind() sets it to null; that null is the only marker that the
   * bindings were already cleared.
   */
  private FreeTrialActivity target;

  /**
   * Kept separately from the activity's fields so unbind() can still reach the view to remove its
   * listener after those fields are nulled.
   */
  private View btnCloseTrialView;

  private View tvSubscriptionFreeView;

  private View btnSubscriptionYearlyView;

  private View btnSubscriptionMonthlyView;

  private View btnBuyOneTimeView;

  /**
   * The restore button has no field on the activity, so this is the only reference to it.
   */
  private View btnRestorePurchaseView;

  @UiThread
  public FreeTrialActivity_ViewBinding(FreeTrialActivity target) {
    // Searches from the window's decor view, so any view in the activity's window can be found by
    // id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FreeTrialActivity_ViewBinding(final FreeTrialActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the view tree or the view is not a TextView; the quoted
    // text names the field in that error message.
    target.tvPriceSubscriptionYearly = Utils.findRequiredViewAsType(source, R.id.tv_price_subscription_yearly, "field 'tvPriceSubscriptionYearly'", TextView.class);
    target.ivAutoRestorePurchase = Utils.findRequiredViewAsType(source, R.id.iv_auto_restore_purchase, "field 'ivAutoRestorePurchase'", ImageView.class);
    target.ivCloseTrial = Utils.findRequiredViewAsType(source, R.id.iv_close_trial, "field 'ivCloseTrial'", ImageView.class);
    // Looks up and casts in two steps because the same view is needed both for the activity's
    // field and for the click listener below.
    view = Utils.findRequiredView(source, R.id.btn_close_trial, "field 'btnCloseTrial' and method 'onViewClicked'");
    target.btnCloseTrial = Utils.castView(view, R.id.btn_close_trial, "field 'btnCloseTrial'", FrameLayout.class);
    btnCloseTrialView = view;
    // A debouncing listener ignores further clicks until the previous click has been handled, so a
    // double tap does not call onViewClicked twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_subscription_free, "field 'tvSubscriptionFree' and method 'onViewClicked'");
    target.tvSubscriptionFree = Utils.castView(view, R.id.tv_subscription_free, "field 'tvSubscriptionFree'", TextView.class);
    tvSubscriptionFreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSubscriptionYearly = Utils.findRequiredViewAsType(source, R.id.tv_subscription_yearly, "field 'tvSubscriptionYearly'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_subscription_yearly, "field 'btnSubscriptionYearly' and method 'onViewClicked'");
    target.btnSubscriptionYearly = Utils.castView(view, R.id.btn_subscription_yearly, "field 'btnSubscriptionYearly'", LinearLayout.class);
    btnSubscriptionYearlyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSubscriptionMonthly = Utils.findRequiredViewAsType(source, R.id.tv_subscription_monthly, "field 'tvSubscriptionMonthly'", TextView.class);
    target.tvPriceSubscriptionMonthly = Utils.findRequiredViewAsType(source, R.id.tv_price_subscription_monthly, "field 'tvPriceSubscriptionMonthly'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_subscription_monthly, "field 'btnSubscriptionMonthly' and method 'onViewClicked'");
    target.btnSubscriptionMonthly = Utils.castView(view, R.id.btn_subscription_monthly, "field 'btnSubscriptionMonthly'", LinearLayout.class);
    btnSubscriptionMonthlyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBuyOneTime = Utils.findRequiredViewAsType(source, R.id.tv_buy_one_time, "field 'tvBuyOneTime'", TextView.class);
    target.tvPriceOneTime = Utils.findRequiredViewAsType(source, R.id.tv_price_one_time, "field 'tvPriceOneTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_buy_one_time, "field 'btnBuyOneTime' and method 'onViewClicked'");
    target.btnBuyOneTime = Utils.castView(view, R.id.btn_buy_one_time, "field 'btnBuyOneTime'", LinearLayout.class);
    btnBuyOneTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only a listener is attached here; the text names a method and no field because nothing on
    // the activity receives this view.
    view = Utils.findRequiredView(source, R.id.btn_restore_purchase, "method 'onViewClicked'");
    btnRestorePurchaseView = view;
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
    FreeTrialActivity target = this.target;
    // Calling unbind() a second time throws here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each field the constructor assigned so the activity no longer holds views from a
    // layout that is being torn down.
    target.tvPriceSubscriptionYearly = null;
    target.ivAutoRestorePurchase = null;
    target.ivCloseTrial = null;
    target.btnCloseTrial = null;
    target.tvSubscriptionFree = null;
    target.tvSubscriptionYearly = null;
    target.btnSubscriptionYearly = null;
    target.tvSubscriptionMonthly = null;
    target.tvPriceSubscriptionMonthly = null;
    target.btnSubscriptionMonthly = null;
    target.tvBuyOneTime = null;
    target.tvPriceOneTime = null;
    target.btnBuyOneTime = null;

    // Each anonymous listener captures the activity through the final parameter, so removing it
    // stops these views from keeping the activity reachable.
    btnCloseTrialView.setOnClickListener(null);
    btnCloseTrialView = null;
    tvSubscriptionFreeView.setOnClickListener(null);
    tvSubscriptionFreeView = null;
    btnSubscriptionYearlyView.setOnClickListener(null);
    btnSubscriptionYearlyView = null;
    btnSubscriptionMonthlyView.setOnClickListener(null);
    btnSubscriptionMonthlyView = null;
    btnBuyOneTimeView.setOnClickListener(null);
    btnBuyOneTimeView = null;
    btnRestorePurchaseView.setOnClickListener(null);
    btnRestorePurchaseView = null;
  }
}
