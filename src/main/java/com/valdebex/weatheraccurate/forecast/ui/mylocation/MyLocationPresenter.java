/*
 * Loads the saved addresses and the current-location setting from DatabaseHelper and passes them
 * to the attached MyLocationMvp view. It enforces that at least one location remains, counting the
 * current location, when deleting or disabling. While a view is attached it listens on the default
 * EventBus and reloads the list whenever an address is inserted or deleted.
 */
package com.valdebex.weatheraccurate.forecast.ui.mylocation;

import android.content.Context;

import com.utility.UtilsLib;
import com.valdebex.weatheraccurate.forecast.R;
import com.valdebex.weatheraccurate.forecast.data.eventbus.Event;
import com.valdebex.weatheraccurate.forecast.data.eventbus.MessageEvent;
import com.valdebex.weatheraccurate.forecast.data.local.database.DatabaseHelper;
import com.valdebex.weatheraccurate.forecast.data.model.address.Address;
import com.valdebex.weatheraccurate.forecast.data.model.settings.AppUnits;
import com.valdebex.weatheraccurate.forecast.ui.base.BasePresenter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyLocationPresenter extends BasePresenter<MyLocationMvp> {

    private DatabaseHelper mDataHelper;
    private Context mContext;

    public MyLocationPresenter(Context context) {
        this.mContext = context;
        this.mDataHelper = new DatabaseHelper(context);
    }

    @Override
    public void attachView(MyLocationMvp mvpView) {
        super.attachView(mvpView);
        // Registration is tied to the view's lifetime and matched by unregister in detachView, so
        // events never reach a presenter without a view.
        EventBus.getDefault().register(this);
    }

    @Override
    public void detachView() {
        super.detachView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Sets the switch first, then loads the list. Both steps skip the view update if no view is
     * attached.
     */
    public void initData() {
        boolean isCurrentLocation = mDataHelper.isEnableCurrentLocation();
        if (getMvpView() != null)
            getMvpView().setCheckCurrentLocation(isCurrentLocation);
        fetchAddressData();
    }

    private void fetchAddressData() {
        List<Address> mListAddress = mDataHelper.getListAddressWithOutCurrentLocation();
        AppUnits mAppUnits = mDataHelper.getUnitSetting();
        if (getMvpView() != null)
            getMvpView().setListAddressForViews(mListAddress, mAppUnits);
    }


    private void deleteAtItemAddress(Address address) {
        mDataHelper.removeAddress(address);
    }

    /**
     * Refuses with a toast when current location is off and only one saved address is left, since
     * deleting it would leave none. This method does not refresh the view itself; onEvent reloads
     * the list on EVENT_DELETE_ADDRESS.
     */
    public void handleActionDeleteLocation(Address address) {
        List<Address> mListAddress = mDataHelper.getListAddressWithOutCurrentLocation();
        boolean isCurrentLocation = mDataHelper.isEnableCurrentLocation();

        if (!isCurrentLocation && mListAddress.size() == 1) {
            UtilsLib.showToast(mContext, mContext.getString(R.string.lbl_keep_one_location));
        } else {
            deleteAtItemAddress(address);
        }
    }

    public void handleOnOffCurrentLocation(boolean isCheck) {
        List<Address> mListAddress = mDataHelper.getListAddressWithOutCurrentLocation();
        // Switching off is refused only when no saved address exists. Enabling is always stored.
        if (!isCheck && mListAddress.size() < 1) {
            UtilsLib.showToast(mContext, mContext.getString(R.string.lbl_keep_one_location));
            getMvpView().shouldKeepCurrentLocation(true);
            return;
        }
        mDataHelper.setEnableCurrentLocation(isCheck);
    }

    /**
     * Delivered on the main thread, so the view can be updated directly. Insert and delete events
     * both trigger the same full reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent messageEvent) {
        if (messageEvent.event == Event.EVENT_INSERT_ADDRESS) {
            fetchAddressData();
        }

        if(messageEvent.event == Event.EVENT_DELETE_ADDRESS){
            fetchAddressData();
        }
    }
}
