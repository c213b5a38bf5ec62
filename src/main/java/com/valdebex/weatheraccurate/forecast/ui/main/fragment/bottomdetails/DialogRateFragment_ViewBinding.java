/*
 * Wires both buttons of DialogRateFragment to its onViewClicked, passing the clicked view so the
 * fragment can switch on its id; unbind clears both listeners and throws if called twice.
 */
package com.valdebex.weatheraccurate.forecast.ui.main.fragment.bottomdetails;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valdebex.weatheraccurate.forecast.R;

public class DialogRateFragment_ViewBinding implements Unbinder {
    private DialogRateFragment target;
    private View tvNoRateView;
    private View tvRateUsView;

    @UiThread
    public DialogRateFragment_ViewBinding(final DialogRateFragment target, View source) {
        this.target = target;

        View view;
        // Both buttons are required, so a layout missing either id fails here.
        view = Utils.findRequiredView(source, R.id.tv_no_rate, "method 'onViewClicked'");
        tvNoRateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_rate_us, "method 'onViewClicked'");
        tvRateUsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        DialogRateFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        // Listeners are removed so neither button keeps a reference to the fragment after
        // unbinding.
        tvNoRateView.setOnClickListener(null);
        tvNoRateView = null;
        tvRateUsView.setOnClickListener(null);
        tvRateUsView = null;
    }
}
