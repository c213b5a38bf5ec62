/*
 * Loads the record for the details sheet from the local database and pushes it to the attached
 * view. initData reads the unit settings and the stored weather for the address. It then picks, by
 * position, one daily entry, one hourly entry or one entry from the stored time-machine hourly
 * list, according to the tag. It calls setDataForViews synchronously.
 */
package com.valdebex.weatheraccurate.forecast.ui.details.menubottom;

import android.content.Context;

import com.valdebex.weatheraccurate.forecast.data.local.database.DatabaseHelper;
import com.valdebex.weatheraccurate.forecast.data.model.settings.AppUnits;
import com.valdebex.weatheraccurate.forecast.data.model.weather.DataDay;
import com.valdebex.weatheraccurate.forecast.data.model.weather.DataHour;
import com.valdebex.weatheraccurate.forecast.data.model.weather.Weather;
import com.valdebex.weatheraccurate.forecast.ui.base.BasePresenter;

public class BottomSheetPresenter extends BasePresenter<BottomSheetMvp> {
    private DatabaseHelper mDataHelper;
    private Context mContext;

    public BottomSheetPresenter(Context context) {
        this.mContext = context;
        mDataHelper = new DatabaseHelper(mContext);
    }

    public void initData(int position, String addressName, String tagDetails, long timeMachine) {
        AppUnits appUnits = mDataHelper.getUnitSetting();
        Weather weather = mDataHelper.getWeatherWithAddressName(addressName);
        // If no weather is stored for the address, no callback is made, and the sheet keeps its
        // layout contents.
        if (weather != null) {
            DataDay dataDay = null;
            DataHour dataHour = null;
            // tagDetails must be non-null, and position must lie inside the chosen list, or get
            // throws IndexOutOfBoundsException.
            if (tagDetails.equalsIgnoreCase("KEY_DAILY_DETAILS")) {
                dataDay = weather.getDaily().getData().get(position);
            }
            if (tagDetails.equalsIgnoreCase("KEY_HOURLY_DETAILS")) {
                dataHour = weather.getHourly().getData().get(position);
            }
            if(tagDetails.equalsIgnoreCase("KEY_TIME_MACHINE_DETAILS")){
                dataHour=mDataHelper.getListDataHourlyTimeMachineWeather(addressName,timeMachine).get(position);
            }
            // Skips the callback when no view is attached, for example after detachView.
            if (getMvpView() != null) {
                getMvpView().setDataForViews(weather, appUnits, dataHour, dataDay);
            }
        }
    }
}
