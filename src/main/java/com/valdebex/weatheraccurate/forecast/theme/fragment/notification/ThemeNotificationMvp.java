/*
 * View side of NotificationPresenter: receives the 0-based position to mark as checked.
 */
package com.valdebex.weatheraccurate.forecast.theme.fragment.notification;

import com.valdebex.weatheraccurate.forecast.ui.base.BaseMvpView;

public interface ThemeNotificationMvp extends BaseMvpView {
    void setPositionChecked(int position);
}
