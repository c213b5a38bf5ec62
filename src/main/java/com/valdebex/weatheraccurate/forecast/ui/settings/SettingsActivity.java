/*
 * Implements the settings screen for weather units, notification switches, daily notification
 * times and links to other app screens. onViewCreated creates a SettingPresenter with this
 * activity as its context, attaches this view, styles and labels the four unit toggles, then asks
 * the presenter to load data. The SettingMvp callbacks setUnitForViews and refreshUiLockScreen
 * copy stored values onto the widgets. User changes flow the other way: toggle listeners, switch
 * listeners and row clicks each forward the new value to the presenter. mPresenter and mContext
 * are only set in onViewCreated, so every other method that uses them must run after it.
 */
package com.valdebex.weatheraccurate.forecast.ui.settings;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import belka.us.androidtoggleswitch.widgets.ToggleSwitch;

import butterknife.BindView;
import butterknife.OnClick;

import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;
import com.valdebex.weatheraccurate.forecast.R;
import com.valdebex.weatheraccurate.forecast.data.model.settings.AppUnits;
import com.valdebex.weatheraccurate.forecast.data.model.settings.UnitModel;
import com.valdebex.weatheraccurate.forecast.notification.daily.TimeSettings;
import com.valdebex.weatheraccurate.forecast.theme.ThemeWidgetsActivity;
import com.valdebex.weatheraccurate.forecast.ui.base.BaseActivity;
import com.valdebex.weatheraccurate.forecast.ui.main.lan.ChangeLanguageDialogFragment;
import com.valdebex.weatheraccurate.forecast.ui.mylocation.MyLocationActivity;
import com.valdebex.weatheraccurate.forecast.ui.proversion.PremiumActivity;
import com.valdebex.weatheraccurate.forecast.utils.OtherSettingUtils;
import com.valdebex.weatheraccurate.forecast.utils.Utils;
import com.valdebex.weatheraccurate.forecast.utils.analytics.TrackingFirebaseUtils;

/**
 * The Butter Knife fields below are bound to views in the layout returned by getLayoutId. The four
 * ToggleSwitch fields each select one unit, and their positions index into the matching UnitModel
 * list. The Switch fields mirror on/off notification settings, and each LinearLayout row with an
 * ll_view prefix flips its switch when clicked.
 */
public class SettingsActivity extends BaseActivity implements SettingMvp {
    @BindView(R.id.toolbar_settings)
    Toolbar toolbarSettings;
    @BindView(R.id.tv_version_app_settings)
    TextView tvVersionAppSettings;
    @BindView(R.id.view_get_pro)
    CardView viewGetPro;
    @BindView(R.id.tg_distance_unit_settings)
    ToggleSwitch tgDistanceUnitSettings;
    @BindView(R.id.tg_temperature_setting)
    ToggleSwitch tgTemperatureSettings;
    @BindView(R.id.tg_speed_unit_settings)
    ToggleSwitch tgSpeedUnitSettings;
    @BindView(R.id.tg_pressure_unit_settings)
    ToggleSwitch tgPressureUnitSettings;
    @BindView(R.id.sw_rain_and_snow_setting)
    Switch swRainAndSnow;
    @BindView(R.id.sw_temperature_change_setting)
    Switch swTemperatureChangeSetting;
    @BindView(R.id.sw_news_screen_setting)
    Switch swNewsScreenSetting;
    @BindView(R.id.sw_lock_screen_setting)
    Switch swLockScreenSetting;
    @BindView(R.id.sw_ongoing_notification_setting)
    Switch swOngoingNotificationSetting;
    @BindView(R.id.sw_daily_screen_setting)
    Switch swDailyScreenSetting;
    @BindView(R.id.tv_time_morning)
    TextView tvTimeMorning;
    @BindView(R.id.tv_time_afternoon)
    TextView tvTimeAfternoon;
    @BindView(R.id.tv_daily_setting_morning)
    TextView tvDailySettingMorning;
    @BindView(R.id.tv_daily_setting_afternoon)
    TextView tvDailySettingAfternoon;
    @BindView(R.id.ll_banner_settings_2)
    LinearLayout llBannerSettings2;
    @BindView(R.id.ll_banner_bottom_settings)
    LinearLayout llBannerBottomSettings;
    @BindView(R.id.ll_view_weather_new_setting)
    LinearLayout llViewWeatherNewSetting;
    @BindView(R.id.ll_view_lock_screen_setting)
    LinearLayout llViewLockScreenSetting;
    @BindView(R.id.ll_view_on_going_setting)
    LinearLayout llViewOnGoingSetting;
    @BindView(R.id.ll_view_daily_setting)
    LinearLayout llViewDailySetting;
    @BindView(R.id.ll_view_rain_snow_setting)
    LinearLayout llViewRainSnowSetting;
    @BindView(R.id.ll_view_temperature_change_setting)
    LinearLayout llViewTemperatureChangeSetting;
    @BindView(R.id.ll_morning)
    LinearLayout llMorning;
    @BindView(R.id.ll_afternoon)
    LinearLayout llAfternoon;

