/*
 * Feeds a RecyclerView of weather detail rows, one per WeatherDetails entry, each showing an icon,
 * the entry's type as title and a formatted value. A caller passes the list together with a day,
 * an hour, the full Weather and the unit settings through addItemsDetails, which replaces the rows
 * and refreshes the list. When a row is bound, its holder reads every value from the hour if one
 * is set, else from the day. It then picks the icon and unit conversion by matching the type
 * against localized labels.
 */
package com.valdebex.weatheraccurate.forecast.ui.details.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valdebex.weatheraccurate.forecast.R;
import com.valdebex.weatheraccurate.forecast.data.model.WeatherDetails;
import com.valdebex.weatheraccurate.forecast.data.model.settings.AppUnits;
import com.valdebex.weatheraccurate.forecast.data.model.settings.UnitModel;
import com.valdebex.weatheraccurate.forecast.data.model.weather.DataDay;
import com.valdebex.weatheraccurate.forecast.data.model.weather.DataHour;
import com.valdebex.weatheraccurate.forecast.data.model.weather.Weather;
import com.valdebex.weatheraccurate.forecast.ui.base.BaseViewHolder;
import com.valdebex.weatheraccurate.forecast.utils.Utils;
import com.valdebex.weatheraccurate.forecast.utils.WeatherUtils;

import java.util.ArrayList;
import java.util.List;

