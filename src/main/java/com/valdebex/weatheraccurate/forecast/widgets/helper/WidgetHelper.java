/*
 * Gives widget code read access to the address, unit settings and cached weather kept by a
 * DatabaseHelper. Each instance creates its own DatabaseHelper from the context passed to its
 * constructor. getCurrentAddress picks the first address from one of two database lists, depending
 * on whether current location is enabled. getWeatherByAddress returns an empty Weather for a
 * missing address, so it never returns null for that case.
 */
package com.valdebex.weatheraccurate.forecast.widgets.helper;

import android.content.Context;

import com.valdebex.weatheraccurate.forecast.data.local.database.DatabaseHelper;
import com.valdebex.weatheraccurate.forecast.data.model.address.Address;
import com.valdebex.weatheraccurate.forecast.data.model.settings.AppUnits;
import com.valdebex.weatheraccurate.forecast.data.model.weather.DataDay;
import com.valdebex.weatheraccurate.forecast.data.model.weather.Weather;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class WidgetHelper {
    private Context mContext;
    private DatabaseHelper mDataHelper;

    public WidgetHelper(Context context) {
        mContext = context;
        mDataHelper = new DatabaseHelper(mContext);
    }

    /**
     * A reused buffer that every getCurrentAddress call clears and refills, so it reflects only
     * the latest call.
     */
    private List<Address> listAddress = new ArrayList<>();

    public AppUnits getAppUnit() {
        return mDataHelper.getUnitSetting();
    }

    public Address getCurrentAddress() {
        // Current-location setting on: the first entry of getListAddressLocation is the widget
        // address. Setting off: the list without the current location is used instead.
        if (mDataHelper.isEnableCurrentLocation()) {
            listAddress.clear();
            listAddress.addAll(mDataHelper.getListAddressLocation());
        } else {
            listAddress.clear();
            listAddress.addAll(mDataHelper.getListAddressWithOutCurrentLocation());
        }
        // An empty list yields null, which the providers treat as having no address and answer
        // with their empty layout.
        if (listAddress.isEmpty()) {
            return null;
        }
        return listAddress.get(0);
    }

    public Address getAddressById(long id) {
        return mDataHelper.getAddressById(id);
    }

    public Observable<Weather> getWeatherObservable(Address address) {
        // Looks up the cached weather by address name, then passes it on to load its hourly and
        // daily data.
        Weather weather = mDataHelper.getWeatherWithAddressName(address.formatted_address);
        return mDataHelper.getHourlyDailyWeatherObservable(weather);
    }

    public Weather getWeatherByAddress(Address address) {
        // A null address or a null formatted_address yields a new empty Weather rather than null.
        if (address != null && address.formatted_address != null) {
            return mDataHelper.getWeatherWithAddressName(address.formatted_address);
        }

        return new Weather();
    }

    public List<DataDay> getListDataDaily(Long weatherId) {
        return mDataHelper.getListDataDailyWeather(weatherId);
    }

}
