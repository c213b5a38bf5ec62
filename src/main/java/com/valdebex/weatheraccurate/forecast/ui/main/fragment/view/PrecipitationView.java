/*
 * Fills four precipitation slots, each with a time label, a chance percentage and a matching icon,
 * using a Weather's current time, timezone and hourly data. The constructor, refreshSubView and
 * setAppUnits all store their inputs. refreshSubView and setAppUnits then call setPrecipitation,
 * which redraws every slot from the stored fields, and init draws once the layout is in place.
 * Each redraw needs the helpers to return at least four labels and four chances.
 */
package com.valdebex.weatheraccurate.forecast.ui.main.fragment.view;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.valdebex.weatheraccurate.forecast.R;
import com.valdebex.weatheraccurate.forecast.data.model.settings.AppUnits;
import com.valdebex.weatheraccurate.forecast.data.model.weather.Weather;
import com.valdebex.weatheraccurate.forecast.ui.base.BaseSubView;
import com.valdebex.weatheraccurate.forecast.utils.WeatherUtils;

import java.util.List;

public class PrecipitationView extends BaseSubView {
    private Context mContext;
    private Weather mWeather;
    private AppUnits mAppUnit;
    /**
     * Timezone offset in milliseconds, recomputed from weather.offset whenever new data arrives.
     */
    private int offset = 0;
    @BindView(R.id.tv_precipitation_first)
    TextView tvPrecipitationFirst;
    @BindView(R.id.tv_precipitation_number_first)
    TextView tvPrecipitationNumberFirst;
    @BindView(R.id.iv_precipitation_first)
    ImageView ivPrecipitationFirst;
    @BindView(R.id.tv_precipitation_second)
    TextView tvPrecipitationSecond;
    @BindView(R.id.tv_precipitation_number_second)
    TextView tvPrecipitationNumberSecond;
    @BindView(R.id.iv_precipitation_second)
    ImageView ivPrecipitationSecond;
    @BindView(R.id.tv_precipitation_third)
    TextView tvPrecipitationThird;
    @BindView(R.id.tv_precipitation_number_third)
    TextView tvPrecipitationNumberThird;
    @BindView(R.id.iv_precipitation_third)
    ImageView ivPrecipitationThird;
    @BindView(R.id.tv_precipitation_four)
    TextView tvPrecipitationFour;
    @BindView(R.id.tv_precipitation_number_four)
    TextView tvPrecipitationNumberFour;
    @BindView(R.id.iv_precipitation_four)
    ImageView ivPrecipitationFour;

    /**
     * The offset is parsed before onCreate(); e.g. "-4" gives 3,600,000 × -4 = -14,400,000 ms, and
     * a null or non-numeric string throws before the view is built.
     */
    public PrecipitationView(Context context, Weather weather, AppUnits appUnit) {
        super(context);
        mContext = context;
        mWeather = weather;
        mAppUnit = appUnit;
        /*
         * Note: offset
         *  the offset value of a timezone is the difference in the number of hours (GMT + XX.YY)
         * from Coordinated Universal Time (UTC), but we must convert to miliseconds
         * because the startTime we receive is in miliseconds
         */
        offset = (int) (60 * 60 * 1000 * Float.parseFloat(weather.offset));
        // Runs only after the fields are set, because init() draws from mWeather and mContext.
        onCreate();
    }

    /**
     * Stores the units and redraws all four slots at once.
     */
    public void setAppUnits(AppUnits appUnit) {
        mAppUnit = appUnit;
        setPrecipitation();
    }

    @Override
    public int getLayoutId() {
        return R.layout.subview_precipitation_weather;
    }

    @Override
    public void init(Context context) {
        super.init(context);
        setPrecipitation();
    }
    /**
     * Replaces the weather and units, recomputes the offset the same way as the constructor, then
     * redraws.
     */
    public void refreshSubView(Weather weather, AppUnits appUnit) {
        mWeather = weather;
        mAppUnit = appUnit;
        /*
         * Note: offset
         *  the offset value of a timezone is the difference in the number of hours (GMT + XX.YY)
         * from Coordinated Universal Time (UTC), but we must convert to miliseconds
         * because the startTime we receive is in miliseconds
         */
        offset = (int) (60 * 60 * 1000 * Float.parseFloat(weather.offset));
        setPrecipitation();
    }

    private void setPrecipitation() {
        // The current time arrives in seconds and is scaled to milliseconds for the label helper,
        // e.g. 1,000 s becomes 1,000,000 ms; the 1000L multiplier makes the product a long.
        long startTime = mWeather.getCurrently().getTime() * 1000L;
        String address = mWeather.getTimezone();

        // Labels come from the current time and the timezone name; indexes 0 to 3 are read, so
        // fewer than four entries throws.
        String[] keyPrecipitations = WeatherUtils.getKeyPrecipitationAddress(startTime, address, mContext);
        tvPrecipitationFirst.setText(keyPrecipitations[0]);
        tvPrecipitationSecond.setText(keyPrecipitations[1]);
        tvPrecipitationThird.setText(keyPrecipitations[2]);
        tvPrecipitationFour.setText(keyPrecipitations[3]);

        // Chances are fractions taken from the hourly data; each is scaled to a rounded
        // percentage, e.g. 0.37 shows "37%" and 0.456 rounds 45.6 to "46%".
        List<Double> chancePrecipitations = WeatherUtils.getListPrecipitationByHourly(mWeather.getHourly().getData());
        tvPrecipitationNumberFirst.setText(Math.round(chancePrecipitations.get(0) * 100) + "%");
        tvPrecipitationNumberSecond.setText(Math.round(chancePrecipitations.get(1) * 100) + "%");
        tvPrecipitationNumberThird.setText(Math.round(chancePrecipitations.get(2) * 100) + "%");
        tvPrecipitationNumberFour.setText(Math.round(chancePrecipitations.get(3) * 100) + "%");

        // Each slot's icon is chosen from the same rounded percentage shown in its text, so the
        // text and icon always match.
        ivPrecipitationFirst.setImageResource(WeatherUtils.getIconPrecipitation(Math.round(chancePrecipitations.get(0) * 100)));
        ivPrecipitationSecond.setImageResource(WeatherUtils.getIconPrecipitation(Math.round(chancePrecipitations.get(1) * 100)));
        ivPrecipitationThird.setImageResource(WeatherUtils.getIconPrecipitation(Math.round(chancePrecipitations.get(2) * 100)));
        ivPrecipitationFour.setImageResource(WeatherUtils.getIconPrecipitation(Math.round(chancePrecipitations.get(3) * 100)));
    }
}
