/*
 * Builds the fixed catalogues used by the theme picker: the current system wallpaper as a
 * Drawable, and lists of ThemeWidgets or ThemeNotification entries. Each entry pairs a preview
 * drawable resource with, for widgets, a widget provider class. Every method is static and returns
 * a new ArrayList on each call, so a caller may change its result without affecting later calls.
 * ThemeWidgetsAdapter.addListThemeWidgets takes a widget list together with a wallpaper Drawable.
 * ThemeNotificationAdapter.addListThemeNotification takes the ThemeNotification list.
 */
package com.valdebex.weatheraccurate.forecast.theme;

import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.drawable.Drawable;

import com.valdebex.weatheraccurate.forecast.R;
import com.valdebex.weatheraccurate.forecast.theme.fragment.notification.ThemeNotification;
import com.valdebex.weatheraccurate.forecast.widgets.view.WidgetProviderDaily4x2;
import com.valdebex.weatheraccurate.forecast.widgets.view.WidgetProviderHourly5x1;
import com.valdebex.weatheraccurate.forecast.widgets.view.WidgetProviderInfo4x1;
import com.valdebex.weatheraccurate.forecast.widgets.view.WidgetProviderInfo4x2;
import com.valdebex.weatheraccurate.forecast.widgets.view.WidgetProviderInfo_4x2_Black;
import com.valdebex.weatheraccurate.forecast.widgets.view.WidgetProviderInfo_Draw4x2;
import com.valdebex.weatheraccurate.forecast.widgets.view.WidgetProvider_Transparent4x2;
import com.valdebex.weatheraccurate.forecast.widgets.view.WidgetProvider_Transparent_1x1;
import com.valdebex.weatheraccurate.forecast.widgets.view.WidgetProvider_Transparent_2x1;

import java.util.ArrayList;
import java.util.List;

public class ThemeHelper {

    /**
     * Asks WallpaperManager for the current system wallpaper and returns it as a Drawable, the
     * kind of value ThemeWidgetsAdapter.addListThemeWidgets takes for every row.
     */
    public static Drawable getWallpaperDefault(Context context) {
        android.app.WallpaperManager wallpaperManager = android.app.WallpaperManager
                .getInstance(context);
        Drawable wallpaperDrawable = wallpaperManager.getDrawable();
        return wallpaperDrawable;
    }


    /**
     * Pairs each widget provider class with its preview resource. The add order below, not the
     * variable numbering, fixes the list positions: the result runs widget3, widget4, widget5,
     * widget6, widget7, widget8, widget1, widget2, widget9. So WidgetProviderInfo4x1 is at index
     * 0, WidgetProviderDaily4x2 at index 6 and WidgetProvider_Transparent_2x1 at index 8.
     */
    public static List<ThemeWidgets> getListThemeWidgets(Context context) {
        List<ThemeWidgets> listThemeWidget = new ArrayList<>();
        ThemeWidgets widget1 = new ThemeWidgets(WidgetProviderDaily4x2.class, R.drawable.widget_5x4);
        ThemeWidgets widget2 = new ThemeWidgets(WidgetProviderHourly5x1.class, R.drawable.widget_5x1_2);
        ThemeWidgets widget3 = new ThemeWidgets(WidgetProviderInfo4x1.class, R.drawable.widget_4x1_3);
        ThemeWidgets widget4 = new ThemeWidgets(WidgetProviderInfo_4x2_Black.class, R.drawable.widget_4x2_8);
        ThemeWidgets widget5 = new ThemeWidgets(WidgetProviderInfo4x2.class, R.drawable.widget_4x2_1);
        ThemeWidgets widget6 = new ThemeWidgets(WidgetProviderInfo_Draw4x2.class, R.drawable.widget_4x2_7);
        ThemeWidgets widget7 = new ThemeWidgets(WidgetProvider_Transparent4x2.class, R.drawable.widget_4x2_5);
        ThemeWidgets widget8 = new ThemeWidgets(WidgetProvider_Transparent_1x1.class, R.drawable.widget_1x1);
        ThemeWidgets widget9 = new ThemeWidgets(WidgetProvider_Transparent_2x1.class, R.drawable.widget_2x1);
        // Reordering these adds changes which provider class ThemeWidgetsAdapter reports for a
        // tapped row, since it reads the class by list position.
        listThemeWidget.add(widget3);
        listThemeWidget.add(widget4);
        listThemeWidget.add(widget5);
        listThemeWidget.add(widget6);
        listThemeWidget.add(widget7);
        listThemeWidget.add(widget8);
        listThemeWidget.add(widget1);
        listThemeWidget.add(widget2);
        listThemeWidget.add(widget9);
        return listThemeWidget;
    }

