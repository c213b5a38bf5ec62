/*
 * Runs the hourly and daily list widget factories as a widget host would and compares each of
 * their six rows with the database rows of the place they should show. The factories come from
 * their services' onGetViewFactory, are created once, and are then asked to re-read with
 * onDataSetChanged. The second read follows a change of stored places, so a factory that kept the
 * first place's data would fail.
 */
package com.valdebex.weatheraccurate.forecast.widgets.adapter;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.widget.RemoteViewsService;
import android.widget.TextView;

import com.valdebex.weatheraccurate.forecast.AppTestBase;
import com.valdebex.weatheraccurate.forecast.R;
import com.valdebex.weatheraccurate.forecast.StoredPlace;
import com.valdebex.weatheraccurate.forecast.data.local.database.DatabaseHelper;
import com.valdebex.weatheraccurate.forecast.data.model.weather.DataDay;
import com.valdebex.weatheraccurate.forecast.data.model.weather.DataHour;
import com.valdebex.weatheraccurate.forecast.data.model.weather.Weather;
import com.valdebex.weatheraccurate.forecast.widgets.helper.WidgetDataServiceTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;

/** The list widgets' factories, called as Android's host calls them: onCreate, onDataSetChanged, then the rows at once. */
public class WidgetListFactoriesTest extends AppTestBase {
    private final Application app = RuntimeEnvironment.getApplication();
    private final DatabaseHelper db = new DatabaseHelper(app);

    @Test
    public void hourlyAndDailyRowsShowTheStoredPlaceAtTheFirstReadAndFollowAChangeOfPlace() {
        WidgetDataServiceTest.storePlace();
        // as the providers ask for their lists, served as the launcher binds them
        Intent intent = new Intent().putExtra(AppWidgetManager.ACTION_APPWIDGET_BIND, 7);
        RemoteViewsService.RemoteViewsFactory hourly =
                Robolectric.buildService(WidgetHourlyService.class).create().get().onGetViewFactory(intent);
        RemoteViewsService.RemoteViewsFactory daily =
                Robolectric.buildService(WidgetDailyService.class).create().get().onGetViewFactory(intent);
        hourly.onCreate();
        daily.onCreate();
        hourly.onDataSetChanged();
        daily.onDataSetChanged();
        assertRows(hourly, daily, "Lyon, France");

        // another place added, the first deleted in My places, then the widgets' update has the host re-read
        StoredPlace.store();
        // The first address without the current location is taken to be Lyon, stored first;
        // removing it leaves the place StoredPlace added as the one to show.
        db.removeAddress(db.getListAddressWithOutCurrentLocation().get(0));
        hourly.onDataSetChanged();
        daily.onDataSetChanged();
        assertRows(hourly, daily, StoredPlace.PLACE);
    }

    private void assertRows(RemoteViewsService.RemoteViewsFactory hourly, RemoteViewsService.RemoteViewsFactory daily, String place) {
        // Expected values come straight from the database for the named place, through its hourly
        // and daily ids.
        Weather weather = db.getWeatherWithAddressName(place);
        List<DataHour> hours = db.getListDataHourWeather(weather.getHourlyId());
        List<DataDay> days = db.getListDataDailyWeather(weather.getDailyId());
        // Both lists must hold exactly six rows; the loop below reads that many from each.
        assertEquals(6, hourly.getCount());
        assertEquals(6, daily.getCount());
        for (int i = 0; i < 6; i++) {
            // Rows show temperatures rounded with Math.round and followed by a degree sign, so
            // 12.5 becomes 13°.
            assertEquals(Math.round(hours.get(i).getTemperature()) + "°", text(hourly, i, R.id.tv_temp_item_widget_hourly));
            assertEquals(Math.round(days.get(i).getTemperatureMax()) + "°", text(daily, i, R.id.tv_temp_max_item_widget_daily));
            assertEquals(Math.round(days.get(i).getTemperatureMin()) + "°", text(daily, i, R.id.tv_temp_min_item_widget_daily));
        }
    }

    private String text(RemoteViewsService.RemoteViewsFactory factory, int row, int id) {
        // getViewAt gives RemoteViews; apply inflates them into real views with no parent, so the
        // TextView can be read.
        return ((TextView) factory.getViewAt(row).apply(app, null).findViewById(id)).getText().toString();
    }
}
