/*
 * Wires one language row's views to its ChangeLanguageAdapter.ViewHolder. The constructor finds
 * the radio button and the label in the row view and stores them in the holder's fields. It sends
 * taps on the radio button to onRbClick and taps on the whole row to onViewClicked. unbind undoes
 * this and may run only once; the cached view references let it detach the listeners after the
 * holder's fields are cleared.
 */
package com.valdebex.weatheraccurate.forecast.ui.main.lan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valdebex.weatheraccurate.forecast.R;

public class ChangeLanguageAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ChangeLanguageAdapter.ViewHolder target;

  private View viewRbCheckCountry;

  private View viewItemCountry;

  @UiThread
  public ChangeLanguageAdapter$ViewHolder_ViewBinding(final ChangeLanguageAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    // The description string goes into the exception ButterKnife throws when the id is missing
    // from the row layout or the view has another type.
    view = Utils.findRequiredView(source, R.id.rb_check_country, "field 'cbCountry' and method 'onRbClick'");
    target.cbCountry = Utils.castView(view, R.id.rb_check_country, "field 'cbCountry'", RadioButton.class);
    viewRbCheckCountry = view;
    // DebouncingOnClickListener ignores further clicks until its re-enable is posted back to the
    // main thread, so a quick double tap calls onRbClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRbClick();
      }
    });
    target.tvCountry = Utils.findRequiredViewAsType(source, R.id.tv_item_country, "field 'tvCountry'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_item_country, "method 'onViewClicked'");
    viewItemCountry = view;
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
    ChangeLanguageAdapter.ViewHolder target = this.target;
    // A second call fails here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbCountry = null;
    target.tvCountry = null;

    viewRbCheckCountry.setOnClickListener(null);
    viewRbCheckCountry = null;
    viewItemCountry.setOnClickListener(null);
    viewItemCountry = null;
  }
}
