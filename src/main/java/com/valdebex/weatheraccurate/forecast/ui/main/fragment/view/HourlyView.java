/*
 * Shows a horizontal list of hourly forecasts for one Weather and routes taps on it to the hourly
 * details screen. initRecyclerViews rebuilds the list from mWeather and mAppUnits whenever the
 * view initialises or refreshSubView delivers new data, while setAppUnits only pushes units into
 * the current adapter. When hosted by MainActivity the 48-hour button is hidden for buyers and
 * shown otherwise. The rewarded-video path saves an unlock in preferences and then tears the view
 * down and builds it again.
 */
package com.valdebex.weatheraccurate.forecast.ui.main.fragment.view;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valdebex.weatheraccurate.forecast.R;
import com.valdebex.weatheraccurate.forecast.data.local.preferences.PreferencesHelper;
import com.valdebex.weatheraccurate.forecast.data.model.settings.AppUnits;
import com.valdebex.weatheraccurate.forecast.data.model.weather.Weather;
import com.valdebex.weatheraccurate.forecast.ui.base.BaseSubView;
import com.valdebex.weatheraccurate.forecast.ui.details.root.RootDetailsFragment;
import com.valdebex.weatheraccurate.forecast.ui.main.MainActivity;
import com.valdebex.weatheraccurate.forecast.ui.main.adapter.HourlyMainAdapter;
import com.valdebex.weatheraccurate.forecast.ui.proversion.PremiumActivity;
import com.valdebex.weatheraccurate.forecast.utils.DialogListener;
import com.valdebex.weatheraccurate.forecast.utils.DialogUtils;
import com.valdebex.weatheraccurate.forecast.utils.Utils;
import com.valdebex.weatheraccurate.forecast.utils.advertisement.RewardedVideoAdsUtils;
import com.valdebex.weatheraccurate.forecast.utils.advertisement.RewardedVideoListener;

public class HourlyView extends BaseSubView implements HourlyMainAdapter.HourlyHomeListener, DialogListener {
    @BindView(R.id.rv_hourly_weather)
    RecyclerView rvHourlyWeather;
    @BindView(R.id.btn_48_hour_weather)
    TextView btn48HourWeather;

    /**
     * mWeather and mAppUnits are read by initRecyclerViews, so the constructor sets them before
     * onCreate() runs.
     */
    private Context mContext;
    private Weather mWeather;
    private AppUnits mAppUnits;
    private HourlyMainAdapter mAdapter;
    /**
     * Timezone offset in milliseconds, recomputed on each rebuild and passed to the adapter along
     * with the hourly items.
     */
    private int offset;

    public HourlyView(Context context, Weather weather,AppUnits appUnits) {
        super(context);
        mContext = context;
        mWeather = weather;
        mAppUnits = appUnits;
        onCreate();
    }

    /**
     * Replaces the data and rebuilds the list with a fresh adapter, so any state held by the
     * previous adapter is dropped.
     */
    public void refreshSubView(Weather weather,AppUnits appUnits){
        mWeather = weather;
        mAppUnits = appUnits;
        initRecyclerViews();
    }

    @Override
    public int getLayoutId() {
        return R.layout.subview_hourly_weather;
    }

    @Override
    public void init(Context context) {
        super.init(context);
        initRecyclerViews();
    }