    /**
     * Holds the same nine previews as getListThemeWidgets but uses the thumbnail-only constructor,
     * so every clazz is null. The order follows the variable numbering, from widget_5x4 at index 0
     * to widget_2x1 at index 8. A ThemeWidgetsAdapter fed this list reports null to its listener
     * on every tap.
     */
    public static List<ThemeWidgets> getListThemeWidgets2() {
        List<ThemeWidgets> listThemeWidget = new ArrayList<>();
        ThemeWidgets widget1 = new ThemeWidgets(R.drawable.widget_5x4);
        ThemeWidgets widget2 = new ThemeWidgets(R.drawable.widget_5x1_2);
        ThemeWidgets widget3 = new ThemeWidgets(R.drawable.widget_4x1_3);
        ThemeWidgets widget4 = new ThemeWidgets(R.drawable.widget_4x2_8);
        ThemeWidgets widget5 = new ThemeWidgets(R.drawable.widget_4x2_1);
        ThemeWidgets widget6 = new ThemeWidgets(R.drawable.widget_4x2_7);
        ThemeWidgets widget7 = new ThemeWidgets(R.drawable.widget_4x2_5);
        ThemeWidgets widget8 = new ThemeWidgets(R.drawable.widget_1x1);
        ThemeWidgets widget9 = new ThemeWidgets(R.drawable.widget_2x1);
        listThemeWidget.add(widget1);
        listThemeWidget.add(widget2);
        listThemeWidget.add(widget3);
        listThemeWidget.add(widget4);
        listThemeWidget.add(widget5);
        listThemeWidget.add(widget6);
        listThemeWidget.add(widget7);
        listThemeWidget.add(widget8);
        listThemeWidget.add(widget9);
        return listThemeWidget;
    }

    /**
     * Wraps the five ongoing-notification previews in ThemeWidgets with a null clazz, in resource
     * order 1 to 5.
     */
    public static List<ThemeWidgets> getListThemeNotification() {
        List<ThemeWidgets> listThemeNotification = new ArrayList<>();
        ThemeWidgets widget1 = new ThemeWidgets(R.drawable.on_going_notification_1);
        ThemeWidgets widget2 = new ThemeWidgets(R.drawable.on_going_notification_2);
        ThemeWidgets widget3 = new ThemeWidgets(R.drawable.on_going_notification_3);
        ThemeWidgets widget4 = new ThemeWidgets(R.drawable.on_going_notification_4);
        ThemeWidgets widget5 = new ThemeWidgets(R.drawable.on_going_notification_5);
        listThemeNotification.add(widget1);
        listThemeNotification.add(widget2);
        listThemeNotification.add(widget3);
        listThemeNotification.add(widget4);
        listThemeNotification.add(widget5);

        return listThemeNotification;
    }

    /**
     * Holds the same five previews as getListThemeNotification, but as ThemeNotification objects,
     * the element type ThemeNotificationAdapter.addListThemeNotification accepts. Index i holds
     * on_going_notification_(i+1), and the adapter reports a tap on index i as i + 1. For example,
     * a tap on index 0, which shows on_going_notification_1, is reported as 1.
     */
    public static List<ThemeNotification> getListThemeNotification_2() {
        List<ThemeNotification> listThemeNotification = new ArrayList<>();
        ThemeNotification notification1 = new ThemeNotification(R.drawable.on_going_notification_1);
        ThemeNotification notification2 = new ThemeNotification(R.drawable.on_going_notification_2);
        ThemeNotification notification3 = new ThemeNotification(R.drawable.on_going_notification_3);
        ThemeNotification notification4 = new ThemeNotification(R.drawable.on_going_notification_4);
        ThemeNotification notification5 = new ThemeNotification(R.drawable.on_going_notification_5);
        listThemeNotification.add(notification1);
        listThemeNotification.add(notification2);
        listThemeNotification.add(notification3);
        listThemeNotification.add(notification4);
        listThemeNotification.add(notification5);

        return listThemeNotification;
    }
}
