/*
 * A pager sub-view showing one label and a trial button: the label uses the 14-day daily forecast
 * text when isDaily is true and the 24-hour hourly text otherwise. The constructor stores the
 * context and the flag, then calls onCreate(); init reads both to set the label.
 */
package com.valdebex.weatheraccurate.forecast.ui.details.view;

import android.content.Context;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valdebex.weatheraccurate.forecast.R;
import com.valdebex.weatheraccurate.forecast.data.model.settings.AppUnits;
import com.valdebex.weatheraccurate.forecast.data.model.weather.Weather;
import com.valdebex.weatheraccurate.forecast.ui.base.BaseSubView;

public class FreeTrialView extends BaseSubView {

    @BindView(R.id.tv_shortcut_description)
    TextView tvShortcutDescription;
    @BindView(R.id.btn_free_trial)
    TextView btnFreeTrial;
    private Context mContext;
    private boolean isDaily;

    public FreeTrialView(Context context, boolean isDaily) {
        super(context);
        this.mContext = context;
        this.isDaily = isDaily;
        onCreate();
    }

    @Override
    public void init(Context context) {
        super.init(context);
        String lblDescription = isDaily ? mContext.getString(R.string.lbl_daily_forecast_14_days) : mContext.getString(R.string.lbl_hourly_forecast_24_hours);
        tvShortcutDescription.setText(lblDescription);
    }

    /**
     * The weather and units are not read; the text depends only on isDaily, fixed at construction.
     */
    @Override
    public void refreshSubView(Weather weather, AppUnits units) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.subview_free_trial;
    }

    @OnClick(R.id.btn_free_trial)
    public void onViewClicked() {
    }
}
