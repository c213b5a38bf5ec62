/*
 * Expects 3 from each of the three MyRemoteServer getters in the test application, with nothing
 * set by the test itself.
 */
package com.valdebex.weatheraccurate.forecast.utils.analytics;

import android.app.Application;

import com.valdebex.weatheraccurate.forecast.AppTestBase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

public class MyRemoteServerTest extends AppTestBase {

    @Test
    public void withNoRemoteSettingsTheCountsAreTheCallersDefaults() {
        Application app = RuntimeEnvironment.getApplication();
        assertEquals(3, MyRemoteServer.countShowPremium(app));
        assertEquals(3, MyRemoteServer.countryGroup(app));
        assertEquals(3L, MyRemoteServer.getLayoutPremium());
    }
}
