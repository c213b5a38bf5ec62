package com.valdebex.weatheraccurate.forecast.widgets.adapter;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.widget.RemoteViewsService;
import android.widget.TextView;

import com.valdebex.weatheraccurate.forecast.AppTestBase;
import com.valdebex.weatheraccurate.forecast.R;
import com.valdebex.weatheraccurate.forecast.data.local.database.DatabaseHelper;
import com.valdebex.weatheraccurate.forecast.data.model.weather.DataDay;
import com.valdebex.weatheraccurate.forecast.widgets.helper.WidgetDataServiceTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;

public class WidgetDailyFactoryTest extends AppTestBase {

    @Test
    public void eachRowShowsAStoredDayInOrder() {
        Application app = RuntimeEnvironment.getApplication();
        WidgetDataServiceTest.storePlace();
        DatabaseHelper db = new DatabaseHelper(app);
        List<DataDay> days = db.getListDataDailyWeather(db.getWeatherWithAddressName("Lyon, France").getDailyId());
        // as WidgetProviderDaily4x2 asks for its list, served as the launcher binds it
        Intent intent = new Intent(app, WidgetDailyService.class).putExtra(AppWidgetManager.ACTION_APPWIDGET_BIND, 7);
        RemoteViewsService.RemoteViewsFactory factory =
                Robolectric.buildService(WidgetDailyService.class).create().get().onGetViewFactory(intent);
        factory.onCreate();
        idleUntil(() -> text(factory, 0, R.id.tv_temp_max_item_widget_daily).length() > 0);

        assertEquals(6, factory.getCount());
        for (int i = 0; i < factory.getCount(); i++) {
            assertEquals(Math.round(days.get(i).getTemperatureMax()) + "°", text(factory, i, R.id.tv_temp_max_item_widget_daily));
            assertEquals(Math.round(days.get(i).getTemperatureMin()) + "°", text(factory, i, R.id.tv_temp_min_item_widget_daily));
        }
    }

    private static String text(RemoteViewsService.RemoteViewsFactory factory, int row, int id) {
        return ((TextView) factory.getViewAt(row).apply(RuntimeEnvironment.getApplication(), null).findViewById(id)).getText().toString();
    }
}
