/*
 * Connects DialogFragmentDetailsHome's annotated fields and close button to views in its inflated
 * layout, and undoes that link. The constructor looks up each required view, failing if the id is
 * absent or of the wrong type, and routes close-button clicks to onViewClicked through a debounced
 * listener. unbind nulls the fields and removes the listener, and can run only once.
 */
package com.valdebex.weatheraccurate.forecast.ui.main.fragment.bottomdetails;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextClock;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valdebex.weatheraccurate.forecast.R;

public class DialogFragmentDetailsHome_ViewBinding implements Unbinder {
    private DialogFragmentDetailsHome target;
    private View btnCloseDialogView;

    @UiThread
    public DialogFragmentDetailsHome_ViewBinding(final DialogFragmentDetailsHome target, View source) {
        this.target = target;

        View view;
        // The quoted text names the field in the exception thrown when the view is missing or has
        // another type.
        target.rvWeatherDetails = Utils.findRequiredViewAsType(source, R.id.rv_weather_details, "field 'rvWeatherDetails'", RecyclerView.class);
        target.tvTimeDialogFragmentDetailsHome = Utils.findRequiredViewAsType(source, R.id.tv_time_dialog_fragment_details_home, "field 'tvTimeDialogFragmentDetailsHome'", TextClock.class);
        target.tvMinMaxTemperatureDetailsHome = Utils.findRequiredViewAsType(source, R.id.tv_min_max_temperature_details_home, "field 'tvMinMaxTemperatureDetailsHome'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_close_dialog_details_home, "method 'onViewClicked'");
        btnCloseDialogView = view;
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
        DialogFragmentDetailsHome target = this.target;
        // A second unbind throws, because target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvWeatherDetails = null;
        target.tvTimeDialogFragmentDetailsHome = null;
        target.tvMinMaxTemperatureDetailsHome = null;

        // Removing the listener stops the button from holding a reference to the fragment after
        // unbinding.
        btnCloseDialogView.setOnClickListener(null);
        btnCloseDialogView = null;
    }
}