    /**
     * Builds the list from the current fields. An offset of "5.5" gives 3,600,000 × 5.5 =
     * 19,800,000 ms and "-3" gives -10,800,000 ms; a null or non-numeric offset string makes
     * Float.parseFloat throw before anything is shown.
     */
    private void initRecyclerViews() {
        /*
         * Note: offset
         *  the offset value of a timezone is the difference in the number of hours (GMT + XX.YY)
         * from Coordinated Universal Time (UTC), but we must convert to miliseconds
         * because the startTime we receive is in miliseconds
         */
        offset = (int)(60 * 60 * 1000 * Float.parseFloat(mWeather.getOffset()));
        // A new adapter is created on every call, replacing whatever an earlier init or
        // refreshSubView installed.
        mAdapter = new HourlyMainAdapter();

        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvHourlyWeather.setLayoutManager(manager);
        rvHourlyWeather.setItemAnimator(new DefaultItemAnimator());
        rvHourlyWeather.setAdapter(mAdapter);
        // The view itself is passed as the HourlyHomeListener, so item taps arrive at
        // onItemHourlyClick.
        mAdapter.addItemsHourly(mWeather.getHourly().getData(), offset,this);
        mAdapter.setAppUnitForViewHolder(mAppUnits);
        // Button visibility depends on the host: inside MainActivity a purchase hides the 48-hour
        // button and no purchase shows it; in any other host it is always hidden.
        if (mContext instanceof MainActivity) {
            if (Utils.isAppPurchase(mContext)){
                showNext48Hours();
            }
            else {
                showNext24Hours();
            }
        } else {
            btn48HourWeather.setVisibility(View.GONE);
        }
    }

    /**
     * These two helpers only change the 48-hour button's visibility; the hourly items are not
     * touched here.
     */
    private void showNext48Hours(){
        btn48HourWeather.setVisibility(View.GONE);
    }
    private void showNext24Hours(){
        btn48HourWeather.setVisibility(View.VISIBLE);
    }
    /**
     * mAdapter is null until the first initRecyclerViews, so units set earlier are only kept in
     * mAppUnits and applied at the next rebuild.
     */
    public void setAppUnits(AppUnits appUnits) {
        mAppUnits = appUnits;
        if(mAdapter!=null) {
            mAdapter.setAppUnitForViewHolder(appUnits);
        }
    }

    @Override
    public void onItemHourlyClick() {
        pushRootDetailsHourlyFragment();
    }

    @OnClick(R.id.btn_next_hourly_weather)
    public void onViewClicked() {
        pushRootDetailsHourlyFragment();
    }

    /**
     * Opens the hourly details only when hosted by MainActivity, pushing RootDetailsFragment into
     * fr_container_home with the formatted address and the KEY_HOURLY_DETAILS key; in other hosts
     * both the item tap and the next-hourly button do nothing.
     */
    private void pushRootDetailsHourlyFragment() {
        if (mContext instanceof MainActivity) {
            ((MainActivity) mContext).pushFragment(true, R.id.fr_container_home, RootDetailsFragment.newInstance(mWeather.getAddressFormatted(), "KEY_HOURLY_DETAILS"));
        }
    }
    /**
     * Starts PremiumActivity through the hosting MainActivity.
     */
    @OnClick(R.id.btn_48_hour_weather)
    public void onShowPro() {
        ((MainActivity)mContext).startActivities(new Intent(mContext, PremiumActivity.class));
    }

    /**
     * Loads a rewarded video and reacts through the listener. Once the video is loaded it is
     * shown, and a retry reopens the watch-video dialog with this view as listener. An unlock
     * stores IS_REALTIME_DATA_PURCHASE as true and records the start time for the next 48 hours.
     */
    @Override
    public void onWatchVideo() {
        RewardedVideoAdsUtils.getInstances().loadRewardVideo(mContext, new RewardedVideoListener() {
            @Override
            public void onRetryVideoReward() {
                DialogUtils.showWatchVideoDialog(mContext,  HourlyView.this,true,0L);
            }

            @Override
            public void onUnlockFeatures() {
                PreferencesHelper.getInstances().setBooleanSPR("IS_REALTIME_DATA_PURCHASE", true, mContext);
                RewardedVideoAdsUtils.getInstances().setStartTimeForNext48Hours(mContext);
                // onDestroy followed by onCreate rebuilds the view so it is set up again after the
                // unlock has been saved.
                onDestroy();
                onCreate();
            }

            @Override
            public void onRewardedVideoAdLoaded() {
                RewardedVideoAdsUtils.getInstances().showRewardedVideo();
            }
        });
    }
}
