/*
 * Pager adapter for the lock screen with two pages: position 0 inflates lock_screen_right and
 * position 1 the weather page. Building the weather page copies its child views into adapter
 * fields, which setDataWeatherForPageMain later fills from a Weather and AppUnits; until position
 * 1 has been instantiated those fields are null and the guarded writes are skipped.
 * Swipe-to-refresh on that page asks the LockScreenListener for new data, and the next
 * setDataWeatherForPageMain call stops the spinner.
 */
package com.valdebex.weatheraccurate.forecast.ui.lockscreen.adapter;

import android.content.Context;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextClock;
import android.widget.TextView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.valdebex.weatheraccurate.forecast.R;
import com.valdebex.weatheraccurate.forecast.data.model.settings.AppUnits;
import com.valdebex.weatheraccurate.forecast.data.model.settings.UnitModel;
import com.valdebex.weatheraccurate.forecast.data.model.weather.Weather;
import com.valdebex.weatheraccurate.forecast.ui.customviews.shimmer.Shimmer;
import com.valdebex.weatheraccurate.forecast.ui.customviews.shimmer.ShimmerTextView;
import com.valdebex.weatheraccurate.forecast.ui.main.fragment.view.HourlyView;
import com.valdebex.weatheraccurate.forecast.utils.TimeUtils;
import com.valdebex.weatheraccurate.forecast.utils.Utils;
import com.valdebex.weatheraccurate.forecast.utils.WeatherUtils;
import com.valdebex.weatheraccurate.forecast.utils.advertisement.AdsId;
import com.valdebex.weatheraccurate.forecast.utils.advertisement.BannerAdsUtils;


public class AdapterLockScreen extends PagerAdapter {
    private Context mContext;
    private ViewPager viewPager;
    /**
     * These view fields point into the most recently built weather page; each instantiation of
     * position 1 overwrites them.
     */
    private ShimmerTextView tvSlideToUnlock;
    private HourlyView hourlyView;
    private FrameLayout frHourlyView;
    private ImageView ivBackgroundWeather;
    private TextView tvAddressName;
    private SwipeRefreshLayout swipeRefreshLayout;
    private LinearLayout llAdsContainer;
    private TextView tvDateLockScreen;
    private TextClock tvHourLockScreen;
    private TextView tvTemperature;
    private TextView tvTemperatureType;
    private TextView tvStatus;
    private TextView tvWindSpeed;
    private TextView tvPreciptation;
    private TextView tvHumidity;

    /**
     * Replaced with a new instance each time the weather page is built.
     */
    private Shimmer mShimmer;

    private LockScreenListener mListener;

    public AdapterLockScreen(Context mContext, ViewPager viewPager, LockScreenListener listener) {
        this.mContext = mContext;
        this.viewPager = viewPager;
        this.mListener = listener;
    }

