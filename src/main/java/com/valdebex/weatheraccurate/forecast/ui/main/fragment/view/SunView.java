/*
 * Shows today's sunrise and sunset times and the moon phase icon and label, and animates a
 * circular bar towards a progress value. That value is derived from the current, sunrise and
 * sunset times. init and refreshSubView both read the first daily entry and recompute the target.
 * runProgress then steps the bar by one per message on a Handler, each step posting the next after
 * 15 ms. After a finished run, later calls jump straight to the target, and onDestroy drops
 * pending steps.
 */
package com.valdebex.weatheraccurate.forecast.ui.main.fragment.view;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.format.DateFormat;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.valdebex.weatheraccurate.forecast.R;
import com.valdebex.weatheraccurate.forecast.data.model.settings.AppUnits;
import com.valdebex.weatheraccurate.forecast.data.model.weather.Weather;
import com.valdebex.weatheraccurate.forecast.ui.base.BaseSubView;
import com.valdebex.weatheraccurate.forecast.ui.customviews.CircularSeekBar;
import com.valdebex.weatheraccurate.forecast.utils.TimeUtils;
import com.valdebex.weatheraccurate.forecast.utils.WeatherUtils;

public class SunView extends BaseSubView implements Handler.Callback {
    /**
     * Delay in milliseconds between steps; going from 0 to 40 takes 41 messages, about 0.6 s in
     * total.
     */
    private static final int TIME_DELAY_ANIMATION = 15;
    private static final int REPEAT_ANIMATION_MSG = 2;
    @BindView(R.id.tv_sunrise_address)
    TextView tvSunriseAddress;
    @BindView(R.id.tv_sunset_address)
    TextView tvSunsetAddress;
    @BindView(R.id.iv_moon_new)
    ImageView ivMoonNew;
    @BindView(R.id.tv_moon_title_new)
    TextView tvMoonTitleNew;
    @BindView(R.id.circularSeekBar)
    CircularSeekBar circularSeekBar;

    private Context mContext;
    private Weather mWeather;
    private AppUnits mAppUnit;
    /**
     * Target progress for the bar. Each step's runProgress call reads it again, so a refresh
     * during a run moves the target.
     */
    private int endProgress = 100;
    private int offset;
    private Handler handler;
    /**
     * hadRunAnimation stays true once any run finishes; animationRunning is true from the first
     * scheduled step until the last one is handled.
     */
    private boolean hadRunAnimation = false;
    private boolean animationRunning = false;

    public SunView(Context mContext, Weather mWeather, AppUnits mAppUnit) {
        super(mContext);
        this.mContext = mContext;
        this.mWeather = mWeather;
        this.mAppUnit = mAppUnit;
        onCreate();
    }

    @Override
    public void init(Context context) {
        super.init(context);
        setTimeSunForView();
        setPhotoMoonForView();
    }

    public void refreshSubView(Weather mWeather, AppUnits mAppUnit) {
        this.mWeather = mWeather;
        this.mAppUnit = mAppUnit;
        setTimeSunForView();
        setPhotoMoonForView();
    }


    private void setTimeSunForView() {
        circularSeekBar.setMax(100);
        // Time zone offset in hours, converted to milliseconds
        offset = (int) (Float.parseFloat(mWeather.offset) * 60 * 60 * 1000);
        // Example: an offset of "5.5" gives 5.5 × 3,600,000 = 19,800,000 ms. The time pattern
        // follows the device setting: "h:mm a" for 12-hour, "HH:mm" for 24-hour.
        if (!DateFormat.is24HourFormat(getContext())) {
            // Daily times are multiplied by 1000L, as long, to turn seconds into milliseconds
            // without int overflow. An empty daily list throws IndexOutOfBoundsException at
            // get(0).
            tvSunriseAddress.setText(TimeUtils.getDateTimeByOffSet(mWeather.getDaily().getData().get(0).getSunriseTime() * 1000L, offset, "h:mm a"));
            tvSunsetAddress.setText(TimeUtils.getDateTimeByOffSet(mWeather.getDaily().getData().get(0).getSunsetTime() * 1000L, offset, "h:mm a"));
        } else {
            tvSunriseAddress.setText(TimeUtils.getDateTimeByOffSet(mWeather.getDaily().getData().get(0).getSunriseTime() * 1000L, offset, "HH:mm"));
            tvSunsetAddress.setText(TimeUtils.getDateTimeByOffSet(mWeather.getDaily().getData().get(0).getSunsetTime() * 1000L, offset, "HH:mm"));
        }


        endProgress = WeatherUtils.endTimeProgress(mWeather.getCurrently().getTime(), mWeather.getDaily().getData().get(0).getSunsetTime(),
                mWeather.getDaily().getData().get(0).getSunriseTime());
    }

    private void setPhotoMoonForView() {
        // Uses the first daily entry's moon phase value for both the icon and the text.
        double percent = mWeather.getDaily().getData().get(0).getMoonPhase();
        ivMoonNew.setImageResource(WeatherUtils.getIconWaxingWeather(percent));
        tvMoonTitleNew.setText(WeatherUtils.getTextMoonPhaseWeather(percent, mContext));
    }

    /**
     * Returns true whenever no run is in progress, including before any run has started.
     */
    public boolean isHadRunAnimation() {
        return !animationRunning;
    }

    /**
     * After a finished run, the bar is set straight to the current endProgress with no animation,
     * so a later refresh shows its new value at once.
     */
    public void runProgress(final int start) {
        if (hadRunAnimation) {
            circularSeekBar.setProgress(endProgress);
            return;
        }
        // The Handler is created on the first call and bound to the calling thread's Looper, so
        // runProgress must first run on a thread that has a Looper.
        if (handler == null) {
            handler = new Handler(this);
        }
        animationRunning = true;
        Bundle data = new Bundle();
        data.putInt("start", start);
        data.putInt("end", endProgress);
        Message msg = new Message();
        msg.what = REPEAT_ANIMATION_MSG;
        msg.setData(data);
        // Nothing is drawn here; the bar moves only when handleMessage receives this message 15 ms
        // later.
        handler.sendMessageDelayed(msg, TIME_DELAY_ANIMATION);

    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == REPEAT_ANIMATION_MSG) {
            int start = msg.getData().getInt("start");
            int end = msg.getData().getInt("end");

            if (start < end) {
                // The next step is queued before this one is drawn. A start above end marks
                // completion and draws end.
                runProgress(start + 1);
            }
            // With end 40, start 39 posts 40 and draws 39; start 40 posts nothing, marks the run
            // done and draws 40.
            if (start >= end) {
                hadRunAnimation = true;
                animationRunning = false;
                start = end;
            }
            circularSeekBar.setProgress(start);

        }
        // Returning false also lets the plain Handler's own handleMessage run, which does nothing
        // by default.
        return false;
    }

    /**
     * Only pending animation steps are removed; animationRunning and hadRunAnimation keep their
     * values.
     */
    public void removeAllMessages() {
        if (handler != null) {
            handler.removeMessages(REPEAT_ANIMATION_MSG);
        }
    }

    @Override
    public void onDestroy() {
        // Pending steps are removed before the base teardown, so no queued message updates the bar
        // afterwards.
        removeAllMessages();
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.subview_sun_weather;
    }

}
