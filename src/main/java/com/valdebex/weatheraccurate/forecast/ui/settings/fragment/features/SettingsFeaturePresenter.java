/*
 * Holds the feature settings loaded from DatabaseHelper and writes them back whenever one flag
 * changes. initData must run first: it fills mAppFeature and, when a view is attached, sends it to
 * setOptionFeatureForView. Each public setter changes one flag on that same object and then saves
 * the whole object, so every save carries all the flags held here.
 */
package com.valdebex.weatheraccurate.forecast.ui.settings.fragment.features;

import android.content.Context;

import com.valdebex.weatheraccurate.forecast.data.local.database.DatabaseHelper;
import com.valdebex.weatheraccurate.forecast.data.model.AppFeatures;
import com.valdebex.weatheraccurate.forecast.ui.base.BasePresenter;

public class SettingsFeaturePresenter extends BasePresenter<FeatureMvp> {

    private Context mContext;
    private DatabaseHelper mDataHelper;
    /**
     * This is null until initData runs, so any setter called before then throws.
     */
    private AppFeatures mAppFeature;

    public SettingsFeaturePresenter(Context context) {
        mContext = context;
        mDataHelper = new DatabaseHelper(mContext);
    }

    public void initData() {
        mAppFeature = mDataHelper.getAppFeatures();
        // With no view attached, the data is loaded but nothing is displayed.
        if (getMvpView() != null) {
            getMvpView().setOptionFeatureForView(mAppFeature);
        }
    }

    public void setDailyFeatures(boolean isDaily) {
        mAppFeature.isNextDaily = isDaily;
        setAppFeatures();
    }

    public void setDetailsFeatures(boolean isDetails) {
        mAppFeature.isDetails = isDetails;
        setAppFeatures();
    }

    public void setHourlyFeatures(boolean isHourly) {
        mAppFeature.isNextHours = isHourly;
        setAppFeatures();
    }

    /**
     * Writes the full AppFeatures, not just the flag that changed.
     */
    private void setAppFeatures() {
        mDataHelper.setAppFeatures(mAppFeature);
    }

    public void setPrecipitationFeatures(boolean isPrecipitation) {
        mAppFeature.isChangePrecipitation = isPrecipitation;
        setAppFeatures();
    }

    public void setSunFeatures(boolean isSun) {
        mAppFeature.isSun = isSun;
        setAppFeatures();
    }

    public void setMoonFeatures(boolean isMoon) {
        mAppFeature.isMoonPhase = isMoon;
        setAppFeatures();
    }

    public void setWindFeatures(boolean isWind) {
        mAppFeature.isWind = isWind;
        setAppFeatures();
    }

    public void setRadarFeatures(boolean isRadar) {
        mAppFeature.isRadar = isRadar;
        setAppFeatures();
    }

    public void setAirQualityFeatures(boolean isAirQuality) {
        mAppFeature.isAirQuality = isAirQuality;
        setAppFeatures();
    }
}
