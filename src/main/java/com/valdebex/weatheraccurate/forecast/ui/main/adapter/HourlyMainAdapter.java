/*
 * Shows one row per forecast hour, each with an icon, a temperature in the chosen unit and a time
 * shifted by the location's offset. addItemsHourly swaps in the hours, the offset and the click
 * listener, setAppUnitForViewHolder sets the unit, and both redraw every row. The units must be
 * set before any row is bound, since onBind reads them without a check. Each bound row sends its
 * taps to the listener from the latest addItemsHourly call.
 */
package com.valdebex.weatheraccurate.forecast.ui.main.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valdebex.weatheraccurate.forecast.BaseApplication;
import com.valdebex.weatheraccurate.forecast.R;
import com.valdebex.weatheraccurate.forecast.data.model.settings.AppUnits;
import com.valdebex.weatheraccurate.forecast.data.model.settings.UnitModel;
import com.valdebex.weatheraccurate.forecast.data.model.weather.DataHour;
import com.valdebex.weatheraccurate.forecast.ui.base.BaseViewHolder;
import com.valdebex.weatheraccurate.forecast.ui.customviews.WeatherIconView;
import com.valdebex.weatheraccurate.forecast.utils.TimeUtils;
import com.valdebex.weatheraccurate.forecast.utils.Utils;
import com.valdebex.weatheraccurate.forecast.utils.WeatherUtils;

import java.util.ArrayList;
import java.util.List;

public class HourlyMainAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    private Context mContext;
    private List<DataHour> listHourlyWeather;
    /**
     * Added to each hour's time when it is formatted; it stays 0 until addItemsHourly sets it.
     */
    private int offset;
    private AppUnits mAppUnits;
    private HourlyHomeListener mListener;

    public HourlyMainAdapter() {
        listHourlyWeather = new ArrayList<>();
        offset = 0;
    }

    public void addItemsHourly(List<DataHour> listHourlyWeather, int offset, HourlyHomeListener mListener) {
        this.listHourlyWeather.clear();
        this.listHourlyWeather.addAll(listHourlyWeather);
        this.offset = offset;
        this.mListener = mListener;
        notifyDataSetChanged();
    }

    public void setAppUnitForViewHolder(AppUnits mAppUnits) {
        this.mAppUnits = mAppUnits;
        notifyDataSetChanged();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Kept so onBind can read the device's 12/24-hour setting; a holder is always created
        // before it is bound, so this is set by then.
        mContext = parent.getContext();
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_hourly_home, parent, false);
        return new HourlyHolder(view);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // Binds the content and then wires the tap, because reused holders get both again on every
        // bind.
        holder.onBind(position);
        holder.onClick(position);
    }

    @Override
    public int getItemCount() {
        // The row count comes from the purchase state; a paid user's rows stop at the list's end
        // (a forecast stored before the purchase holds 24 hours).
        if (Utils.isAppPurchase(BaseApplication.getAppContext())) {
            return Math.min(48, listHourlyWeather.size());
        } else {
            // Unpaid users get 24 rows whatever the list size, so the list must hold at least 24
            // hours or binding the later rows fails.
            return 24;
        }
    }

    public class HourlyHolder extends BaseViewHolder {
        @BindView(R.id.rl_hourly_home_item)
        LinearLayout rlHourlyHomeItem;
        @BindView(R.id.iv_hourly_item)
        WeatherIconView ivHourlyItem;
        @BindView(R.id.tv_temperature_hourly_item)
        TextView tvTemperatureHourlyItem;
        @BindView(R.id.tv_time_hourly_item)
        TextView tvTimeHourlyItem;

        public HourlyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onBind(int position) {
            super.onBind(position);
            DataHour item = listHourlyWeather.get(position);
            ivHourlyItem.setWeatherIcon(WeatherUtils.geIconSummaryWeather(item.getIcon()));
            // The stored temperature is read as Celsius and both units are rounded up front; for
            // example, 7.4 gives 7, and its conversion of about 45.3 gives 45.
            long temperatureC = Math.round(item.getTemperature());
            long temperatureF = Math.round(Utils.convertCtoF(item.getTemperature()));
            if (UnitModel.Temperature.TEMPERATURE_C.getType().equalsIgnoreCase(mAppUnits.temperature)) {
                // Only 0 to 9 get a leading zero, so 7 shows "07°", while -3 shows "-3°" and 12
                // shows "12°". If the unit matches neither type, the text keeps whatever it held
                // before.
                if (temperatureC < 10 && temperatureC >= 0)
                    tvTemperatureHourlyItem.setText("0" + temperatureC + "°");
                else
                    tvTemperatureHourlyItem.setText(temperatureC + "°");
            }
            if (UnitModel.Temperature.TEMPERATURE_F.getType().equalsIgnoreCase(mAppUnits.temperature)) {
                if (temperatureF < 10 && temperatureF >= 0)
                    tvTemperatureHourlyItem.setText("0" + temperatureF + "°");
                else
                    tvTemperatureHourlyItem.setText(temperatureF + "°");
            }
            // The time is scaled from seconds to milliseconds with a long factor, so the product
            // is computed in long. The pattern follows the device's 12/24-hour setting.
            if (!DateFormat.is24HourFormat(mContext))
                tvTimeHourlyItem.setText(TimeUtils.getDateTimeByOffSet(item.getTime() * 1000L, offset, "h:mm a"));
            else
                tvTimeHourlyItem.setText(TimeUtils.getDateTimeByOffSet(item.getTime() * 1000L, offset, "HH:mm"));
        }

        @Override
        protected void bindContent() {

        }

        @Override
        public void onClick(int position) {
            // The lambda reads mListener at tap time, so it calls whichever listener the latest
            // addItemsHourly passed.
            rlHourlyHomeItem.setOnClickListener(view -> mListener.onItemHourlyClick());
        }
    }

    /**
     * Callback for a tap on any hourly row; it carries no position.
     */
    public interface HourlyHomeListener {
        void onItemHourlyClick();
    }


}
