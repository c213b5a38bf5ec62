/*
 * Shows forecast details in a RecyclerView, either one row per day or one row per hour, chosen by
 * a tag string passed in with the data. A caller loads one list with addItemsDailyAdapter or
 * addItemsHourlyAdapter. Either method also stores the weather, units, click listener and a time
 * offset in milliseconds. getItemCount and the holder's onBind then read that shared state to size
 * and fill each row. Temperatures are rounded and shown in Celsius or Fahrenheit according to the
 * unit setting, wind goes through the unit helpers, and a row click reports its position with the
 * formatted address.
 */
package com.valdebex.weatheraccurate.forecast.ui.details.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valdebex.weatheraccurate.forecast.R;
import com.valdebex.weatheraccurate.forecast.data.model.settings.AppUnits;
import com.valdebex.weatheraccurate.forecast.data.model.weather.DataDay;
import com.valdebex.weatheraccurate.forecast.data.model.weather.DataHour;
import com.valdebex.weatheraccurate.forecast.data.model.weather.Weather;
import com.valdebex.weatheraccurate.forecast.ui.base.BaseViewHolder;
import com.valdebex.weatheraccurate.forecast.ui.customviews.WeatherIconView;
import com.valdebex.weatheraccurate.forecast.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import static com.google.android.gms.common.util.CollectionUtils.isEmpty;
import static com.valdebex.weatheraccurate.forecast.BaseApplication.getAppContext;
import static com.valdebex.weatheraccurate.forecast.data.model.settings.UnitModel.Temperature.TEMPERATURE_C;
import static com.valdebex.weatheraccurate.forecast.utils.TimeUtils.getDateTimeByOffSet;
import static com.valdebex.weatheraccurate.forecast.utils.TimeUtils.getDayOfWeekString;
import static com.valdebex.weatheraccurate.forecast.utils.Utils.convertCtoF;
import static com.valdebex.weatheraccurate.forecast.utils.Utils.isAppPurchase;
import static com.valdebex.weatheraccurate.forecast.utils.WeatherUtils.detailsWind;
import static com.valdebex.weatheraccurate.forecast.utils.WeatherUtils.geIconSummaryWeather;
import static com.valdebex.weatheraccurate.forecast.utils.WeatherUtils.geTextSummaryWeather;
import static com.valdebex.weatheraccurate.forecast.utils.WeatherUtils.windDirectionFromDegress;
import static com.valdebex.weatheraccurate.forecast.utils.WeatherUtils.windSpeedWithAppUnits;
import static java.lang.Float.parseFloat;
import static java.lang.Math.round;

public class DetailsAdapter extends RecyclerView.Adapter<BaseViewHolder> {
  /**
   * Only the list that matches mTagDetails is read. Each add method clears and refills just its
   * own list, so the other list keeps its old items.
   */
  private List<DataDay> listDaily = new ArrayList<>();
  private List<DataHour> listHourly = new ArrayList<>();

  private DailyDetailsListener mListener;
  private AppUnits mAppUnits;
  private Weather mWeather;
  private Context mContext;
  private int offset = 0;
  /**
   * Selects the mode, compared ignoring case against "KEY_DAILY_DETAILS", "KEY_HOURLY_DETAILS" or
   * "KEY_TIME_MACHINE_DETAILS". In onBind the empty default matches neither branch, so rows are
   * left unfilled.
   */
  private String mTagDetails = "";

  /**
   * Replaces the daily rows and the shared state, then redraws the whole list. If the weather
   * offset is null or not a number, parseFloat throws before notifyDataSetChanged runs.
   */
  public void addItemsDailyAdapter(List<DataDay> results, Weather weatherEntity, AppUnits appUnits,
      DailyDetailsListener listener, String tagDetails) {
    mListener = listener;
    listDaily.clear();
    listDaily.addAll(results);

    mAppUnits = appUnits;
    mWeather = weatherEntity;
    // Converts the offset from hours to milliseconds, for example "2" gives 7200000 and "-5.5"
    // gives -19800000.
    offset = (int) (parseFloat(weatherEntity.getOffset()) * 60 * 60 * 1000);
    mTagDetails = tagDetails;

    notifyDataSetChanged();
  }

  /**
   * Works like the daily loader but for hourly rows. Both loaders overwrite one shared set of
   * listener, units, weather, offset and tag.
   */
  public void addItemsHourlyAdapter(List<DataHour> results, Weather weatherEntity,
      AppUnits appUnits, DailyDetailsListener listener, String tagDetails) {
    mListener = listener;
    listHourly.clear();
    listHourly.addAll(results);

    mAppUnits = appUnits;
    mWeather = weatherEntity;
    offset = (int) (parseFloat(weatherEntity.getOffset()) * 60 * 60 * 1000);
    mTagDetails = tagDetails;

    notifyDataSetChanged();
  }

