/*
 * Fills a SearchLocationHolder's three view fields from the search-location item layout and later
 * clears them. Each required lookup throws if its id is missing from the inflated view, with the
 * quoted field name in the message.
 */
package com.valdebex.weatheraccurate.forecast.ui.search.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdebex.weatheraccurate.forecast.R;

public class AdapterSearchLocation$SearchLocationHolder_ViewBinding implements Unbinder {
  private AdapterSearchLocation.SearchLocationHolder target;

  @UiThread
  public AdapterSearchLocation$SearchLocationHolder_ViewBinding(
      AdapterSearchLocation.SearchLocationHolder target, View source) {
    this.target = target;

    target.tvItemAddressSearch = Utils.findRequiredViewAsType(source, R.id.tv_item_address_search, "field 'tvItemAddressSearch'", TextView.class);
    target.tvSecondAddress = Utils.findRequiredViewAsType(source, R.id.tv_second_address, "field 'tvSecondAddress'", TextView.class);
    target.viewItem = Utils.findRequiredView(source, R.id.view_item_search_location, "field 'viewItem'");
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterSearchLocation.SearchLocationHolder target = this.target;
    // target doubles as a bound flag: it is nulled on the first unbind, so a second call throws
    // instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvItemAddressSearch = null;
    target.tvSecondAddress = null;
    target.viewItem = null;
  }
}
