/*
 * Shows the weather details of one day, one hour or one past-date hour in a bottom sheet dialog. A
 * newInstance factory stores the list position, address name, mode tag and an optional
 * time-machine timestamp, and onCreate reads them back. onCreateView binds the views, sets up the
 * details grid and hands those values to a BottomSheetPresenter, which loads the record from the
 * database and calls setDataForViews back. The mode tag decides which header fields are filled.
 * onDestroyView releases the view bindings and detaches the presenter.
 */
package com.valdebex.weatheraccurate.forecast.ui.details.menubottom;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.valdebex.weatheraccurate.forecast.R;
import com.valdebex.weatheraccurate.forecast.data.model.settings.AppUnits;
import com.valdebex.weatheraccurate.forecast.data.model.settings.UnitModel;
import com.valdebex.weatheraccurate.forecast.data.model.weather.DataDay;
import com.valdebex.weatheraccurate.forecast.data.model.weather.DataHour;
import com.valdebex.weatheraccurate.forecast.data.model.weather.Weather;
import com.valdebex.weatheraccurate.forecast.ui.details.adapter.DialogDetailsAdapter;
import com.valdebex.weatheraccurate.forecast.utils.TimeUtils;
import com.valdebex.weatheraccurate.forecast.utils.Utils;
import com.valdebex.weatheraccurate.forecast.utils.WeatherUtils;

public class BottomSheetDetailsFragment extends BottomSheetDialogFragment implements BottomSheetMvp {

    /**
     * Bundle keys shared by both factories and onCreate. KEY_TAG_DETAILS holds the mode string
     * that setDataForViews compares with "KEY_DAILY_DETAILS", "KEY_HOURLY_DETAILS" or
     * "KEY_TIME_MACHINE_DETAILS".
     */
    public static final String KEY_TAG_DETAILS = "KEY_TAG_DETAILS";
    public static final String KEY_POSITION = "KEY_POSITION";
    public static final String KEY_ADDRESS_NAME = "KEY_ADDRESS_NAME";
    public static final String KEY_TAG_TIME_MACHINE = "KEY_TAG_TIME_MACHINE";
    /**
     * BottomSheetDetailsFragment_ViewBinding sets these package-private fields during
     * ButterKnife.bind in onCreateView and nulls them in onDestroyView, so they are usable only
     * while the view exists.
     */
    @BindView(R.id.rv_weather_details_bottom_sheet)
    RecyclerView rvWeatherDetailsBottomSheet;
    @BindView(R.id.bottom_sheet_menu)
    LinearLayout bottomSheetMenu;
    @BindView(R.id.tv_title_bottom_details)
    TextView tvTitleBottomDetails;
    @BindView(R.id.tv_date_time_bottom_details)
    TextView tvDateTimeBottomDetails;
    @BindView(R.id.tv_temperature_min_bottom_details)
    TextView tvTemperatureMinBottomDetails;
    @BindView(R.id.tv_space_bottom)
    TextView tvSpaceBottom;
    @BindView(R.id.tv_temperature_max_bottom_details)
    TextView tvTemperatureMaxBottomDetails;
    private View view;
    Unbinder unbinder;
    private Context mContext;
    private DialogDetailsAdapter mAdapter;
    private BottomSheetPresenter mPresenter;
    private int positionDetails = 0;
    private String mAddressName = "";
    private String mTagDetails = "";
    /**
     * Stays 0 when the first factory is used, because Bundle.getLong returns 0 for a missing key.
     */
    private long timeMachine;

    @Override
    public void show(FragmentManager manager, String tag) {
        super.show(manager, tag);
    }

    /**
     * Factory for the daily and hourly modes; no timestamp is stored, so timeMachine reads back as
     * 0.
     */
    public static BottomSheetDetailsFragment newInstance(int position, String addressName, String state) {
        BottomSheetDetailsFragment fragment = new BottomSheetDetailsFragment();
        Bundle args = new Bundle();
        args.putInt(KEY_POSITION, position);
        args.putString(KEY_ADDRESS_NAME, addressName);
        args.putString(KEY_TAG_DETAILS, state);
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Factory for the time-machine mode; the presenter uses timeMachine together with the address
     * to fetch the stored past-date hourly list.
     */
    public static BottomSheetDetailsFragment newInstance(int position, String addressName, long timeMachine, String state) {
        BottomSheetDetailsFragment fragment = new BottomSheetDetailsFragment();
        Bundle args = new Bundle();
        args.putInt(KEY_POSITION, position);
        args.putString(KEY_ADDRESS_NAME, addressName);
        args.putString(KEY_TAG_DETAILS, state);
        args.putLong(KEY_TAG_TIME_MACHINE, timeMachine);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle only takes effect before the dialog is created, so it has to run here rather
        // than in onCreateDialog or onCreateView.
        setStyle(BottomSheetDialogFragment.STYLE_NO_TITLE, R.style.CoffeeDialog);
        // getArguments is dereferenced without a check, so the fragment must be built through a
        // newInstance factory; a plain constructor call leads to a NullPointerException here.
        positionDetails = getArguments().getInt(KEY_POSITION);
        mAddressName = getArguments().getString(KEY_ADDRESS_NAME);
        mTagDetails = getArguments().getString(KEY_TAG_DETAILS);
        timeMachine = getArguments().getLong(KEY_TAG_TIME_MACHINE);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // Both calls make the window background transparent, so only the inflated layout draws
        // anything behind the content.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mContext = getContext();
        // attachToRoot is false because the dialog fragment adds the returned view itself.
        view = LayoutInflater.from(mContext).inflate(R.layout.fragment_bottom_sheet_weather_details, container, false);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        unbinder = ButterKnife.bind(this, view);
        // Order matters: initView needs the bound RecyclerView, and it must create mAdapter before
        // initData, because the presenter calls setDataForViews synchronously before this method
        // returns.
        initView();
        mPresenter = new BottomSheetPresenter(mContext);
        mPresenter.attachView(this);
        mPresenter.initData(positionDetails, mAddressName, mTagDetails, timeMachine);
        return view;
    }

    public void initView() {
        mAdapter = new DialogDetailsAdapter();
        // Two columns, so the detail items fill the grid row by row, two per row.
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 2);
        rvWeatherDetailsBottomSheet.setLayoutManager(layoutManager);
        rvWeatherDetailsBottomSheet.setItemAnimator(new DefaultItemAnimator());
        rvWeatherDetailsBottomSheet.setAdapter(mAdapter);
    }

