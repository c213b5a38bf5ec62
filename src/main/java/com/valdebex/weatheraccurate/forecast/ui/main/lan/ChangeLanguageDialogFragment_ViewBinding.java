/*
 * Binds ChangeLanguageDialogFragment's list, OK button and Cancel button from its root view.
 * Clicks on both buttons go to the fragment's single onViewClicked, which gets the clicked view so
 * it can switch on its id. unbind clears the fragment's fields and both listeners, and it throws
 * if called twice.
 */
package com.valdebex.weatheraccurate.forecast.ui.main.lan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valdebex.weatheraccurate.forecast.R;

public class ChangeLanguageDialogFragment_ViewBinding implements Unbinder {
  private ChangeLanguageDialogFragment target;

  private View viewTvOk;

  private View viewTvCancel;

  @UiThread
  public ChangeLanguageDialogFragment_ViewBinding(
      final ChangeLanguageDialogFragment target, View source) {
    this.target = target;

    View view;
    target.rvChangeLanguage = Utils.findRequiredViewAsType(source, R.id.rv_country_dialog, "field 'rvChangeLanguage'", RecyclerView.class);
    // Both buttons use the same handler; only the view argument tells them apart.
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onViewClicked'");
    target.tvOk = Utils.castView(view, R.id.tv_ok, "field 'tvOk'", TextView.class);
    viewTvOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    viewTvCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeLanguageDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvChangeLanguage = null;
    target.tvOk = null;
    target.tvCancel = null;

    // The listeners are removed through the cached views because the fragment's fields were
    // already set to null above.
    viewTvOk.setOnClickListener(null);
    viewTvOk = null;
    viewTvCancel.setOnClickListener(null);
    viewTvCancel = null;
  }
}
