/*
 * Checks that WeatherDataService, started with an address id, fetches the forecast for that stored
 * address and saves it linked to the address. The test stores an address with id 7, starts the
 * service with that id under "KEY_ADDRESS_ID", and waits until the address has weather. It then
 * reads the weather back by id and by formatted name.
 */
package com.valdebex.weatheraccurate.forecast.ui.controllers;

import android.app.Application;
import android.content.Intent;

import com.valdebex.weatheraccurate.forecast.AppTestBase;
import com.valdebex.weatheraccurate.forecast.data.local.database.DatabaseHelper;
import com.valdebex.weatheraccurate.forecast.data.model.address.Address;
import com.valdebex.weatheraccurate.forecast.data.model.weather.Weather;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class WeatherDataServiceTest extends AppTestBase {

    @Test
    public void aStoredPlaceGetsItsWeatherFetchedParsedAndStored() {
        Application app = RuntimeEnvironment.getApplication();
        DatabaseHelper db = new DatabaseHelper(app);
        Address place = new Address();
        place.setId(7L);
        place.formatted_address = "Tokyo, Japan";
        place.latitude = 35.68;
        place.longitude = 139.76;
        // The service is given only the id, so the address must be stored before the service
        // starts.
        db.addAddress(place);
        // This is taken before the start, so an updated time at or after it shows that this run
        // wrote the weather.
        long start = System.currentTimeMillis();

        Robolectric.buildService(WeatherDataService.class,
                new Intent(app, WeatherDataService.class).putExtra("KEY_ADDRESS_ID", 7L)).create().startCommand(0, 1);
        idleUntil(() -> db.getAddressById(7L).getWeather() != null);

        Weather weather = db.getAddressById(7L).getWeather();
        assertEquals("Tokyo, Japan", weather.getAddressFormatted());
        assertEquals("Asia/Tokyo", weather.getTimezone());
        assertTrue(weather.getUpdatedTime() >= start);
        assertEquals(24, weather.getHourly().getData().size());
        assertEquals(8, weather.getDaily().getData().size());
        // Looking the row up by address name must give the same weather id, so the weather is
        // reachable by name as well as by address id.
        assertEquals(weather.getId(), db.getWeatherWithAddressName("Tokyo, Japan").getId());
    }
}
