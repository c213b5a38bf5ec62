/*
 * Contract the settings presenter uses to push stored feature flags into the screen that displays
 * them.
 */
package com.valdebex.weatheraccurate.forecast.ui.settings.fragment.features;

import com.valdebex.weatheraccurate.forecast.data.model.AppFeatures;
import com.valdebex.weatheraccurate.forecast.ui.base.BaseMvpView;

public interface FeatureMvp extends BaseMvpView {

    void setOptionFeatureForView(AppFeatures appFeatures);

}
