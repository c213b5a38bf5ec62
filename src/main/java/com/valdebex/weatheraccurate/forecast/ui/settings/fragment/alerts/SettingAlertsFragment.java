/*
 * Alerts settings screen with two toggles, one for temperature and one for precipitation
 * notifications. On view creation it builds an AlertsPresenter, attaches itself and loads the
 * saved states into the toggles through setViews. Every toggle change then goes to the presenter,
 * which starts or cancels the notification and saves the flag. Tapping a whole row flips the local
 * flag and the toggle, which reaches the presenter through the same change listener.
 */
package com.valdebex.weatheraccurate.forecast.ui.settings.fragment.alerts;

import android.content.Context;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.valdebex.weatheraccurate.forecast.R;
import com.valdebex.weatheraccurate.forecast.ui.base.BaseFragment;

public class SettingAlertsFragment extends BaseFragment implements AlertsMvp {

  @BindView(R.id.toolbar_unit_settings) Toolbar toolbarAlertsSettings;
  @BindView(R.id.tg_temperature_notification) ToggleButton tgTemperatureNotification;
  @BindView(R.id.tg_precipitation_notification) ToggleButton tgPrecipitationNotification;
  /**
   * These mirror the toggles' checked states so that a row tap can invert them. setViews and the
   * change listeners both keep them in step.
   */
  private boolean isPrecipitationNotification = false;
  private boolean isTemperatureNotification = false;
  private AlertsPresenter mPresenter;
  private Context mContext;

  @Override
  public int getLayoutId() {
    return R.layout.fragment_settings_alerts;
  }

  @OnClick(R.id.fr_alerts_settings)
  public void onViewClicked() {
  }

  @Override public void setActionForViews() {
    toolbarAlertsSettings.setNavigationOnClickListener(view -> {
      getFragmentManager().popBackStack();
    });

    tgPrecipitationNotification.setOnCheckedChangeListener((compoundButton, isChecked) -> {
      isPrecipitationNotification = isChecked;
      mPresenter.setOnOffPrecipitationNotification(isChecked);
    });

    tgTemperatureNotification.setOnCheckedChangeListener((compoundButton, isChecked) -> {
      isTemperatureNotification = isChecked;
      mPresenter.setOnOffTemperatureNotification(isChecked);
    });
  }

  @Override public void onCreateView() {
    mContext = getContext();
    mPresenter = new AlertsPresenter(mContext);
    mPresenter.attachView(this);
    mPresenter.initData();
  }

  @Override public void setViews(boolean isTemperature, boolean isPrecipitation) {
    isPrecipitationNotification = isPrecipitation;
    isTemperatureNotification = isTemperature;
    tgTemperatureNotification.setChecked(isTemperature);
    tgPrecipitationNotification.setChecked(isPrecipitation);
  }

  @OnClick({ R.id.fr_temperature_notification_settings, R.id.fr_precipitation_notification_settings })
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.fr_temperature_notification_settings:
        // setChecked with a changed value fires the toggle's change listener. A row tap is
        // therefore saved through the presenter just like tapping the toggle itself.
        isTemperatureNotification = !isTemperatureNotification;
        tgTemperatureNotification.setChecked(isTemperatureNotification);
        break;
      case R.id.fr_precipitation_notification_settings:
        isPrecipitationNotification = !isPrecipitationNotification;
        tgPrecipitationNotification.setChecked(isPrecipitationNotification);
        break;
    }
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    mPresenter.detachView();
  }
}