  public interface DailyDetailsListener {
    void onItemClick(int position, String address);
  }

  @Override
  public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // The context is kept here and reused by onBind for strings, the 24-hour setting and the
    // day-of-week helper.
    mContext = parent.getContext();
    View view =
        LayoutInflater.from(mContext).inflate(R.layout.item_list_details, parent, false);

    return new DailyDetailsHolder(view);
  }

  @Override
  public void onBindViewHolder(BaseViewHolder holder, int position) {
    // The holder draws the row first and then attaches its click listener for the same position.
    holder.onBind(position);
    holder.onClick(position);
  }

  @Override
  public int getItemCount() {
    // Daily mode counts one row fewer than the list holds, so the last day in the list gets no
    // row.
    if ("KEY_DAILY_DETAILS".equalsIgnoreCase(mTagDetails)) return listDaily.size() - 1;
    if ("KEY_HOURLY_DETAILS".equalsIgnoreCase(mTagDetails)) {
      // without purchase only the next 24 hours are shown
      if(isAppPurchase(getAppContext())) {

        return listHourly.size();
      }else {
        // Without a purchase the count is fixed at 24 regardless of list size, so onBind's
        // get(position) needs at least 24 hourly items.
        return 24 ;
      }
    } else {

      // Time-machine mode, and any unrecognised tag, shows every hourly item.
      return listHourly.size();
    }
  }

  /**
   * One row layout serves every mode. Daily mode fills both temperature fields, while hourly modes
   * write only the minimum field and hide the spacer.
   */
  public class DailyDetailsHolder extends BaseViewHolder {

    @BindView(R.id.rl_details_daily_item) RelativeLayout rlDetailsDailyItem;
    @BindView(R.id.iv_thumbnail_details) WeatherIconView ivThumbnailDetails;
    @BindView(R.id.tv_hour_daily_details) TextView tvHourDailyDetails;
    @BindView(R.id.tv_date_daily_details) TextView tvDateDailyDetails;
    @BindView(R.id.tv_temperature_min_details) TextView tvTemperatureMinDetails;
    @BindView(R.id.tv_temperature_max_details) TextView tvTemperatureMaxDetails;
    @BindView(R.id.tv_status_summary_details) TextView tvStatusSummaryDetails;
    @BindView(R.id.tv_wind_speed_details) TextView tvWindSpeedDetails;
    @BindView(R.id.tv_wind_direction_details) TextView tvWindDirectionDetails;
    @BindView(R.id.tv_precipitation_details) TextView tvPrecipitationDetails;
    @BindView(R.id.tv_space_details) TextView tvSpaceDetails;

    public DailyDetailsHolder(View itemView) {
      super(itemView);

      ButterKnife.bind(this, itemView);
    }

    @Override public void onBind(int position) {
      super.onBind(position);
      if ("KEY_DAILY_DETAILS".equalsIgnoreCase(mTagDetails)) {
        // Returning early leaves a recycled row showing whatever it displayed last.
        if (isEmpty(listDaily)) return;
        tvSpaceDetails.setVisibility(View.VISIBLE);
        // Item times are in seconds. They are scaled to milliseconds for the offset formatter and
        // divided back to seconds for the day-of-week helper.
        long date = listDaily.get(position).getTime() * 1000L;

        tvHourDailyDetails.setText(getDateTimeByOffSet(date, offset, "MMM dd"));

        tvDateDailyDetails.setText(getDayOfWeekString(date / 1000, mWeather.getTimezone(), mContext));

        // Both scales are rounded from the raw values, and the unit setting picks which one is
        // shown.
        double tmpMin = round(listDaily.get(position).getTemperatureMin());
        double tmpMax = round(listDaily.get(position).getTemperatureMax());
        double tmpMinF = round(convertCtoF(listDaily.get(position).getTemperatureMin()));
        double tmpMaxF = round(convertCtoF(listDaily.get(position).getTemperatureMax()));

        // Celsius is shown only when the unit string equals the Celsius type, ignoring case. Any
        // other value selects Fahrenheit.
        boolean getTmpMin =
            TEMPERATURE_C.getType().equalsIgnoreCase(mAppUnits.temperature);

        double valueTmpMin = (getTmpMin) ? tmpMin : tmpMinF;
        double valueTmpMax = (getTmpMin) ? tmpMax : tmpMaxF;

        // Math.round on the double returns a long, so the text reads like 22 followed by the unit
        // string rather than 22.0.
        tvTemperatureMinDetails.setText(round(valueTmpMin) + mAppUnits.temperature);
        tvTemperatureMaxDetails.setText(round(valueTmpMax) + mAppUnits.temperature);

        ivThumbnailDetails.setWeatherIcon(geIconSummaryWeather(listDaily.get(position).getIcon()));
        tvStatusSummaryDetails.setText(
            geTextSummaryWeather(listDaily.get(position).getSummary(), mContext));

        String windSpeed = mContext.getString(R.string.lbl_wind_speed);
        String windDirection = windDirectionFromDegress(listDaily.get(position).getWindBearing(), mContext);
        double windMapSpeed = round(
            windSpeedWithAppUnits(mAppUnits, Utils.convertMsToMih(listDaily.get(position).getWindSpeed())));
        tvWindSpeedDetails.setText(detailsWind(windSpeed, windDirection, windMapSpeed, mAppUnits));
        // The probability is a 0–1 string, so "0.35" shows as 35 %. A missing or unparseable
        // value shows as 0 %.
        float poD;
        try {
          poD = parseFloat(listDaily.get(position).getPrecipProbability()) * 100;
        } catch (Exception e) {
          poD = 0;
        }
        tvPrecipitationDetails.setText(
            mContext.getString(R.string.lbl_chance_of_precipitation) + ": " + round(poD) + " %");
      }
      if ("KEY_HOURLY_DETAILS".equalsIgnoreCase(mTagDetails) || "KEY_TIME_MACHINE_DETAILS".equalsIgnoreCase(
          mTagDetails)) {
        if (isEmpty(listHourly)) return;

        // Set on every bind because recycled rows keep the visibility given by an earlier daily
        // bind.
        tvSpaceDetails.setVisibility(View.GONE);
        long date = listHourly.get(position).getTime() * 1000L;
        String HOUR_MIN_AM = "h:mm a";
        // Read on each bind, so a change to the device's 24-hour setting appears on the next
        // redraw.
        String HOUR_MIN = DateFormat.is24HourFormat(mContext) ? "HH:mm" : HOUR_MIN_AM;
        tvHourDailyDetails.setText(getDateTimeByOffSet(date, offset, HOUR_MIN));
        tvDateDailyDetails.setText(getDayOfWeekString(date / 1000, mWeather.getTimezone(), mContext));
        ivThumbnailDetails.setWeatherIcon(geIconSummaryWeather(listHourly.get(position).getIcon()));

        double tmpMin = round(listHourly.get(position).getTemperature());

        double tmpMinF = round(convertCtoF(listHourly.get(position).getTemperature()));


        boolean getTmpMin =
            TEMPERATURE_C.getType().equalsIgnoreCase(mAppUnits.temperature);
        double valueTmpMin = (getTmpMin) ? tmpMin : tmpMinF;
        tvTemperatureMinDetails.setText(round(valueTmpMin) + mAppUnits.temperature);
        tvStatusSummaryDetails.setText(
            geTextSummaryWeather(listHourly.get(position).getSummary(), mContext));
        String windSpeed = mContext.getString(R.string.lbl_wind_speed);
        String windDirection = windDirectionFromDegress(listHourly.get(position).getWindBearing(), mContext);

        double windMapSpeed = round(
            windSpeedWithAppUnits(mAppUnits, Utils.convertMsToMih(listHourly.get(position).getWindSpeed())));

        tvWindSpeedDetails.setText(detailsWind(windSpeed, windDirection, windMapSpeed, mAppUnits));
        // Follows the same rule as daily mode: a missing or unparseable probability prints as 0 %.
        try {
          float poH = parseFloat(listHourly.get(position).getPrecipProbability()) * 100;
          tvPrecipitationDetails.setText(
              mContext.getString(R.string.lbl_chance_of_precipitation) + ": " + round(poH) + " %");
        } catch (Exception e) {
          float poH = 0 * 100;
          tvPrecipitationDetails.setText(
              mContext.getString(R.string.lbl_chance_of_precipitation) + ": " + round(poH) + " %");
        }
      }
    }

    /**
     * A fresh listener is set on each bind so that a recycled row reports its new position. The
     * lambda reads mListener and mWeather at click time, so it uses whatever the last add call
     * stored.
     */
    @Override public void onClick(int position) {
      rlDetailsDailyItem.setOnClickListener(
          view -> mListener.onItemClick(position, mWeather.getAddressFormatted()));
    }

    @Override protected void bindContent() { }
  }
}
