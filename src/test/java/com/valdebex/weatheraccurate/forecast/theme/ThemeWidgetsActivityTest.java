/*
 * Exercises both tabs of ThemeWidgetsActivity. On the widget tab, with pin requests enabled on the
 * shadow AppWidgetManager, clicking the third style's button leaves one widget of
 * WidgetProviderInfo4x2. On the notification tab, the ongoing notification is on and no ongoing
 * job is pending yet. Clicking the third style then stores type 3, shows its check mark and
 * schedules the ongoing job.
 */
package com.valdebex.weatheraccurate.forecast.theme;

import android.app.job.JobScheduler;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.valdebex.weatheraccurate.forecast.AppTestBase;
import com.valdebex.weatheraccurate.forecast.R;
import com.valdebex.weatheraccurate.forecast.data.local.database.DatabaseHelper;
import com.valdebex.weatheraccurate.forecast.notification.helper.NotificationHelper;
import com.valdebex.weatheraccurate.forecast.widgets.view.WidgetProviderInfo4x2;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class ThemeWidgetsActivityTest extends AppTestBase {

    @Test
    public void pickingAWidgetStylePinsItAndPickingANotificationStyleSavesAndRedrawsIt() {
        ThemeWidgetsActivity activity = Robolectric.buildActivity(ThemeWidgetsActivity.class).setup().get();
        AppWidgetManager home = AppWidgetManager.getInstance(activity);
        // Enabled before any click; the pin request is made when the widget button is clicked.
        shadowOf(home).setRequestPinAppWidgetSupported(true);
        DatabaseHelper db = new DatabaseHelper(activity);
        // The ongoing notification is turned on in the database before the style click below.
        db.setOngoingNotification(true);
        // Idling lets the list lay out its rows, so getChildAt can reach them.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView widgets = activity.findViewById(R.id.rv_widget_theme_2);
        // The widget tab lists 9 styles.
        assertEquals(9, widgets.getAdapter().getItemCount());
        // the third style is WidgetProviderInfo4x2
        widgets.getChildAt(2).findViewById(R.id.btn_widget).performClick();
        // Exactly one widget id exists for that provider after the click.
        assertEquals(1, home.getAppWidgetIds(new ComponentName(activity, WidgetProviderInfo4x2.class)).length);

        ((TabLayout) activity.findViewById(R.id.tab_layout_theme)).getTabAt(1).select();
        // Idling after the tab switch lays out the notification style list.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView styles = activity.findViewById(R.id.rv_notification_theme);
        JobScheduler scheduler = (JobScheduler) activity.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        // Nothing is pending before the click, so the final assertion shows that the click did the
        // scheduling.
        assertNull(scheduler.getPendingJob(NotificationHelper.JOB_ONGOING_NOTIFICATION_ID));
        styles.getChildAt(2).findViewById(R.id.btn_notification_item).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The row at index 2 is stored as type 3, so types count from 1 in list order.
        assertEquals(3, db.getTypeOngoingNotification());
        assertEquals(View.VISIBLE, styles.getChildAt(2).findViewById(R.id.iv_checked_notification).getVisibility());
        assertNotNull(scheduler.getPendingJob(NotificationHelper.JOB_ONGOING_NOTIFICATION_ID));
    }
}
