/*
 * Keeps the saved ongoing-notification style and the fragment's checked item in step. The database
 * stores the style as a 1-based number, and the view works with 0-based positions. Every call to
 * the view is skipped while no view is attached.
 */
package com.valdebex.weatheraccurate.forecast.theme.fragment.notification;

import android.content.Context;

import com.utility.UtilsLib;
import com.valdebex.weatheraccurate.forecast.R;
import com.valdebex.weatheraccurate.forecast.data.local.database.DatabaseHelper;
import com.valdebex.weatheraccurate.forecast.notification.helper.NotificationHelper;
import com.valdebex.weatheraccurate.forecast.ui.base.BasePresenter;

public class NotificationPresenter extends BasePresenter<ThemeNotificationMvp> {
    private Context mContext;
    private DatabaseHelper mDataHelper;

    public NotificationPresenter(Context context) {
        this.mContext = context;
        mDataHelper = new DatabaseHelper(mContext);
    }

    public void initData() {
        // Turns the stored 1-based type into a 0-based list position, so a stored type 2 checks
        // position 1.
        int position = mDataHelper.getTypeOngoingNotification() - 1;
        if (getMvpView() != null) {
            getMvpView().setPositionChecked(position);
        }
    }

    /**
     * Starts the service only when ongoing notifications are on; otherwise it just shows a toast.
     * In both cases the new type is still saved and checked. The service start comes before the
     * new type is written.
     */
    public void setPushOngoingNotification(int typeOngoingNotification) {
        if (mDataHelper.isOnGoingNotification()) {
            NotificationHelper.startOngoingNotificationService(mContext);
        } else {
            UtilsLib.showToast(mContext, mContext.getResources().getString(R.string.lbl_you_need_enable));
        }
        mDataHelper.setTypeOngoingNotification(typeOngoingNotification);
        if (getMvpView() != null) {
            getMvpView().setPositionChecked(typeOngoingNotification - 1);
        }
    }

    /**
     * Returns the stored 1-based type as it is, not the 0-based position that initData passes to
     * the view.
     */
    public int getPositionChecked() {
        return mDataHelper.getTypeOngoingNotification();
    }
}
