/*
 * Tests the search screen. Typing into et_action_search fills rv_suggest_location asynchronously,
 * so each test waits with idleUntil for the item count it needs. The first test opens search from
 * the main page's add button, picks the first suggestion, and expects one stored place with
 * matching coordinates and forecast and its name on the main page. The second expects an unmatched
 * name to empty a filled list, keep the list visible and the no-location text hidden, and store
 * nothing.
 */
package com.valdebex.weatheraccurate.forecast.ui.search;

import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.valdebex.weatheraccurate.forecast.AppTestBase;
import com.valdebex.weatheraccurate.forecast.R;
import com.valdebex.weatheraccurate.forecast.data.local.database.DatabaseHelper;
import com.valdebex.weatheraccurate.forecast.data.model.address.Address;
import com.valdebex.weatheraccurate.forecast.data.model.weather.Weather;
import com.valdebex.weatheraccurate.forecast.ui.main.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 13: search a place by name (Places stand-in over tzdata), pick it, store it with its weather. */
public class SearchLocationTest extends AppTestBase {

    @Test
    public void aPickedPlaceIsStoredWithItsWeatherAndShownOnTheMainPage() {
        Application app = RuntimeEnvironment.getApplication();
        ActivityController<MainActivity> page = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = page.get();
        main.findViewById(R.id.btn_add_location_main).performClick();
        // The add button must start SearchLocationActivity; its intent builds the screen, so the
        // pick reaches the same main page.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(SearchLocationActivity.class.getName(), next.getComponent().getClassName());
        ActivityController<SearchLocationActivity> screen = Robolectric.buildActivity(SearchLocationActivity.class, next).setup();
        SearchLocationActivity search = screen.get();

        RecyclerView list = type(search, "Paris");
        idleUntil(() -> list.getAdapter().getItemCount() > 0);
        // Measure and layout create the row views, so getChildAt(0) is not null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        View first = list.getChildAt(0);
        // A suggestion is split into a main line, "Paris", and a second line, "France".
        assertEquals("Paris", ((TextView) first.findViewById(R.id.tv_item_address_search)).getText().toString());
        assertEquals("France", ((TextView) first.findViewById(R.id.tv_second_address)).getText().toString());

        first.performClick();
        // Picking a suggestion finishes the screen; the database is read only after that.
        idleUntil(search::isFinishing);
        List<Address> stored = new DatabaseHelper(app).getListAddressLocation();
        assertEquals(1, stored.size());
        Address paris = stored.get(0);
        assertEquals("Paris, France", paris.formatted_address);
        // Latitude 48.867 must match within 0.001, and the forecast's latitude, a string, is
        // parsed and must match the same place.
        assertEquals(48.867, paris.latitude, 0.001);
        Weather weather = paris.getWeather();
        assertEquals(paris.latitude, Double.parseDouble(weather.getLatitude()), 0.001);
        assertEquals("Europe/Paris", weather.getTimezone());
        TextView shown = main.findViewById(R.id.tv_address_main);
        // The main page's label updates asynchronously, so the test waits for the text instead of
        // reading it once.
        idleUntil(() -> "Paris, France".equals(shown.getText().toString()));
        screen.destroy();
        page.destroy();
    }

    @Test
    public void anUnmatchedNameShowsAnEmptyList() {
        ActivityController<SearchLocationActivity> screen = Robolectric.buildActivity(SearchLocationActivity.class).setup();
        SearchLocationActivity search = screen.get();
        // Filling the list first shows that the unmatched name clears shown rows, rather than the
        // list never filling.
        RecyclerView list = type(search, "Paris");
        idleUntil(() -> list.getAdapter().getItemCount() > 0);
        type(search, "Qwxzy");
        idleUntil(() -> list.getAdapter().getItemCount() == 0);
        // An empty result keeps the list visible and leaves the no-location text hidden.
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(View.GONE, search.findViewById(R.id.tv_no_location).getVisibility());
        // Typing alone stores nothing; only a pick saves a place.
        assertTrue(new DatabaseHelper(search).getListAddressLocation().isEmpty());
        screen.destroy();
    }

    /**
     * Setting the text is what starts the search here; the same list view is returned on each
     * call, so a test can keep using it.
     */
    private static RecyclerView type(SearchLocationActivity search, String text) {
        ((EditText) search.findViewById(R.id.et_action_search)).setText(text);
        return search.findViewById(R.id.rv_suggest_location);
    }
}
