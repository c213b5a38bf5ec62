/*
 * Dialog fragment, shown inside NewsActivity, that renders a one-screen weather summary for the
 * address name passed as its argument. onCreateView inflates the layout, looks up the views and
 * hands the name to a NewPresenter. The presenter calls back setWeatherForNews with the weather
 * and the unit settings, and setDataForNewsDialog then fills the texts, the hourly list, the
 * native ad and the wallpaper. The dialog cannot be cancelled by an outside touch or the back key,
 * and the close button finishes the host activity and then exits the whole process.
 */
package com.valdebex.weatheraccurate.forecast.news.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.InsetDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.format.DateFormat;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.valdebex.weatheraccurate.forecast.R;
import com.valdebex.weatheraccurate.forecast.data.model.settings.AppUnits;
import com.valdebex.weatheraccurate.forecast.data.model.settings.UnitModel;
import com.valdebex.weatheraccurate.forecast.data.model.weather.Weather;
import com.valdebex.weatheraccurate.forecast.news.WeatherNewsAdapter;
import com.valdebex.weatheraccurate.forecast.news.WeatherNewsHelper;
import com.valdebex.weatheraccurate.forecast.ui.splash.SplashActivity;
import com.valdebex.weatheraccurate.forecast.utils.TimeUtils;
import com.valdebex.weatheraccurate.forecast.utils.Utils;
import com.valdebex.weatheraccurate.forecast.utils.WeatherUtils;
import com.valdebex.weatheraccurate.forecast.utils.advertisement.AdsId;
import com.valdebex.weatheraccurate.forecast.utils.advertisement.NativeAdsMediationUtils;
import com.valdebex.weatheraccurate.forecast.utils.analytics.TrackingFirebaseUtils;

public class NewsDialogFragment extends DialogFragment implements NewsMvp {
    private Unbinder unbinder;
    LinearLayout contentLayout;
    FrameLayout nativeAdContainer;
    ImageView weatherIcon;
    TextView statusSummary;
    TextView rainChance;
    TextView windSpeed;
    TextView temperatureMax;
    TextView temperatureMin;
    TextView temperature;
    TextView dateTime;
    TextView addressName;
    RecyclerView hourlyList;
    TextView humidity;
    ImageView backgroundImage;
    /**
     * Content height last copied onto the background image by setHeightForImage; it stays 0 until
     * that runs.
     */
    int imageHeight = 0;

    private Context mContext;
    private NewPresenter mPresenter;
    private WeatherNewsAdapter mAdapter;
    private String mAddressName = "";
    /**
     * Time-zone offset of the weather location in milliseconds, used for the clock text and for
     * the hourly list.
     */
    private int offset = 0;
    /**
     * Inflated root, kept in a field so initViews can look up its children before onCreateView
     * returns it.
     */
    private View view;

