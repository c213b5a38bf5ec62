/*
 * Assigns the wallpaper, thumbnail and card views of a ThemeWidgetsAdapter row holder by id from
 * the inflated item_widget_theme row, and clears them on unbind.
 */
package com.valdebex.weatheraccurate.forecast.theme.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdebex.weatheraccurate.forecast.R;

public class ThemeWidgetsAdapter$ThemeWidgetHolder_ViewBinding implements Unbinder {
    private ThemeWidgetsAdapter.ThemeWidgetHolder target;

    @UiThread
    public ThemeWidgetsAdapter$ThemeWidgetHolder_ViewBinding(ThemeWidgetsAdapter.ThemeWidgetHolder target, View source) {
        this.target = target;

        // A missing id or a wrong view type throws here, at the moment the holder is constructed.
        target.ivWallpaperWidget = Utils.findRequiredViewAsType(source, R.id.iv_wallpaper_widget, "field 'ivWallpaperWidget'", ImageView.class);
        target.ivThumbnailWidget = Utils.findRequiredViewAsType(source, R.id.iv_thumbnail_widget, "field 'ivThumbnailWidget'", ImageView.class);
        target.btnWidget = Utils.findRequiredViewAsType(source, R.id.btn_widget, "field 'btnWidget'", CardView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ThemeWidgetsAdapter.ThemeWidgetHolder target = this.target;
        // A second unbind throws IllegalStateException, because target is null after the first
        // call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivWallpaperWidget = null;
        target.ivThumbnailWidget = null;
        target.btnWidget = null;
    }
}
