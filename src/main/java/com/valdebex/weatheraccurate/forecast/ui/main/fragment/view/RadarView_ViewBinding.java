/*
 * Binds the RadarView's WebView and no-data TextView by id and sends clicks on the radar container
 * to onViewClicked. The container is kept in a field so that unbind can detach its listener;
 * unbind also nulls the two target fields and throws if called twice.
 */
package com.valdebex.weatheraccurate.forecast.ui.main.fragment.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valdebex.weatheraccurate.forecast.R;

public class RadarView_ViewBinding implements Unbinder {
  private RadarView target;

  private View frContainerRadar;

  @UiThread
  public RadarView_ViewBinding(RadarView target) {
    this(target, target);
  }

  @UiThread
  public RadarView_ViewBinding(final RadarView target, View source) {
    this.target = target;

    View view;
    target.wwRadar = Utils.findRequiredViewAsType(source, R.id.web_view_radar, "field 'wwRadar'", WebView.class);
    target.tvNoDataRadar = Utils.findRequiredViewAsType(source, R.id.tv_no_data_radar, "field 'tvNoDataRadar'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fr_container_radar, "method 'onViewClicked'");
    frContainerRadar = view;
    // The debouncing listener ignores a click that arrives before the previous click's reset has
    // run on the main thread, so a rapid double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RadarView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wwRadar = null;
    target.tvNoDataRadar = null;

    // Removing the listener drops the anonymous class that holds the final target, so the
    // container no longer reaches the sub-view.
    frContainerRadar.setOnClickListener(null);
    frContainerRadar = null;
  }
}
