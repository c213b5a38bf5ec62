/*
 * Bottom sheet asking the user to rate the app; back presses and outside touches cannot close it,
 * only its two buttons can. The rate button logs an analytics event, stores true under the
 * "disabled" preference key, calls OtherSettingUtils.rateApps and then dismisses. The other button
 * only dismisses.
 */
package com.valdebex.weatheraccurate.forecast.ui.main.fragment.bottomdetails;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.valdebex.weatheraccurate.forecast.R;
import com.valdebex.weatheraccurate.forecast.data.local.preferences.PreferencesHelper;
import com.valdebex.weatheraccurate.forecast.utils.OtherSettingUtils;
import com.valdebex.weatheraccurate.forecast.utils.analytics.TrackingFirebaseUtils;

public class DialogRateFragment extends BottomSheetDialogFragment {
    Unbinder unbinder;
    private Context mContext;
    private View view;

    /**
     * The arguments bundle is empty; the fragment takes no parameters.
     */
    public static DialogRateFragment newInstance() {
        DialogRateFragment f = new DialogRateFragment();
        Bundle args = new Bundle();
        f.setArguments(args);
        return f;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.CoffeeDialog);
    }


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // The fragment is made non-cancelable, which blocks back-press dismissal, and the dialog
        // is also set to ignore back presses and outside touches.
        setCancelable(false);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mContext = getContext();
        view = LayoutInflater.from(mContext).inflate(R.layout.dialog_rate_bottom, container, false);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Views are unbound before the base class tears down the view.
        unbinder.unbind();
        super.onDestroyView();
    }


    /**
     * Both buttons share this handler, which switches on the clicked view's id; each branch ends
     * by dismissing the sheet.
     */
    @OnClick({R.id.tv_no_rate, R.id.tv_rate_us})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_no_rate:
                dismiss();
                break;
            case R.id.tv_rate_us:
                TrackingFirebaseUtils.subscribeEvent(mContext, "RATE_HOME_BOTTOM");
                PreferencesHelper.getInstances().setBooleanSPR("disabled", true, mContext);
                OtherSettingUtils.rateApps(mContext);
                dismiss();
                break;
        }
    }
}
