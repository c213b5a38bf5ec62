/*
 * Checks two WeatherUtils date helpers at fixed instants measured from NEW_YEAR: which part of the
 * day a precipitation period starts in, and the day and month of the next full moon.
 */
package com.valdebex.weatheraccurate.forecast.utils;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class WeatherUtilsTest {
    /** 2026-01-01 00:00 UTC. */
    private static final long NEW_YEAR = 1767225600L;

    @Test
    public void precipitationPeriodsStartAtTheLocalPartOfTheDay() {
        Context context = RuntimeEnvironment.getApplication();
        String[] first = {"Overnight", "Early morning", "Morning", "Afternoon", "Evening", "Night"};
        int[] hours = {2, 5, 9, 15, 19, 22};
        for (int i = 0; i < hours.length; i++) {
            // Epoch seconds plus the hour offset, converted to milliseconds. With the zone UTC,
            // the local hour equals hours[i]; for example, 9 gives 32,400 s after NEW_YEAR.
            long time = (NEW_YEAR + hours[i] * 3600L) * 1000L;
            assertEquals(first[i], WeatherUtils.getKeyPrecipitationAddress(time, "UTC", context)[0]);
        }
    }

    @Test
    public void theNextFullMoonFallsWithinOneLunarMonth() {
        // A first-quarter moon is full about 7.4 days later, a waning one about 22.1 days later.
        assertEquals("08/01", WeatherUtils.datePhaseFullMoon(0, NEW_YEAR, 0.25));
        // With 0.5 as full, 0.25 is a quarter of a 29.53-day cycle before full (7.38 days) and
        // 0.75 is three quarters (22.15 days); results are day/month.
        assertEquals("23/01", WeatherUtils.datePhaseFullMoon(0, NEW_YEAR, 0.75));
    }
}
