/*
 * Shows the ongoing-notification styles from ThemeHelper in a RecyclerView and marks the one the
 * presenter reports as current. The presenter is attached and the list filled before initData runs
 * last, so the view callbacks and the adapter items are in place when the presenter answers. A tap
 * goes from the adapter to onItemClick to the presenter, and the view is detached from the
 * presenter in onDestroyView.
 */
package com.valdebex.weatheraccurate.forecast.theme.fragment.notification;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.valdebex.weatheraccurate.forecast.R;
import com.valdebex.weatheraccurate.forecast.theme.ThemeHelper;
import com.valdebex.weatheraccurate.forecast.theme.adapter.ThemeNotificationAdapter;
import com.valdebex.weatheraccurate.forecast.ui.base.BaseFragment;

/**
 * Lists the ongoing-notification styles. Choosing one saves it and redraws the ongoing
 * notification through the presenter.
 */
public class NotificationFragment extends BaseFragment implements ThemeNotificationMvp,
        ThemeNotificationAdapter.ItemThemeNotificationListener {
    @BindView(R.id.rv_notification_theme)
    RecyclerView rvNotificationTheme;
    private ThemeNotificationAdapter mAdapter;
    private NotificationPresenter mPresenter;
    private Context mContext;

    public static NotificationFragment newInstance() {

        Bundle args = new Bundle();

        NotificationFragment fragment = new NotificationFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_theme_notification;
    }

    @Override
    public void onCreateView() {
        mContext = getContext();
        // Built with the fragment's context each time the view is created, so each view gets a
        // fresh presenter attached to it.
        mPresenter = new NotificationPresenter(mContext);
        mPresenter.attachView(this);
        mAdapter = new ThemeNotificationAdapter();
        // The adapter's click handler uses the listener without a null check.
        mAdapter.setListener(this);
        rvNotificationTheme.setLayoutManager(new LinearLayoutManager(mContext));
        rvNotificationTheme.setAdapter(mAdapter);
        mAdapter.addListThemeNotification(ThemeHelper.getListThemeNotification_2());
        mPresenter.initData();
    }

    @Override
    public void setActionForViews() {
    }

    @Override
    public void setPositionChecked(int position) {
        // Called back by the presenter to move the check mark to the stored style.
        mAdapter.checkedPosition(position);
    }

    @Override
    public void onItemClick(int position) {
        // The adapter reports the 1-based type the presenter stores.
        mPresenter.setPushOngoingNotification(position);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with attachView in onCreateView; a new presenter is attached the next time the
        // view is created.
        mPresenter.detachView();
    }
}
