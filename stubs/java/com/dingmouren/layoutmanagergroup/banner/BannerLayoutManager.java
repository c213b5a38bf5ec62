// Stand-in for BannerLayoutManager (com.dingmouren.layoutmanagergroup, not served): a horizontal one-item-per-page
// layout manager that snaps to pages and reports the selected page as position modulo the real item count.
package com.dingmouren.layoutmanagergroup.banner;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class BannerLayoutManager extends LinearLayoutManager {

    public interface OnSelectedViewListener {
        void onSelectedView(View view, int position);
    }

    private final PagerSnapHelper snapHelper = new PagerSnapHelper();
    private final int realCount;
    private OnSelectedViewListener listener;

    public BannerLayoutManager(Context context, RecyclerView recyclerView, int realCount, int orientation) {
        super(context, orientation, false);
        this.realCount = realCount;
        if (recyclerView != null && recyclerView.getOnFlingListener() == null) {
            snapHelper.attachToRecyclerView(recyclerView);
        }
    }

    public void setOnSelectedViewListener(OnSelectedViewListener listener) {
        this.listener = listener;
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state != RecyclerView.SCROLL_STATE_IDLE || listener == null) {
            return;
        }
        View snapView = snapHelper.findSnapView(this);
        if (snapView == null) {
            return;
        }
        int position = getPosition(snapView);
        if (realCount > 0) {
            position %= realCount;
        }
        listener.onSelectedView(snapView, position);
    }
}
