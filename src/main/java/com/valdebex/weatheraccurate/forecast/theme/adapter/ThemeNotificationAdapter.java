/*
 * RecyclerView adapter that lists notification style previews, marks one row as chosen with a
 * check icon, and reports taps through a listener. The list and the checked index are set from
 * outside through addListThemeNotification and checkedPosition, and each call redraws every row.
 * Rows only display this state; a tap calls the listener but changes nothing in the adapter
 * itself.
 */
package com.valdebex.weatheraccurate.forecast.theme.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valdebex.weatheraccurate.forecast.BaseApplication;
import com.valdebex.weatheraccurate.forecast.R;
import com.valdebex.weatheraccurate.forecast.theme.fragment.notification.ThemeNotification;
import com.valdebex.weatheraccurate.forecast.ui.base.BaseViewHolder;
import com.valdebex.weatheraccurate.forecast.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class ThemeNotificationAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    /**
     * Owned copy: addListThemeNotification copies the elements in, so later changes to the
     * caller's list do not show until the list is passed again.
     */
    private List<ThemeNotification> listThemeNotification = new ArrayList<>();
    private ItemThemeNotificationListener mListener;
    /**
     * Zero-based index of the row that shows the check icon. It starts at 0, so the first row is
     * checked until checkedPosition is called. A value outside 0..size-1 checks no row.
     */
    private int positionChecked;

    public ThemeNotificationAdapter() {

    }

    public void addListThemeNotification(List<ThemeNotification> listThemeNotification) {
        this.listThemeNotification.clear();
        this.listThemeNotification.addAll(listThemeNotification);
        notifyDataSetChanged();
    }

    /**
     * Takes a zero-based index, while taps report position + 1. A caller that turns a reported
     * value back into a row subtracts one: a tap on row 2 reports 3, and row 2 is checked only
     * after checkedPosition(2).
     */
    public void checkedPosition(int position) {
        positionChecked = position;
        notifyDataSetChanged();
    }

    public void setListener(ItemThemeNotificationListener listener) {
        mListener = listener;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View itemView = inflater.inflate(R.layout.item_notification_theme, parent, false);
        return new ThemeNotificationHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder baseViewHolder, int i) {
        // onClick runs again on every bind, so each captured position matches the row's current
        // data after a holder is recycled.
        baseViewHolder.onBind(i);
        baseViewHolder.onClick(i);
    }

    @Override
    public int getItemCount() {
        return listThemeNotification.size();
    }

    public class ThemeNotificationHolder extends BaseViewHolder {
        @BindView(R.id.iv_notification_preview)
        ImageView ivNotification;
        @BindView(R.id.btn_notification_item)
        CardView btnWidget;
        @BindView(R.id.btn_apply_notification)
        TextView btnApplyNotification;
        @BindView(R.id.iv_checked_notification)
        ImageView ivChecked;

        public ThemeNotificationHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onBind(int position) {
            super.onBind(position);
            // previewNotification is the drawable resource id that was passed to the
            // ThemeNotification constructor.
            Utils.loadImageWithGlideV2(BaseApplication.getAppContext(), ivNotification, listThemeNotification.get(position).previewNotification);
            // Both branches set visibility because holders are recycled; without the else branch,
            // a reused row would keep a stale check icon.
            if (positionChecked == position) {
                ivChecked.setVisibility(View.VISIBLE);
            } else ivChecked.setVisibility(View.GONE);
        }

        @Override
        public void onClick(int position) {
            btnWidget.setOnClickListener(view -> {
                // Reports a one-based number: the first row gives 1 and the fifth gives 5.
                // setListener must be called before any row is tapped, because mListener is read
                // directly here.
                getAdapter().mListener.onItemClick(position + 1);
            });
        }

        @Override
        protected void bindContent() {

        }

        private ThemeNotificationAdapter getAdapter() {
            return ThemeNotificationAdapter.this;
        }
    }

    public interface ItemThemeNotificationListener {
        void onItemClick(int position);
    }
}
