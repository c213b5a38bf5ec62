/*
 * Fills the weather details grid of an already inflated view, without a fragment or presenter.
 * initData only stores the day, hour, weather and units. initView then finds the RecyclerView,
 * sets up a two-column grid and passes the stored values to the adapter. initData must therefore
 * be called before initView; otherwise the adapter receives nulls.
 */
package com.valdebex.weatheraccurate.forecast.ui.details.menubottom;

import android.content.Context;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.valdebex.weatheraccurate.forecast.R;
import com.valdebex.weatheraccurate.forecast.data.model.settings.AppUnits;
import com.valdebex.weatheraccurate.forecast.data.model.weather.DataDay;
import com.valdebex.weatheraccurate.forecast.data.model.weather.DataHour;
import com.valdebex.weatheraccurate.forecast.data.model.weather.Weather;
import com.valdebex.weatheraccurate.forecast.ui.details.adapter.DialogDetailsAdapter;
import com.valdebex.weatheraccurate.forecast.utils.WeatherUtils;

@Deprecated
public class BottomView {
    private RecyclerView rvDetails;
    private View view;
    private Context mContext;
    private DialogDetailsAdapter mAdapter;
    private Weather mWeather;
    private DataDay mDataDay;
    private DataHour mDataHour;
    private AppUnits mAppUnit;

    public BottomView(Context context, View view) {
        this.view = view;
        this.mContext = context;
        // The adapter is created up front, so it exists before initView attaches it and fills it.
        mAdapter = new DialogDetailsAdapter();
    }


    public void initView() {
        // The view must contain rv_weather_details_bottom_sheet; otherwise findViewById returns
        // null and the next call throws.
        rvDetails = (RecyclerView) view.findViewById(R.id.rv_weather_details_bottom_sheet);
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 2);
        rvDetails.setLayoutManager(layoutManager);
        rvDetails.setItemAnimator(new DefaultItemAnimator());
        rvDetails.setAdapter(mAdapter);
        mAdapter.addItemsDetails(WeatherUtils.getListWeatherDetails(mContext), mDataDay, mDataHour, mWeather, mAppUnit);
    }

    /**
     * Only keeps references; nothing is displayed until initView runs.
     */
    public void initData(DataDay dataDay, DataHour dataHour, Weather weather, AppUnits appUnits) {
        this.mDataDay = dataDay;
        this.mDataHour = dataHour;
        this.mWeather = weather;
        this.mAppUnit = appUnits;

    }

}
