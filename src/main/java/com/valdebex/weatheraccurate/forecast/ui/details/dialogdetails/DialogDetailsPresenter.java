/*
 * Loads the data shown in the details dialog from the local database and passes it to the attached
 * view. initData reads the unit settings and the saved weather for the address, then picks one day
 * or hour by position according to the tag.
 */
package com.valdebex.weatheraccurate.forecast.ui.details.dialogdetails;

import android.content.Context;

import com.valdebex.weatheraccurate.forecast.data.local.database.DatabaseHelper;
import com.valdebex.weatheraccurate.forecast.data.model.settings.AppUnits;
import com.valdebex.weatheraccurate.forecast.data.model.weather.DataDay;
import com.valdebex.weatheraccurate.forecast.data.model.weather.DataHour;
import com.valdebex.weatheraccurate.forecast.data.model.weather.Weather;
import com.valdebex.weatheraccurate.forecast.ui.base.BasePresenter;

import java.util.List;

public class DialogDetailsPresenter extends BasePresenter<DialogDetailsMvp> {

  private Context mContext;
  private DatabaseHelper mDataHelper;

  public DialogDetailsPresenter(Context mContext) {
    this.mContext = mContext;
    mDataHelper = new DatabaseHelper(mContext);
  }
  public void initData(int position, String addressName, String tag,long timeRequestMachine){
    AppUnits appUnit = mDataHelper.getUnitSetting();
    Weather mDataWeather = mDataHelper.getWeatherWithAddressName(addressName);
    // When no weather is saved for the address, nothing is sent to the view, so the dialog's texts
    // and grid are not filled.
    if(mDataWeather != null){
      DataDay dataDay = null;
      DataHour dataHour = null;
      if(tag.equalsIgnoreCase("KEY_DAILY_DETAILS")){
        // position indexes the list directly, and an index outside the list throws.
        dataDay = mDataWeather.getDaily().getData().get(position);
      }
      if(tag.equalsIgnoreCase("KEY_HOURLY_DETAILS")){
        dataHour = mDataWeather.getHourly().getData().get(position);
      }
      if(tag.equalsIgnoreCase("KEY_TIME_MACHINE_DETAILS")){
        // Time-machine hours come from a separate lookup keyed by address and request time, not
        // from the saved forecast.
        List<DataHour> listDataHour = mDataHelper.getListDataHourlyTimeMachineWeather(addressName,timeRequestMachine);
        dataHour = listDataHour.get(position);
      }
      // The update is skipped when no view is attached.
      if(getMvpView() != null){
        getMvpView().setDataForViews(mDataWeather,appUnit,dataHour,dataDay);
      }
    }
  }

}
