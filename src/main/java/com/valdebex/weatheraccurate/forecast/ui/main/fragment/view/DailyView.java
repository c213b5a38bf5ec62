/*
 * Shows the daily forecast as a horizontal chart list. initRecyclerViews() builds a fresh
 * DailyMainAdapter, turns each day's high and low into chart items that share one scale, and shows
 * or hides the 14-day upsell label by purchase state. It runs on init() and on each
 * refreshSubView(), so a refresh replaces rows rather than appending them. Item and button clicks
 * push RootDetailsFragment screens through the hosting MainActivity. onWatchVideo() handles the
 * rewarded-video path, which sets a purchase preference and restarts MainActivity.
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
import com.valdebex.weatheraccurate.forecast.data.model.weather.DataDay;
import com.valdebex.weatheraccurate.forecast.data.model.weather.Weather;
import com.valdebex.weatheraccurate.forecast.ui.base.BaseSubView;
import com.valdebex.weatheraccurate.forecast.ui.customviews.ChartDailyItem;
import com.valdebex.weatheraccurate.forecast.ui.details.root.RootDetailsFragment;
import com.valdebex.weatheraccurate.forecast.ui.main.MainActivity;
import com.valdebex.weatheraccurate.forecast.ui.main.adapter.DailyMainAdapter;
import com.valdebex.weatheraccurate.forecast.ui.proversion.PremiumActivity;
import com.valdebex.weatheraccurate.forecast.utils.DialogListener;
import com.valdebex.weatheraccurate.forecast.utils.DialogUtils;
import com.valdebex.weatheraccurate.forecast.utils.ScreenUtils;
import com.valdebex.weatheraccurate.forecast.utils.Utils;
import com.valdebex.weatheraccurate.forecast.utils.advertisement.RewardedVideoAdsUtils;
import com.valdebex.weatheraccurate.forecast.utils.advertisement.RewardedVideoListener;

import java.util.ArrayList;
import java.util.List;

public class DailyView extends BaseSubView implements DailyMainAdapter.DailyListener, DialogListener {

    @BindView(R.id.rv_daily_weather)
    RecyclerView rvDailyWeather;
    @BindView(R.id.tv_title_daily_14_day_weather)
    TextView btn14DayWeather;

    private DailyMainAdapter mAdapter;
    private Context mContext;
    private Weather mWeather;
    private AppUnits appUnits;

    public DailyView(Context context, Weather weather, AppUnits appUnits) {
        super(context);
        mContext = context;
        mWeather = weather;
        this.appUnits = appUnits;
        // Weather and units are assigned before onCreate(), since initRecyclerViews() reads
        // mWeather and mContext.
        onCreate();
    }

    @Override
    public int getLayoutId() {
        return R.layout.subview_daily_weather;
    }

    public void refreshSubView(Weather weather, AppUnits appUnits) {
        mWeather = weather;
        this.appUnits = appUnits;
        initRecyclerViews();
    }

    @Override
    public void init(Context context) {
        super.init(context);
        initRecyclerViews();
    }

    private void initRecyclerViews() {
        // A new adapter on each call discards the previous rows. setAppUnits() relies on mAdapter
        // already existing, so calling it before the first init() throws NullPointerException.
        mAdapter = new DailyMainAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvDailyWeather.setLayoutManager(layoutManager);
        rvDailyWeather.setItemAnimator(new DefaultItemAnimator());
        rvDailyWeather.setAdapter(mAdapter);
        // Returns the list to the first day after a refresh.
        rvDailyWeather.smoothScrollToPosition(0);
        calculatorDataChartDaily(ScreenUtils.getScreenWidth(mContext));
        // For purchased users the 14-day label is hidden; everyone else sees it, and tapping it
        // opens PremiumActivity.
        if (Utils.isAppPurchase(mContext)) {
            showNext14Days();
        } else {
            showNext7Days();
        }

    }

    private void showNext7Days() {
        btn14DayWeather.setVisibility(View.VISIBLE);
    }

    private void showNext14Days() {
        btn14DayWeather.setVisibility(View.GONE);
    }

    /**
     * Needs mWeather.getDaily() with a non-null data list. Example: highs 70, 75, 68 and lows 50,
     * 48, 55 after conversion give max_temper 75, min_temper 48 and dis 29, and every item gets
     * that shared range so the bars are comparable. An empty list leaves both bounds at 0 and dis
     * at 2, and adds no items.
     */
    private void calculatorDataChartDaily(int width) {
        List<DataDay> listDataDaily = mWeather.getDaily().getData();
        List<Integer> listMax = new ArrayList<>();
        List<Integer> listMin = new ArrayList<>();
        List<ChartDailyItem> arrayList = new ArrayList<>();

        int min_temper = 0;
        int max_temper = 0;
        int count_day = 0;

        for (int i = 0; i < listDataDaily.size(); i++) {

            // chart values are always computed in Fahrenheit
            double maxCelcius = Math.round(Utils.convertCtoF(listDataDaily.get(i).getTemperatureMax()));
            double minCelcius = Math.round(Utils.convertCtoF(listDataDaily.get(i).getTemperatureMin()));

            // The first day seeds both bounds; starting from 0 would wrongly clamp them when all
            // values sit above or below zero.
            if (count_day == 0) {
                max_temper = (int) maxCelcius;
                min_temper = (int) minCelcius;
            }
            if (max_temper < maxCelcius) max_temper = (int) maxCelcius;
            if (min_temper > minCelcius) min_temper = (int) minCelcius;

            listMax.add((int) maxCelcius);
            listMin.add((int) minCelcius);
            ChartDailyItem item = new ChartDailyItem(maxCelcius, minCelcius);
            item.dataDay = listDataDaily.get(i);
            arrayList.add(item);
            count_day++;

        }
        // Adding 2 keeps the range above zero, giving 2 when max equals min.
        int dis = Math.abs(max_temper - min_temper) + 2;
        for (ChartDailyItem item : arrayList) {
            item.setProgressMax(dis);
            item.setMinMinTemperature(min_temper);
            item.setMaxMaxTemperature(max_temper);
            item.setTimeZone(mWeather.getTimezone());
        }
        // Hands over the items, a start index of 0, the screen width, and this view as the row
        // click listener.
        mAdapter.addItemsDaily(arrayList, 0, width, this);
        mAdapter.setViewHolderUnits(appUnits);
    }

    public void setAppUnits(AppUnits appUnits) {
        this.appUnits = appUnits;
        mAdapter.setViewHolderUnits(appUnits);
    }


    @Override
    public void onItemClickDaily() {
        pushRootDetailsDailyFragment();
    }

    @Override
    public void onItemClickDetailsDaily(long datetime) {
        pushRootDetailsHourlyFragment(datetime);
    }


    @OnClick(R.id.btn_next_daily_weather)
    public void onViewClicked() {
        pushRootDetailsDailyFragment();
    }

    /**
     * mContext must be a MainActivity or this cast throws ClassCastException; the same holds for
     * the other push and for the premium launch.
     */
    private void pushRootDetailsDailyFragment() {
        ((MainActivity) mContext).pushFragment(true, R.id.fr_container_home, RootDetailsFragment.newInstance(mWeather.getAddressFormatted(), "KEY_DAILY_DETAILS"));
    }

    /**
     * Opens the time-machine details for the tapped day's datetime.
     */
    private void pushRootDetailsHourlyFragment(long datetime) {
        ((MainActivity) mContext).pushFragment(true, R.id.fr_container_home, RootDetailsFragment.newInstance(mWeather.getAddressFormatted(), "KEY_TIME_MACHINE_DETAILS", datetime));
    }

    @OnClick(R.id.tv_title_daily_14_day_weather)
    public void onShowProVersion() {
        ((MainActivity) mContext).startActivities(new Intent(mContext, PremiumActivity.class));
    }

    @Override
    public void onWatchVideo() {
        // The ad is shown only from onRewardedVideoAdLoaded(), and a retry re-opens the
        // watch-video dialog with this view as its listener.
        RewardedVideoAdsUtils.getInstances().loadRewardVideo(mContext, new RewardedVideoListener() {
            @Override
            public void onRetryVideoReward() {
                DialogUtils.showWatchVideoDialog(mContext, DailyView.this, true, 0L);
            }

            @Override
            public void onUnlockFeatures() {

                // The flag and the start time are written before MainActivity is started again, so
                // the new screen can read the unlocked state.
                PreferencesHelper.getInstances().setBooleanSPR("IS_REALTIME_DATA_PURCHASE", true, mContext);
                RewardedVideoAdsUtils.getInstances().setStartTimeForNext14Day(mContext);
                mContext.startActivity(MainActivity.getStartIntent(mContext));
            }

            @Override
            public void onRewardedVideoAdLoaded() {
                RewardedVideoAdsUtils.getInstances().showRewardedVideo();
            }
        });
    }

}