public class DialogDetailsAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    /**
     * Replaced as a whole by addItemsDetails and never appended to.
     */
    private List<WeatherDetails> listWeatherDetails = new ArrayList<>();
    /**
     * Either day or hour may be null; when both are set the hour's values override the day's.
     */
    private DataDay mDataDay;
    private DataHour mDataHour;
    /**
     * Read only for the first day's moon phase when an hour is shown.
     */
    private Weather mWeather;
    private AppUnits mAppUnits;
    /**
     * Taken from the parent in onCreateViewHolder, so it is null until the first holder is
     * created; binding needs it for labels and text lookups.
     */
    private Context mContext;

    /**
     * The items are copied into this adapter's own list, so later changes to the caller's list do
     * not show. notifyDataSetChanged redraws every row because the whole set may differ.
     */
    public void addItemsDetails(List<WeatherDetails> items, DataDay dataDay, DataHour dataHour, Weather weather, AppUnits appUnits) {
        listWeatherDetails.clear();
        listWeatherDetails.addAll(items);
        this.mDataDay = dataDay;
        this.mDataHour = dataHour;
        this.mWeather = weather;
        this.mAppUnits = appUnits;
        notifyDataSetChanged();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        // attachToRoot is false because the RecyclerView attaches the row view itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_details_bottom_sheet, parent, false);

        return new DetailsItemHolder(view);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // The holder reads the adapter's list, data and context directly to fill the row.
        holder.onBind(position);
    }

    @Override
    public int getItemCount() {
        return listWeatherDetails.size();
    }

    /**
     * Non-static inner class so onBind can reach the adapter's fields.
     */
    public class DetailsItemHolder extends BaseViewHolder {

        @BindView(R.id.iv_thumbnail_details)
        ImageView ivThumbnailDetails;
        @BindView(R.id.tv_title_details)
        TextView tvTitleDetails;
        @BindView(R.id.tv_value_details)
        TextView tvValueDetails;

        public DetailsItemHolder(View itemView) {
            super(itemView);

            // Fills the three annotated view fields; they are null until this runs.
            ButterKnife.bind(this, itemView);

        }

        @Override
        public void onBind(int position) {
            super.onBind(position);

            // The type serves both as the title text and as the key that selects icon and value
            // below.
            String type = listWeatherDetails.get(position).type;
            tvTitleDetails.setText(type);
            setDataForItem(type);
        }

        /**
         * All ten values are gathered up front, even though a row shows only one, and the label
         * checks that follow are independent ifs. A type matching no label leaves the icon and
         * value text as a reused holder had them. If both day and hour are null, numbers stay 0
         * and strings stay empty.
         */
        private void setDataForItem(String type) {

            double precipIntensity = 0;
            double humidity = 0;
            double apparentTemperature = 0;
            double dewPoint = 0;
            double cloudCover = 0;
            double pressure = 0;
            String moonPhase = "";
            int uvIndex = 0;
            double windSpeed = 0;
            String windBearing = "";

            if (mDataDay != null) {
                precipIntensity = mDataDay.getPrecipIntensity();
                humidity = mDataDay.getHumidity();
                // For a day, the daily maximum apparent temperature is what the wind chill row
                // shows.
                apparentTemperature = mDataDay.getApparentTemperatureMax();
                dewPoint = mDataDay.getDewPoint();
                cloudCover = mDataDay.getCloudCover();
                pressure = mDataDay.getPressure();
                moonPhase = WeatherUtils.getTextMoonPhaseWeather(mDataDay.getMoonPhase(), mContext);
                uvIndex = (int) mDataDay.getUvIndex();
                // The value returned by convertMsToMih is kept, and every wind speed unit branch
                // below converts from it.
                windSpeed = Utils.convertMsToMih(mDataDay.getWindSpeed());
                windBearing = WeatherUtils.windDirectionFromDegress(mDataDay.getWindBearing(), mContext);
            }

            // Hourly data takes precedence; the moon phase always comes from the first day
            if (mDataHour != null) {
                precipIntensity = mDataHour.getPrecipIntensity();
                humidity = mDataHour.getHumidity();
                apparentTemperature = mDataHour.getApparentTemperature();
                dewPoint = mDataHour.getDewPoint();
                cloudCover = mDataHour.getCloudCover();
                pressure = mDataHour.getPressure();
                // Needs mWeather non-null with at least one daily entry whenever an hour is given;
                // otherwise this line throws.
                moonPhase = WeatherUtils.getTextMoonPhaseWeather(mWeather.getDaily().getData().get(0).getMoonPhase(), mContext);
                uvIndex = (int) mDataHour.getUvIndex();
                windSpeed = Utils.convertMsToMih(mDataHour.getWindSpeed());
                windBearing = WeatherUtils.windDirectionFromDegress(mDataHour.getWindBearing(), mContext);
            }

            // The match is case-insensitive against the current locale's strings, so the list's
            // types must use the same labels.
            if (mContext.getString(R.string.lbl_precipitation).equalsIgnoreCase(type)) {
                ivThumbnailDetails.setImageResource(R.drawable.ic_details_precipitation_svg);
                // Shown unrounded with a fixed " in" suffix, whatever the unit settings, e.g.
                // 0.012 gives "0.012 in".
                tvValueDetails.setText(String.valueOf(precipIntensity) + " in");
            }
            if (mContext.getString(R.string.lbl_humidity).equalsIgnoreCase(type)) {
                ivThumbnailDetails.setImageResource(R.drawable.ic_details_humidity_svg);
                // Humidity is a fraction: 0.634 × 100 = 63.4, which rounds to "63 %".
                tvValueDetails.setText(Math.round(humidity * 100) + " %");
            }
            if (mContext.getString(R.string.lbl_wind_chill).equalsIgnoreCase(type)) {
                ivThumbnailDetails.setImageResource(R.drawable.ic_details_willchill_svg);
                // Temperatures are taken as Celsius: rounded as-is for C and passed through
                // convertCtoF for F, e.g. 21.6 shows as "22" plus the unit. Any other unit string
                // leaves the value text unchanged.
                if (UnitModel.Temperature.TEMPERATURE_C.getType().equalsIgnoreCase(mAppUnits.temperature)) {
                    tvValueDetails.setText(Math.round(apparentTemperature) + " " + mAppUnits.temperature);
                }
                if (UnitModel.Temperature.TEMPERATURE_F.getType().equalsIgnoreCase(mAppUnits.temperature)) {
                    tvValueDetails.setText(Math.round(Utils.convertCtoF(apparentTemperature)) + " " + mAppUnits.temperature);
                }
            }
            if (mContext.getString(R.string.lbl_dew_point).equalsIgnoreCase(type)) {
                ivThumbnailDetails.setImageResource(R.drawable.ic_details_dewpoint_svg);
                // Dew point follows the same Celsius and Fahrenheit handling as wind chill.
                if (UnitModel.Temperature.TEMPERATURE_C.getType().equalsIgnoreCase(mAppUnits.temperature)) {
                    tvValueDetails.setText(Math.round(dewPoint) + " " + mAppUnits.temperature);
                }
                if (UnitModel.Temperature.TEMPERATURE_F.getType().equalsIgnoreCase(mAppUnits.temperature)) {
                    tvValueDetails.setText(Math.round(Utils.convertCtoF(dewPoint)) + " " + mAppUnits.temperature);
                }
            }
            if (mContext.getString(R.string.lbl_cloud_cover).equalsIgnoreCase(type)) {
                ivThumbnailDetails.setImageResource(R.drawable.ic_details_cloud_cover_svg);
                // Cloud cover is also a fraction turned into a rounded percentage.
                tvValueDetails.setText(Math.round(cloudCover * 100) + " %");
            }
            if (mContext.getString(R.string.lbl_pressure).equalsIgnoreCase(type)) {
                ivThumbnailDetails.setImageResource(R.drawable.ic_details_pressure_svg);
                // Pressure starts in millibars. Each of the four unit strings selects its own
                // conversion, and only the matching branch sets the text.
                if (UnitModel.Pressure.PRESSURE_MINI_BAR.getType().equalsIgnoreCase(mAppUnits.pressure)) {
                    tvValueDetails.setText(Math.round(pressure) + " " + mAppUnits.pressure);
                }
                if (UnitModel.Pressure.PRESSURE_HPA.getType().equalsIgnoreCase(mAppUnits.pressure)) {
                    tvValueDetails.setText(Math.round(Utils.convertMbarToHpa(pressure)) + " " + mAppUnits.pressure);
                }
                if (UnitModel.Pressure.PRESSURE_INHG.getType().equalsIgnoreCase(mAppUnits.pressure)) {
                    tvValueDetails.setText(Math.round(Utils.convertMbarToInHg(pressure)) + " " + mAppUnits.pressure);
                }
                if (UnitModel.Pressure.PRESSURE_MMHG.getType().equalsIgnoreCase(mAppUnits.pressure)) {
                    tvValueDetails.setText(Math.round(Utils.convertMbarToMmHg(pressure)) + " " + mAppUnits.pressure);
                }
            }
            if (mContext.getString(R.string.lbl_moon_phase).equalsIgnoreCase(type)) {
                ivThumbnailDetails.setImageResource(R.drawable.ic_details_moonphase_svg);
                tvValueDetails.setText(moonPhase);
            }
            if (mContext.getString(R.string.lbl_uv_index).equalsIgnoreCase(type)) {
                ivThumbnailDetails.setImageResource(R.drawable.ic_details_uvsun_svg);
                // uvIndex was truncated by the int cast, so 5.9 shows as "5" followed by
                // WeatherUtils' description for 5.
                tvValueDetails.setText(uvIndex + " (" + WeatherUtils.getUVIndexDescription(mContext, uvIndex) + ")");
            }
            if (mContext.getString(R.string.lbl_wind_speed).equalsIgnoreCase(type)) {
                ivThumbnailDetails.setImageResource(R.drawable.ic_details_windspeed_svg);
                // Each of the five unit branches converts from the windSpeed computed above and
                // rounds the result. The mph branch shows it directly, e.g. 7.6 gives "8" plus the
                // unit string.
                if (UnitModel.WindSpeed.WIND_SPEED_KM.getType().equalsIgnoreCase(mAppUnits.windspeed)) {
                    tvValueDetails.setText(Math.round(Utils.convertMiToKm(windSpeed)) + " " + mAppUnits.windspeed);
                }
                if (UnitModel.WindSpeed.WIND_SPEED_MPH.getType().equalsIgnoreCase(mAppUnits.windspeed)) {
                    tvValueDetails.setText(Math.round(windSpeed) + " " + mAppUnits.windspeed);
                }
                if (UnitModel.WindSpeed.WIND_SPEED_KPH.getType().equalsIgnoreCase(mAppUnits.windspeed)) {
                    tvValueDetails.setText(Math.round(Utils.convertMiToKph(windSpeed)) + " " + mAppUnits.windspeed);
                }
                if (UnitModel.WindSpeed.WIND_SPEED_MS.getType().equalsIgnoreCase(mAppUnits.windspeed)) {
                    tvValueDetails.setText(Math.round(Utils.convertMihToMs(windSpeed)) + " " + mAppUnits.windspeed);
                }
                if (UnitModel.WindSpeed.WIND_SPEED_FT.getType().equalsIgnoreCase(mAppUnits.windspeed)) {
                    tvValueDetails.setText(Math.round(Utils.convertMihToFts(windSpeed)) + " " + mAppUnits.windspeed);
                }
            }
            if (mContext.getString(R.string.lbl_wind_direction).equalsIgnoreCase(type)) {
                ivThumbnailDetails.setImageResource(R.drawable.ic_details_wind_direction_svg);
                // windBearing is already direction text from windDirectionFromDegress.
                tvValueDetails.setText(windBearing);
            }

        }

        /**
         * Required by BaseViewHolder; nothing is done here because onBind fills the row.
         */
        @Override
        protected void bindContent() {

        }

        /**
         * Rows react to no clicks.
         */
        @Override
        public void onClick(int position) {

        }
    }


}
