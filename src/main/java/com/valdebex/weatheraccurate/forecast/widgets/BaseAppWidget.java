/*
 * Abstract base for the app's home-screen widget providers: subclasses supply the layout, the
 * per-widget update and a loading state, while this class drives updates and builds the shared
 * intents. onUpdate creates a WidgetHelper on first use and passes every widget id to updateWidget
 * one at a time. refreshWidgets queues a refresh for one address on WidgetDataService.
 * startActivityWithPendingIntent makes a view inside a widget open SplashActivity when tapped.
 */
package com.valdebex.weatheraccurate.forecast.widgets;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.RemoteViews;

import com.valdebex.weatheraccurate.forecast.data.model.address.Address;
import com.valdebex.weatheraccurate.forecast.ui.splash.SplashActivity;
import com.valdebex.weatheraccurate.forecast.widgets.helper.WidgetDataService;
import com.valdebex.weatheraccurate.forecast.widgets.helper.WidgetHelper;

public abstract class BaseAppWidget extends AppWidgetProvider {
    /**
     * Created on the first onUpdate and reused by later calls on the same provider instance; null
     * until then.
     */
    private WidgetHelper mWidgetHelper;

    @Override
    public void onEnabled(Context context) {
        super.onEnabled(context);
    }

    @Override
    public void onAppWidgetOptionsChanged(Context context, AppWidgetManager appwidgetmanager, int appWidgetId, Bundle bundle) {
        super.onAppWidgetOptionsChanged(context, appwidgetmanager, appWidgetId, bundle);
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        if (mWidgetHelper == null) {
            mWidgetHelper = new WidgetHelper(context);
        }
        // Each id is updated inside its own try block, so an exception from updateWidget skips
        // only that widget and the remaining ids still update.
        for (int appWidgetId : appWidgetIds) {
            try {
                updateWidget(context, appWidgetManager, appWidgetId);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        super.onUpdate(context, appWidgetManager, appWidgetIds);
    }

    /**
     * Layout resource the subclass builds its RemoteViews from.
     */
    public abstract int getLayoutId();

    /**
     * Called once per widget id from onUpdate; anything it throws is caught and printed there.
     */
    public abstract void updateWidget(Context context, AppWidgetManager appWidgetManager, int app_widget_id);

    public abstract void showLoading(Context context, int appWidgetId);

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        if (intent != null && intent.getExtras() != null) {
            Bundle extras = intent.getExtras();
            if (extras.containsKey("WIDGET_ACTION")) {
                String.valueOf(extras.getString("WIDGET_ACTION", ""));
            }
        }
    }


    /**
     * Synchronized on the provider instance, so concurrent calls enqueue one at a time. The
     * service gets a WIDGET_REFRESH marker and the address id; any exception, including one from a
     * null currentAddress, is swallowed and no work is queued.
     */
    public synchronized void refreshWidgets(Context context, Address currentAddress) {
        try {
            Intent serviceIntent = new Intent(context, WidgetDataService.class);
            serviceIntent.putExtra("WIDGET_REFRESH", "WIDGET_REFRESH");
            serviceIntent.putExtra("ADDRESS_ID", currentAddress.id);
            WidgetDataService.enqueueWork(context, serviceIntent);
        } catch (Exception ignored) {
        }
    }

    /**
     * Binds the view resourceId inside mRemoteViews to launch SplashActivity with the widget id as
     * EXTRA_APPWIDGET_ID; the click only takes effect once the caller pushes mRemoteViews to the
     * AppWidgetManager.
     */
    public void startActivityWithPendingIntent(Context context, int widgetId, int resourceId, RemoteViews mRemoteViews) {
        Intent currentPositionIntent = new Intent(context, SplashActivity.class);
        // A per-widget action keeps the pending intents of different widgets apart
        currentPositionIntent.setAction(String.valueOf(widgetId));
        currentPositionIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);
        // NEW_TASK is required when starting an activity from a non-activity context; CLEAR_TOP
        // with SINGLE_TOP reuses a SplashActivity already at the top instead of stacking another.
        currentPositionIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // Request code 0 is shared by all widgets, and FLAG_UPDATE_CURRENT replaces the extras of
        // an existing match, e.g. widget 42 always maps to action "42" and gets its id refreshed.
        PendingIntent currentPositionPendingIntent = PendingIntent.getActivity(context, 0, currentPositionIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        mRemoteViews.setOnClickPendingIntent(resourceId, currentPositionPendingIntent);
    }

    @Override
    public void onDisabled(Context context) {
        super.onDisabled(context);
    }
}
