/*
 * Shows a dialog with weather details for one day, one hour, or one hour of a time-machine request
 * for a saved address. The factory methods pack position, address name, tag and an optional time
 * into the arguments, and onCreate reads them back. onViewCreated builds the grid adapter and
 * passes those values to the presenter, which loads the data and calls setDataForViews. The tag
 * string decides which title, time format and temperature text are shown, and the presenter reads
 * the same tag to choose between daily and hourly data.
 */
package com.valdebex.weatheraccurate.forecast.ui.details.dialogdetails;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.InsetDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.format.DateFormat;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valdebex.weatheraccurate.forecast.R;
import com.valdebex.weatheraccurate.forecast.data.model.settings.AppUnits;
import com.valdebex.weatheraccurate.forecast.data.model.settings.UnitModel;
import com.valdebex.weatheraccurate.forecast.data.model.weather.DataDay;
import com.valdebex.weatheraccurate.forecast.data.model.weather.DataHour;
import com.valdebex.weatheraccurate.forecast.data.model.weather.Weather;
import com.valdebex.weatheraccurate.forecast.ui.base.BaseDialogFragment;
import com.valdebex.weatheraccurate.forecast.ui.details.adapter.DialogDetailsAdapter;
import com.valdebex.weatheraccurate.forecast.utils.TimeUtils;
import com.valdebex.weatheraccurate.forecast.utils.Utils;
import com.valdebex.weatheraccurate.forecast.utils.WeatherUtils;

public class DialogDetailsFragment extends BaseDialogFragment implements DialogDetailsMvp {

  /**
   * Filled by DialogDetailsFragment_ViewBinding when the view is created and set back to null when
   * it is unbound.
   */
  @BindView(R.id.tv_title_dialog_fragment_details) TextView tvTitleDialogFragmentDetails;
  @BindView(R.id.tv_time_dialog_fragment_details) TextView tvTimeDialogFragmentDetails;
  @BindView(R.id.rv_weather_details_fragment_dialog) RecyclerView rvWeatherDetailsFragmentDialog;
  @BindView(R.id.tv_min_max_temperature_details) TextView tvTemperatureDetails;
  /**
   * Argument keys shared by the factory methods and onCreate; a value must be read under the same
   * key it was written with.
   */
  public final static String KEY_POSITION = "KEY_POSITION";
  public final static String KEY_ADDRESS_NAME = "KEY_ADDRESS_NAME";
  public final static String KEY_TAG_DETAILS = "KEY_TAG_DETAILS";
  public final static String KEY_TAG_TIME_MACHINE = "KEY_TAG_TIME_MACHINE";
  private DialogDetailsAdapter mAdapter;
  private DialogDetailsPresenter mPresenter;
  private Context mContext;
  /**
   * Copied from the arguments in onCreate. timeMachine stays 0 when the three-argument factory was
   * used, because Bundle.getLong returns 0 for an absent key.
   */
  private int positionDetails = 0;
  private String mAddressName = "";
  private String mTagDetails = "";
  private  long timeMachine;

  /**
   * Builds a fragment for daily or hourly details, where no time-machine time is needed.
   */
  public static DialogDetailsFragment newInstance(int position, String addressName, String tag) {
    DialogDetailsFragment fragment = new DialogDetailsFragment();
    Bundle bundle = new Bundle();
    bundle.putInt(KEY_POSITION, position);
    bundle.putString(KEY_ADDRESS_NAME, addressName);
    bundle.putString(KEY_TAG_DETAILS, tag);
    fragment.setArguments(bundle);
    return fragment;
  }
  /**
   * Same as the other factory but also stores the request time, which the presenter uses to look
   * up time-machine hourly data.
   */
  public static DialogDetailsFragment newInstance(int position, String addressName,long time, String tag) {
    DialogDetailsFragment fragment = new DialogDetailsFragment();
    Bundle bundle = new Bundle();
    bundle.putInt(KEY_POSITION, position);
    bundle.putString(KEY_ADDRESS_NAME, addressName);
    bundle.putString(KEY_TAG_DETAILS, tag);
    bundle.putLong(KEY_TAG_TIME_MACHINE,time);
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // The no-title alert dialog theme is applied only from API 22 upward; older devices keep the
    // default dialog style.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
      setStyle(STYLE_NO_TITLE,
        android.R.style.Theme_DeviceDefault_Light_Dialog_Alert);
    }

