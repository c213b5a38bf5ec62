/*
 * Renders one location's current weather into a card: pressure, UV index, wind speed, feels-like
 * temperature, today's min/max, an icon, a summary, a clock and a weekday. refreshSubView stores
 * the Weather and AppUnits, then calls setDetails, setTemperature and setImageViewLogo, which all
 * read those two fields. The unit strings in AppUnits pick each branch. Stored temperatures are
 * treated as Celsius and pressures as millibars, and are converted only when another unit is
 * selected. Tapping the circle opens a details dialog for the weather's formatted address.
 */
package com.valdebex.weatheraccurate.forecast.ui.main.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextClock;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valdebex.weatheraccurate.forecast.R;
import com.valdebex.weatheraccurate.forecast.data.model.settings.AppUnits;
import com.valdebex.weatheraccurate.forecast.data.model.settings.UnitModel;
import com.valdebex.weatheraccurate.forecast.data.model.weather.DataDay;
import com.valdebex.weatheraccurate.forecast.data.model.weather.Weather;
import com.valdebex.weatheraccurate.forecast.ui.base.BaseSubView;
import com.valdebex.weatheraccurate.forecast.ui.customviews.WeatherIconView;
import com.valdebex.weatheraccurate.forecast.ui.main.MainActivity;
import com.valdebex.weatheraccurate.forecast.ui.main.fragment.bottomdetails.DialogFragmentDetailsHome;
import com.valdebex.weatheraccurate.forecast.utils.TimeUtils;
import com.valdebex.weatheraccurate.forecast.utils.Utils;
import com.valdebex.weatheraccurate.forecast.utils.WeatherUtils;

import java.util.Calendar;

public class WeatherDetailsView extends BaseSubView {

    @BindView(R.id.view_circle_border)
    LinearLayout viewBorderCircle;
    @BindView(R.id.iv_circle_home)
    ImageView ivCircleHome;
    @BindView(R.id.tv_temp_logo_home)
    TextView tvTempLogoHome;
    @BindView(R.id.tv_wind_chill_home)
    TextView tvWindChillHome;
    @BindView(R.id.tv_temp_min_logo_home)
    TextView tvTempMinLogoHome;
    @BindView(R.id.tv_pressure_logo_home)
    TextView tvPressureLogoHome;
    @BindView(R.id.iv_logo_home)
    WeatherIconView ivLogoHome;
    @BindView(R.id.tv_temp_max_logo_home)
    TextView tvTempMaxLogoHome;
    @BindView(R.id.tv_uv_index_logo_home)
    TextView tvUvIndexLogoHome;
    @BindView(R.id.tv_status_logo_home)
    TextView tvStatusLogoHome;
    @BindView(R.id.tv_wind_speed_logo_home)
    TextView tvWindSpeedLogoHome;
    @BindView(R.id.tv_day_logo_home)
    TextView tvDayLogoHome;
    @BindView(R.id.tv_temperature_type)
    TextView tvTemperatureType;
    @BindView(R.id.tv_time_type)
    TextView tvTimeTypeHome;
    @BindView(R.id.tv_hour_logo_home)
    TextClock tvHourLogoHome;
    @BindView(R.id.tv_pressure_title_home)
    TextView tvPressureTitleHome;
    @BindView(R.id.tv_uv_index_title_home)
    TextView tvUvIndexTitle;
    /**
     * Null until the first refreshSubView; onViewClicked and every render method dereference
     * mWeather and mAppUnit, so they rely on that call having happened.
     */
    private Weather mWeather;
    private AppUnits mAppUnit;
    private Context mContext;

    public WeatherDetailsView(Context context) {
        super(context);
        this.mContext = context;
        onCreate();
    }

    @Override
    public int getLayoutId() {
        return R.layout.subview_details_weather;
    }

    public void refreshSubView(Weather weather, AppUnits appUnits) {
        // Both fields must be assigned before the three render calls, since each of them reads the
        // fields rather than taking parameters.
        this.mWeather = weather;
        this.mAppUnit = appUnits;
        setDetails();
        setTemperature();
        setImageViewLogo();
    }

