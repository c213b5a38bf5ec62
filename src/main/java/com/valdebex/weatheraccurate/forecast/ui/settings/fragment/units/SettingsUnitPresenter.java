/*
 * Loads and saves the app's unit choices for the unit settings screen through a DatabaseHelper
 * built from the given context. initData reads the stored units and hands them to the attached
 * view, so attachView must come first. Each setter reads the stored units afresh, changes one
 * field and writes the whole record back.
 */
package com.valdebex.weatheraccurate.forecast.ui.settings.fragment.units;

import android.content.Context;

import com.valdebex.weatheraccurate.forecast.data.local.database.DatabaseHelper;
import com.valdebex.weatheraccurate.forecast.data.model.settings.AppUnits;
import com.valdebex.weatheraccurate.forecast.ui.base.BasePresenter;

public class SettingsUnitPresenter extends BasePresenter<UnitMvp> {

    private Context mContext;
    private DatabaseHelper mDataHelper;
    /**
     * Holds the last record read; each setter replaces it with a fresh read, so the other three
     * fields are written back as currently stored.
     */
    private AppUnits mAppUnits;

    public SettingsUnitPresenter(Context _context) {
        this.mContext = _context;
        this.mDataHelper = new DatabaseHelper(mContext);
    }

    public void initData() {
        mAppUnits = mDataHelper.getUnitSetting();
        getMvpView().setUnitForViews(mAppUnits);
    }

    public void setTemperatureUnit(String temp) {
        mAppUnits = mDataHelper.getUnitSetting();
        mAppUnits.temperature = temp;
        mDataHelper.setSettingUnit(mAppUnits);
    }

    public void setDistanceUnit(String distance) {
        mAppUnits = mDataHelper.getUnitSetting();
        mAppUnits.distance = distance;
        mDataHelper.setSettingUnit(mAppUnits);
    }

    public void setWindSpeedUnit(String ws) {
        mAppUnits = mDataHelper.getUnitSetting();
        mAppUnits.windspeed = ws;
        mDataHelper.setSettingUnit(mAppUnits);
    }

    public void setPressureUnit(String pressure) {
        mAppUnits = mDataHelper.getUnitSetting();
        mAppUnits.pressure = pressure;
        mDataHelper.setSettingUnit(mAppUnits);
    }

}
