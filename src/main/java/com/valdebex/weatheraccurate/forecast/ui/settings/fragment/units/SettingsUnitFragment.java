/*
 * Presents four toggle switches for temperature, distance, wind speed and pressure units and keeps
 * them in step with the stored unit settings through SettingsUnitPresenter. onCreateView builds
 * and attaches the presenter, colours and labels the toggles, then asks the presenter to load the
 * stored units. Those units come back through setUnitForViews, which selects the matching toggle
 * positions. Toggle changes go the other way: each listener turns the chosen position into a label
 * string from the same UnitModel list and hands it to the presenter to save. The label lists thus
 * serve as the shared index between what is shown and what is stored.
 */
package com.valdebex.weatheraccurate.forecast.ui.settings.fragment.units;

import android.content.Context;
import android.os.Build;
import android.support.v7.widget.Toolbar;
import android.widget.LinearLayout;

import belka.us.androidtoggleswitch.widgets.ToggleSwitch;

import butterknife.BindView;
import butterknife.OnClick;

import com.valdebex.weatheraccurate.forecast.R;
import com.valdebex.weatheraccurate.forecast.data.model.settings.AppUnits;
import com.valdebex.weatheraccurate.forecast.data.model.settings.UnitModel;
import com.valdebex.weatheraccurate.forecast.ui.base.BaseFragment;

public class SettingsUnitFragment extends BaseFragment implements UnitMvp {

    @BindView(R.id.toolbar_unit_settings)
    Toolbar toolbarUnitSettings;
    @BindView(R.id.tg_temperature_unit_settings)
    ToggleSwitch tgTemperatureUnitSettings;
    @BindView(R.id.tg_distance_unit_settings)
    ToggleSwitch tgDistanceUnitSettings;
    @BindView(R.id.tg_speed_unit_settings)
    ToggleSwitch tgSpeedUnitSettings;
    @BindView(R.id.tg_pressure_unit_settings)
    ToggleSwitch tgPressureUnitSettings;

    @BindView(R.id.view_unit_temperature)
    LinearLayout viewUnitTemperature;
    @BindView(R.id.view_unit_distance)
    LinearLayout viewUnitDistance;
    @BindView(R.id.view_unit_speed)
    LinearLayout viewUnitSpeed;
    @BindView(R.id.view_unit_pressure)
    LinearLayout viewUnitPressure;