    /**
     * Created in onViewCreated and detached in onDestroy; every listener and click handler calls
     * through it.
     */
    private SettingPresenter mPresenter;
    /**
     * Holds this activity itself, assigned in onViewCreated, and is used for colors, strings and
     * intents.
     */
    private Context mContext;
    /**
     * Used as the fragment tag only by the morning time picker; the afternoon picker is shown
     * under the tag "TAG".
     */
    private final static String TAG_DATETIME_FRAGMENT = "TAG_DATETIME_FRAGMENT";

    /**
     * Builds a plain explicit intent for this activity with no extras.
     */
    public static Intent getStartIntent(Context context) {
        Intent starter = new Intent(context, SettingsActivity.class);
        return starter;
    }

    /**
     * Colors and labels the four unit toggles; it needs mContext set, so it runs inside
     * onViewCreated after that assignment.
     */
    private void initViews() {
        // Context.getColor exists from API 23 (M); older devices take the same three colors
        // through Resources.getColor instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            tgSpeedUnitSettings.setActiveBgColor(mContext.getColor(R.color.toggle_setting_unit));
            tgPressureUnitSettings.setActiveBgColor(mContext.getColor(R.color.toggle_setting_unit));
            tgDistanceUnitSettings.setActiveBgColor(mContext.getColor(R.color.toggle_setting_unit));
            tgTemperatureSettings.setActiveBgColor(mContext.getColor(R.color.toggle_setting_unit));
            tgSpeedUnitSettings.setInactiveBgColor(mContext.getColor(R.color.black_app));
            tgPressureUnitSettings.setInactiveBgColor(mContext.getColor(R.color.black_app));
            tgDistanceUnitSettings.setInactiveBgColor(mContext.getColor(R.color.black_app));
            tgTemperatureSettings.setInactiveBgColor(mContext.getColor(R.color.black_app));
            tgSpeedUnitSettings.setSeparatorColor(mContext.getColor(R.color.white));
            tgPressureUnitSettings.setSeparatorColor(mContext.getColor(R.color.white));
            tgDistanceUnitSettings.setSeparatorColor(mContext.getColor(R.color.white));
            tgTemperatureSettings.setSeparatorColor(mContext.getColor(R.color.white));
        } else {
            tgSpeedUnitSettings.setActiveBgColor(mContext.getResources().getColor(R.color.toggle_setting_unit));
            tgPressureUnitSettings.setActiveBgColor(mContext.getResources().getColor(R.color.toggle_setting_unit));
            tgDistanceUnitSettings.setActiveBgColor(mContext.getResources().getColor(R.color.toggle_setting_unit));
            tgTemperatureSettings.setActiveBgColor(mContext.getResources().getColor(R.color.toggle_setting_unit));
            tgSpeedUnitSettings.setInactiveBgColor(mContext.getResources().getColor(R.color.black_app));
            tgPressureUnitSettings.setInactiveBgColor(mContext.getResources().getColor(R.color.black_app));
            tgDistanceUnitSettings.setInactiveBgColor(mContext.getResources().getColor(R.color.black_app));
            tgTemperatureSettings.setInactiveBgColor(mContext.getResources().getColor(R.color.black_app));
            tgSpeedUnitSettings.setSeparatorColor(mContext.getResources().getColor(R.color.white));
            tgPressureUnitSettings.setSeparatorColor(mContext.getResources().getColor(R.color.white));
            tgDistanceUnitSettings.setSeparatorColor(mContext.getResources().getColor(R.color.white));
            tgTemperatureSettings.setSeparatorColor(mContext.getResources().getColor(R.color.white));
        }
        // The label order set here must match the lists that the change listeners and
        // setUnitForViews index into. A toggle position therefore maps straight to a unit string,
        // for example position 1 maps to Temperature.getList().get(1).
        tgDistanceUnitSettings.setLabels(UnitModel.Distance.getList());
        tgTemperatureSettings.setLabels(UnitModel.Temperature.getList());
        tgSpeedUnitSettings.setLabels(UnitModel.WindSpeed.getList());
        tgPressureUnitSettings.setLabels(UnitModel.Pressure.getList());
    }

    /**
     * Relies on onViewCreated having created mPresenter earlier in the lifecycle.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching after super.onDestroy lets the presenter drop its reference to this destroyed
        // view.
        mPresenter.detachView();
    }

    @Override
    public void onViewCreated() {
        // mContext must be assigned first, because the presenter constructor and initViews both
        // read it.
        mContext = this;
        mPresenter = new SettingPresenter(mContext);
        mPresenter.attachView(this);
        // The toggles get their labels before initData, so any unit positions applied later
        // through setUnitForViews land on labelled toggles.
        initViews();
        mPresenter.initData();
    }

    /**
     * Wires every listener and hides the premium card for buyers; the widgets and mPresenter must
     * already exist when this runs.
     */
    @Override
    public void setActionForViews() {
        // Shows the value returned by Utils.getVersionCode as the version text.
        tvVersionAppSettings.setText(Utils.getVersionCode(mContext));
        // Back on the toolbar first unwinds fragments on this activity's back stack, and only
        // closes the activity once the stack is empty.
        toolbarSettings.setNavigationOnClickListener(v -> {
            if (getSupportFragmentManager().getBackStackEntryCount() < 1) {
                finish();
            } else {
                getSupportFragmentManager().popBackStack();
            }

        });
        // Each unit toggle reports a position, which is turned back into the unit string from the
        // same list its labels came from before it reaches the presenter.
        tgTemperatureSettings.setOnToggleSwitchChangeListener((position, isChecked) -> {
            String temperature =
                    UnitModel.Temperature.getList().get(position);
            mPresenter.setTemperatureUnit(temperature);
        });
        tgDistanceUnitSettings.setOnToggleSwitchChangeListener((position, isChecked) -> {
            String distance =
                    UnitModel.Distance.getList().get(position);
            mPresenter.setDistanceUnit(distance);
        });
        tgSpeedUnitSettings.setOnToggleSwitchChangeListener((position, isChecked) -> {
            String wind =
                    UnitModel.WindSpeed.getList().get(position);
            mPresenter.setWindSpeedUnit(wind);
        });

        tgPressureUnitSettings.setOnToggleSwitchChangeListener((position, isChecked) -> {
            String pressur =
                    UnitModel.Pressure.getList().get(position);
            mPresenter.setPressureUnit(pressur);
        });

        // Each notification switch forwards its new state to the matching presenter setter as soon
        // as the user flips it.
        swRainAndSnow.setOnCheckedChangeListener((buttonView, isChecked) -> {
            mPresenter.setOnOffPrecipitationNotification(isChecked);
        });
        swTemperatureChangeSetting.setOnCheckedChangeListener((buttonView, isChecked) -> {
            mPresenter.setOnOffTemperatureNotification(isChecked);
        });
        swLockScreenSetting.setOnCheckedChangeListener((buttonView, isChecked) ->
                mPresenter.onOffLockScreen(isChecked));
        swNewsScreenSetting.setOnCheckedChangeListener((buttonView, isChecked) ->
                mPresenter.onOffWeatherNews(isChecked));
        swOngoingNotificationSetting.setOnCheckedChangeListener((buttonView, isChecked) ->
                mPresenter.setOnOffOngoingNotification(isChecked));

        // Besides saving the state, this switch also enables or greys out the morning and
        // afternoon time rows.
        swDailyScreenSetting.setOnCheckedChangeListener((buttonView, isChecked) -> {
            mPresenter.setOnOffDailyNotification(isChecked);
            setDailyNotificationViews(isChecked);
        });
        // Buyers never see the get-pro card; otherwise it keeps its layout visibility.
        if (Utils.isAppPurchase(mContext)) {
            viewGetPro.setVisibility(View.GONE);
        }
    }

    /**
     * One handler serves the clickable rows and buttons. Rows flip their switch and tell the
     * presenter; buttons open other screens, dialogs or sharing helpers.
     */
    @OnClick({R.id.ll_view_weather_new_setting,
            R.id.btn_send_feedback_settings,
            R.id.ll_get_pro_settings,
            R.id.btn_change_language_settings,
            R.id.btn_edit_locations_settings,
            R.id.btn_share_app_settings,
            R.id.btn_more_app_settings,
            R.id.ll_view_lock_screen_setting,
            R.id.btn_widget_settings,
            R.id.ll_view_daily_setting,
            R.id.btn_rate_app_settings,
            R.id.ll_afternoon,
            R.id.tv_privacy,
            R.id.ll_view_rain_snow_setting,
            R.id.ll_morning,
            R.id.ll_view_temperature_change_setting,
            R.id.ll_view_on_going_setting})
    public void onViewClicked(View view) {
        // The switch states are read before the switch statement, so each row branch decides its
        // direction from the state before this click. For example, a row whose switch was on turns
        // it off.
        boolean lockScreen = swLockScreenSetting.isChecked();
        boolean newsScreen = swNewsScreenSetting.isChecked();
        boolean onGoing = swOngoingNotificationSetting.isChecked();
        boolean dailyScreen = swDailyScreenSetting.isChecked();
        boolean temperature = swTemperatureChangeSetting.isChecked();
        boolean rainAndSnow = swRainAndSnow.isChecked();

        switch (view.getId()) {
            case R.id.ll_view_weather_new_setting:
                if (newsScreen) {
                    swNewsScreenSetting.setChecked(false);
                    mPresenter.onOffWeatherNews(false);
                } else {
                    swNewsScreenSetting.setChecked(true);
                    mPresenter.onOffWeatherNews(true);
                }
                break;
            case R.id.btn_send_feedback_settings:
                OtherSettingUtils.feedbackEmail(mContext);
                break;
            case R.id.btn_change_language_settings:
                showDialogLanguage();
                break;
            case R.id.btn_edit_locations_settings:
                // Opens the location editor with request code 1004, so its result returns to this
                // activity tagged with that code.
                startActivityForResult(MyLocationActivity.getStartIntent(mContext),
                        1004);
                break;
            case R.id.btn_share_app_settings:
                OtherSettingUtils.shareApps(mContext);
                break;
            case R.id.ll_get_pro_settings:
                // Logs a Firebase event before opening the premium screen.
                TrackingFirebaseUtils.subscribeEvent(mContext, "PURCHASE_UPGRADE_DIALOG_PREMIUM");
                startActivity(PremiumActivity.getStartIntent(mContext));
                break;
            case R.id.btn_more_app_settings:
                OtherSettingUtils.moreApps(mContext);
                break;
            case R.id.ll_view_lock_screen_setting:
                if (lockScreen) {
                    swLockScreenSetting.setChecked(false);
                    mPresenter.onOffLockScreen(false);
                } else {
                    swLockScreenSetting.setChecked(true);
                    mPresenter.onOffLockScreen(true);
                }
                break;
            case R.id.btn_widget_settings:
                startActivity(ThemeWidgetsActivity.getStartIntent(mContext));
                break;
            // The daily row also updates the time rows. They are greyed out after turning off, and
            // enabled before turning on so they are usable as soon as the switch shows on.
            case R.id.ll_view_daily_setting:
                if (dailyScreen) {
                    swDailyScreenSetting.setChecked(false);
                    mPresenter.setOnOffDailyNotification(false);

                    setDailyNotificationViews(false);
                } else {
                    setDailyNotificationViews(true);
                    swDailyScreenSetting.setChecked(true);
                    mPresenter.setOnOffDailyNotification(true);
                }

                break;
            case R.id.btn_rate_app_settings:
                OtherSettingUtils.rateApps(mContext);
                break;
            case R.id.ll_afternoon:
                pickTimeAfternoon();
                break;
            case R.id.tv_privacy:
                OtherSettingUtils.showPrivacy(mContext);
                break;
            case R.id.ll_view_rain_snow_setting:
                if (rainAndSnow) {
                    swRainAndSnow.setChecked(false);
                    mPresenter.setOnOffPrecipitationNotification(false);
                } else {
                    swRainAndSnow.setChecked(true);
                    mPresenter.setOnOffPrecipitationNotification(true);
                }
                break;
            case R.id.ll_morning:
                pickTimeMorning();
                break;
            case R.id.ll_view_temperature_change_setting:
                if (temperature) {
                    swTemperatureChangeSetting.setChecked(false);
                    mPresenter.setOnOffTemperatureNotification(false);
                } else {
                    swTemperatureChangeSetting.setChecked(true);
                    mPresenter.setOnOffTemperatureNotification(true);
                }
                break;
            case R.id.ll_view_on_going_setting:
                if (onGoing) {
                    swOngoingNotificationSetting.setChecked(false);
                    mPresenter.setOnOffOngoingNotification(false);
                } else {
                    swOngoingNotificationSetting.setChecked(true);
                    mPresenter.setOnOffOngoingNotification(true);
                }
                break;
        }
    }

    /**
     * Lets the user pick the afternoon notification time, and on confirmation shows it zero-padded
     * and passes the raw hour and minute to the presenter.
     */
    private void pickTimeAfternoon() {
        // The dialog opens at 18:00 in 12-hour mode (the false argument). The callback pads single
        // digits, so hour 19 and minute 5 display as "19:05".
        TimePickerDialog timePicker = TimePickerDialog.newInstance((view, hourOfDay, minute, second) -> {
                    String hour = hourOfDay < 10 ? "0" + hourOfDay : "" + hourOfDay;
                    String min = minute < 10 ? "0" + minute : "" + minute;
                    String timeSet = hour + ":" + min;
                    tvTimeAfternoon.setText(timeSet);
                    mPresenter.setTimeOnDailyNotificationAfterNoon(hourOfDay, minute);
                }, 18, 0,
                false);
        timePicker.setCancelText(mContext.getString(R.string.lbl_cancel));
        timePicker.setOkText(mContext.getString(R.string.lbl_ok));
        // Limits the selectable afternoon range to 12:00 through 23:00.
        timePicker.setMinTime(12, 0, 00);
        timePicker.setMaxTime(23, 00, 00);
        timePicker.setVersion(TimePickerDialog.Version.VERSION_2);
        timePicker.setAccentColor(mContext.getResources().getColor(R.color.yellow));
        // Shown under the tag "TAG", unlike the morning picker, which uses TAG_DATETIME_FRAGMENT.
        timePicker.show(getSupportFragmentManager(), "TAG");

    }

    /**
     * Same flow as the afternoon picker, but it starts at 6:00 and writes to tvTimeMorning and the
     * presenter's morning setter. For example, hour 7 and minute 30 display as "07:30".
     */
    private void pickTimeMorning() {
        TimePickerDialog timePicker = TimePickerDialog.newInstance((view, hourOfDay, minute, second) -> {
                    String hour = hourOfDay < 10 ? "0" + hourOfDay : "" + hourOfDay;
                    String min = minute < 10 ? "0" + minute : "" + minute;
                    String timeSet = hour + ":" + min;
                    tvTimeMorning.setText(timeSet);
                    mPresenter.setTimeOnDailyNotificationMorning(hourOfDay, minute);
                }, 6, 0,
                false);
        timePicker.setCancelText(mContext.getString(R.string.lbl_cancel));
        timePicker.setOkText(mContext.getString(R.string.lbl_ok));
        // Limits the selectable morning range to 0:00 through 12:00.
        timePicker.setMinTime(0, 0, 00);
        timePicker.setMaxTime(12, 00, 00);
        timePicker.setVersion(TimePickerDialog.Version.VERSION_2);
        timePicker.setAccentColor(mContext.getResources().getColor(R.color.yellow));
        timePicker.show(getSupportFragmentManager(), TAG_DATETIME_FRAGMENT);
    }


    /**
     * Shows the language chooser, first removing any fragment already registered under the same
     * tag so only one copy sits under that tag.
     */
    private void showDialogLanguage() {
        FragmentManager manager = getSupportFragmentManager();
        Fragment prev = manager.findFragmentByTag("fragment_menu_name");
        if (prev != null) {
            manager.beginTransaction().remove(prev).commit();
        }
        // A new dialog fragment is created on each call rather than reusing the removed one.
        ChangeLanguageDialogFragment languageDialogFragment = new ChangeLanguageDialogFragment();
        languageDialogFragment.show(manager, "fragment_menu_name");
    }

    /**
     * Tells BaseActivity which layout to inflate for this screen.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_settings;
    }


    /**
     * Moves each toggle to the stored unit by looking up the unit string in the same list the
     * labels came from.
     */
    @Override
    public void setUnitForViews(AppUnits units) {
        // indexOf returns -1 when a stored unit string is not in the list, and that value is
        // passed on unchanged.
        int indexDistance = UnitModel.Distance.getList().indexOf(units.distance);
        int indexTemper = UnitModel.Temperature.getList().indexOf(units.temperature);
        int indexWind = UnitModel.WindSpeed.getList().indexOf(units.windspeed);
        int indexPressure = UnitModel.Pressure.getList().indexOf(units.pressure);
        tgTemperatureSettings.setCheckedTogglePosition(indexTemper);
        tgDistanceUnitSettings.setCheckedTogglePosition(indexDistance);
        tgSpeedUnitSettings.setCheckedTogglePosition(indexWind);
        tgPressureUnitSettings.setCheckedTogglePosition(indexPressure);
    }

    /**
     * When yes is false, the morning and afternoon rows stop responding to clicks and their labels
     * turn gray; when true, they become clickable and white.
     */
    private void setDailyNotificationViews(boolean yes) {
        llMorning.setClickable(yes);
        llAfternoon.setClickable(yes);
        tvDailySettingMorning.setTextColor(yes ? mContext.getResources().getColor(R.color.white)
                : mContext.getResources().getColor(R.color.gray));
        tvDailySettingAfternoon.setTextColor(yes ? mContext.getResources().getColor(R.color.white)
                : mContext.getResources().getColor(R.color.gray));
    }

    /**
     * Applies all loaded notification flags and both daily times to the screen in one call.
     */
    @Override
    public void refreshUiLockScreen(boolean isOnLockScreen, boolean isOnWeatherNews, boolean isOnOngoingNotification,
                                    boolean isOnDailyNotification, boolean isOnTemperatureChangeNotification,
                                    boolean isOnNotificationPrecipitation, TimeSettings timeSettings) {
        // Sets the switches from stored values; the switch listeners are wired in
        // setActionForViews.
        swLockScreenSetting.setChecked(isOnLockScreen);
        swNewsScreenSetting.setChecked(isOnWeatherNews);
        swOngoingNotificationSetting.setChecked(isOnOngoingNotification);
        swDailyScreenSetting.setChecked(isOnDailyNotification);
        swTemperatureChangeSetting.setChecked(isOnTemperatureChangeNotification);
        swRainAndSnow.setChecked(isOnNotificationPrecipitation);
        // Passes the loaded weather-news flag back to the presenter, which is the only stored flag
        // echoed this way here.
        mPresenter.onOffWeatherNews(isOnWeatherNews);
        // Keeps the time rows' clickability and color in line with the loaded daily flag.
        setDailyNotificationViews(isOnDailyNotification);

        // Each part is zero-padded below 10, so hour 6 and minute 0 become "06" and "00".
        String hourMorning = timeSettings.hourMorning < 10 ? "0" + timeSettings.hourMorning : timeSettings.hourMorning + "";
        String minuteMorning = timeSettings.minuteMorning < 10 ? "0" + timeSettings.minuteMorning : timeSettings.minuteMorning + "";
        String hourAfternoon = timeSettings.hourAfternoon < 10 ? "0" + timeSettings.hourAfternoon : timeSettings.hourAfternoon + "";
        String minuteAfternoon = timeSettings.minuteAfternoon < 10 ? "0" + timeSettings.minuteAfternoon : timeSettings.minuteAfternoon + "";
        // Both labels use the same hh:mm form as the picker callbacks, so loaded and freshly
        // picked times look alike.
        tvTimeMorning.setText(hourMorning + ":" + minuteMorning);
        tvTimeAfternoon.setText(hourAfternoon + ":" + minuteAfternoon);
    }
}
