/*
 * Reads and writes the temperature and precipitation alert switches for the alerts screen.
 * initData pushes both stored flags to the attached view, so attachView must come first. Each
 * setter starts or cancels the matching notification through NotificationHelper, then stores the
 * new flag in the database.
 */
package com.valdebex.weatheraccurate.forecast.ui.settings.fragment.alerts;

import android.content.Context;

import com.valdebex.weatheraccurate.forecast.data.local.database.DatabaseHelper;
import com.valdebex.weatheraccurate.forecast.notification.helper.NotificationHelper;
import com.valdebex.weatheraccurate.forecast.ui.base.BasePresenter;

public class AlertsPresenter extends BasePresenter<AlertsMvp> {

  private Context mContext;
  private DatabaseHelper mDataHelper;

  public AlertsPresenter(Context context) {
    super();
    mContext = context;
    mDataHelper = new DatabaseHelper(context);
  }

  public void initData() {
    // Without an attached view the stored flags are not read at all.
    if (getMvpView() != null) {
      getMvpView().setViews(mDataHelper.isTemperatureNotification(), mDataHelper.isPrecipitationNotification());
    }
  }

  public void setOnOffTemperatureNotification(boolean isOn) {
    if (isOn) {
      NotificationHelper.startTemperatureNotification();
    } else {
      NotificationHelper.cancelTemperatureNotification();
    }
    mDataHelper.setTemperatureNotification(isOn);
  }

  public void setOnOffPrecipitationNotification(boolean isOn) {
    if (isOn) {
      NotificationHelper.startPrecipitationNotification();
    } else {
      NotificationHelper.cancelPrecipitationNotification();
    }
    mDataHelper.setPrecipitationNotification(isOn);
  }
}