    /**
     * The name travels in the arguments bundle rather than a constructor, so it survives the
     * system recreating the fragment.
     */
    public static NewsDialogFragment newInstance(String addressName) {
        NewsDialogFragment newsDialogFragment = new NewsDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("KEY_ADDRESS_NAME", addressName);
        newsDialogFragment.setArguments(bundle);
        return newsDialogFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // On API 22 and up the no-title light alert theme is applied; below that the default
        // dialog style stays.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            setStyle(STYLE_NO_TITLE, android.R.style.Theme_DeviceDefault_Light_Dialog_Alert);
        }

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.dialog_weather_news, container, false);
        mContext = getContext();
        // ButterKnife here wires the @OnClick close handler; the view fields themselves are
        // assigned by initViews.
        unbinder = ButterKnife.bind(this, view);
        initViews();

        // Without arguments the name falls back to the empty string.
        mAddressName = getArguments() != null ? getArguments().getString("KEY_ADDRESS_NAME") : "";
        mPresenter = new NewPresenter(mContext);
        // The view must be attached before bindData so the presenter can call setWeatherForNews
        // back on this fragment.
        mPresenter.attachView(this);
        mPresenter.bindData(mAddressName);

        TrackingFirebaseUtils.subscribeEvent(mContext, "SHOW_WEATHER_NEWS");
        // The shown flag is saved as soon as the view is created, whether or not weather data
        // arrives.
        WeatherNewsHelper.saveFlagWeatherNewsHasBeenShown(mContext);

        return view;
    }

    private void initViews() {
        contentLayout = view.findViewById(R.id.ll_content_news);
        weatherIcon = view.findViewById(R.id.iv_status_weather_widget);
        statusSummary = view.findViewById(R.id.tv_status_summary_news);
        rainChance = view.findViewById(R.id.tv_change_of_rain_news);
        windSpeed = view.findViewById(R.id.tv_wind_speed_news);
        temperatureMax = view.findViewById(R.id.tv_temperature_max_news);
        temperatureMin = view.findViewById(R.id.tv_temperature_min_news);
        temperature = view.findViewById(R.id.tv_temperature_news);
        dateTime = view.findViewById(R.id.tv_date_time_news);
        addressName = view.findViewById(R.id.tv_address_name_news);
        hourlyList = view.findViewById(R.id.rv_hourly_news);
        backgroundImage = view.findViewById(R.id.iv_background_weather_news);
        nativeAdContainer = view.findViewById(R.id.fr_native_ads_dialog);
        humidity = view.findViewById(R.id.tv_humidity_news);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        //set margin for content view
        ColorDrawable back = new ColorDrawable(Color.TRANSPARENT);
        // Of the backgrounds set here the last one wins: a transparent InsetDrawable leaving a 24
        // dp margin, converted to whole pixels, on each side of the full-screen window.
        int inset = Math.round(Utils.convertDpToPx(24, getContext()));
        InsetDrawable insetDrawable = new InsetDrawable(back, inset);
        dialog.getWindow().setBackgroundDrawable(insetDrawable);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        // Together with the key listener below, neither touches outside nor the back key can
        // dismiss the dialog.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        dialog.setOnKeyListener(new Dialog.OnKeyListener() {

            @Override
            public boolean onKey(DialogInterface arg0, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    return true; // Do nothing
                }
                return false; // Propagate other keys to Activity
            }
        });
        return dialog;
    }

    private void setHeightForImage() {
        // Posting waits for the next layout pass, so getMeasuredHeight returns the laid-out
        // content height rather than 0.
        contentLayout.post(() -> {
            // The runnable runs later, so both views are checked again before use.
            if (contentLayout == null || backgroundImage == null) {
                return;
            }
            imageHeight = contentLayout.getMeasuredHeight();
            FrameLayout.LayoutParams params = ((FrameLayout.LayoutParams) backgroundImage.getLayoutParams());
            params.height = imageHeight;
            backgroundImage.setLayoutParams(params);
        });
    }

    private void setDataForNewsDialog(Weather weather, AppUnits appUnits) {
        // A null weather or null units leaves every view at its layout default.
        if (weather == null) {
            return;
        }
        if (appUnits == null) {
            return;
        }

        initRecyclerViews(weather, appUnits);

        // getOffset holds hours as text: "5.5" gives 5.5 × 3,600,000 = 19,800,000 ms and "-7"
        // gives -25,200,000 ms. A non-numeric value makes parseFloat throw.
        offset = (int) (Float.parseFloat(weather.getOffset()) * 60 * 60 * 1000);

        // The clock follows the device 24-hour setting: "HH:mm" prints 17:05, while "h:mm a"
        // prints 5:05 PM, followed by the date at the same offset.
        if (DateFormat.is24HourFormat(mContext)) {
            dateTime.setText(TimeUtils.getHourTimeByOffset(offset, "HH:mm") + " " + TimeUtils.getCurrentDate(mContext, offset));
        } else {
            dateTime.setText(TimeUtils.getHourTimeByOffset(offset, "h:mm a") + " " + TimeUtils.getCurrentDate(mContext, offset));
        }

        // Selecting the TextView is what lets a marquee-ellipsized label scroll a long name.
        addressName.setSelected(true);
        addressName.setText(WeatherUtils.getCityCountryName(weather.getAddressFormatted()));

        //check temperature unit
        if (UnitModel.Temperature.TEMPERATURE_C.getType().equalsIgnoreCase(appUnits.temperature)) {
            // With C the stored values are shown as they are; with F they go through convertCtoF.
            // The first daily entry supplies max and min, and a unit matching neither leaves these
            // texts unchanged.
            temperature.setText(Math.round(weather.getCurrently().getTemperature()) + appUnits.temperature);
            temperatureMax.setText(Math.round(weather.getDaily().getData().get(0).getTemperatureMax()) + appUnits.temperature);
            temperatureMin.setText(Math.round(weather.getDaily().getData().get(0).getTemperatureMin()) + appUnits.temperature);
        }

        if (UnitModel.Temperature.TEMPERATURE_F.getType().equalsIgnoreCase(appUnits.temperature)) {
            temperature.setText(Math.round(Utils.convertCtoF(weather.getCurrently().getTemperature())) + appUnits.temperature);
            temperatureMax.setText(Math.round(Utils.convertCtoF(weather.getDaily().getData().get(0).getTemperatureMax())) + appUnits.temperature);
            temperatureMin.setText(Math.round(Utils.convertCtoF(weather.getDaily().getData().get(0).getTemperatureMin())) + appUnits.temperature);
        }

        weatherIcon.setImageResource(WeatherUtils.getIconWeatherLarge(weather.getCurrently().getIcon()));
        statusSummary.setText(WeatherUtils.geTextSummaryWeather(weather.getCurrently().getSummary(), mContext));
        // precipIntensity is printed as-is with an " in" suffix.
        rainChance.setText(String.valueOf(weather.getCurrently().getPrecipIntensity()) + " in");

        double humidityValue = weather.getCurrently().getHumidity();
        // Humidity is a fraction: 0.83 becomes Math.round(83.0) = 83, shown as "83 %".
        humidity.setText(Math.round(humidityValue * 100) + " %");

        String text = mContext.getString(R.string.lbl_wind_speed);
        String windDirection = WeatherUtils.windDirectionFromDegress(weather.getCurrently().getWindBearing(), mContext);
        // The speed is first turned into miles per hour by convertMsToMih; each unit branch below
        // converts from that value, and mph shows it directly.
        double windSpeedValue = Utils.convertMsToMih(weather.getCurrently().getWindSpeed());
        this.detailsWind(text, windDirection, windSpeedValue);

        //check wind speed unit
        if (UnitModel.WindSpeed.WIND_SPEED_KM.getType().equalsIgnoreCase(appUnits.windspeed)) {
            // Units are compared case-insensitively against each type; a setting that matches none
            // leaves the layout's wind text.
            windSpeed.setText(Math.round(Utils.convertMiToKm(windSpeedValue)) + " " + appUnits.windspeed);
        }

        if (UnitModel.WindSpeed.WIND_SPEED_MPH.getType().equalsIgnoreCase(appUnits.windspeed)) {
            windSpeed.setText(Math.round(windSpeedValue) + " " + appUnits.windspeed);
        }

        if (UnitModel.WindSpeed.WIND_SPEED_KPH.getType().equalsIgnoreCase(appUnits.windspeed)) {
            windSpeed.setText(Math.round(Utils.convertMiToKph(windSpeedValue)) + " " + appUnits.windspeed);
        }

        if (UnitModel.WindSpeed.WIND_SPEED_MS.getType().equalsIgnoreCase(appUnits.windspeed)) {
            windSpeed.setText(Math.round(Utils.convertMihToMs(windSpeedValue)) + " " + appUnits.windspeed);
        }

        if (UnitModel.WindSpeed.WIND_SPEED_FT.getType().equalsIgnoreCase(appUnits.windspeed)) {
            windSpeed.setText(Math.round(Utils.convertMihToFts(windSpeedValue)) + " " + appUnits.windspeed);
        }

        // A native ad is loaded into its container with the news ad ids each time data is bound.
        NativeAdsMediationUtils.getInstances().loadAdapterNativeAd(mContext, R.layout.layout_ads_out_app, AdsId.arrNativeAdsNews(), nativeAdContainer);
        //load background image wallpaper
        int logoResId = WeatherUtils.getBackgroundWeather(weather.getCurrently().getIcon());
        // A drawable chosen from the current icon goes to loadWallpaperWithGlide together with the
        // wallpaper URL, which fills both URL arguments.
        String url = weather.getUrl_wallpaper();
        Utils.loadWallpaperWithGlide(mContext, backgroundImage, logoResId, url, url, new RequestListener() {
            // Both listener methods return false, so Glide still updates the target itself on
            // failure and on success.
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object o, Target target, boolean b) {
                return false;
            }

            @Override
            public boolean onResourceReady(Object o, Object o1, Target target, DataSource dataSource, boolean b) {
                return false;
            }
        });
    }


    private String detailsWind(String onlyDateTime, String windDirectionFromDegress, double windSpeedValueNumber) {
        // For example ("Wind", "NE", 12.6) gives "Wind 13  - NE".
        return onlyDateTime + " " + Math.round(windSpeedValueNumber) + "  - " + windDirectionFromDegress;
    }

    private void initRecyclerViews(Weather weather, AppUnits appUnits) {
        mAdapter = new WeatherNewsAdapter();
        // Recomputes the same offset as setDataForNewsDialog so the hourly items are shifted to
        // the location's time.
        offset = (int) (Float.parseFloat(weather.getOffset()) * 60 * 60 * 1000);

        final LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        // Without the list view the adapter is created but never filled.
        if (hourlyList != null) {
            hourlyList.setLayoutManager(layoutManager);
            hourlyList.setItemAnimator(new DefaultItemAnimator());
            hourlyList.setAdapter(mAdapter);
            // Hourly items are added together with the offset, and the units are then handed to
            // the view holders.
            mAdapter.addItemsHourly(weather.getHourly().getData(), offset);
            mAdapter.setAppUnitForViewHolder(appUnits);
        }
    }

    public void unBind() {
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * Assumes the context is the hosting NewsActivity, and any other host makes the cast fail. On
     * API 21 and up finishAndRemoveTask also drops the task from recents before the process exit.
     */
    public void finish() {
        // Nothing happens before onCreateView has stored a context.
        if (mContext != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                ((NewsActivity) mContext).finishAndRemoveTask();
            } else {
                ((NewsActivity) mContext).finish();
            }

            // terminate the whole process
            Runtime.getRuntime().exit(0);
        }
    }

    private void openApp() {
        Intent intent = new Intent(mContext, SplashActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
        this.finish();
    }

    @OnClick(R.id.iv_close_news)
    public void onFinishNews() {
        this.finish();
    }

    @Override
    public void setWeatherForNews(Weather weather, AppUnits appUnits) {
        setDataForNewsDialog(weather, appUnits);
    }

    @Override
    public void onDestroyView() {
        // Pairs with the attach in onCreateView, since every created view attaches a new
        // presenter; the bindings are then released before the view is torn down.
        mPresenter.detachView();
        unBind();
        super.onDestroyView();
    }
}
