/*
 * Shows the widget themes in a two-column grid and reacts to taps. On Android 8.0 and later,
 * except API 27, a tap asks AppWidgetManager to pin the chosen provider with a preview. On other
 * versions a tap pushes the instruction pager instead. On API 27 the theme list is loaded only
 * after READ_EXTERNAL_STORAGE is granted; on other versions it loads as soon as the view is
 * created. mContext is set in onCreateView and is used by every later step.
 */
package com.valdebex.weatheraccurate.forecast.theme.fragment.widget;

import android.Manifest;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.RemoteViews;

import butterknife.BindView;

import com.valdebex.weatheraccurate.forecast.R;
import com.valdebex.weatheraccurate.forecast.theme.ThemeHelper;
import com.valdebex.weatheraccurate.forecast.theme.adapter.ThemeWidgetsAdapter;
import com.valdebex.weatheraccurate.forecast.theme.intruction.PreviewWidgetsFragment;
import com.valdebex.weatheraccurate.forecast.ui.base.BaseFragment;
import com.valdebex.weatheraccurate.forecast.widgets.helper.WidgetBroadcastReceiver;
import com.valdebex.weatheraccurate.forecast.widgets.view.WidgerProvider_Transparent_2_4x2;
import com.valdebex.weatheraccurate.forecast.widgets.view.WidgetProviderDaily4x2;
import com.valdebex.weatheraccurate.forecast.widgets.view.WidgetProviderHourly5x1;
import com.valdebex.weatheraccurate.forecast.widgets.view.WidgetProviderInfo4x1;
import com.valdebex.weatheraccurate.forecast.widgets.view.WidgetProviderInfo_4x2_Black;
import com.valdebex.weatheraccurate.forecast.widgets.view.WidgetProviderInfo_Draw4x2;
import com.valdebex.weatheraccurate.forecast.widgets.view.WidgetProvider_Transparent4x2;
import com.valdebex.weatheraccurate.forecast.widgets.view.WidgetProvider_Transparent_1x1;
import com.valdebex.weatheraccurate.forecast.widgets.view.WidgetProvider_Transparent_2x1;

public class WidgetFragment extends BaseFragment implements ThemeWidgetsAdapter.ItemThemeWidgetListener {
    @BindView(R.id.rv_widget_theme_2)
    RecyclerView rvWidgetTheme2;
    private ThemeWidgetsAdapter mAdapter;
    private Context mContext;

