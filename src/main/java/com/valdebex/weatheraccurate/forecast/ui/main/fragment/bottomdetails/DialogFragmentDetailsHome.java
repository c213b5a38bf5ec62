/*
 * Centered dialog that shows weather details for one address. newInstance puts the address name in
 * the arguments, and onCreate reads it back. onCreateView binds the views, builds the two-column
 * grid, then attaches a presenter whose initData synchronously calls setDataDetails.
 * setDataDetails fills the clock, the detail grid and the temperature text. onDestroyView unbinds
 * the views and detaches the presenter.
 */
package com.valdebex.weatheraccurate.forecast.ui.main.fragment.bottomdetails;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.InsetDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.format.DateFormat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextClock;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.valdebex.weatheraccurate.forecast.R;
import com.valdebex.weatheraccurate.forecast.data.model.settings.AppUnits;
import com.valdebex.weatheraccurate.forecast.data.model.settings.UnitModel;
import com.valdebex.weatheraccurate.forecast.data.model.weather.Weather;
import com.valdebex.weatheraccurate.forecast.ui.main.fragment.bottomdetails.adapter.WeatherDetailsAdapter;
import com.valdebex.weatheraccurate.forecast.utils.TimeUtils;
import com.valdebex.weatheraccurate.forecast.utils.Utils;
import com.valdebex.weatheraccurate.forecast.utils.WeatherUtils;

public class DialogFragmentDetailsHome extends DialogFragment implements DialogDetailsHomeMvp {
    private static final String KEY_ADDRESS_NAME = "KEY_ADDRESS_NAME";
    @BindView(R.id.rv_weather_details)
    RecyclerView rvWeatherDetails;
    @BindView(R.id.tv_time_dialog_fragment_details_home)
    TextClock tvTimeDialogFragmentDetailsHome;
    @BindView(R.id.tv_min_max_temperature_details_home)
    TextView tvMinMaxTemperatureDetailsHome;
    Unbinder unbinder;
    private WeatherDetailsAdapter mAdapter;
    private Context mContext;
    private View view;
    private DialogFragmentDetailsHomePresenter mPresenter;
    private String mAddressName = "";

    /**
     * The address name travels in the arguments bundle, so it is still available if the fragment
     * is recreated.
     */
    public static DialogFragmentDetailsHome newInstance(String addressName) {
        DialogFragmentDetailsHome f = new DialogFragmentDetailsHome();
        Bundle args = new Bundle();
        args.putString(KEY_ADDRESS_NAME, addressName);
        f.setArguments(args);
        return f;
    }


    @Override
    public void show(FragmentManager manager, String tag) {
        super.show(manager, tag);
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title alert dialog style is applied only on API 22 and above; older devices keep
        // the default style.
        if (Build.VERSION.SDK_INT >= 22) {
            setStyle(STYLE_NO_TITLE, android.R.style.Theme_DeviceDefault_Light_Dialog_Alert);
        }
        // Requires the arguments bundle set by newInstance.
        mAddressName = getArguments().getString(KEY_ADDRESS_NAME);

    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Of the background calls below, the last setBackgroundDrawable wins. It leaves a
        // transparent background inset on every side by 24 dp converted to pixels and rounded, so
        // the full-screen layout appears with a margin.
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        ColorDrawable back = new ColorDrawable(Color.TRANSPARENT);
        int inset = Math.round(Utils.convertDpToPx(24, getContext()));
        InsetDrawable inset_dialog = new InsetDrawable(back, inset);
        dialog.getWindow().setBackgroundDrawable(inset_dialog);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mContext = getContext();
        view = LayoutInflater.from(mContext).inflate(R.layout.fragment_bottom_sheet_home, container, false);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        unbinder = ButterKnife.bind(this, view);
        initRecyclerView();
        // The presenter is created after binding and grid setup because initData calls
        // setDataDetails immediately, and that method needs the bound views and mAdapter.
        mPresenter = new DialogFragmentDetailsHomePresenter(mContext);
        mPresenter.attachView(this);
        mPresenter.initData(mAddressName);
        return view;
    }


    /**
     * Rounds the current temperature in Celsius, and converted to Fahrenheit, and shows whichever
     * matches the unit setting. Values 0 to 9 get a leading zero: 7.4 becomes "07" plus the unit,
     * while -3 stays "-3". If the unit matches neither type, the text is set empty.
     */
    private void setTemperatureDetailsHome(Weather weather, AppUnits appUnits) {
        long max_tem_c = Math.round(weather.getCurrently().getTemperature());
        long max_tem_f = Math.round(Utils.convertCtoF(weather.getCurrently().getTemperature()));
        String data_tem = UnitModel.Temperature.TEMPERATURE_C.getType();
        String temperaturePrint = "";
        if (data_tem.equalsIgnoreCase(appUnits.temperature)) {
            if (max_tem_c < 10 && max_tem_c >= 0) {
                temperaturePrint = "0" + String.valueOf(max_tem_c) + appUnits.temperature;
            } else {
                temperaturePrint = String.valueOf(max_tem_c) + appUnits.temperature;
            }
        }
        if (UnitModel.Temperature.TEMPERATURE_F.getType().equalsIgnoreCase(appUnits.temperature)) {
            if (max_tem_f < 10 && max_tem_f >= 0) {
                temperaturePrint = "0" + String.valueOf(max_tem_f) + appUnits.temperature;
            } else {
                temperaturePrint = String.valueOf(max_tem_f) + appUnits.temperature;
            }
        }
        tvMinMaxTemperatureDetailsHome.setText(temperaturePrint);
    }


    private void initRecyclerView() {
        //adapter
        mAdapter = new WeatherDetailsAdapter();
        // Detail items are laid out two per row.
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 2);
        rvWeatherDetails.setLayoutManager(layoutManager);
        rvWeatherDetails.setItemAnimator(new DefaultItemAnimator());
        rvWeatherDetails.setAdapter(mAdapter);
    }


    @Override
    public void setDataDetails(Weather weather, AppUnits appUnits) {
        // The offset is in hours, possibly fractional; for example "5.5" becomes 5.5 × 3,600,000 =
        // 19,800,000 ms. Float.parseFloat throws if the text is not a number.
        int offsetMsec = (int) (Float.parseFloat(weather.getOffset()) * 60 * 60 * 1000);
        // From API 17 the TextClock follows the location's time zone itself. Below that it gets a
        // fixed text computed from the offset, in 24-hour or 12-hour form depending on the device
        // setting.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            tvTimeDialogFragmentDetailsHome.setTimeZone(weather.getTimezone());
        } else {
            if (DateFormat.is24HourFormat(mContext)) {
                tvTimeDialogFragmentDetailsHome.setText(TimeUtils.getHourTimeByOffset(offsetMsec, "HH:mm"));
            } else {
                tvTimeDialogFragmentDetailsHome.setText(TimeUtils.getHourTimeByOffset(offsetMsec, "h:mm a"));
            }
        }
        mAdapter.addItemsDetails(WeatherUtils.getListWeatherDetailsHome(mContext), weather, appUnits);
        setTemperatureDetailsHome(weather, appUnits);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Views are unbound before the presenter is detached.
        unbinder.unbind();
        mPresenter.detachView();
    }

    @OnClick(R.id.btn_close_dialog_details_home)
    public void onViewClicked() {
        dismiss();
    }
}
