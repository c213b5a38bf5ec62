package com.valdebex.weatheraccurate.forecast;

import com.valdebex.weatheraccurate.forecast.data.local.database.DatabaseHelper;
import com.valdebex.weatheraccurate.forecast.data.model.address.Address;
import com.valdebex.weatheraccurate.forecast.data.model.weather.Weather;
import com.valdebex.weatheraccurate.forecast.utils.Utils;

import org.robolectric.RuntimeEnvironment;

import stubs.server.WeatherModel;

/** Test fixture: a stored place with fresh weather (the stand-in's forecast), as the app saves it. */
public final class StoredPlace {

    private StoredPlace() {
    }

    public static Weather paris() {
        double lat = 48.8566;
        double lng = 2.3522;
        String json = WeatherModel.forecast(lat, lng, System.currentTimeMillis() / 1000, 24, 8, false);
        Weather weather = Utils.parserObject(json, Weather.class);
        weather.setAddressFormatted("Paris, France");
        weather.setUpdatedTime(System.currentTimeMillis());
        DatabaseHelper db = new DatabaseHelper(RuntimeEnvironment.getApplication());
        db.observableSaveWeatherData(weather).blockingFirst();
        Address address = new Address();
        address.id = 1L;
        address.formatted_address = "Paris, France";
        address.latitude = lat;
        address.longitude = lng;
        address.setWeatherId(weather.getId());
        db.addAddress(address);
        return weather;
    }
}
