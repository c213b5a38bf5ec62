/*
 * Connects DialogDetailsFragment to its inflated layout. The constructor looks up the four views
 * by id, stores them in the fragment's fields and makes the close button call onViewClicked.
 * unbind reverses each of these steps so the fragment no longer refers to the views or the
 * listener.
 */
package com.valdebex.weatheraccurate.forecast.ui.details.dialogdetails;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valdebex.weatheraccurate.forecast.R;

public class DialogDetailsFragment_ViewBinding implements Unbinder {
  private DialogDetailsFragment target;

  /**
   * Kept so that unbind can remove the click listener from the close button.
   */
  private View view2131361878;

  @UiThread
  public DialogDetailsFragment_ViewBinding(final DialogDetailsFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the field if the id is missing or the view has
    // another type.
    target.tvTitleDialogFragmentDetails = Utils.findRequiredViewAsType(source, R.id.tv_title_dialog_fragment_details, "field 'tvTitleDialogFragmentDetails'", TextView.class);
    target.tvTimeDialogFragmentDetails = Utils.findRequiredViewAsType(source, R.id.tv_time_dialog_fragment_details, "field 'tvTimeDialogFragmentDetails'", TextView.class);
    target.rvWeatherDetailsFragmentDialog = Utils.findRequiredViewAsType(source, R.id.rv_weather_details_fragment_dialog, "field 'rvWeatherDetailsFragmentDialog'", RecyclerView.class);
    target.tvTemperatureDetails = Utils.findRequiredViewAsType(source, R.id.tv_min_max_temperature_details, "field 'tvTemperatureDetails'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_close_dialog_details, "method 'onViewClicked'");
    view2131361878 = view;
    // The debouncing listener ignores clicks that arrive in quick succession after the first one.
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
    DialogDetailsFragment target = this.target;
    // A second call to unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleDialogFragmentDetails = null;
    target.tvTimeDialogFragmentDetails = null;
    target.rvWeatherDetailsFragmentDialog = null;
    target.tvTemperatureDetails = null;

    view2131361878.setOnClickListener(null);
    view2131361878 = null;
  }
}
