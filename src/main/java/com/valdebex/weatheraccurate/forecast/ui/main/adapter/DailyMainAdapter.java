/*
 * RecyclerView adapter for the daily forecast strip. addItemsDaily replaces the data and stores
 * the listener and the total width. Each row then draws a chart view one-seventh of that width,
 * less a margin, together with a weather icon, a weekday label and a rain percentage. DailyHolder
 * is an inner class, so it reads the adapter's list, width, units, context and listener directly.
 * Taps on a row or its date button are passed to DailyListener.
 */
package com.valdebex.weatheraccurate.forecast.ui.main.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.utility.UtilsLib;
import com.valdebex.weatheraccurate.forecast.R;
import com.valdebex.weatheraccurate.forecast.data.model.settings.AppUnits;
import com.valdebex.weatheraccurate.forecast.data.model.weather.DataDay;
import com.valdebex.weatheraccurate.forecast.ui.base.BaseViewHolder;
import com.valdebex.weatheraccurate.forecast.ui.customviews.ChartDailyItem;
import com.valdebex.weatheraccurate.forecast.ui.customviews.ChartItemView;
import com.valdebex.weatheraccurate.forecast.ui.customviews.WeatherIconView;
import com.valdebex.weatheraccurate.forecast.utils.TimeUtils;
import com.valdebex.weatheraccurate.forecast.utils.WeatherUtils;

import java.util.ArrayList;
import java.util.List;

public class DailyMainAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    private List<ChartDailyItem> listDailyWeather = new ArrayList<>();
    private DailyListener mListener;
    private Context mContext;
    private int offset = 0;
    /**
     * Total width in pixels, which onBind divides among seven chart columns.
     */
    public int mWith = 0;
    private AppUnits mAppUnits;

    /**
     * The incoming list is copied into the adapter's own list, and the whole strip is redrawn.
     */
    public void addItemsDaily(List<ChartDailyItem> listDailyWeather, int offset, int with, DailyListener listener) {
        this.listDailyWeather.clear();
        this.listDailyWeather.addAll(listDailyWeather);
        this.mListener = listener;
        this.offset = offset;
        this.mWith = with;
        notifyDataSetChanged();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent's context is kept because holders use it to build charts and format dates.
        mContext = parent.getContext();
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_daily_home, parent, false);
        return new DailyHolder(view);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        holder.onBind(position);
        // Click listeners are set again on each bind so that they capture the position being
        // bound.
        holder.onClick(position);
    }

    @Override
    public int getItemCount() {
        // Reports one fewer row than the list holds: 8 entries show 7 rows, and the last entry is
        // never bound.
        return listDailyWeather.size() - 1;
    }

    /**
     * The new units reach the charts when rows are rebound after the notify.
     */
    public void setViewHolderUnits(AppUnits appUnits) {
        this.mAppUnits = appUnits;
        notifyDataSetChanged();
    }

    @Override
    public void onViewRecycled(BaseViewHolder holder) {
        super.onViewRecycled(holder);
    }

    /**
     * A tap on the row reports no data, while a tap on the date button reports that day's time.
     */
    public interface DailyListener {
        void onItemClickDetailsDaily(long time);

        void onItemClickDaily();
    }

    public class DailyHolder extends BaseViewHolder {

        @BindView(R.id.tv_date_daily_item)
        TextView tvDateDaily;
        @BindView(R.id.iv_status_daily_item)
        WeatherIconView ivStatusDailyItem;
        @BindView(R.id.rl_daily_item)
        LinearLayout rlDailyItem;
        @BindView(R.id.fr_daily_item)
        FrameLayout frDailyItem;
        @BindView(R.id.iv_rain_daily_item)
        ImageView ivRainDailyItem;
        @BindView(R.id.tv_preciptation_daily_item)
        TextView tvPreciptationDailyItem;
        @BindView(R.id.btn_date_daily_item)
        FrameLayout btnDateDailyItem;

        public DailyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onBind(int position) {
            super.onBind(position);
            if (frDailyItem != null) {
                // Clears any chart left by an earlier bind, since recycled holders would otherwise
                // stack charts.
                frDailyItem.removeAllViews();
                ChartItemView chartItemView = new ChartItemView(mContext);
                // Example: with mWith 1080 and 10 dp converting to 30 px, each column gets (1080 -
                // 30) / 7 = 150 px.
                int with = (mWith - UtilsLib.convertDPtoPixel(mContext, 10)) / 7;
                chartItemView.setChartData(listDailyWeather.get(position), with, mAppUnits);
                frDailyItem.addView(chartItemView);
            }

            DataDay dataDay = listDailyWeather.get(position).dataDay;
            ivStatusDailyItem.setWeatherIcon(WeatherUtils.geIconSummaryWeather(dataDay.getIcon()));
            tvDateDaily.setText(TimeUtils.getDayOfWeekString(dataDay.getTime(), listDailyWeather.get(position).getTimeZone(), mContext));
            // The probability is a string fraction from 0 to 1 turned into a percent, so "0.35"
            // shows "35%". A missing or non-numeric value shows "0%".
            double rain;
            try {
                rain = Double.parseDouble(dataDay.getPrecipProbability()) * 100;
            } catch (Exception e) {
                rain = 0;
            }
            // The precipitation icon is chosen from the percentage value.
            int resId = WeatherUtils.getIconPrecipitation(rain);
            ivRainDailyItem.setImageResource(resId);
            // Rounds to a whole percent, so 34.6 shows "35%".
            tvPreciptationDailyItem.setText(Math.round(rain) + "%");
        }

        @Override
        public void onClick(int position) {
            rlDailyItem.setOnClickListener(v -> {
                // mListener is read when the tap happens, so it is the listener from the most
                // recent addItemsDaily call.
                getAdapter().mListener.onItemClickDaily();
            });
            btnDateDailyItem.setOnClickListener(v -> {
                getAdapter().mListener.onItemClickDetailsDaily(listDailyWeather.get(position).dataDay.getTime());
            });
        }

        @Override
        protected void bindContent() {

        }

        private DailyMainAdapter getAdapter() {
            // Returns the enclosing adapter instance whose state this holder reads.
            return DailyMainAdapter.this;
        }
    }


}
