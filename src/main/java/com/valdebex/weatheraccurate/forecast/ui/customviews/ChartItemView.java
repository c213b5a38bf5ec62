package com.valdebex.weatheraccurate.forecast.ui.customviews;

import android.content.Context;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.utility.UtilsLib;
import com.valdebex.weatheraccurate.forecast.R;
import com.valdebex.weatheraccurate.forecast.data.model.settings.AppUnits;
import com.valdebex.weatheraccurate.forecast.data.model.settings.UnitModel;
import com.valdebex.weatheraccurate.forecast.utils.Utils;

/**
 * A custom RelativeLayout that draws one column of the daily temperature chart. It inflates its
 * layout into itself and binds the child views with ButterKnife. setChartData writes the max and
 * min labels in the chosen unit and sizes the bar in proportion to the day's temperature range. It
 * then offsets each label by the day's distance from the chart-wide extremes, so the columns line
 * up against a shared scale.
 */
public class ChartItemView extends RelativeLayout {
    private View rootView;
    private Context mContext;
    @BindView(R.id.tv_daily_temperature_max)
    TextView tvDailyTemperatureMax;
    private Unbinder unbinder;
    @BindView(R.id.line_chart_daily)
    View viewProgress;
    @BindView(R.id.tv_daily_temperature_min)
    TextView tvDailyTemperatureMin;
    @BindView(R.id.view_item_daily_weather)
    RelativeLayout viewItemDailyWeather;

    private double temperatureMax;
    private double temperatureMin;
    private int progressMax;

    public ChartItemView(Context context) {
        super(context);
        initView(context);
    }

    public ChartItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ChartItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public ChartItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    public void setDate(String dateTime) {
    }

    public void setChartData(ChartDailyItem chartDailyItem, int width, AppUnits appUnits) {
        temperatureMax = chartDailyItem.maxTemperature;
        temperatureMin = chartDailyItem.minTemperature;
        progressMax = chartDailyItem.progressMax;

        // Input temperatures go through Utils.convertFtoC for the Celsius unit and are shown as-is
        // for Fahrenheit; if the unit matches neither, the labels keep their previous text.
        if (UnitModel.Temperature.TEMPERATURE_C.getType().equalsIgnoreCase(appUnits.temperature)) {
            tvDailyTemperatureMax.setText(Math.round(Utils.convertFtoC(temperatureMax)) + "°");
            tvDailyTemperatureMin.setText(Math.round(Utils.convertFtoC(temperatureMin)) + "°");
        }
        if (UnitModel.Temperature.TEMPERATURE_F.getType().equalsIgnoreCase(appUnits.temperature)) {
            tvDailyTemperatureMax.setText(Math.round(temperatureMax) + "°");
            tvDailyTemperatureMin.setText(Math.round(temperatureMin) + "°");
        }
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewProgress.getLayoutParams();
        // 120dp is the bar area that progressMax degrees must fill.
        int heightPixel = UtilsLib.convertDPtoPixel(mContext, 120);
        // The range is truncated to whole degrees, e.g. 71.6 − 55.2 = 16.4 becomes 16.
        int temperatureRange = (int) Math.abs(chartDailyItem.maxTemperature - chartDailyItem.minTemperature);
        // pixels per degree use integer division
        layoutParams.height = heightPixel / progressMax * temperatureRange;

        RelativeLayout.LayoutParams rootParams = (RelativeLayout.LayoutParams) viewItemDailyWeather.getLayoutParams();
        // Each column has a fixed height of 180dp, and its width comes from the caller.
        rootParams.height = UtilsLib.convertDPtoPixel(mContext, 180);
        rootParams.width = width;

        RelativeLayout.LayoutParams tvDailyTemperatureMaxParams = (RelativeLayout.LayoutParams) tvDailyTemperatureMax.getLayoutParams();

        // The integer pixels-per-degree is computed before the cast to double, e.g. 9 × (80 −
        // 71.6) = 75.6 is cut to 75, so the hottest day's label sits at the top.
        tvDailyTemperatureMaxParams.topMargin = (int) ((double) (heightPixel / progressMax) * (chartDailyItem.getMaxMaxTemperature() - temperatureMax));
        RelativeLayout.LayoutParams tvDailyTemperatureMinParams = (RelativeLayout.LayoutParams) tvDailyTemperatureMin.getLayoutParams();
        // Mirrors the top margin: a day whose min equals the chart-wide min gets a bottom margin
        // of 0.
        tvDailyTemperatureMinParams.bottomMargin = (int) ((double) (heightPixel / progressMax) * (Math.abs(temperatureMin - chartDailyItem.getMinMinTemperature())));
    }

    private void initView(Context context) {
        mContext = context;
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        rootView = layoutInflater.inflate(R.layout.layout_custom_daily_view, this, true);
        // Called directly because a view built in code is not passed through onFinishInflate by
        // the inflater, and the binding needs the inflated children.
        onFinishInflate();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // With attachToRoot true, inflate returns this view, so the bindings resolve against its
        // own children.
        unbinder = ButterKnife.bind(rootView);
    }

    public void setJsonWeather(String currentJsonWeather) {
    }

}