    /**
     * Each page is inflated without a parent, added at index 0 of the container, and returned
     * itself as the page key that isViewFromObject compares by identity. A position outside the
     * cases returns an empty View that was never added.
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = new View(mContext);
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        switch (position) {
            case 0:
                view = inflater.inflate(R.layout.lock_screen_right, null);
                // The assert is checked only when assertions are enabled at runtime.
                assert view != null;
                container.addView(view, 0);
                break;
            case 1:
                // The holder is used only to gather this page's lookups before initWeatherView
                // copies them into the adapter's fields.
                ViewHolder mViewHolder = new ViewHolder();
                view = inflater.inflate(R.layout.lock_screen_main, null);
                assert view != null;
                container.addView(view, 0);
                initWeatherView(view, mViewHolder);
                break;
            case 2:
                view = inflater.inflate(R.layout.lock_screen_right, null);
                assert view != null;
                container.addView(view, 0);
                break;
        }
        return view;
    }

    /**
     * Any id missing from the layout leaves its field null, which is why setDataWeatherForPageMain
     * guards most writes.
     */
    private void initWeatherView(View view, AdapterLockScreen.ViewHolder holder) {
        holder.swipeRefresh = (SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh_weather);
        holder.backgroundImage = (ImageView) view.findViewById(R.id.iv_background_weather);
        holder.addressText = (TextView) view.findViewById(R.id.tv_address_home);
        holder.hourlyContainer = (FrameLayout) view.findViewById(R.id.fr_hourly_view);
        holder.slideUnlockText = (ShimmerTextView) view.findViewById(R.id.tv_slide_un_lock);
        holder.adsContainer = (LinearLayout) view.findViewById(R.id.ll_ads_container_lock);
        holder.dateText = (TextView) view.findViewById(R.id.tv_date_lock_screen);
        holder.hourClock = (TextClock) view.findViewById(R.id.tv_hour_lock_screen);
        holder.temperatureText = (TextView) view.findViewById(R.id.tv_temperature_lock_screen);
        holder.temperatureTypeText = (TextView) view.findViewById(R.id.tv_temperature_type_lock_screen);
        holder.statusText = (TextView) view.findViewById(R.id.tv_status_lock_screen);
        holder.windSpeedText = (TextView) view.findViewById(R.id.tv_wind_speed_lock_screen);
        holder.precipitationText = (TextView) view.findViewById(R.id.tv_precipitation_lock_screen);
        holder.humidityText = (TextView) view.findViewById(R.id.tv_humidity_lock_screen);

        ivBackgroundWeather = holder.backgroundImage;
        tvAddressName = holder.addressText;
        frHourlyView = holder.hourlyContainer;
        swipeRefreshLayout = holder.swipeRefresh;
        llAdsContainer = holder.adsContainer;
        tvDateLockScreen = holder.dateText;
        tvHourLockScreen = holder.hourClock;
        tvTemperature = holder.temperatureText;
        tvTemperatureType = holder.temperatureTypeText;
        tvStatus = holder.statusText;
        tvWindSpeed = holder.windSpeedText;
        tvPreciptation = holder.precipitationText;
        tvHumidity = holder.humidityText;
        tvSlideToUnlock = holder.slideUnlockText;

        // The spinner is switched on here and keeps going until setDataWeatherForPageMain next
        // runs and switches it off.
        holder.swipeRefresh.setOnRefreshListener(() -> {
            swipeRefreshLayout.setRefreshing(true);
            mListener.onRefreshData();
        });

        mShimmer = new Shimmer();
        // The shimmer animation starts only when the slide-to-unlock text exists in the layout.
        if (tvSlideToUnlock != null){
            mShimmer.start(tvSlideToUnlock);
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == (View) object;
    }

    /**
     * The cast relies on the container being the ViewPager itself.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ((ViewPager) container).removeView((View) object);
    }

    /**
     * Only positions 0 and 1 are requested by the pager.
     */
    @Override
    public int getCount() {
        return 2;
    }

    /**
     * Requires a non-null weather with a current-conditions object and a numeric offset string,
     * plus non-null units; it writes to the views captured from the last built weather page.
     */
    public void setDataWeatherForPageMain(Weather weather, AppUnits units) {

        int drawableBackGround = WeatherUtils.getBackgroundWeather(weather.getCurrently().getIcon());
        String urlWallpaper = weather.getUrl_wallpaper();

        // Both listener callbacks return false, which lets Glide carry on with its default
        // handling of the loaded image or the failure.
        Utils.loadWallpaperWithGlide(mContext, ivBackgroundWeather, drawableBackGround, urlWallpaper, urlWallpaper, new RequestListener() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                return false;
            }
        });

