/*
 * Lists widget and notification theme previews, one row per ThemeWidgets entry. The list passed to
 * the constructor is kept by reference, so the row count follows that list. Each row loads its
 * theme's thumbnail through the shared image helper and sets a fixed background drawable; rows
 * take no taps.
 */
package com.valdebex.weatheraccurate.forecast.ui.main.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valdebex.weatheraccurate.forecast.BaseApplication;
import com.valdebex.weatheraccurate.forecast.R;
import com.valdebex.weatheraccurate.forecast.theme.ThemeWidgets;
import com.valdebex.weatheraccurate.forecast.ui.base.BaseViewHolder;
import com.valdebex.weatheraccurate.forecast.utils.Utils;

import java.util.List;

public class WidgetAndNotificationAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    /**
     * Both the row count and each row's thumbnail read this list, so it must not be null.
     */
    private List<ThemeWidgets> listThemeWidget;

    public WidgetAndNotificationAdapter(List<ThemeWidgets> listThemeWidget) {
        this.listThemeWidget = listThemeWidget;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_widget_theme, parent, false);
        return new WidgetAndNotificationHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        // Only content is bound here; the holder's onClick is never called for these rows.
        holder.onBind(position);
    }

    @Override
    public int getItemCount() {
        return listThemeWidget.size();
    }

    public class WidgetAndNotificationHolder extends BaseViewHolder {
        @BindView(R.id.iv_thumbnail_widget)
        ImageView ivThumbnailWidget;
        @BindView(R.id.iv_wallpaper_widget)
        ImageView ivBackground;

        public WidgetAndNotificationHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onBind(int position) {
            super.onBind(position);
            // The load uses the application context, with the thumbnail value taken from the theme
            // at this position.
            Utils.loadImageWithGlideV2(BaseApplication.getAppContext(), ivThumbnailWidget, listThemeWidget.get(position).thumbnailWidget);
            // Every row gets the same background resource, whatever its theme.
            ivBackground.setBackgroundResource(R.drawable.bg_loaction);
        }

        @Override
        protected void bindContent() {

        }

        @Override
        public void onClick(int position) {

        }
    }
}