    /**
     * Attaches an empty argument bundle; the fragment reads no arguments.
     */
    public static WidgetFragment newInstance() {

        Bundle args = new Bundle();

        WidgetFragment fragment = new WidgetFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setActionForViews() {
    }

    /**
     * The adapter is attached and given this fragment as its listener before any data arrives, so
     * items added later are already clickable.
     */
    private void initRecyclerView() {
        mAdapter = new ThemeWidgetsAdapter();
        GridLayoutManager mGridLayoutManager = new GridLayoutManager(mContext, 2);

        rvWidgetTheme2.setLayoutManager(mGridLayoutManager);
        rvWidgetTheme2.setItemAnimator(new DefaultItemAnimator());
        rvWidgetTheme2.setAdapter(mAdapter);
        mAdapter.setListener(this);
        // Only on API 27 exactly is loading the list deferred to permissionGranted. If the
        // permission is denied, the grid stays empty, because permissionDenied only calls super.
        if (android.os.Build.VERSION.SDK_INT == 27) {
            getCurrentWallpaperWithAndroid_O();
        } else {
            mAdapter.addListThemeWidgets(ThemeHelper.getListThemeWidgets(mContext),
                    ThemeHelper.getWallpaperDefault(mContext));

        }
    }

    /**
     * Only requests the permission; the list is filled in permissionGranted when
     * READ_EXTERNAL_STORAGE comes back.
     */
    private void getCurrentWallpaperWithAndroid_O() {
        requestPermission(Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_widget;
    }

    @Override
    public void onCreateView() {
        mContext = getContext();
        initRecyclerView();
    }

    @Override
    public void permissionDenied() {
        super.permissionDenied();
    }

    @Override
    public void permissionGranted(String permission) {
        super.permissionGranted(permission);
        // Compares without regard to case; any other granted permission leaves the list untouched.
        if (Manifest.permission.READ_EXTERNAL_STORAGE.equalsIgnoreCase(permission)) {
            mAdapter.addListThemeWidgets(ThemeHelper.getListThemeWidgets(mContext),
                    ThemeHelper.getWallpaperDefault(mContext));

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onItemClick(Class<?> aClass) {
        // Example: API 26 or 28+ pins the widget; API 27, or anything below 26, pushes
        // PreviewWidgetsFragment into fr_container_widget with the instruction steps.
        if (android.os.Build.VERSION.SDK_INT >= 26 && android.os.Build.VERSION.SDK_INT != 27) {
            save(aClass);
        } else {
            pushFragment(true, R.id.fr_container_widget, new PreviewWidgetsFragment());
        }
    }

    /**
     * Builds a RemoteViews preview from the provider's layout and passes it as
     * EXTRA_APPWIDGET_PREVIEW. The PendingIntent is handed to requestPinAppWidget as the callback
     * that the system broadcasts to WidgetBroadcastReceiver once the pin succeeds.
     */
    public void save(Class<?> itemTheme) {
        ComponentName myProvider = new ComponentName(getContext(), itemTheme);
        Bundle extras = new Bundle();
        RemoteViews widgetView = new RemoteViews(mContext.getPackageName(), getLayoutResourceId(itemTheme));
        extras.putParcelable(AppWidgetManager.EXTRA_APPWIDGET_PREVIEW, widgetView);
        Intent intent = new Intent(mContext, WidgetBroadcastReceiver.class);
        // A fixed request code with FLAG_UPDATE_CURRENT makes repeated taps reuse one
        // PendingIntent rather than creating new ones.
        PendingIntent fda = PendingIntent.getBroadcast(mContext, 123456, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        // requestPinAppWidget exists only from Android O, so this guard keeps save from failing if
        // it is reached on an older version.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            AppWidgetManager mAppWidgetManager = AppWidgetManager.getInstance(mContext);
            mAppWidgetManager.requestPinAppWidget(myProvider, extras, fda);
        }

    }

    /**
     * Maps a provider class to its widget layout by exact class equality, so subclasses do not
     * match. A class matching none of the nine branches yields 0.
     */
    private int getLayoutResourceId(Class<?> appWidget) {
        int result = 0;
        if (appWidget.equals(WidgerProvider_Transparent_2_4x2.class)) {
            result = R.layout.widget_provider_info_transparent_2_4x2;
        } else if (appWidget.equals(WidgetProvider_Transparent4x2.class)) {
            result = R.layout.widget_provider_info_transparent_4x2;
        } else if (appWidget.equals(WidgetProvider_Transparent_1x1.class)) {
            result = R.layout.widget_provider_clock_1x1;
        } else if (appWidget.equals(WidgetProvider_Transparent_2x1.class)) {
            result = R.layout.widget_provider_clock_2x1;
        } else if (appWidget.equals(WidgetProviderInfo_4x2_Black.class)) {
            result = R.layout.widget_provider_info_4x2_black;
        } else if (appWidget.equals(WidgetProviderInfo4x1.class)) {
            result = R.layout.widget_provider_info_4x1;
        } else if (appWidget.equals(WidgetProviderDaily4x2.class)) {
            result = R.layout.widget_provider_daily_4x2;
        } else if (appWidget.equals(WidgetProviderInfo_Draw4x2.class)) {
            result = R.layout.widget_provider_info_4x2_draw;
        } else if (appWidget.equals(WidgetProviderHourly5x1.class)) {
            result = R.layout.widget_provider_hourly_5x1;
        }
        return result;

    }
}
