/*
 * Binds the trial dialog's layout to PremiumDialogFragment by filling four view fields from the
 * source root and attaching debounced listeners to three buttons. The close button goes to the
 * no-argument onViewClicked, and the free-trial and yearly buttons go to onViewClicked(View).
 * Unbind clears the fields and the listeners, once.
 */
package com.valdebex.weatheraccurate.forecast.ui.proversion;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valdebex.weatheraccurate.forecast.R;

public class PremiumDialogFragment_ViewBinding implements Unbinder {
  private PremiumDialogFragment target;

  private View view7f0a005a;

  /**
   * The free-trial and yearly buttons have no fragment field, so this reference and the next are
   * the only way unbind reaches them.
   */
  private View view7f0a0073;

  private View view7f0a0075;

  @UiThread
  public PremiumDialogFragment_ViewBinding(final PremiumDialogFragment target, View source) {
    this.target = target;

    View view;
    target.ivBgTrial = Utils.findRequiredViewAsType(source, R.id.iv_bg_trial, "field 'ivBgTrial'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_close_recommend_trial, "field 'btnCloseRecommendTrial' and method 'onViewClicked'");
    target.btnCloseRecommendTrial = Utils.castView(view, R.id.btn_close_recommend_trial, "field 'btnCloseRecommendTrial'", FrameLayout.class);
    view7f0a005a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvPriceSubscriptionYearly = Utils.findRequiredViewAsType(source, R.id.tv_price_subscription_yearly, "field 'tvPriceSubscriptionYearly'", TextView.class);
    target.tvSaveSub = Utils.findRequiredViewAsType(source, R.id.tv_save_sub, "field 'tvSaveSub'", TextView.class);
    // The description names only the method because no field receives this view. It is not cast,
    // since any View can take a click listener.
    view = Utils.findRequiredView(source, R.id.btn_subscription_free, "method 'onViewClicked'");
    view7f0a0073 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_subscription_yearly, "method 'onViewClicked'");
    view7f0a0075 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulls target first so a repeat call throws. Afterwards the fragment's bound fields are null,
   * and updateUi must not be called.
   */
  @Override
  @CallSuper
  public void unbind() {
    PremiumDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBgTrial = null;
    target.btnCloseRecommendTrial = null;
    target.tvPriceSubscriptionYearly = null;
    target.tvSaveSub = null;

    // Detaching the listeners stops them, since each captures target, from keeping the fragment
    // reachable through the views.
    view7f0a005a.setOnClickListener(null);
    view7f0a005a = null;
    view7f0a0073.setOnClickListener(null);
    view7f0a0073 = null;
    view7f0a0075.setOnClickListener(null);
    view7f0a0075 = null;
  }
}
