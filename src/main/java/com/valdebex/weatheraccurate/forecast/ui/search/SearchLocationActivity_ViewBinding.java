/*
 * Connects the six view fields of SearchLocationActivity to their layout ids and routes text
 * changes in the search field to onSearchAddressLocation. The field and its TextWatcher are kept
 * so that unbind can detach the watcher after nulling the fields. An activity can be unbound once;
 * a second call throws.
 */
package com.valdebex.weatheraccurate.forecast.ui.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wang.avi.AVLoadingIndicatorView;
import com.valdebex.weatheraccurate.forecast.R;

public class SearchLocationActivity_ViewBinding implements Unbinder {
  private SearchLocationActivity target;
  /**
   * Kept only so that unbind can remove etActionSearchTextWatcher from the same view.
   */
  private View etActionSearchView;
	private TextWatcher etActionSearchTextWatcher;

  @UiThread
  public SearchLocationActivity_ViewBinding(SearchLocationActivity target) {
    // Uses the window's decor view as the root that is searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchLocationActivity_ViewBinding(final SearchLocationActivity target, View source) {
    this.target = target;

    target.toolbarDetails = Utils.findRequiredViewAsType(source, R.id.toolbar_details, "field 'toolbarDetails'", Toolbar.class);
    View view;
    // Looked up as a plain View first because it serves both the field and the text listener, and
    // only then cast to EditText.
    view = Utils.findRequiredView(source, R.id.et_action_search, "field 'etActionSearch' and method 'onSearchAddressLocation'");
    target.etActionSearch = Utils.castView(view, R.id.et_action_search, "field 'etActionSearch'", EditText.class);
    etActionSearchView = view;
    // Only onTextChanged does work: it forwards the whole current text on each change, deletions
    // included.
    etActionSearchTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onSearchAddressLocation(s);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(etActionSearchTextWatcher);
    target.rvSearchLocation = Utils.findRequiredViewAsType(source, R.id.rv_suggest_location, "field 'rvSearchLocation'", RecyclerView.class);
    target.progressLoadingSearch = Utils.findRequiredViewAsType(source, R.id.progress_loading_search, "field 'progressLoadingSearch'", AVLoadingIndicatorView.class);
    target.tvNoLocation = Utils.findRequiredViewAsType(source, R.id.tv_no_location, "field 'tvNoLocation'", TextView.class);
    target.llBannerSearch = Utils.findRequiredViewAsType(source, R.id.ll_banner_search, "field 'llBannerSearch'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchLocationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarDetails = null;
    target.etActionSearch = null;
    target.rvSearchLocation = null;
    target.progressLoadingSearch = null;
    target.tvNoLocation = null;
    target.llBannerSearch = null;

    ((TextView) etActionSearchView).removeTextChangedListener(etActionSearchTextWatcher);
    // The watcher was removed just above; without that step, later edits would still call
    // onSearchAddressLocation on an activity whose view fields are now null.
    etActionSearchTextWatcher = null;
    etActionSearchView = null;
  }
}