        // The offset is in hours and is turned into milliseconds: "5.5" gives 5.5 * 3,600,000 =
        // 19,800,000 ms and "-7" gives -25,200,000 ms. A non-numeric offset throws
        // NumberFormatException.
        int offsetToday = (int) (Float.parseFloat(weather.getOffset()) * 60 * 60 * 1000);

        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
        if (tvAddressName != null) {
            tvAddressName.setText(WeatherUtils.getCityCountryName(weather.addressFormatted));
        }
        if (tvDateLockScreen != null) {
            tvDateLockScreen.setText(TimeUtils.getCurrentDate(mContext, offsetToday));
        }
        if (tvHourLockScreen != null) {
            // From API 17 the clock is given the weather's time zone id; on older releases the
            // text is set here from the offset, in 24-hour or 12-hour form according to the device
            // setting.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1) {
                tvHourLockScreen.setTimeZone(weather.getTimezone());
            } else {
                if (DateFormat.is24HourFormat(mContext)) {
                    tvHourLockScreen.setText(TimeUtils.getHourTimeByOffset(offsetToday, "HH:mm"));
                } else {
                    tvHourLockScreen.setText(TimeUtils.getHourTimeByOffset(offsetToday, "h:mm a"));
                }
            }
        }

        if (tvTemperature != null && tvTemperatureType != null){
            // The current temperature is treated as Celsius and converted for Fahrenheit.
            // Non-negative single digits get a leading zero: 7.4 rounds to 7 and shows "07", while
            // -3 shows "-3" and 12 shows "12". If the unit setting matches neither type, both
            // texts stay as they were.
            long celsius = Math.round(weather.getCurrently().getTemperature());
            long fer = Math.round(Utils.convertCtoF(weather.getCurrently().getTemperature()));
            if (UnitModel.Temperature.TEMPERATURE_C.getType().equalsIgnoreCase(units.temperature)) {
                if (celsius < 10 && celsius >= 0){
                    tvTemperature.setText("0"+celsius+"");
                } else {
                    tvTemperature.setText(celsius + "");
                }
                tvTemperatureType.setText("°C");
            }
            if (UnitModel.Temperature.TEMPERATURE_F.getType().equalsIgnoreCase(units.temperature)) {
                if (fer < 10 && fer >= 0){
                    tvTemperature.setText("0"+fer+"");
                } else {
                    tvTemperature.setText(fer + "");
                }
                tvTemperatureType.setText("°F");
            }
        }

        if (tvStatus != null) {
            tvStatus.setText(WeatherUtils.geTextSummaryWeather(weather.currently.summary, mContext));
        }

        if (tvWindSpeed != null) {
            // The source wind speed is in m/s, turned into miles per hour as the other wind views do.
            // Each branch converts it and uses the unit string itself as the label. If no unit
            // matches, the text is unchanged.
            double wind = Utils.convertMsToMih(weather.getCurrently().getWindSpeed());

            if (UnitModel.WindSpeed.WIND_SPEED_KM.getType().equalsIgnoreCase(units.windspeed)) {
                long inKm = Math.round(Utils.convertMiToKm(wind));
                tvWindSpeed.setText(inKm + " " + units.windspeed);
            }
            if (UnitModel.WindSpeed.WIND_SPEED_MPH.getType().equalsIgnoreCase(units.windspeed)) {
                // For example, if the wind converts to 22.6 mph, this branch rounds to 23 and
                // shows "23 " followed by the unit setting string.
                long inMi = Math.round(wind);
                tvWindSpeed.setText(inMi + " " + units.windspeed);
            }
            if (UnitModel.WindSpeed.WIND_SPEED_KPH.getType().equalsIgnoreCase(units.windspeed)) {
                long inKph = Math.round(Utils.convertMiToKph(wind));
                tvWindSpeed.setText(inKph + " " + units.windspeed);
            }
            if (UnitModel.WindSpeed.WIND_SPEED_MS.getType().equalsIgnoreCase(units.windspeed)) {
                long inMs = Math.round(Utils.convertMihToMs(wind));
                tvWindSpeed.setText(inMs + " " + units.windspeed);

            }
            if (UnitModel.WindSpeed.WIND_SPEED_FT.getType().equalsIgnoreCase(units.windspeed)) {
                long inFt = Math.round(Utils.convertMihToFts(wind));
                tvWindSpeed.setText(inFt + " " + units.windspeed);
            }
        }

        if (tvPreciptation != null) {
            // The intensity is shown as its raw double with " in" appended and no unit conversion,
            // so 0.0 becomes "0.0 in".
            tvPreciptation.setText(weather.getCurrently().getPrecipIntensity() + " in");
        }

        if (tvHumidity != null) {
            // Humidity is a fraction scaled to a rounded percent: 0.634 becomes 63.4, rounds to 63
            // and shows "63 %".
            double humiDouble = weather.getCurrently().getHumidity();
            humiDouble = humiDouble * 100;
            long humidity = Math.round(humiDouble);
            tvHumidity.setText(humidity + " %");
        }

        if (frHourlyView != null) {
            // A new HourlyView is built on every call, and the old one is removed first so the
            // container holds only one.
            hourlyView = new HourlyView(mContext, weather, units);
            frHourlyView.removeAllViews();
            frHourlyView.addView(hourlyView);
        }

        // A banner load into the ads container is requested on every call.
        BannerAdsUtils.getInstances().loadNormalAd(mContext, llAdsContainer, AdsId.arrBannerOther);
    }

    /**
     * Inner holder for one weather page's view lookups.
     */
    public class ViewHolder {
        SwipeRefreshLayout swipeRefresh;
        ImageView backgroundImage;
        TextView addressText;
        FrameLayout hourlyContainer;
        LinearLayout adsContainer;
        TextView dateText;
        TextClock hourClock;
        TextView temperatureText;
        TextView temperatureTypeText;
        TextView statusText;
        TextView windSpeedText;
        TextView precipitationText;
        TextView humidityText;
        ShimmerTextView slideUnlockText;
    }

    /**
     * onRefreshData is invoked when the weather page is swiped to refresh.
     */
    public interface LockScreenListener{
        void onRefreshData();
        void onLock();
    }
}
