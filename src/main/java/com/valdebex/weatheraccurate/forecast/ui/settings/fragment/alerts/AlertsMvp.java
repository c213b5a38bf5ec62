/*
 * View contract for the alerts screen: receives the two saved notification switch states.
 */
package com.valdebex.weatheraccurate.forecast.ui.settings.fragment.alerts;

import com.valdebex.weatheraccurate.forecast.ui.base.BaseMvpView;

public interface AlertsMvp extends BaseMvpView {
  void setViews(boolean isTemperature, boolean isPrecipitation);
}
