/*
 * Fills two fresh containers through ut.inflateSmartBannerAds, one before and one after
 * Utils.verifyPurchase(app, true). It expects an AdView as the first child only in the first
 * container.
 */
package com.valdebex.weatheraccurate.forecast.corebase;

import android.app.Application;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.corebase.ut;
import com.valdebex.weatheraccurate.forecast.AppTestBase;
import com.valdebex.weatheraccurate.forecast.utils.Utils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class UtBannerTest extends AppTestBase {

    @Test
    public void aBannerIsRequestedUntilTheAppIsPurchased() {
        Application app = RuntimeEnvironment.getApplication();
        FrameLayout unpaid = new FrameLayout(app);
        ut.inflateSmartBannerAds(app, unpaid);
        assertTrue(unpaid.getChildAt(0) instanceof AdView);

        // Marking the purchase between the two calls separates the cases. A new container is used
        // so the earlier AdView cannot affect the expected child count of 0.
        Utils.verifyPurchase(app, true);
        FrameLayout purchased = new FrameLayout(app);
        ut.inflateSmartBannerAds(app, purchased);
        assertEquals(0, purchased.getChildCount());
    }
}
