/*
 * RecyclerView adapter that lists widget styles and reports the tapped style's provider class to a
 * listener. Each row shows two images: one wallpaper Drawable shared by all rows and the style's
 * own thumbnail. addListThemeWidgets replaces the list and the wallpaper together and redraws all
 * rows. Rows keep no state of their own and read both values from the adapter on every bind.
 */
package com.valdebex.weatheraccurate.forecast.theme.adapter;

import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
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

import java.util.ArrayList;
import java.util.List;

public class ThemeWidgetsAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    /**
     * Owned copy filled by addListThemeWidgets. Row positions index into it, so its order decides
     * which class a tap reports.
     */
    private List<ThemeWidgets> listThemeWidget = new ArrayList<>();
    private ItemThemeWidgetListener mListener;
    /**
     * One Drawable shared by every row; it stays null until addListThemeWidgets runs.
     */
    private Drawable wallpaperCurrent;

    public ThemeWidgetsAdapter() {

    }

    public void addListThemeWidgets(List<ThemeWidgets> listThemeWidget, Drawable wallpaperWidget) {
        this.listThemeWidget.clear();
        this.listThemeWidget.addAll(listThemeWidget);
        wallpaperCurrent = wallpaperWidget;
        notifyDataSetChanged();
    }

    public void setListener(ItemThemeWidgetListener listener) {
        mListener = listener;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View itemView = inflater.inflate(R.layout.item_widget_theme, parent, false);
        return new ThemeWidgetHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder baseViewHolder, int i) {
        // onClick runs again on every bind, so each captured position follows the current data of
        // a recycled row.
        baseViewHolder.onBind(i);
        baseViewHolder.onClick(i);
    }

    @Override
    public int getItemCount() {
        return listThemeWidget.size();
    }

    public class ThemeWidgetHolder extends BaseViewHolder {
        @BindView(R.id.iv_wallpaper_widget)
        ImageView ivWallpaperWidget;
        @BindView(R.id.iv_thumbnail_widget)
        ImageView ivThumbnailWidget;
        @BindView(R.id.btn_widget)
        CardView btnWidget;

        public ThemeWidgetHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onBind(int position) {
            super.onBind(position);
            // The same wallpaper is loaded into each row, so all rows share one backdrop and only
            // the thumbnail differs.
            Utils.loadImageWithGlide(BaseApplication.getAppContext(), ivWallpaperWidget, wallpaperCurrent);
            Utils.loadImageWithGlideV2(BaseApplication.getAppContext(), ivThumbnailWidget, listThemeWidget.get(position).thumbnailWidget);
        }

        @Override
        public void onClick(int position) {
            btnWidget.setOnClickListener(view -> {
                // Reports the entry's clazz, which is null for entries built with the one-argument
                // ThemeWidgets constructor, such as those from getListThemeWidgets2. With the
                // getListThemeWidgets list, a tap on row 0 reports WidgetProviderInfo4x1.
                // setListener must be called before any tap, because mListener is read directly.
                getAdapter().mListener.onItemClick(listThemeWidget.get(position).clazz);
            });
        }

        @Override
        protected void bindContent() {

        }

        private ThemeWidgetsAdapter getAdapter() {
            return ThemeWidgetsAdapter.this;
        }
    }

    public interface ItemThemeWidgetListener {
        void onItemClick(Class<?> clazz);
    }
}
