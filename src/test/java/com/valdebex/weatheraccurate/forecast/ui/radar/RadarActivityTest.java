/*
 * Tests RadarActivity as reached from the main page. A place is stored, the main page is opened, a
 * given view is tapped, and the started intent is checked and reused to build one or more radar
 * screens; tab() reads whichever fragment fills fr_container_radar. Without a purchase, a get-pro
 * dialog shows, and each of four ways to leave it closes it and finishes the screen. With the
 * in-app product owned, no dialog appears and the tabs switch between the Windy, DarkSky and map
 * fragments. Another test shows how a failed page and the layer menu set visibility, and that the
 * picked overlay carries over to the next radar screen.
 */
package com.valdebex.weatheraccurate.forecast.ui.radar;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.android.billingclient.api.TestStore;
import com.valdebex.weatheraccurate.forecast.StoredPlace;
import com.valdebex.weatheraccurate.forecast.AppTestBase;
import com.valdebex.weatheraccurate.forecast.R;
import com.valdebex.weatheraccurate.forecast.ui.main.MainActivity;
import com.valdebex.weatheraccurate.forecast.ui.proversion.PremiumActivity;
import com.valdebex.weatheraccurate.forecast.ui.radar.fragment.DarkSkyFragment;
import com.valdebex.weatheraccurate.forecast.ui.radar.fragment.MyMapFragment;
import com.valdebex.weatheraccurate.forecast.ui.radar.fragment.WindyFragment;
import com.weather.map.aeris.maps.AerisMapContainerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.function.Consumer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class RadarActivityTest extends AppTestBase {
    private final Application app = RuntimeEnvironment.getApplication();

    /** The radar intent from a tap on the main page (its radar button or mini radar), with a place stored. */
    private Intent radarIntentFromMainPage(int tapped) {
        StoredPlace.store();
        MainActivity main = StoredPlace.mainPage(app, AppTestBase::idleUntil);
        main.findViewById(tapped).performClick();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(RadarActivity.class.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private RadarActivity startRadar(Intent intent) {
        RadarActivity radar = Robolectric.buildActivity(RadarActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return radar;
    }

    private Fragment tab(RadarActivity radar) {
        return radar.getSupportFragmentManager().findFragmentById(R.id.fr_container_radar);
    }

    @Test
    public void unpaidUserGetsTheGetProDialogAndEveryWayOutFinishesTheScreen() {
        // Here the mini radar container on the main page is the tapped view, not the radar button.
        Intent intent = radarIntentFromMainPage(R.id.fr_container_radar);
        Consumer<AlertDialog> close = d -> d.findViewById(R.id.btn_close_dialog_pro).performClick();
        Consumer<AlertDialog> cancel = d -> d.findViewById(R.id.tv_cancel_pro_version).performClick();
        Consumer<AlertDialog> back = AlertDialog::cancel;
        Consumer<AlertDialog> upgrade = d -> d.findViewById(R.id.view_upgrade_radar).performClick();
        // The same intent builds a new RadarActivity in each round, so each way out is checked on
        // a fresh dialog.
        for (Consumer<AlertDialog> wayOut : Arrays.asList(close, cancel, back, upgrade)) {
            RadarActivity radar = startRadar(intent);
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            assertNotNull(dialog.findViewById(R.id.view_upgrade_radar));
            wayOut.accept(dialog);
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(dialog.isShowing());
            assertTrue(radar.isFinishing());
        }
        // After the radar intent taken earlier, the next started screen must be PremiumActivity.
        assertEquals(PremiumActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void purchasedUserGetsWindyAtThePlaceThenDarkSkyAndTheMap() {
        // Records the in-app product as owned before the main page opens, which unlocks the radar.
        TestStore.addPurchase("weatherforecast001", "inapp");
        Intent intent = radarIntentFromMainPage(R.id.btn_radar_main);
        // Dialogs are counted before the radar starts, so the check below proves it adds none.
        int dialogs = ShadowDialog.getShownDialogs().size();
        RadarActivity radar = startRadar(intent);
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
        assertFalse(radar.isFinishing());

        assertTrue(tab(radar) instanceof WindyFragment);
        WebView windy = tab(radar).getView().findViewById(R.id.ww_radar);
        // The Windy tab loads its page as data with a base URL; its script carries the place's
        // coordinates and the wind overlay.
        String page = shadowOf(windy).getLastLoadDataWithBaseURL().data;
        assertTrue(page.contains("lat: 48.85,") && page.contains("lon: 2.35,"));
        assertTrue(page.contains("W.store.set('overlay','wind')"));

        // Each tab button replaces the fragment in the container; idling lets the transaction
        // commit before tab() reads it.
        radar.findViewById(R.id.btn_dark_sky).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(tab(radar) instanceof DarkSkyFragment);
        WebView darkSky = tab(radar).getView().findViewById(R.id.ww_dark_sky);
        // The DarkSky tab loads a URL, not data, for the temperature layer at the same
        // coordinates.
        assertTrue(shadowOf(darkSky).getLastLoadedUrl().startsWith("https://maps.darksky.net/@temperature,48.85,2.35,"));

        // The btn_noaa button shows MyMapFragment, whose view holds an Aeris map container.
        radar.findViewById(R.id.btn_noaa).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(tab(radar) instanceof MyMapFragment);
        assertTrue(tab(radar).getView().findViewById(R.id.map_view) instanceof AerisMapContainerView);
    }

    @Test
    public void aFailedPageShowsNoDataUntilALayerPickedInTheMenuSwitchesTheOverlayThatIsKeptForTheNextPage() {
        TestStore.addPurchase("weatherforecast001", "inapp");
        Intent intent = radarIntentFromMainPage(R.id.btn_radar_main);
        RadarActivity radar = startRadar(intent);
        View page = tab(radar).getView();
        WebView windy = page.findViewById(R.id.ww_radar);
        // one of the page's scripts fails to load (there is no network here): the map stays
        shadowOf(windy).getWebViewClient().onReceivedError(windy, request(false), null);
        assertEquals(View.VISIBLE, windy.getVisibility());
        // the page itself fails
        shadowOf(windy).getWebViewClient().onReceivedError(windy, request(true), new WebResourceError() {
            public int getErrorCode() {
                return WebViewClient.ERROR_HOST_LOOKUP;
            }

            public CharSequence getDescription() {
                return "net::ERR_NAME_NOT_RESOLVED";
            }
        });
        // A main-frame error hides the web view and shows the no-data frame in its place.
        assertEquals(View.GONE, windy.getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.fr_no_data).getVisibility());

        // The layer menu lists 6 layers; the click at position 3 picks rain.
        page.findViewById(R.id.btn_menu_layer).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView layers = page.findViewById(R.id.rv_menu_layer);
        assertEquals(6, layers.getAdapter().getItemCount());
        layers.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.fr_radar_type).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The overlay is changed by running a script in the loaded page, not by loading the page
        // again.
        assertEquals("javascript:W.store.set('overlay','rain')\n", shadowOf(windy).getLastLoadedUrl());
        assertEquals(View.VISIBLE, windy.getVisibility());
        // Picking a layer shows the web view again and closes the layer panel.
        assertEquals(View.GONE, page.findViewById(R.id.fr_panel_radar).getVisibility());

        // A new radar screen from the same intent must start with rain in its page, so the pick is
        // kept beyond the screen.
        RadarActivity again = startRadar(intent);
        WebView next = tab(again).getView().findViewById(R.id.ww_radar);
        assertTrue(shadowOf(next).getLastLoadDataWithBaseURL().data.contains("W.store.set('overlay','rain')"));
    }

    /**
     * A dynamic proxy is used as the request: getUrl returns Uri.EMPTY, and every other method
     * returns forMainFrame, which is what isForMainFrame reads.
     */
    private static WebResourceRequest request(boolean forMainFrame) {
        return (WebResourceRequest) Proxy.newProxyInstance(RadarActivityTest.class.getClassLoader(),
                new Class<?>[]{WebResourceRequest.class},
                (proxy, method, args) -> method.getName().equals("getUrl") ? Uri.EMPTY : forMainFrame);
    }
}
