/*
 * Places each widget provider on Robolectric's home screen, draws it, and checks what the first
 * one shows and where taps lead. PROVIDERS lists the eleven BaseAppWidget subclasses;
 * WidgetDataServiceTest also places them through place. One test stores Lyon and its weather first
 * and expects the first 4x2 widget to show its temperature and name and to open SplashActivity.
 * The other stores nothing and expects the hourly and daily list widgets to open
 * SearchLocationActivity.
 */
package com.valdebex.weatheraccurate.forecast.widgets.view;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.view.View;
import android.widget.TextView;

import com.valdebex.weatheraccurate.forecast.AppTestBase;
import com.valdebex.weatheraccurate.forecast.R;
import com.valdebex.weatheraccurate.forecast.data.local.database.DatabaseHelper;
import com.valdebex.weatheraccurate.forecast.ui.search.SearchLocationActivity;
import com.valdebex.weatheraccurate.forecast.ui.splash.SplashActivity;
import com.valdebex.weatheraccurate.forecast.widgets.BaseAppWidget;
import com.valdebex.weatheraccurate.forecast.widgets.helper.WidgetDataServiceTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The home screen is Robolectric's AppWidgetManager: createWidget places a widget and runs its provider's update. */
public class WidgetProvidersTest extends AppTestBase {
    /**
     * Every entry must extend BaseAppWidget and have a public no-argument constructor, or place
     * throws.
     */
    public static final Class<?>[] PROVIDERS = {WidgetProviderInfo4x2.class, WidgetProviderInfo4x1.class,
            WidgetProviderInfo_4x2_Black.class, WidgetProviderInfo_Draw4x2.class, WidgetProvider_Transparent4x2.class,
            WidgerProvider_Transparent_2_4x2.class, WidgetProvider_Transparent_1x1.class, WidgetProvider_Transparent_2x1.class,
            WidgetProvider_Transparent_4x3_circle.class, WidgetProviderDaily4x2.class, WidgetProviderHourly5x1.class};

    private final Application app = RuntimeEnvironment.getApplication();
    private final ShadowAppWidgetManager home = shadowOf(AppWidgetManager.getInstance(app));

    /**
     * A throwaway instance supplies the layout id; createWidget places the widget with that layout
     * and returns its id, which the tests use to look it up.
     */
    public static int place(ShadowAppWidgetManager home, Class<?> provider) throws Exception {
        return home.createWidget(provider.asSubclass(BaseAppWidget.class),
                provider.asSubclass(BaseAppWidget.class).newInstance().getLayoutId());
    }

    @Test
    public void everyProviderDrawsTheStoredPlaceAndItsTapOpensTheApp() throws Exception {
        WidgetDataServiceTest.storePlace();
        int[] ids = new int[PROVIDERS.length];
        for (int i = 0; i < PROVIDERS.length; i++) {
            ids[i] = place(home, PROVIDERS[i]);
            // updateWidget itself, since onUpdate swallows its errors; the home screen applies the views
            ((BaseAppWidget) home.getAppWidgetProviderFor(ids[i])).updateWidget(app, AppWidgetManager.getInstance(app), ids[i]);
        }
        DatabaseHelper db = new DatabaseHelper(app);
        // Only the first provider's views are checked; the others only have to update without
        // throwing.
        View widget = home.getViewFor(ids[0]);
        long temperature = Math.round(db.getWeatherWithAddressName("Lyon, France").getCurrently().getTemperature());
        // The widget joins the rounded temperature and °C with no space, for example 13°C.
        assertEquals(temperature + "°C", ((TextView) widget.findViewById(R.id.tv_temperature_widget)).getText().toString());
        assertEquals("Lyon, France", ((TextView) widget.findViewById(R.id.tv_address_name_widget)).getText().toString());
        // The tap target is looked up by id in the drawn views, so this layout must contain
        // rl_widget_4x2.
        widget.findViewById(R.id.rl_widget_4x2).performClick();
        assertEquals(SplashActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void emptyWidgetTapOpensTheSearchScreen() throws Exception {
        for (Class<?> provider : new Class<?>[]{WidgetProviderHourly5x1.class, WidgetProviderDaily4x2.class}) {
            // No place is stored in this test, so these widgets are drawn without weather data.
            View widget = home.getViewFor(place(home, provider));
            // Both layouts must contain ll_widget_daily; each pass of the loop takes its own
            // started intent off the list.
            widget.findViewById(R.id.ll_widget_daily).performClick();
            assertEquals(SearchLocationActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
