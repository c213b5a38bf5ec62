/*
 * Shows nine on/off switches for app features and keeps them in step with values stored through
 * SettingsFeaturePresenter. On creation it builds and attaches the presenter and asks it to load
 * the stored AppFeatures. The loaded values come back through setOptionFeatureForView, which sets
 * both the local flags and the toggles. Changing a switch, either directly or by tapping its row,
 * updates the matching flag and makes the presenter write the whole feature set back. The boolean
 * fields mirror each toggle's checked state, so a row tap knows which way to flip.
 */
package com.valdebex.weatheraccurate.forecast.ui.settings.fragment.features;

import android.content.Context;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.valdebex.weatheraccurate.forecast.R;
import com.valdebex.weatheraccurate.forecast.data.model.AppFeatures;
import com.valdebex.weatheraccurate.forecast.ui.base.BaseFragment;

public class SettingsFeatureFragment extends BaseFragment implements FeatureMvp {

    /**
     * SettingsFeatureFragment_ViewBinding injects these views. Each tg toggle is paired with an fr
     * row whose clicks arrive in onViewClicked, except that the air quality row has no field of
     * its own.
     */
    @BindView(R.id.tg_details_feature) ToggleButton tgDetailsFeature;
    @BindView(R.id.fr_details_feature) FrameLayout frDetailsFeature;
    @BindView(R.id.tg_hourly_features) ToggleButton tgHourlyFeatures;
    @BindView(R.id.fr_hourly_features) FrameLayout frHourlyFeatures;
    @BindView(R.id.tg_daily_features) ToggleButton tgDailyFeatures;
    @BindView(R.id.fr_daily_features) FrameLayout frDailyFeatures;
    @BindView(R.id.tg_precipitation_features) ToggleButton tgPrecipitationFeatures;
    @BindView(R.id.fr_precipitation_features) FrameLayout frPrecipitationFeatures;
    @BindView(R.id.tg_sun_features) ToggleButton tgSunFeatures;
    @BindView(R.id.fr_sun_features) FrameLayout frSunFeatures;
    @BindView(R.id.tg_moon_features) ToggleButton tgMoonFeatures;
    @BindView(R.id.fr_moon_features) FrameLayout frMoonFeatures;
    @BindView(R.id.tg_wind_features) ToggleButton tgWindFeatures;
    @BindView(R.id.fr_wind_features) FrameLayout frWindFeatures;
    @BindView(R.id.tg_radar_features) ToggleButton tgRadarFeatures;
    @BindView(R.id.fr_radar_features) FrameLayout frRadarFeatures;
    @BindView(R.id.toolbar_feature_settings) Toolbar toolbarFeatureSettings;
    @BindView(R.id.tg_air_quality_features) ToggleButton tgAirQualityFeatures;

    private SettingsFeaturePresenter mPresenter;
    private Context mContext;

    /**
     * These are local copies of each toggle's checked state, and onViewClicked inverts them. If
     * one drifted from its toggle, a row tap would set the value the toggle already has and
     * nothing would change or be saved.
     */
    private boolean isDetails;
    private boolean isNextHour;
    private boolean isNextDaily;
    private boolean isChangePrecipitation;
    private boolean isAirQuality;
    private boolean isSun;
    private boolean isMoonPhase;
    private boolean isWind;
    private boolean isRadar;

    /**
     * Every flag starts false until setOptionFeatureForView copies the stored values in.
     */
    public SettingsFeatureFragment() {
        isDetails = false;
        isNextHour = false;
        isNextDaily = false;
        isChangePrecipitation = false;
        isAirQuality = false;
        isSun = false;
        isMoonPhase = false;
        isWind = false;
        isRadar = false;
    }

    public static SettingsFeatureFragment newInstance() {
        return new SettingsFeatureFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_settings_feature;
    }

    @Override
    public void onCreateView() {
        // The presenter must be attached before initData so the loaded features can be delivered
        // back here. initData must also run before any toggle listener fires, because the
        // presenter setters write into the AppFeatures object it loads.
        mContext = getContext();
        mPresenter = new SettingsFeaturePresenter(mContext);
        mPresenter.attachView(this);
        mPresenter.initData();
    }

