/*
 * Draws a 5x1 widget whose content is an hourly list with rows supplied by WidgetHourlyService.
 * The WidgetHelper is created on the first update and reused by later ones. With no saved address
 * it builds a layout whose ll_widget_daily click opens SearchLocationActivity. Otherwise it
 * refreshes the data and binds the list adapter. In both cases the rl_widget_hourly click then
 * opens SplashActivity before the views are pushed.
 */
package com.valdebex.weatheraccurate.forecast.widgets.view;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.RemoteViews;

import com.valdebex.weatheraccurate.forecast.R;
import com.valdebex.weatheraccurate.forecast.data.model.address.Address;
import com.valdebex.weatheraccurate.forecast.ui.search.SearchLocationActivity;
import com.valdebex.weatheraccurate.forecast.ui.splash.SplashActivity;
import com.valdebex.weatheraccurate.forecast.widgets.BaseAppWidget;
import com.valdebex.weatheraccurate.forecast.widgets.adapter.WidgetHourlyService;
import com.valdebex.weatheraccurate.forecast.widgets.helper.WidgetHelper;

public class WidgetProviderHourly5x1 extends BaseAppWidget {
    private Context mContext;
    private WidgetHelper mWidgetHelper;

    @Override
    public void updateWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {
        RemoteViews remoteViews;

        // Because this runs only once, mContext keeps the context of the first update that reached
        // this instance.
        if (mWidgetHelper == null) {
            this.mContext = context;
            this.mWidgetHelper = new WidgetHelper(context);
        }
        remoteViews = new RemoteViews(context.getPackageName(), getLayoutId());

        Address address = mWidgetHelper.getCurrentAddress();
        // The returned units are not used by this widget.
        mWidgetHelper.getAppUnit();

        if (address == null) {
            // The empty layout is built with the stored mContext, not the context passed to this
            // call.
            remoteViews = remoteViewsEmpty(mContext, appWidgetId);
        } else {

            //refresh data
            refreshWidgets(context, address);

            // No header fields are set here; everything shown comes through the list adapter.
            setRemoteHourlyAdapter(context, remoteViews, appWidgetId);

        }

        // This runs after both branches, so rl_widget_hourly always opens SplashActivity. The
        // SplashActivity and SearchLocationActivity intents share request code 0 and the same
        // action, but they target different components, so their PendingIntents stay separate.
        Intent intent = new Intent(context, SplashActivity.class);
        intent.setAction(String.valueOf(appWidgetId));
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_SINGLE_TOP);

        remoteViews.setOnClickPendingIntent(R.id.rl_widget_hourly, PendingIntent.getActivity(context,
                0, intent, PendingIntent.FLAG_UPDATE_CURRENT));
        // Both branches end here, so the widget is always replaced with the views built in this
        // call.
        appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
    }

    private void setRemoteHourlyAdapter(Context context, RemoteViews views, int appWidgetId) {
        Intent intent = new Intent(context, WidgetHourlyService.class);
        intent.putExtra(AppWidgetManager.ACTION_APPWIDGET_BIND, appWidgetId);
        // The intent's own URI is put into its data so each widget id gets a separate adapter,
        // because intent matching ignores extras.
        intent.setData(Uri.parse(intent.toUri(Intent.URI_INTENT_SCHEME)));
        views.setRemoteAdapter(R.id.list_hourly_widget, intent);
        views.setEmptyView(R.id.list_hourly_widget, R.layout.widget_empty_view);
        // Tells the manager the hourly list's data has changed, so its rows are fetched again from
        // the service.
        AppWidgetManager.getInstance(context).notifyAppWidgetViewDataChanged(appWidgetId, R.id.list_hourly_widget);
    }

    private RemoteViews remoteViewsEmpty(Context context, int appWidgetId) {
        RemoteViews views = new RemoteViews(context.getPackageName(), getLayoutId());

        Intent intent = new Intent(context, SearchLocationActivity.class);
        // The widget id as action keeps each widget's search PendingIntent distinct under the
        // shared request code 0.
        intent.setAction(String.valueOf(appWidgetId));
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_SINGLE_TOP);

        views.setOnClickPendingIntent(R.id.ll_widget_daily, PendingIntent.getActivity(context,
                0, intent, PendingIntent.FLAG_UPDATE_CURRENT));

        return views;
    }

    @Override
    public int getLayoutId() {
        return R.layout.widget_provider_hourly_5x1;
    }

    @Override
    public void showLoading(Context context, int appWidgetId) {

    }
}
