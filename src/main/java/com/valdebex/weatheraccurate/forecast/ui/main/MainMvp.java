/*
 * Callbacks the main presenter uses to drive MainActivity: filling and selecting pager pages,
 * opening search, showing the rate dialog, requesting location access and settings resolution, and
 * finishing the screen.
 */
package com.valdebex.weatheraccurate.forecast.ui.main;

import com.google.android.gms.common.api.Status;
import com.valdebex.weatheraccurate.forecast.data.model.address.Address;
import com.valdebex.weatheraccurate.forecast.ui.base.BaseMvpView;

import java.util.List;

public interface MainMvp extends BaseMvpView {

    void setListAddressForViewPager(List<Address> addressList);

    void setCurrentViewPager(int currentPage);

    void startSearchActivityIfNeeded();

    void showDialogRateOnPage();

    void requestPermissionLocation();

    void startResolutionForResult(Status status);

    void finishMainActivity();

}
