/*
 * Shows the weather for one saved address. newInstances stores the address id and a reload flag in
 * the arguments. Each onCreateView builds and attaches a new WeatherPresenter, mounts a reused
 * WeatherDetailsView, and asks the presenter to load the address unless loading is deferred. The
 * presenter reports back through the WeatherMvp callbacks, which refresh the details view and
 * forward data to the hosting MainActivity. isOnPageSelected and reloadedAddressId live on the
 * fragment, not its view, so an address chosen through reloadWeatherWithAddress is reloaded when
 * the view is rebuilt.
 */
package com.valdebex.weatheraccurate.forecast.ui.main.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.utility.DebugLog;
import com.valdebex.weatheraccurate.forecast.R;
import com.valdebex.weatheraccurate.forecast.data.model.address.Address;
import com.valdebex.weatheraccurate.forecast.data.model.settings.AppUnits;
import com.valdebex.weatheraccurate.forecast.data.model.weather.Weather;
import com.valdebex.weatheraccurate.forecast.ui.base.BaseFragment;
import com.valdebex.weatheraccurate.forecast.ui.main.MainActivity;

public class WeatherFragment extends BaseFragment implements WeatherMvp {

    @BindView(R.id.swipe_refresh_home)
    SwipeRefreshLayout swipeRefreshHome;
    @BindView(R.id.fr_container_details_weather)
    FrameLayout frContainerHome;
    private Weather mWeather;
    private WeatherPresenter mPresenter;
    private WeatherDetailsView weatherDetailsView;
    private Context mContext;
    private boolean isOnPageSelected = false;
    private long reloadedAddressId;

    /**
     * initData reads these keys back, defaulting to false and 0 when they are absent.
     */
    public static WeatherFragment newInstances(long addressId, boolean isReloadAddress) {
        WeatherFragment fragment = new WeatherFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("KEY_ADDRESS_ID", addressId);
        bundle.putBoolean("KEY_RELOAD_ADDRESS", isReloadAddress);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The presenter is attached before initData, so results of the load can call back into this
     * fragment. initViews runs first so the details view exists when those results arrive.
     */
    @Override
    public void onCreateView() {
        mContext = getContext();
        mPresenter = new WeatherPresenter(mContext);
        mPresenter.attachView(this);
        initViews();
        initData();
    }

    /**
     * One WeatherDetailsView is kept across view recreations. A View can have only one parent, so
     * it is detached from any old container before being added to the new one.
     */
    private void initViews() {
        if (weatherDetailsView == null) {
            weatherDetailsView = new WeatherDetailsView(mContext);
        } else if (weatherDetailsView.getParent() != null) {
            ((ViewGroup) weatherDetailsView.getParent()).removeView(weatherDetailsView);
        }
        frContainerHome.removeAllViews();
        frContainerHome.addView(weatherDetailsView);
    }

    private void initData() {
        // getArguments() must be non-null, which holds when the fragment is created through
        // newInstances.
        boolean isReloadAddress = getArguments().getBoolean("KEY_RELOAD_ADDRESS", false);
        long addressId = getArguments().getLong("KEY_ADDRESS_ID", 0L);

        // Once reloadWeatherWithAddress has run, its address is loaded into the new presenter;
        // otherwise loading is skipped when the address will be reloaded.
        if (isOnPageSelected) {
            mPresenter.loadAddressById(reloadedAddressId);
        } else if (!isReloadAddress) {
            DebugLog.logd("initData Weather");
            mPresenter.loadAddressById(addressId);
        }
    }

    /**
     * Uses mPresenter, so it must be called after onCreateView has created it. A null address id
     * throws on longValue().
     */
    public void reloadWeatherWithAddress(Address mAddress) {
        DebugLog.logd("reloadData");
        // Kept so a later onCreateView loads this address into its new presenter.
        reloadedAddressId = mAddress.id.longValue();
        isOnPageSelected = true;
        mPresenter.loadAddressById(mAddress.id.longValue());
    }

    @Override
    public void setActionForViews() {
        // The spinner is turned on explicitly after the refresh request; hideLoading turns it off
        // again.
        swipeRefreshHome.setOnRefreshListener(() -> {
            mPresenter.refreshWeather();
            swipeRefreshHome.setRefreshing(true);
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_weather;
    }

    @Override
    public void setWeatherForViews(Weather weather, AppUnits appUnits) {
        // The weather is kept so a later unit change can re-render without reloading.
        this.mWeather = weather;
        if (weatherDetailsView != null) {
            weatherDetailsView.refreshSubView(this.mWeather, appUnits);
        }
        ((MainActivity) mContext).setWeatherDataForView(weather, appUnits);
    }

    @Override
    public void setAppUnitForView(AppUnits appUnits) {

        // A unit change is ignored until weather has arrived, since the details view cannot render
        // without it.
        if (appUnits != null && mWeather != null) {
            ((MainActivity) mContext).setAppUnitForView(appUnits);
            if (weatherDetailsView != null) {
                weatherDetailsView.refreshSubView(mWeather, appUnits);
            }
        }

    }

    @Override
    public void showDialogRateOnPage() {
        ((MainActivity) mContext).showDialogRateOnPage();
    }

    @Override
    public void showLoading() {
        super.showLoading();
        swipeRefreshHome.setRefreshing(true);
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        swipeRefreshHome.setRefreshing(false);
    }

    @Override
    public void onDestroyView() {
        // The presenter is detached first so no callback reaches views that are being torn down.
        // Emptying the container frees the shared details view for the next onCreateView.
        mPresenter.detachView();
        if (frContainerHome != null) {
            frContainerHome.removeAllViews();
        }
        super.onDestroyView();
    }
}
