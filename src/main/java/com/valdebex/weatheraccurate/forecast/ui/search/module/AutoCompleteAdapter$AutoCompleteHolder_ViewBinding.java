/*
 * Fills an AutoCompleteHolder's two text views and its clickable item view from the
 * search-location item layout, and nulls them on unbind. A missing id throws at construction with
 * the quoted field name in the message.
 */
package com.valdebex.weatheraccurate.forecast.ui.search.module;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdebex.weatheraccurate.forecast.R;

public class AutoCompleteAdapter$AutoCompleteHolder_ViewBinding implements Unbinder {
  private AutoCompleteAdapter.AutoCompleteHolder target;

  @UiThread
  public AutoCompleteAdapter$AutoCompleteHolder_ViewBinding(
      AutoCompleteAdapter.AutoCompleteHolder target, View source) {
    this.target = target;

    target.tvItemAddressSearch = Utils.findRequiredViewAsType(source, R.id.tv_item_address_search, "field 'tvItemAddressSearch'", TextView.class);
    target.tvSecondAddress = Utils.findRequiredViewAsType(source, R.id.tv_second_address, "field 'tvSecondAddress'", TextView.class);
    target.viewItem = Utils.findRequiredView(source, R.id.view_item_search_location, "field 'viewItem'");
  }

  @Override
  @CallSuper
  public void unbind() {
    AutoCompleteAdapter.AutoCompleteHolder target = this.target;
    // A null target means unbind already ran, so a second call throws rather than passing
    // unnoticed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the check above catches any later call.
    this.target = null;

    target.tvItemAddressSearch = null;
    target.tvSecondAddress = null;
    target.viewItem = null;
  }
}
