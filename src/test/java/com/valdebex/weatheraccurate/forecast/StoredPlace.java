package com.valdebex.weatheraccurate.forecast;

import android.app.Application;
import android.os.Looper;
import android.widget.TextView;

import com.valdebex.weatheraccurate.forecast.data.local.database.DatabaseHelper;
import com.valdebex.weatheraccurate.forecast.data.model.address.Address;
import com.valdebex.weatheraccurate.forecast.data.model.weather.Weather;
import com.valdebex.weatheraccurate.forecast.ui.main.MainActivity;
import com.valdebex.weatheraccurate.forecast.utils.Utils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import stubs.server.WeatherModel;

import static org.robolectric.Shadows.shadowOf;

/**
 * Test fixture: a stored place with a fresh 24-hour forecast (the stand-in's, so nothing is
 * fetched), as the app saves it, and its main page.
 */
public final class StoredPlace {
    public static final String PLACE = "Paris, France";

    private StoredPlace() {
    }

    public static Weather store() {
        return store(weather -> { });
    }

    /** The forecast's values set by values before it is stored. */
    public static Weather store(Consumer<Weather> values) {
        DatabaseHelper db = new DatabaseHelper(RuntimeEnvironment.getApplication());
        Weather weather = Utils.parserObject(
                WeatherModel.forecast(48.85, 2.35, System.currentTimeMillis() / 1000, 24, 8, false), Weather.class);
        values.accept(weather);
        weather.setAddressFormatted(PLACE);
        weather.setUpdatedTime(System.currentTimeMillis());
        db.observableSaveWeatherData(weather).blockingFirst();
        Address address = new Address();
        address.formatted_address = PLACE;
        address.latitude = 48.85;
        address.longitude = 2.35;
        db.addAddressObservable(address, weather).blockingFirst();
        return weather;
    }

    /** Starts the main page and lets its timers run (with idleUntil) until it shows the place's hours. */
    public static MainActivity mainPage(Application app, Consumer<BooleanSupplier> idleUntil) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idleUntil.accept(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return PLACE.contentEquals(((TextView) main.findViewById(R.id.tv_address_main)).getText())
                    && main.findViewById(R.id.rv_hourly_weather) != null;
        });
        while (shadowOf(app).getNextStartedActivity() != null) {
            // drops the location-permission request of the first start
        }
        return main;
    }
}
