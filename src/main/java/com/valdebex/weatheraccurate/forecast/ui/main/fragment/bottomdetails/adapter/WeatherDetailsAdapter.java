/*
 * Feeds a list of detail labels to a RecyclerView and turns each label into a row with an icon,
 * the label and a formatted current-weather value. addItemsDetails replaces the labels, weather
 * and unit settings together and then refreshes the list. onCreateViewHolder inflates a row and
 * captures the context, and onBindViewHolder passes the position to DetailsItemHolder.onBind.
 * There the label picks which reading of the Currently block to show and which user unit to
 * convert it into, using the shared mWeather, mAppUnits and mContext fields.
 */
package com.valdebex.weatheraccurate.forecast.ui.main.fragment.bottomdetails.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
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
import com.valdebex.weatheraccurate.forecast.data.model.weather.Currently;
import com.valdebex.weatheraccurate.forecast.data.model.weather.Weather;
import com.valdebex.weatheraccurate.forecast.ui.base.BaseViewHolder;
import com.valdebex.weatheraccurate.forecast.utils.Utils;
import com.valdebex.weatheraccurate.forecast.utils.WeatherUtils;

import java.util.ArrayList;
import java.util.List;

public class WeatherDetailsAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    private Context mContext;
    private Weather mWeather;
    /**
     * Starts empty, so getItemCount is zero and no row binds before addItemsDetails supplies
     * mWeather and mAppUnits, which setDataForItem reads without null checks.
     */
    private List<WeatherDetails> listWeatherDetails = new ArrayList<>();
    private AppUnits mAppUnits;

    /**
     * The given list reference is stored as it is. The whole set is redrawn because every row
     * depends on all three arguments.
     */
    public void addItemsDetails(List<WeatherDetails> listDetails, Weather weattherDetails, AppUnits appUnits) {
        this.listWeatherDetails = listDetails;
        this.mWeather = weattherDetails;
        this.mAppUnits = appUnits;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Captured here because setDataForItem needs a Context for label strings and wind
        // direction text. RecyclerView creates a holder before binding it, so the field is set by
        // then.
        mContext = parent.getContext();
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_details_bottom_sheet, parent, false);
        return new DetailsItemHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        // Delegates to the holder, which reads its row from the outer adapter's fields rather than
        // from arguments.
        holder.onBind(position);
    }

    @Override
    public int getItemCount() {
        return listWeatherDetails.size();
    }

    public class DetailsItemHolder extends BaseViewHolder {
        @BindView(R.id.iv_thumbnail_details)
        ImageView ivThumbnailDetails;

        @BindView(R.id.tv_title_details)
        TextView tvTitleDetails;

        @BindView(R.id.tv_value_details)
        TextView tvValueDetails;

        public DetailsItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onBind(int position) {
            super.onBind(position);
            // The type string is both the visible title and the key that picks the value format
            // below.
            String type = listWeatherDetails.get(position).type;
            tvTitleDetails.setText(type);
            setDataForItem(type);
        }

        @Override
        protected void bindContent() {

        }

        @Override
        public void onClick(int position) {

        }

        /**
         * Picks the row content by comparing type case-insensitively with each localised label in
         * independent ifs. A type that matches no label leaves the icon and value unchanged.
         * Within a matched label, the value is set only when the unit setting equals one of the
         * listed unit types.
         */
        private void setDataForItem(String type) {
            String windDirection = "";
            // These zeros and the empty direction are what gets shown when the weather has no
            // current block.
            double precipitation = 0f;
            double humidity = 0f;
            double apparentTemperature = 0f;
            double dewPoint = 0f;
            double cloudCover = 0f;
            double pressure = 0f;
            int uvIndex = 0;
            double windSpeed = 0f;

            Currently currently = mWeather.getCurrently();
            if (currently != null) {
                precipitation = currently.getPrecipIntensity();
                humidity = currently.getHumidity();
                apparentTemperature = currently.getApparentTemperature();
                dewPoint = currently.getDewPoint();
                cloudCover = currently.getCloudCover();
                pressure = currently.getPressure();
                // The cast drops the fraction, so a UV index of 5.7 becomes 5.
                uvIndex = (int) currently.getUvIndex();
                // Stored already passed through convertMsToMih. The mph branch below shows it
                // unchanged, and every other wind unit converts from this value.
                windSpeed = Utils.convertMsToMih(currently.getWindSpeed());
                windDirection = WeatherUtils.windDirectionFromDegress(currently.getWindBearing(), mContext);
            }

            // precipitation
            if (mContext.getString(R.string.lbl_precipitation).equalsIgnoreCase(type)) {
                ivThumbnailDetails.setImageResource(R.drawable.ic_details_precipitation_svg);
                // String.valueOf keeps the raw decimal, so an intensity of 0.0 reads 0.0 in.
                tvValueDetails.setText(String.valueOf(precipitation) + " in");
            }

            // humidity
            if (mContext.getString(R.string.lbl_humidity).equalsIgnoreCase(type)) {
                ivThumbnailDetails.setImageResource(R.drawable.ic_details_humidity_svg);
                // Humidity is a fraction: 0.634 times 100 is 63.4, which Math.round turns into 63,
                // shown as 63 %.
                tvValueDetails.setText((Math.round(humidity * 100)) + " %");
            }

            // wind chill
            if (mContext.getString(R.string.lbl_wind_chill).equalsIgnoreCase(type)) {
                ivThumbnailDetails.setImageResource(R.drawable.ic_details_willchill_svg);

                // C
                if (UnitModel.Temperature.TEMPERATURE_C.getType().equalsIgnoreCase(mAppUnits.temperature)) {
                    // Shown as stored for C and passed through convertCtoF for F, so the stored
                    // value is taken as Celsius. The unit suffix is the setting's own string.
                    tvValueDetails.setText(Math.round(apparentTemperature) + " " + mAppUnits.temperature);
                }
                // F
                if (UnitModel.Temperature.TEMPERATURE_F.getType().equalsIgnoreCase(mAppUnits.temperature)) {
                    tvValueDetails.setText(Math.round(Utils.convertCtoF(apparentTemperature)) + " " + mAppUnits.temperature);
                }
            }

            // Dew point
            if (mContext.getString(R.string.lbl_dew_point).equalsIgnoreCase(type)) {
                ivThumbnailDetails.setImageResource(R.drawable.ic_details_dewpoint_svg);

                // C
                if (UnitModel.Temperature.TEMPERATURE_C.getType().equalsIgnoreCase(mAppUnits.temperature)) {
                    tvValueDetails.setText(Math.round(dewPoint) + " " + mAppUnits.temperature);
                }
                // F
                if (UnitModel.Temperature.TEMPERATURE_F.getType().equalsIgnoreCase(mAppUnits.temperature)) {
                    tvValueDetails.setText(Math.round(Utils.convertCtoF(dewPoint)) + " " + mAppUnits.temperature);
                }
            }

            // Cloud Cover
            if (mContext.getString(R.string.lbl_cloud_cover).equalsIgnoreCase(type)) {
                ivThumbnailDetails.setImageResource(R.drawable.ic_details_cloud_cover_svg);
                // Uses the same fraction-to-percent rounding as humidity, so 0.25 gives 25 %.
                tvValueDetails.setText(Math.round(cloudCover * 100) + " %");
            }

            // Pressure
            if (mContext.getString(R.string.lbl_pressure).equalsIgnoreCase(type)) {
                ivThumbnailDetails.setImageResource(R.drawable.ic_details_pressure_svg);

                // mbar
                if (UnitModel.Pressure.PRESSURE_MINI_BAR.getType().equalsIgnoreCase(mAppUnits.pressure)) {
                    // The mbar branch rounds the raw reading, so pressure arrives in millibars and
                    // every other unit converts from it. For example, 1013.4 rounds to 1013.
                    tvValueDetails.setText(Math.round(pressure) + " " + mAppUnits.pressure);
                }

                // hpa
                if (UnitModel.Pressure.PRESSURE_HPA.getType().equalsIgnoreCase(mAppUnits.pressure)) {
                    tvValueDetails.setText(Math.round(Utils.convertMbarToHpa(pressure)) + " " + mAppUnits.pressure);
                }

                // inHg
                if (UnitModel.Pressure.PRESSURE_INHG.getType().equalsIgnoreCase(mAppUnits.pressure)) {
                    // Each unit is rounded only after conversion.
                    tvValueDetails.setText(Math.round(Utils.convertMbarToInHg(pressure)) + " " + mAppUnits.pressure);
                }

                // mmHg
                if (UnitModel.Pressure.PRESSURE_MMHG.getType().equalsIgnoreCase(mAppUnits.pressure)) {
                    tvValueDetails.setText(Math.round(Utils.convertMbarToMmHg(pressure)) + " " + mAppUnits.pressure);
                }
            }

            // Visibility
            if (mContext.getString(R.string.lbl_visibility).equalsIgnoreCase(type)) {
                ivThumbnailDetails.setImageResource(R.drawable.ic_details_visibility);

                // mi
                if (UnitModel.Distance.DISTANCE_MI.getType().equalsIgnoreCase(mAppUnits.distance)) {
                    // Read again from currently, with 0.0 when it is absent. The mi branch shows
                    // it unconverted and the km branch converts it with convertMiToKm. Here the
                    // suffix comes from string resources rather than from the unit setting.
                    tvValueDetails.setText(Math.round(currently != null ? currently.getVisibility() : 0.0) + " " + mContext.getString(R.string.lbl_mi));
                }

                // km
                if (UnitModel.Distance.DISTANCE_KM.getType().equalsIgnoreCase(mAppUnits.distance)) {
                    tvValueDetails.setText(Math.round(Utils.convertMiToKm(currently != null ? currently.getVisibility() : 0.0)) + " " + mContext.getString(R.string.lbl_km));
                }
            }

            // UV Index
            if (mContext.getString(R.string.lbl_uv_index).equalsIgnoreCase(type)) {
                ivThumbnailDetails.setImageResource(R.drawable.ic_details_uvsun_svg);
                // The truncated index is shown with its description in parentheses, for example 5
                // followed by the text WeatherUtils gives for 5.
                tvValueDetails.setText(uvIndex + " (" + WeatherUtils.getUVIndexDescription(mContext, uvIndex) + ")");
            }

            // Wind Speed
            if (mContext.getString(R.string.lbl_wind_speed).equalsIgnoreCase(type)) {
                ivThumbnailDetails.setImageResource(R.drawable.ic_details_windspeed_svg);

                // km/h
                if (UnitModel.WindSpeed.WIND_SPEED_KM.getType().equalsIgnoreCase(mAppUnits.windspeed)) {
                    // km/h and kph are separate unit types, each converted from the same value by
                    // a different helper.
                    tvValueDetails.setText(Math.round(Utils.convertMiToKm(windSpeed)) + " " + mAppUnits.windspeed);
                }

                // mph
                if (UnitModel.WindSpeed.WIND_SPEED_MPH.getType().equalsIgnoreCase(mAppUnits.windspeed)) {
                    tvValueDetails.setText(Math.round(windSpeed) + " " + mAppUnits.windspeed);
                }

                // kph
                if (UnitModel.WindSpeed.WIND_SPEED_KPH.getType().equalsIgnoreCase(mAppUnits.windspeed)) {
                    tvValueDetails.setText(Math.round(Utils.convertMiToKph(windSpeed)) + " " + mAppUnits.windspeed);
                }

                // m/s
                if (UnitModel.WindSpeed.WIND_SPEED_MS.getType().equalsIgnoreCase(mAppUnits.windspeed)) {
                    tvValueDetails.setText(Math.round(Utils.convertMihToMs(windSpeed)) + " " + mAppUnits.windspeed);
                }

                // ft/s
                if (UnitModel.WindSpeed.WIND_SPEED_FT.getType().equalsIgnoreCase(mAppUnits.windspeed)) {
                    tvValueDetails.setText(Math.round(Utils.convertMihToFts(windSpeed)) + " " + mAppUnits.windspeed);
                }
            }

            // Wind Direction
            if (mContext.getString(R.string.lbl_wind_direction).equalsIgnoreCase(type)) {
                ivThumbnailDetails.setImageResource(R.drawable.ic_details_wind_direction_svg);
                // Shows the text from windDirectionFromDegress, or an empty string when there is
                // no current block.
                tvValueDetails.setText(windDirection);
            }
        }
    }
}