    @Override
    public void init(Context context) {
        super.init(context);
        drawCircle();
    }

    /**
     * Sizes the icon and draws the circle background and border once, when init runs, not on every
     * data refresh.
     */
    private void drawCircle() {
        Utils.setSizeImageViewLogo(mContext, ivLogoHome);
        Utils.drawCircleLogoIv(mContext, ivCircleHome);
        Utils.drawCircleLogoLinear(mContext, viewBorderCircle);
    }

    @SuppressLint("SetTextI18n")
    private void setDetails() {
        final Context context = mContext;
        tvPressureTitleHome.setText(R.string.lbl_pressure);
        // The unit checks are independent ifs on a case-insensitive match; if mAppUnit.pressure
        // matches none of the four types, the pressure text keeps its previous value. The
        // PRESSURE_MINI_BAR branch shows the stored value unconverted.
        if (UnitModel.Pressure.PRESSURE_MINI_BAR.getType().equalsIgnoreCase(mAppUnit.pressure)) {
            tvPressureLogoHome.setText(Math.round(mWeather.getCurrently().getPressure()) + " " + mAppUnit.pressure);
        }
        if (UnitModel.Pressure.PRESSURE_HPA.getType().equalsIgnoreCase(mAppUnit.pressure)) {
            tvPressureLogoHome.setText(Math.round(Utils.convertMbarToHpa(mWeather.getCurrently().getPressure())) + " " + mAppUnit.pressure);
        }
        if (UnitModel.Pressure.PRESSURE_INHG.getType().equalsIgnoreCase(mAppUnit.pressure)) {
            tvPressureLogoHome.setText(Math.round(Utils.convertMbarToInHg(mWeather.getCurrently().getPressure())) + " " + mAppUnit.pressure);
        }
        if (UnitModel.Pressure.PRESSURE_MMHG.getType().equalsIgnoreCase(mAppUnit.pressure)) {
            tvPressureLogoHome.setText(Math.round(Utils.convertMbarToMmHg(mWeather.getCurrently().getPressure())) + " " + mAppUnit.pressure);
        }
        tvUvIndexTitle.setText(R.string.lbl_uv_index);
        // The cast truncates rather than rounds, so a UV index of 6.8 is shown and described as 6.
        int uvIndex = (int) mWeather.getCurrently().getUvIndex();
        tvUvIndexLogoHome.setText(uvIndex + " (" + WeatherUtils.getUVIndexDescription(context, uvIndex) + ")");
        tvWindSpeedLogoHome.setText(context.getString(R.string.lbl_wind_speed) + " " + WeatherUtils.getWindSpeed(mWeather, mAppUnit));

        // The feels-like label uses the apparent temperature, converted only for the Fahrenheit
        // unit. As with pressure, an unmatched unit string leaves the text unchanged.
        if (UnitModel.Temperature.TEMPERATURE_C.getType().equalsIgnoreCase(mAppUnit.temperature)) {
            tvWindChillHome.setText(context.getString(R.string.lbl_wind_chill) + " " + Math.round(mWeather.getCurrently().getApparentTemperature()) + mAppUnit.temperature);
        }

        if (UnitModel.Temperature.TEMPERATURE_F.getType().equalsIgnoreCase(mAppUnit.temperature)) {
            tvWindChillHome.setText(context.getString(R.string.lbl_wind_chill) + " " + Math.round(Utils.convertCtoF(mWeather.getCurrently().getApparentTemperature())) + mAppUnit.temperature);
        }
    }

