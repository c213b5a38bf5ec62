/*
 * Hosts the home screen's weather sections. Each FrameLayout slot bound from the layout receives
 * one child view, built from a Weather and AppUnits the first time setDataWeather runs and
 * refreshed in place on later calls. The children are kept in fields so other methods can reach
 * them: setAppUnitForView changes units and setRunAnimationSun restarts the sun animation. Each
 * setDataWeather call also hands the top and bottom ad slots to the native ad helper.
 * calculatorPaddingBottom reads the laid-out heights of the lower slots, so it only gives useful
 * numbers after a measure pass.
 */
package com.valdebex.weatheraccurate.forecast.ui.main.fragment.view;

import android.content.Context;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.valdebex.weatheraccurate.forecast.R;
import com.valdebex.weatheraccurate.forecast.data.model.settings.AppUnits;
import com.valdebex.weatheraccurate.forecast.data.model.weather.Weather;
import com.valdebex.weatheraccurate.forecast.ui.base.BaseSubView;
import com.valdebex.weatheraccurate.forecast.utils.advertisement.NativeAdsMediationUtils;

public class HomeView extends BaseSubView {

    /**
     * Container slots looked up by id from subview_home_weather; each section child or ad view is
     * added into one of them, so they must be bound before setDataWeather or initAds touch them.
     */
    @BindView(R.id.fr_hourly_view_main)
    FrameLayout frHourlyViewMain;
    @BindView(R.id.fr_daily_forecast_view_main)
    FrameLayout frDailyForecastViewMain;
    @BindView(R.id.fr_air_quality_view_main)
    FrameLayout frAirQualityViewMain;
    @BindView(R.id.fr_wind_view_main)
    FrameLayout frWindViewMain;
    @BindView(R.id.fr_preciptation_view_main)
    FrameLayout frPreciptationViewMain;
    @BindView(R.id.fr_native_top_main)
    FrameLayout frNativeTopMain;
    @BindView(R.id.fr_sun_view_main)
    FrameLayout frSunViewMain;
    @BindView(R.id.fr_radar_view_main)
    FrameLayout frRadarViewMain;
    @BindView(R.id.fr_widget_view_main)
    FrameLayout frWidgetViewMain;
    @BindView(R.id.fr_share_view_main)
    FrameLayout frShareViewMain;
    @BindView(R.id.fr_native_bottom_main)
    FrameLayout frNativeBottomMain;

    /**
     * Context kept for building the child sections and for passing to the ad helper.
     */
    private Context mContext;
    /**
     * Child sections stay null until the first setDataWeather call creates them, which is why
     * every method that touches them checks for null first.
     */
    private HourlyView hourlyView;
    private DailyView dailyView;
    private AirQualityView qualityView;
    private WindView windView;
    private PrecipitationView precipitationView;
    private SunView sunView;
    private RadarView radarView;
    private ShareSubView shareSubView;
    private WidgetSubview widgetSubview;

    public HomeView(Context context,Weather weather, AppUnits appUnits) {
        super(context);
        mContext = context;
        onCreate();
    }
    public HomeView(Context context) {
        super(context);
        mContext = context;
        onCreate();
    }

    @Override
    public int getLayoutId() {
        return R.layout.subview_home_weather;
    }

    @Override
    public void init(Context context) {
        super.init(context);
    }

    /**
     * Takes the same path as setDataWeather, so a first call builds the sections and later calls
     * refresh them.
     */
    public void refreshSubView(Weather weather,AppUnits appUnits){
        setDataWeather(weather,appUnits);
    }

    /**
     * Pushes new units only to the hourly, daily, precipitation and wind sections; sun, radar and
     * air quality keep the units they were built or last refreshed with until the next
     * setDataWeather.
     */
    public void setAppUnitForView(AppUnits appUnits){
        if(hourlyView!=null) {
            hourlyView.setAppUnits(appUnits);
        }
        if(dailyView!=null) {
            dailyView.setAppUnits(appUnits);
        }
        if(precipitationView!=null) {
            precipitationView.setAppUnits(appUnits);
        }
        if(windView!=null) {
            windView.setAppUnits(appUnits);
        }
    }

