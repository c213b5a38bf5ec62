/*
 * Shows a full-screen, non-cancelable dialog that offers a free trial or a yearly subscription
 * over PremiumActivity. onCreateDialog strips the title and blocks back-press and outside-touch
 * dismissal, and onCreateView inflates and binds the annotated views. The close button dismisses
 * the dialog, the two offer buttons call back into the host, and updateUi fills in the prices.
 */
package com.valdebex.weatheraccurate.forecast.ui.proversion;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valdebex.weatheraccurate.forecast.R;
import com.valdebex.weatheraccurate.forecast.utils.Utils;

public class PremiumDialogFragment extends DialogFragment {

    @BindView(R.id.btn_close_recommend_trial)
    FrameLayout btnCloseRecommendTrial;

    @BindView(R.id.tv_price_subscription_yearly)
    TextView tvPriceSubscriptionYearly;

    @BindView(R.id.tv_save_sub)
    TextView tvSaveSub;

    @BindView(R.id.iv_bg_trial)
    ImageView ivBgTrial;

    /**
     * Captured in onCreateView and cast to PremiumActivity in the click handler, so the host must
     * be that activity or the cast throws ClassCastException.
     */
    private Context mContext;

    public static PremiumDialogFragment newInstance() {
        return new PremiumDialogFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.FullScreenDialogStyle);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.layout_recommend_trial, container, false);
        mContext = getContext();
        // Binding must follow inflation and come before any updateUi call; until then the view
        // fields are null.
        ButterKnife.bind(this, view);
        Utils.loadImageWithGlide(mContext, ivBgTrial, R.drawable.bg_trial);
        return view;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // requestFeature has to run before content is added to the window, which is why it is done
        // here, before the fragment's view is attached.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // With both cancel paths off, only the close button's dismiss() closes the dialog.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    private View view;

    @OnClick(R.id.btn_close_recommend_trial)
    public void onViewClicked() {
        dismiss();
    }

    @OnClick({R.id.btn_subscription_free, R.id.btn_subscription_yearly})
    public void onViewClicked(View view) {
        // Any id other than the two listed falls through and does nothing.
        switch (view.getId()) {
            case R.id.btn_subscription_free:
                ((PremiumActivity) mContext).onSubscriptionTrialFree();
                break;
            case R.id.btn_subscription_yearly:
                ((PremiumActivity) mContext).onSubscriptionYearly();
                break;
        }
    }

    /**
     * first goes to the yearly price and second to the savings text. Call this only after
     * onCreateView has bound the views.
     */
    public void updateUi(String first, String second) {
        tvSaveSub.setText(second);
        tvPriceSubscriptionYearly.setText(first);
    }
}
