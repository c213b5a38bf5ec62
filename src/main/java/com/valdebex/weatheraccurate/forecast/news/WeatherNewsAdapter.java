/*
 * Feeds a RecyclerView with hourly forecast entries: addItemsHourly replaces the whole list and
 * the time offset, setAppUnitForViewHolder sets the temperature unit, and each HourlyHolder shows
 * an icon, a rounded temperature and a time for its position. The unit must be set before any item
 * is bound, since onBind reads mAppUnits without a null check.
 */
package com.valdebex.weatheraccurate.forecast.news;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valdebex.weatheraccurate.forecast.R;
import com.valdebex.weatheraccurate.forecast.data.model.settings.AppUnits;
import com.valdebex.weatheraccurate.forecast.data.model.settings.UnitModel;
import com.valdebex.weatheraccurate.forecast.data.model.weather.DataHour;
import com.valdebex.weatheraccurate.forecast.ui.base.BaseViewHolder;
import com.valdebex.weatheraccurate.forecast.utils.TimeUtils;
import com.valdebex.weatheraccurate.forecast.utils.Utils;
import com.valdebex.weatheraccurate.forecast.utils.WeatherUtils;

import java.util.ArrayList;
import java.util.List;

public class WeatherNewsAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    /**
     * Adapter-owned list; addItemsHourly copies entries into it, so later changes to the caller's
     * list don't change what is shown.
     */
    private List<DataHour> listHourlyWeather = new ArrayList<>();
    private AppUnits mAppUnits;
    private boolean isTemperatureC = true;
    private Context mContext;
    private int offset = 0;
    private int ITEM_COUNT = 7;

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Kept for onBind's device 24-hour-format check.
        mContext = parent.getContext();
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_hourly_home, parent, false);
        return new HourlyHolder(view);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        holder.onBind(position);
        holder.onClick(position);
    }


    public void addItemsHourly(List<DataHour> dataHours, int offset) {
        listHourlyWeather.clear();
        listHourlyWeather.addAll(dataHours);
        // Passed unchanged to TimeUtils when each item's time is formatted.
        this.offset = offset;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return listHourlyWeather.size();
    }

    public void setAppUnitForViewHolder(AppUnits appUnits) {
        mAppUnits = appUnits;
        notifyDataSetChanged();
    }

    public class HourlyHolder extends BaseViewHolder {
        @BindView(R.id.tv_temperature_hourly_item)
        TextView tvTemperatureHourlyItem;
        @BindView(R.id.iv_hourly_item)
        ImageView ivHourlyItem;
        @BindView(R.id.tv_time_hourly_item)
        TextView tvTimeHourlyItem;

        public HourlyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onBind(int position) {
            super.onBind(position);
            DataHour hourlyWeather = listHourlyWeather.get(position);
            ivHourlyItem.setImageResource(WeatherUtils.geIconSummaryWeather(hourlyWeather.getIcon()));
            // The source value is treated as Celsius and rounded half up, e.g. 7.5 gives 8;
            // Fahrenheit is converted first and rounded after.
            long temperatureC = Math.round(hourlyWeather.getTemperature());
            long temperatureF = Math.round(Utils.convertCtoF(hourlyWeather.getTemperature()));

            // Values 0 to 9 get a leading zero (7 shows "07°"); negatives and values of 10 or more
            // don't (-3 shows "-3°"). If the unit matches neither type, the text view keeps
            // whatever it last showed.
            if (UnitModel.Temperature.TEMPERATURE_C.getType().equalsIgnoreCase(mAppUnits.temperature)) {
                if (temperatureC < 10 && temperatureC >= 0)
                    tvTemperatureHourlyItem.setText("0" + temperatureC + "°");
                else tvTemperatureHourlyItem.setText(temperatureC + "°");
            }
            if (UnitModel.Temperature.TEMPERATURE_F.getType().equalsIgnoreCase(mAppUnits.temperature)) {
                if (temperatureF < 10 && temperatureF >= 0)
                    tvTemperatureHourlyItem.setText("0" + temperatureF + "°");
                else tvTemperatureHourlyItem.setText(temperatureF + "°");
            }

            // getTime is in seconds and is scaled to milliseconds; the pattern follows the device
            // setting, e.g. "3:05 PM" versus "15:05".
            if (!DateFormat.is24HourFormat(mContext))
                tvTimeHourlyItem.setText(TimeUtils
                        .getDateTimeByOffSet(hourlyWeather.getTime() * 1000L, offset, "h:mm a"));
            else
                tvTimeHourlyItem.setText(TimeUtils
                        .getDateTimeByOffSet(hourlyWeather.getTime() * 1000L, offset, "HH:mm"));
        }


        /**
         * Left empty: every view update happens in onBind.
         */
        @Override
        protected void bindContent() {

        }

        @Override
        public void onClick(int position) {

        }
    }
}