    private void setImageViewLogo() {
        Context context = mContext;
        // offset is given in hours, converted to milliseconds
        int timeOffset = (int) (Float.parseFloat(mWeather.getOffset()) * 60.0f * 60.0f * 1000f);
        ivLogoHome.setWeatherIcon(WeatherUtils.getIconWeatherLargeAnimation(mWeather.currently.icon));
        tvStatusLogoHome.setText(WeatherUtils.geTextSummaryWeather(mWeather.currently.summary, context));
        tvHourLogoHome.setVisibility(View.VISIBLE);
        // From API 17 the TextClock keeps itself current in the weather's time zone. On older
        // versions the text is set once from timeOffset, and the 24-hour setting picks the pattern
        // and whether the separate AM/PM label is shown.
        if (Build.VERSION.SDK_INT >= 17) {
            tvHourLogoHome.setTimeZone(mWeather.getTimezone());
        } else if (DateFormat.is24HourFormat(context)) {
            tvTimeTypeHome.setVisibility(View.GONE);
            tvHourLogoHome.setText(TimeUtils.getHourTimeByOffset(timeOffset, "HH:mm"));
        } else {
            tvHourLogoHome.setText(TimeUtils.getHourTimeByOffset(timeOffset, "h:mm a"));
            tvTimeTypeHome.setVisibility(View.VISIBLE);
            Calendar rightNow = Calendar.getInstance();
            int hour = rightNow.get(Calendar.HOUR_OF_DAY);
            if (hour >= 12) tvTimeTypeHome.setText("PM");
            else tvTimeTypeHome.setText("AM");
        }
        // getDayOfWeekString receives whole seconds since the epoch together with the weather's
        // time zone.
        long time = System.currentTimeMillis() / 1000;  // in seconds
        tvDayLogoHome.setText(TimeUtils.getDayOfWeekString(time, mWeather.getTimezone(), context));

    }

    @SuppressLint("SetTextI18n")
    private void setTemperature() {
        // Today's entry is the first element of the daily data. An empty list makes get(0) throw,
        // and the cast assumes that element is a DataDay.
        DataDay dataDay = (DataDay) mWeather.getDaily().getData().get(0);

        long temperatureC = Math.round(mWeather.getCurrently().getTemperature());
        long temperatureF = Math.round(Utils.convertCtoF(mWeather.getCurrently().getTemperature()));

        if (UnitModel.Temperature.TEMPERATURE_C.getType().equalsIgnoreCase(mAppUnit.temperature)) {
            // Values from 0 to 9 are padded to two digits, so 7 becomes "07". Negative values and
            // values of 10 or more are shown as they are, e.g. -3 stays "-3".
            if (temperatureC < 10 && temperatureC >= 0) tvTempLogoHome.setText("0" + temperatureC);
            else tvTempLogoHome.setText("" + temperatureC);
            tvTempMinLogoHome.setText(mContext.getResources().getString(R.string.lbl_min) + " " + Math.round(dataDay.getTemperatureMin()) + mAppUnit.temperature);
            tvTempMaxLogoHome.setText(mContext.getResources().getString(R.string.lbl_max) + " " + Math.round(dataDay.getTemperatureMax()) + mAppUnit.temperature);
            tvTemperatureType.setText(mContext.getString(R.string.lbl_temperature_c));
        }
        if (UnitModel.Temperature.TEMPERATURE_F.getType().equalsIgnoreCase(mAppUnit.temperature)) {
            if (temperatureF < 10 && temperatureF >= 0) tvTempLogoHome.setText("0" + temperatureF);
            else tvTempLogoHome.setText("" + temperatureF);
            tvTemperatureType.setText(mContext.getString(R.string.lbl_temperature_f));
            // Min and max go through the same Celsius-to-Fahrenheit conversion as the current
            // temperature, then are rounded.
            tvTempMinLogoHome.setText(mContext.getResources().getString(R.string.lbl_min) + " " + Math.round(Utils.convertCtoF(dataDay.getTemperatureMin())) + mAppUnit.temperature);
            tvTempMaxLogoHome.setText(mContext.getResources().getString(R.string.lbl_max) + " " + Math.round(Utils.convertCtoF(dataDay.getTemperatureMax())) + mAppUnit.temperature);
        }
    }

    @OnClick(R.id.iv_circle_home)
    public void onViewClicked() {
        DialogFragmentDetailsHome dialogFragmentDetailsHome = DialogFragmentDetailsHome.newInstance(mWeather.getAddressFormatted());
        // The cast requires the view's context to be a MainActivity, whose support FragmentManager
        // hosts the dialog.
        dialogFragmentDetailsHome.show(((MainActivity) mContext).getSupportFragmentManager(), dialogFragmentDetailsHome.getTag());
    }
}
