/*
 * Reads the unit settings and the stored Weather for an address name from the database and passes
 * both to the attached view; nothing is shown when no weather is stored under that name.
 */
package com.valdebex.weatheraccurate.forecast.ui.main.fragment.bottomdetails;

import android.content.Context;

import com.valdebex.weatheraccurate.forecast.data.local.database.DatabaseHelper;
import com.valdebex.weatheraccurate.forecast.data.model.settings.AppUnits;
import com.valdebex.weatheraccurate.forecast.data.model.weather.Weather;
import com.valdebex.weatheraccurate.forecast.ui.base.BasePresenter;

public class DialogFragmentDetailsHomePresenter extends BasePresenter<DialogDetailsHomeMvp> {
    private Context context;
    private DatabaseHelper mDataHelper;


    public DialogFragmentDetailsHomePresenter(Context context) {
        this.context = context;
        mDataHelper = new DatabaseHelper(context);
    }


    /**
     * Runs synchronously on the calling thread and must be called after attachView, since
     * getMvpView() is used without a null check.
     */
    public void initData(String addressName) {
        AppUnits mAppUnits = mDataHelper.getUnitSetting();
        Weather weather = mDataHelper.getWeatherWithAddressName(addressName);
        if (weather != null) {
            getMvpView().setDataDetails(weather, mAppUnits);
        }
    }

}
