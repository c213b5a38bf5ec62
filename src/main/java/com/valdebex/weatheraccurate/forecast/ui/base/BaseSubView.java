package com.valdebex.weatheraccurate.forecast.ui.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.valdebex.weatheraccurate.forecast.data.model.settings.AppUnits;
import com.valdebex.weatheraccurate.forecast.data.model.weather.Weather;

/**
 * A part of a screen built in code. The constructor only creates the frame; subclasses set their
 * fields and then call onCreate, which inflates getLayoutId into this view, binds it and calls
 * init. onDestroy undoes it, so onCreate may run again.
 */
public abstract class BaseSubView extends FrameLayout {

    private Unbinder unbinder;

    public BaseSubView(Context context) {
        super(context);
    }

    public abstract int getLayoutId();

    public void onCreate() {
        removeAllViews();
        LayoutInflater.from(getContext()).inflate(getLayoutId(), this, true);
        unbinder = ButterKnife.bind(this);
        init(getContext());
    }

    public void init(Context context) {
    }

    public void refreshSubView(Weather weather, AppUnits appUnits) {
    }

    public void onDestroy() {
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        removeAllViews();
    }
}
