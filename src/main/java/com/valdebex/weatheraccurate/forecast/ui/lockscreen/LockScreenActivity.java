/*
 * Shows the weather over the keyguard. onCreate lets the window appear above the lock screen and
 * wake the display, then BaseActivity builds the layout. onViewCreated wires up the pager, its
 * adapter and a presenter, and loads data once the pager has laid out. The presenter sends results
 * to setWeatherForView and switches loading through the refresh spinner inside the pager. A pull
 * to refresh or a new intent reloads the data.
 */
package com.valdebex.weatheraccurate.forecast.ui.lockscreen;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.WindowManager;

import com.valdebex.weatheraccurate.forecast.R;
import com.valdebex.weatheraccurate.forecast.data.model.settings.AppUnits;
import com.valdebex.weatheraccurate.forecast.data.model.weather.Weather;
import com.valdebex.weatheraccurate.forecast.ui.base.BaseActivity;
import com.valdebex.weatheraccurate.forecast.ui.lockscreen.adapter.AdapterLockScreen;

/**
 * The weather shown over the lock screen. Page 1 of the pager is the weather; sliding to the
 * empty page beside it unlocks, closing the screen.
 */
public class LockScreenActivity extends BaseActivity implements LockScreenMvp, AdapterLockScreen.LockScreenListener {
    /**
     * Index of the weather page in AdapterLockScreen; selecting any other index finishes the
     * activity.
     */
    private static final int PAGE_WEATHER = 1;

    private ViewPager vpLockScreen;
    private AdapterLockScreen mAdapter;
    private LockScreenPresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setShowWhenLocked and setTurnScreenOn exist from API 27 on; older releases use the
        // matching window flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            setShowWhenLocked(true);
            setTurnScreenOn(true);
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                    | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        }
        // Runs after the flags, so they are already set when BaseActivity inflates the layout and
        // calls onViewCreated.
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_lock_screen;
    }

    @Override
    public void onViewCreated() {
        vpLockScreen = findViewById(R.id.vp_lock_screen);
        mAdapter = new AdapterLockScreen(this, vpLockScreen, this);
        vpLockScreen.setAdapter(mAdapter);
        // false skips the scroll animation. This runs before setActionForViews adds the page
        // listener, so the jump cannot finish the activity.
        vpLockScreen.setCurrentItem(PAGE_WEATHER, false);
        mPresenter = new LockScreenPresenter(this);
        // Paired with detachView in onDestroy.
        mPresenter.attachView(this);
        // The weather page's views exist only after the pager's first layout.
        vpLockScreen.post(() -> mPresenter.initData());
    }

    @Override
    public void setActionForViews() {
        vpLockScreen.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (position != PAGE_WEATHER) {
                    onLock();
                }
            }
        });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A repeated launch of the running activity returns to the weather page and reloads;
        // selecting page 1 never calls onLock.
        vpLockScreen.setCurrentItem(PAGE_WEATHER, false);
        mPresenter.initData();
    }

    @Override
    public void setWeatherForView(Weather weather, AppUnits appUnits) {
        mAdapter.setDataWeatherForPageMain(weather, appUnits);
    }

    @Override
    public void showLoading() {
        setRefreshing(true);
    }

    @Override
    public void hideLoading() {
        setRefreshing(false);
    }

    // The adapter owns the pull-to-refresh view and has no method to stop it.
    private void setRefreshing(boolean refreshing) {
        // Null before the pager has laid out the weather page; the call then does nothing.
        SwipeRefreshLayout swipeRefresh = vpLockScreen == null ? null : vpLockScreen.findViewById(R.id.swipe_refresh_weather);
        if (swipeRefresh != null) {
            swipeRefresh.setRefreshing(refreshing);
        }
    }

    @Override
    public void onRefreshData() {
        // The presenter shows the spinner again only when it fetches.
        hideLoading();
        mPresenter.initData();
    }

    @Override
    public void onLock() {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Undoes attachView from onViewCreated before the activity is torn down.
        mPresenter.detachView();
        super.onDestroy();
    }
}