    /**
     * Create-or-refresh for each section: on the first call each child is built with the data and
     * added to its slot, so it is added only once; later calls reuse the same child through
     * refreshSubView.
     */
    public void setDataWeather(Weather weather,AppUnits appUnits) {
        if(hourlyView==null) {
            hourlyView = new HourlyView(mContext,weather,appUnits);
            frHourlyViewMain.addView(hourlyView);
        }else{
            hourlyView.refreshSubView(weather,appUnits);
        }

        if(dailyView==null) {
            dailyView = new DailyView(mContext, weather, appUnits);
            frDailyForecastViewMain.addView(dailyView);
        }else{
            dailyView.refreshSubView(weather,appUnits);
        }

        if(precipitationView==null) {
            precipitationView = new PrecipitationView(mContext, weather, appUnits);
            frPreciptationViewMain.addView(precipitationView);
        }else{
            precipitationView.refreshSubView(weather,appUnits);
        }

        if(sunView==null) {
            sunView = new SunView(mContext, weather, appUnits);
            frSunViewMain.addView(sunView);
        }else{
            sunView.refreshSubView(weather,appUnits);
        }

        if(windView==null) {
            windView = new WindView(mContext, weather, appUnits);
            frWindViewMain.addView(windView);
        }else{
            windView.refreshSubView(weather,appUnits);
        }

        if(radarView==null) {
            radarView = new RadarView(mContext, weather, appUnits);
            frRadarViewMain.addView(radarView);
        }else{
            radarView.refreshSubView(weather,appUnits);
        }

        if(qualityView==null) {
            qualityView = new AirQualityView(mContext, weather, appUnits);
            frAirQualityViewMain.addView(qualityView);
        }else{
            qualityView.refreshSubView(weather,appUnits);
        }

        // Widget and share sections are built from the context alone, created once and never
        // refreshed here.
        if(widgetSubview==null) {
            widgetSubview = new WidgetSubview(mContext);
            frWidgetViewMain.addView(widgetSubview);
        }

        if(shareSubView==null) {
            shareSubView = new ShareSubView(mContext);
            frShareViewMain.addView(shareSubView);
        }
        // Runs on every call, not only the first, so both ad slots are handed to the helper again
        // on each refresh.
        initAds();
    }

    /**
     * Sums the measured heights in pixels of the share, bottom ad, widget and radar slots, e.g.
     * 120 + 250 + 300 + 400 = 1070; before layout each getMeasuredHeight is 0, so the result is 0.
     */
    public int calculatorPaddingBottom(){
        int padding = 0;
        padding += frShareViewMain.getMeasuredHeight();
        padding += frNativeBottomMain.getMeasuredHeight();
        padding += frWidgetViewMain.getMeasuredHeight();
        padding += frRadarViewMain.getMeasuredHeight();
        return padding;
    }

    /**
     * Restarts the sun progress from 0 only when the sun section exists and reports that its
     * animation has already run; otherwise it does nothing.
     */
    public void setRunAnimationSun(){
        if(sunView!=null&&sunView.isHadRunAnimation()) {
            sunView.runProgress(0);
        }
    }

    /**
     * Fills the top and bottom native ad slots with the home ads held by the shared helper
     * instance.
     */
    private void initAds(){
        NativeAdsMediationUtils.getInstances().addNativeAdViewToContainer(frNativeTopMain,NativeAdsMediationUtils.getInstances().getNativeAdHomeTop(),mContext);
        NativeAdsMediationUtils.getInstances().addNativeAdViewToContainer(frNativeBottomMain,NativeAdsMediationUtils.getInstances().getNativeAdHomeBottom(),mContext);
    }
}
