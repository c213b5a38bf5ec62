/*
 * Butter Knife binder for FreeTrialView: the constructor looks up the description text and the
 * trial button in the source view, stores them in the target's fields and routes button clicks to
 * onViewClicked; unbind() undoes all of this and may run only once.
 */
package com.valdebex.weatheraccurate.forecast.ui.details.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valdebex.weatheraccurate.forecast.R;

public class FreeTrialView_ViewBinding implements Unbinder {
  private FreeTrialView target;

  private View view2131361890;

  @UiThread
  public FreeTrialView_ViewBinding(FreeTrialView target) {
    // The target view is also the root that is searched for child views.
    this(target, target);
  }

  @UiThread
  public FreeTrialView_ViewBinding(final FreeTrialView target, View source) {
    this.target = target;

    View view;
    target.tvShortcutDescription = Utils.findRequiredViewAsType(source, R.id.tv_shortcut_description, "field 'tvShortcutDescription'", TextView.class);
    // One lookup serves both the btnFreeTrial field and the click handler; if the view is missing,
    // the failure message names both.
    view = Utils.findRequiredView(source, R.id.btn_free_trial, "field 'btnFreeTrial' and method 'onViewClicked'");
    target.btnFreeTrial = Utils.castView(view, R.id.btn_free_trial, "field 'btnFreeTrial'", TextView.class);
    view2131361890 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FreeTrialView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvShortcutDescription = null;
    target.btnFreeTrial = null;

    // Detaching the listener drops its reference to the target.
    view2131361890.setOnClickListener(null);
    view2131361890 = null;
  }
}
