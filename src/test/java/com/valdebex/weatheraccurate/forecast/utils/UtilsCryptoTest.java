/*
 * Round-trips a small weather JSON through Utils.encrypt and Utils.decrypt with a 16-character
 * key, and expects an empty string rather than an exception when a different key is used.
 */
package com.valdebex.weatheraccurate.forecast.utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

@RunWith(RobolectricTestRunner.class)
public class UtilsCryptoTest {

    @Test
    public void weatherResponsesDecryptWithTheSharedKeyOnly() {
        String json = "{\"latitude\":48.85,\"currently\":{\"temperature\":12.5}}";
        String body = Utils.encrypt(json, "0123456789abcdef");
        assertNotEquals(json, body);
        assertEquals(json, Utils.decrypt(body, "0123456789abcdef"));
        assertEquals("", Utils.decrypt(body, "fedcba9876543210"));
    }
}