    @Override
    public void setActionForViews() {
        // Each listener records the new state and has the presenter persist it. It fires for user
        // taps and for any setChecked call that actually changes the state, such as those made in
        // onViewClicked.
        tgDetailsFeature.setOnCheckedChangeListener((buttonView, isChecked) -> {
            isDetails = isChecked;
            mPresenter.setDetailsFeatures(isChecked);
        });

        tgHourlyFeatures.setOnCheckedChangeListener((buttonView, isChecked) -> {
            isNextHour = isChecked;
            mPresenter.setHourlyFeatures(isChecked);
        });

        tgDailyFeatures.setOnCheckedChangeListener((buttonView, isChecked) -> {
            isNextDaily = isChecked;
            mPresenter.setDailyFeatures(isChecked);
        });

        tgPrecipitationFeatures.setOnCheckedChangeListener((buttonView, isChecked) -> {
            isChangePrecipitation = isChecked;
            mPresenter.setPrecipitationFeatures(isChecked);
        });

        tgAirQualityFeatures.setOnCheckedChangeListener((buttonView, isChecked) -> {
            isAirQuality = isChecked;
            mPresenter.setAirQualityFeatures(isChecked);
        });

        tgSunFeatures.setOnCheckedChangeListener((buttonView, isChecked) -> {
            isSun = isChecked;
            mPresenter.setSunFeatures(isChecked);
        });

        tgMoonFeatures.setOnCheckedChangeListener((buttonView, isChecked) -> {
            isMoonPhase = isChecked;
            mPresenter.setMoonFeatures(isChecked);
        });

        tgWindFeatures.setOnCheckedChangeListener((buttonView, isChecked) -> {
            isWind = isChecked;
            mPresenter.setWindFeatures(isChecked);
        });

        tgRadarFeatures.setOnCheckedChangeListener((buttonView, isChecked) -> {
            isRadar = isChecked;
            mPresenter.setRadarFeatures(isChecked);
        });
        // The navigation icon closes this screen by popping the fragment back stack.
        toolbarFeatureSettings.setNavigationOnClickListener(v -> {
            getFragmentManager().popBackStack();
        });
    }

    /**
     * The flags are copied first, then each toggle is set. If listeners are already attached, a
     * setChecked that changes a toggle's state also runs its listener, which writes the same
     * values back through the presenter.
     */
    @Override
    public void setOptionFeatureForView(AppFeatures appFeatures) {
        isDetails = appFeatures.isDetails;
        isNextHour = appFeatures.isNextHours;
        isNextDaily = appFeatures.isNextDaily;
        isChangePrecipitation = appFeatures.isChangePrecipitation;
        isAirQuality = appFeatures.isAirQuality;
        isSun = appFeatures.isSun;
        isMoonPhase = appFeatures.isMoonPhase;
        isWind = appFeatures.isWind;
        isRadar = appFeatures.isRadar;
        tgDetailsFeature.setChecked(appFeatures.isDetails);
        tgHourlyFeatures.setChecked(appFeatures.isNextHours);
        tgDailyFeatures.setChecked(appFeatures.isNextDaily);
        tgPrecipitationFeatures.setChecked(appFeatures.isChangePrecipitation);
        tgAirQualityFeatures.setChecked(appFeatures.isAirQuality);
        tgSunFeatures.setChecked(appFeatures.isSun);
        tgMoonFeatures.setChecked(appFeatures.isMoonPhase);
        tgWindFeatures.setChecked(appFeatures.isWind);
        tgRadarFeatures.setChecked(appFeatures.isRadar);
    }

    @Override
    public void onDestroyView() {
        // Detaching stops the presenter from delivering to this view once its views are gone.
        super.onDestroyView();
        mPresenter.detachView();
    }

    /**
     * Each row tap inverts that row's flag and checks its toggle to match; because the new state
     * differs from the old, the toggle's listener then persists it. For example, with isWind
     * false, tapping the wind row sets isWind to true, and setChecked(true) fires the wind
     * listener, which calls setWindFeatures(true).
     */
    @OnClick({R.id.fr_details_feature, R.id.fr_hourly_features, R.id.fr_daily_features,
            R.id.fr_precipitation_features, R.id.fr_air_quality_features, R.id.fr_sun_features,
            R.id.fr_moon_features, R.id.fr_wind_features, R.id.fr_radar_features})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fr_air_quality_features:
                isAirQuality = !isAirQuality;
                tgAirQualityFeatures.setChecked(isAirQuality);
                break;
            case R.id.fr_daily_features:
                isNextDaily = !isNextDaily;
                tgDailyFeatures.setChecked(isNextDaily);
                break;
            case R.id.fr_details_feature:
                isDetails = !isDetails;
                tgDetailsFeature.setChecked(isDetails);
                break;
            case R.id.fr_hourly_features:
                isNextHour = !isNextHour;
                tgHourlyFeatures.setChecked(isNextHour);
                break;
            case R.id.fr_moon_features:
                isMoonPhase = !isMoonPhase;
                tgMoonFeatures.setChecked(isMoonPhase);
                break;
            case R.id.fr_precipitation_features:
                isChangePrecipitation = !isChangePrecipitation;
                tgPrecipitationFeatures.setChecked(isChangePrecipitation);
                break;
            case R.id.fr_radar_features:
                isRadar = !isRadar;
                tgRadarFeatures.setChecked(isRadar);
                break;
            case R.id.fr_sun_features:
                isSun = !isSun;
                tgSunFeatures.setChecked(isSun);
                break;
            case R.id.fr_wind_features:
                isWind = !isWind;
                tgWindFeatures.setChecked(isWind);
                break;
            // This branch is not reached for the nine ids wired in the annotation.
            default:
                break;
        }
    }
}