    /**
     * Created anew in each onCreateView and detached in onDestroyView; every toggle listener calls
     * into it.
     */
    private SettingsUnitPresenter mPresenter;
    private Context mContext;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_settings_unit;
    }

    @Override
    public void onCreateView() {
        mContext = getContext();
        mPresenter = new SettingsUnitPresenter(mContext);
        // Attaching comes before initData, because initData pushes the loaded units back through
        // getMvpView and needs this fragment as the view.
        mPresenter.attachView(this);

        // Labels are set in initViews before initData, so the positions chosen in setUnitForViews
        // refer to labels already in place.
        initViews();
        mPresenter.initData();
    }

    private void initViews() {
        // Context.getColor exists only from API 23 (M); older devices read the same colour
        // resources through Resources.getColor. Both branches apply identical colours: one for the
        // active segment, one for inactive segments, and white for separators.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            tgSpeedUnitSettings.setActiveBgColor(mContext.getColor(R.color.toggle_setting_unit));
            tgPressureUnitSettings.setActiveBgColor(mContext.getColor(R.color.toggle_setting_unit));
            tgDistanceUnitSettings.setActiveBgColor(mContext.getColor(R.color.toggle_setting_unit));
            tgTemperatureUnitSettings.setActiveBgColor(mContext.getColor(R.color.toggle_setting_unit));

            tgSpeedUnitSettings.setInactiveBgColor(mContext.getColor(R.color.black_app));
            tgPressureUnitSettings.setInactiveBgColor(mContext.getColor(R.color.black_app));
            tgDistanceUnitSettings.setInactiveBgColor(mContext.getColor(R.color.black_app));
            tgTemperatureUnitSettings.setInactiveBgColor(mContext.getColor(R.color.black_app));

            tgSpeedUnitSettings.setSeparatorColor(mContext.getColor(R.color.white));
            tgPressureUnitSettings.setSeparatorColor(mContext.getColor(R.color.white));
            tgDistanceUnitSettings.setSeparatorColor(mContext.getColor(R.color.white));
            tgTemperatureUnitSettings.setSeparatorColor(mContext.getColor(R.color.white));
        } else {
            tgSpeedUnitSettings.setActiveBgColor(mContext.getResources().getColor(R.color.toggle_setting_unit));
            tgPressureUnitSettings.setActiveBgColor(mContext.getResources().getColor(R.color.toggle_setting_unit));
            tgDistanceUnitSettings.setActiveBgColor(mContext.getResources().getColor(R.color.toggle_setting_unit));
            tgTemperatureUnitSettings.setActiveBgColor(mContext.getResources().getColor(R.color.toggle_setting_unit));

            tgSpeedUnitSettings.setInactiveBgColor(mContext.getResources().getColor(R.color.black_app));
            tgPressureUnitSettings.setInactiveBgColor(mContext.getResources().getColor(R.color.black_app));
            tgDistanceUnitSettings.setInactiveBgColor(mContext.getResources().getColor(R.color.black_app));
            tgTemperatureUnitSettings.setInactiveBgColor(mContext.getResources().getColor(R.color.black_app));

            tgSpeedUnitSettings.setSeparatorColor(mContext.getResources().getColor(R.color.white));
            tgPressureUnitSettings.setSeparatorColor(mContext.getResources().getColor(R.color.white));
            tgDistanceUnitSettings.setSeparatorColor(mContext.getResources().getColor(R.color.white));
            tgTemperatureUnitSettings.setSeparatorColor(mContext.getResources().getColor(R.color.white));
        }

        // Each toggle's segment order follows its UnitModel list, and the listeners and
        // setUnitForViews rely on that same order to map positions to unit strings.
        tgDistanceUnitSettings.setLabels(UnitModel.Distance.getList());
        tgTemperatureUnitSettings.setLabels(UnitModel.Temperature.getList());
        tgSpeedUnitSettings.setLabels(UnitModel.WindSpeed.getList());
        tgPressureUnitSettings.setLabels(UnitModel.Pressure.getList());
    }

    @Override
    public void setActionForViews() {
        // The toolbar's navigation button pops the top entry off the fragment back stack.
        toolbarUnitSettings.setNavigationOnClickListener(view -> {
            getFragmentManager().popBackStack();
        });

        // pos is looked up in the same list used for the labels, so choosing the second segment
        // saves the second entry of the Temperature list; the boolean argument is not used.
        tgTemperatureUnitSettings.setOnToggleSwitchChangeListener((pos, bool) -> {
            mPresenter.setTemperatureUnit(UnitModel.Temperature.getList().get(pos));
        });
        tgDistanceUnitSettings.setOnToggleSwitchChangeListener((pos, bool) -> {
            mPresenter.setDistanceUnit(UnitModel.Distance.getList().get(pos));
        });
        tgSpeedUnitSettings.setOnToggleSwitchChangeListener((pos, bool) -> {
            mPresenter.setWindSpeedUnit(UnitModel.WindSpeed.getList().get(pos));
        });
        tgPressureUnitSettings.setOnToggleSwitchChangeListener((pos, bool) -> {
            mPresenter.setPressureUnit(UnitModel.Pressure.getList().get(pos));
        });
    }


    @Override
    public void setUnitForViews(AppUnits _units) {
        // indexOf matches each stored string against its label list: a value equal to the first
        // label yields 0, and a value matching no label yields -1, which is passed to the toggle
        // unchanged.
        int distanceIdx = UnitModel.Distance.getList().indexOf(_units.distance);
        int temperatureIdx = UnitModel.Temperature.getList().indexOf(_units.temperature);
        int windSpeedIdx = UnitModel.WindSpeed.getList().indexOf(_units.windspeed);
        int pressureIdx = UnitModel.Pressure.getList().indexOf(_units.pressure);

        tgTemperatureUnitSettings.setCheckedTogglePosition(temperatureIdx);
        tgDistanceUnitSettings.setCheckedTogglePosition(distanceIdx);
        tgSpeedUnitSettings.setCheckedTogglePosition(windSpeedIdx);
        tgPressureUnitSettings.setCheckedTogglePosition(pressureIdx);

    }

    /**
     * Bound to the view fr_fragment_unit; registering a click listener makes that view clickable,
     * so taps on it are consumed here even though the body is empty.
     */
    @OnClick(R.id.fr_fragment_unit)
    void onClick() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with attachView in onCreateView, ending this presenter's link to the fragment each
        // time its view is destroyed; the next onCreateView makes a new presenter.
        mPresenter.detachView();
    }

}
