/*
 * View contract for the unit settings screen: it receives the stored units so the screen can
 * select matching options.
 */
package com.valdebex.weatheraccurate.forecast.ui.settings.fragment.units;

import com.valdebex.weatheraccurate.forecast.data.model.settings.AppUnits;
import com.valdebex.weatheraccurate.forecast.ui.base.BaseMvpView;

public interface UnitMvp extends BaseMvpView {
    void setUnitForViews(AppUnits _units);
}
