/*
 * Lists the calls the location-list presenter makes on its view: the current-location switch
 * state, the address list with unit settings, removal of one item, and a request to force the
 * switch back on.
 */
package com.valdebex.weatheraccurate.forecast.ui.mylocation;

import com.valdebex.weatheraccurate.forecast.data.model.address.Address;
import com.valdebex.weatheraccurate.forecast.data.model.settings.AppUnits;
import com.valdebex.weatheraccurate.forecast.ui.base.BaseMvpView;

import java.util.List;

public interface MyLocationMvp extends BaseMvpView {
    void setCheckCurrentLocation(boolean isCheck);
    void setListAddressForViews(List<Address> mListAddress ,AppUnits mAppUnits);
    void notifyItemRemoveAdapter(int position);
    /**
     * Used when switching current location off is refused, so the view can re-check the switch.
     */
    void shouldKeepCurrentLocation(boolean isCheck);
}