    positionDetails = getArguments().getInt(KEY_POSITION);
    mAddressName = getArguments().getString(KEY_ADDRESS_NAME);
    mTagDetails  = getArguments().getString(KEY_TAG_DETAILS);
    timeMachine  = getArguments().getLong(KEY_TAG_TIME_MACHINE);
  }

  @Override public Dialog onCreateDialog(Bundle savedInstanceState) {
    //// Cho No Full man hinh
    Dialog dialog = super.onCreateDialog(savedInstanceState);
    dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
    dialog.getWindow().setGravity(Gravity.CENTER);
    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

    // This transparent drawable, inset by 12dp, is the background that remains, replacing the two
    // set just above. The full-size window therefore keeps a 12dp transparent margin around its
    // content.
    ColorDrawable colorDrawable = new ColorDrawable(0x00000000);
    int inset = Math.round(Utils.convertDpToPx(12, getContext()));
    InsetDrawable insetDrawable = new InsetDrawable(colorDrawable, inset);
    dialog.getWindow().setBackgroundDrawable(insetDrawable);
    // MATCH_PARENT in both directions makes the window fill the screen, leaving only the inset as
    // margin.
    dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
      ViewGroup.LayoutParams.MATCH_PARENT);
    // Pressing back or tapping outside the content closes the dialog.
    dialog.setCancelable(true);
    dialog.setCanceledOnTouchOutside(true);
    return dialog;
  }

  @Override public int getLayoutId() {
    return R.layout.layout_fragment_dialog_details;
  }

  public void initView() {
    mAdapter = new DialogDetailsAdapter();
    // A two-column grid lays out the detail items from WeatherUtils in pairs.
    RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(mContext,2);
    rvWeatherDetailsFragmentDialog.setLayoutManager(mLayoutManager);
    rvWeatherDetailsFragmentDialog.setItemAnimator(new DefaultItemAnimator());
    rvWeatherDetailsFragmentDialog.setAdapter(mAdapter);
  }

  /**
   * mContext and the adapter must exist before initData runs, because the presenter calls
   * setDataForViews at once and that method uses both.
   */
  @Override public void onViewCreated() {
    mContext = getContext();
    initView();
    mPresenter = new DialogDetailsPresenter(mContext);
    mPresenter.attachView(this);
    mPresenter.initData(positionDetails,mAddressName,mTagDetails,timeMachine);
  }
  /**
   * Builds the temperature text in the user's unit. Stored values are treated as Celsius and
   * converted when the unit is Fahrenheit. Returns an empty string when neither the tag nor the
   * unit matches a branch.
   */
  private String getTemperatureDetails(AppUnits appUnit, String temperatureType, DataHour dataHour, DataDay dataDay){
    long temperatureC = 0 , temperatureF =0;
    String tvTemperatureWeather = "";
    if("KEY_HOURLY_DETAILS".equalsIgnoreCase(temperatureType) ||
      "KEY_TIME_MACHINE_DETAILS".equalsIgnoreCase(temperatureType)){
      temperatureC = Math.round(dataHour.getTemperature());
      temperatureF = Math.round(Utils.convertCtoF(dataHour.getTemperature()));
      if(UnitModel.Temperature.TEMPERATURE_C.getType().equalsIgnoreCase(appUnit.temperature)){
        // Values from 0 to 9 get a leading zero, so 7 becomes "07" followed by the unit string.
        // Negative values such as -5 stay "-5".
        tvTemperatureWeather = (temperatureC < 10 && temperatureC >= 0) ? "0"+String.valueOf(temperatureC)+appUnit.temperature : String.valueOf(temperatureC)+appUnit.temperature ;
      }
      if(UnitModel.Temperature.TEMPERATURE_F.getType().equalsIgnoreCase(appUnit.temperature)){
        tvTemperatureWeather = (temperatureF < 10 && temperatureF >= 0) ? "0"+String.valueOf(temperatureF)+appUnit.temperature : String.valueOf(temperatureF)+appUnit.temperature ;
      }
    }
    // Daily text shows min and max, each rounded. For example, a min of 12.4 and a max of 20.6 in
    // Celsius give "12", unit, "/", "21", unit.
    if("KEY_DAILY_DETAILS".equalsIgnoreCase(temperatureType)){
      if(UnitModel.Temperature.TEMPERATURE_C.getType().equalsIgnoreCase(appUnit.temperature)){
        tvTemperatureWeather = Math.round(dataDay.getTemperatureMin()) + appUnit.temperature + "/" + Math.round(dataDay.getTemperatureMax()) + appUnit.temperature;
      }
      if(UnitModel.Temperature.TEMPERATURE_F.getType().equalsIgnoreCase(appUnit.temperature)){
        tvTemperatureWeather = Math.round(Utils.convertCtoF(dataDay.getTemperatureMin())) + appUnit.temperature + "/" + Math.round(Utils.convertCtoF(dataDay.getTemperatureMax())) + appUnit.temperature;
      }
    }
    return tvTemperatureWeather;
  }

  @Override public void setDataForViews(Weather mDataWeather, AppUnits appUnit, DataHour dataHour,
    DataDay dataDay) {
    // The offset string is in hours and is converted to milliseconds: "5.5" gives 5.5 × 3,600,000
    // = 19,800,000. A value that is not a number makes parseFloat throw.
    int timeZoneOffset = (int) (Float.parseFloat(mDataWeather.getOffset()) * 60 * 60 * 1000);
    // The adapter receives both data objects, but for any given tag one of them is null.
    mAdapter.addItemsDetails(WeatherUtils.getListWeatherDetails(mContext),dataDay,dataHour,mDataWeather,appUnit);
    if("KEY_DAILY_DETAILS".equalsIgnoreCase(mTagDetails)){
      tvTitleDialogFragmentDetails.setText(mContext.getString(R.string.lbl_title_daily_details));
      // Times in the data are in seconds, so they are multiplied by 1000 before being formatted
      // with the address's offset.
      tvTimeDialogFragmentDetails.setText(TimeUtils.getDateTimeByOffSet(dataDay.getTime() * 1000L,timeZoneOffset,"MMM dd EEE"));
    }
    if("KEY_HOURLY_DETAILS".equalsIgnoreCase(mTagDetails) ||
      "KEY_TIME_MACHINE_DETAILS".equalsIgnoreCase(mTagDetails)){
      // Time-machine details add the date, formatted as "EEE, MMM dd", in brackets after the
      // hourly title.
      if("KEY_TIME_MACHINE_DETAILS".equalsIgnoreCase(mTagDetails)){
        String tvDate = TimeUtils.getDateTimeByOffSet(dataHour.getTime() * 1000L,timeZoneOffset,"EEE, MMM dd");
        String tvTime = mContext.getString(R.string.lbl_title_hourly_details);
        tvTitleDialogFragmentDetails.setText(tvTime+"("+tvDate+")");
      }else {
        tvTitleDialogFragmentDetails.setText(mContext.getString(R.string.lbl_title_hourly_details));
      }

      //// Check pattern time
      if(!DateFormat.is24HourFormat(mContext)){
        tvTimeDialogFragmentDetails.setText(TimeUtils.getDateTimeByOffSet(dataHour.getTime()*1000L,timeZoneOffset,"h:mm a"));
      }else {
        tvTimeDialogFragmentDetails.setText(TimeUtils.getDateTimeByOffSet(dataHour.getTime()*1000L,timeZoneOffset,"HH:mm"));
      }

    }
    String nameUnitTemperature  = getTemperatureDetails(appUnit,mTagDetails,dataHour,dataDay);
    tvTemperatureDetails.setText(nameUnitTemperature);
  }
  @Override public void setActionForViews() {
  }

  /**
   * Detaches the presenter so it no longer refers to this view once the views are gone.
   */
  @Override public void onDestroyView() {
    super.onDestroyView();
    mPresenter.detachView();
  }

  /**
   * Bound to the close button; dismiss closes the dialog.
   */
  @OnClick(R.id.btn_close_dialog_details) public void onViewClicked() {
    dismiss();
  }
}
