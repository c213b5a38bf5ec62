/*
 * Tests AppApiHelper's forecast and time-machine calls against the StubServer, each handing its
 * result to a RequestCallBack. Each test passes an Answer, idles until its callback has fired,
 * then parses the body into Weather with Utils.parserObject and checks the fields. The last test
 * changes the weather.stub.key system property and stops the server. It restores both in finally
 * blocks, so later tests still find a published server under the original key.
 */
package com.valdebex.weatheraccurate.forecast.data.network.api;

import com.valdebex.weatheraccurate.forecast.AppTestBase;
import com.valdebex.weatheraccurate.forecast.data.model.weather.Weather;
import com.valdebex.weatheraccurate.forecast.data.network.RequestApi;
import com.valdebex.weatheraccurate.forecast.data.network.RequestCallBack;
import com.valdebex.weatheraccurate.forecast.utils.Utils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.time.ZoneId;
import java.time.ZonedDateTime;

import stubs.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

public class AppApiHelperTest extends AppTestBase {

    /**
     * JUnit 4 makes a new test instance for each test method, so every test gets its own helper
     * built on the Robolectric application.
     */
    private final AppApiHelper api = new AppApiHelper(RuntimeEnvironment.getApplication());

    /** Records the one answer a call gets. */
    private static class Answer implements RequestCallBack {
        /**
         * Whichever callback fires stores the RequestApi tag here, so done() turns true on success
         * and on failure alike; the field of the other path stays null.
         */
        RequestApi api;
        String body;
        String failure;

        @Override
        public void onSuccess(RequestApi api, String response) {
            this.api = api;
            body = response;
        }

        @Override
        public void onFailure(RequestApi api, String message) {
            this.api = api;
            failure = message;
        }

        /**
         * Relies on the callback passing a non-null RequestApi; it is the wait condition handed to
         * idleUntil.
         */
        boolean done() {
            return api != null;
        }
    }

    @Test
    public void twoPlacesGetDifferentWeatherWithHoursAndDays() {
        Answer paris = new Answer();
        Answer sydney = new Answer();
        // Both requests are in flight before the wait, and idleUntil returns only once both
        // Answers are done.
        api.getWeatherDarkSkyApiCall(48.8566, 2.3522, paris);
        api.getWeatherDarkSkyApiCall(-33.8688, 151.2093, sydney);
        idleUntil(() -> paris.done() && sydney.done());

        // Only the first call's tag is checked; a plain forecast call reports API_WEATHER_DATA.
        assertEquals(RequestApi.API_WEATHER_DATA, paris.api);
        Weather a = Utils.parserObject(paris.body, Weather.class);
        Weather b = Utils.parserObject(sydney.body, Weather.class);
        // The answer's latitude is a string that parses to 48.856, which differs from the 48.8566
        // sent, so the check is against the stub's reply and not an echo of the request.
        assertEquals(48.856, Double.parseDouble(a.latitude), 1e-9);
        assertEquals("Australia/Sydney", b.timezone);
        // The delta of 0.01 makes this fail when the two current temperatures lie within 0.01 of
        // each other.
        assertNotEquals(a.currently.temperature, b.currently.temperature, 0.01);
        // A forecast answer carries 24 hourly entries and 8 daily entries; the test reads one
        // count from each place.
        assertEquals(24, a.hourly.data.size());
        assertEquals(8, b.daily.data.size());
    }

    @Test
    public void timeMachineGivesTheHoursOfTheDayAsked() {
        // A local midnight in the Europe/Paris zone; the request below asks for noon, midnight
        // plus 12 hours.
        ZonedDateTime midnight = ZonedDateTime.of(2020, 6, 15, 0, 0, 0, 0, ZoneId.of("Europe/Paris"));
        Answer answer = new Answer();
        api.getWeatherTimeMachineApiCall(48.8566, 2.3522, midnight.plusHours(12).toEpochSecond(), answer);
        idleUntil(answer::done);

        assertEquals(RequestApi.API_WEATHER_MACHINE_DATA, answer.api);
        Weather day = Utils.parserObject(answer.body, Weather.class);
        assertEquals(24, day.hourly.data.size());
        // The first and 24th hourly entries are local midnight and midnight plus 23 hours, so
        // asking for noon returns the whole local day and not 24 hours centred on the time sent.
        assertEquals(midnight.toEpochSecond(), day.hourly.data.get(0).time);
        assertEquals(midnight.plusHours(23).toEpochSecond(), day.hourly.data.get(23).time);
    }

    @Test
    public void aWrongKeyGivesAnEmptyAnswerAndAStoppedServerAFailure() throws IOException {
        // The current key is kept so the finally block can put it back for the later tests.
        String key = System.getProperty("weather.stub.key");
        Answer wrongKey = new Answer();
        // Any value different from the configured key is enough here.
        System.setProperty("weather.stub.key", "0123456789abcdef");
        try {
            api.getWeatherDarkSkyApiCall(48.8566, 2.3522, wrongKey);
            idleUntil(wrongKey::done);
        } finally {
            System.setProperty("weather.stub.key", key);
        }
        // A rejected key still arrives through onSuccess, with an empty body that the parser turns
        // into null.
        assertEquals("", wrongKey.body);
        assertNull(Utils.parserObject(wrongKey.body, Weather.class));

        Answer stopped = new Answer();
        // With the server stopped, the request reaches onFailure. The finally block starts and
        // publishes the server again even if the wait throws.
        StubServer.stop();
        try {
            api.getWeatherDarkSkyApiCall(48.8566, 2.3522, stopped);
            idleUntil(stopped::done);
        } finally {
            StubServer.start(0);
            StubServer.publish();
        }
        // A null body proves onSuccess was never called, and a non-null failure proves onFailure
        // was.
        assertNull(stopped.body);
        assertNotNull(stopped.failure);
    }
}
