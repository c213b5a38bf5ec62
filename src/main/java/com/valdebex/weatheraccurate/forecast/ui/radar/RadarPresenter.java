/*
 * Loads the unit settings and the stored weather for an address from the local database and passes
 * both to the attached radar view. Nothing reaches the view when no weather is stored under that
 * address or no view is attached.
 */
package com.valdebex.weatheraccurate.forecast.ui.radar;

import android.content.Context;

import com.valdebex.weatheraccurate.forecast.data.local.database.DatabaseHelper;
import com.valdebex.weatheraccurate.forecast.data.model.settings.AppUnits;
import com.valdebex.weatheraccurate.forecast.data.model.weather.Weather;
import com.valdebex.weatheraccurate.forecast.ui.base.BasePresenter;

public class RadarPresenter extends BasePresenter<RadarMvp> {
    private DatabaseHelper mDataHelper;
    private Context mContext;

    public RadarPresenter(Context context) {
        mContext = context;
        mDataHelper = new DatabaseHelper(mContext);
    }

    public void initData(String formatterAddress) {
        AppUnits units = mDataHelper.getUnitSetting();
        Weather mWeather = mDataHelper.getWeatherWithAddressName(formatterAddress);
        if (mWeather != null && getMvpView() != null) {
            getMvpView().setDataForRadarMap(mWeather, units);
        }
    }
}