    @Override
    public void setDataForViews(Weather weather, AppUnits appUnits, DataHour dataHour, DataDay dataDay) {
        // The offset string is a number of hours, converted to milliseconds; for example "5.5"
        // gives 5.5 * 3,600,000 = 19,800,000 and "-3" gives -10,800,000. A non-numeric string
        // throws NumberFormatException.
        int offSet = (int) (Float.parseFloat(weather.getOffset()) * 60 * 60 * 1000);
        // One of dataDay and dataHour is null, depending on the mode the presenter used.
        mAdapter.addItemsDetails(WeatherUtils.getListWeatherDetails(mContext), dataDay, dataHour, weather, appUnits);

        // Daily mode: dataDay is the non-null record, and both the minimum and maximum
        // temperatures are shown with the spacer visible.
        if ("KEY_DAILY_DETAILS".equalsIgnoreCase(mTagDetails)) {
            tvSpaceBottom.setVisibility(View.VISIBLE);
            tvTitleBottomDetails.setText(mContext.getString(R.string.lbl_title_daily_details));
            // The record time is in seconds; the L suffix makes the multiplication by 1000 a long
            // before the offset is applied. The trailing ", " separates the date from the
            // temperatures.
            tvDateTimeBottomDetails.setText(TimeUtils.getDateTimeByOffSet(dataDay.getTime() * 1000L, offSet, "MMM dd EEE") + ", ");
            // Values are converted with convertCtoF only for the F unit; if the unit matches
            // neither type, the temperature views keep the text they already had.
            if (UnitModel.Temperature.TEMPERATURE_C.getType().equalsIgnoreCase(appUnits.temperature)) {
                tvTemperatureMinBottomDetails.setText(String.valueOf(Math.round(dataDay.getTemperatureMin())) + appUnits.temperature);
                tvTemperatureMaxBottomDetails.setText(String.valueOf(Math.round(dataDay.getTemperatureMax())) + appUnits.temperature);
            }
            if (UnitModel.Temperature.TEMPERATURE_F.getType().equalsIgnoreCase(appUnits.temperature)) {
                tvTemperatureMinBottomDetails.setText(String.valueOf(Math.round(Utils.convertCtoF(dataDay.getTemperatureMin()))) + appUnits.temperature);
                tvTemperatureMaxBottomDetails.setText(String.valueOf(Math.round(Utils.convertCtoF(dataDay.getTemperatureMax()))) + appUnits.temperature);

            }
        }
        // Hourly and time-machine modes both use dataHour; only the time-machine mode adds its
        // date to the title, since those hours are not today's.
        if ("KEY_HOURLY_DETAILS".equalsIgnoreCase(mTagDetails) || "KEY_TIME_MACHINE_DETAILS".equalsIgnoreCase(mTagDetails)) {
            if ("KEY_TIME_MACHINE_DETAILS".equalsIgnoreCase(mTagDetails)) {
                String createDate = "(" + TimeUtils.getDateTimeByOffSet(dataHour.getTime() * 1000L, offSet, "EEE, MMM dd") + ")";
                tvTitleBottomDetails.setText(mContext.getString(R.string.lbl_title_hourly_details) + createDate);
            } else {
                tvTitleBottomDetails.setText(mContext.getString(R.string.lbl_title_hourly_details));
            }
            // The time format follows the device setting, for example "3:05 PM" versus "15:05".
            if (!DateFormat.is24HourFormat(mContext)) {
                tvDateTimeBottomDetails.setText(TimeUtils.getDateTimeByOffSet(dataHour.getTime() * 1000L, offSet, "h:mm a") + ", ");
            } else {
                tvDateTimeBottomDetails.setText(TimeUtils.getDateTimeByOffSet(dataHour.getTime() * 1000L, offSet, "HH:mm") + ", ");
            }
            // Hiding the spacer leaves only the single hourly temperature, written into the
            // minimum view; the maximum view is not set in these modes.
            tvSpaceBottom.setVisibility(View.GONE);

            if (UnitModel.Temperature.TEMPERATURE_C.getType().equalsIgnoreCase(appUnits.temperature)) {
                tvTemperatureMinBottomDetails.setText(String.valueOf(Math.round(dataHour.getTemperature())) + appUnits.temperature);
            }
            if (UnitModel.Temperature.TEMPERATURE_F.getType().equalsIgnoreCase(appUnits.temperature)) {
                tvTemperatureMinBottomDetails.setText(String.valueOf(Math.round(Utils.convertCtoF(dataHour.getTemperature()))) + appUnits.temperature);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind throws IllegalStateException if it is called twice. Detaching the presenter makes
        // its later getMvpView checks fail, so it no longer calls back into this view.
        unbinder.unbind();
        mPresenter.detachView();
    }

}
