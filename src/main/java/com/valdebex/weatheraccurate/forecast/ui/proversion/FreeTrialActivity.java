/*
 * Full-screen paywall that shows the prices fetched by the base activity. From it the user can buy
 * a subscription or the one-time product, start the trial SKU or restore purchases. The base class
 * calls setDataForViews as prices arrive; it copies the price strings into the bound text views
 * and shows one of three buy buttons, chosen by a remote layout value. The back key is swallowed,
 * so the close button is the only way out: it stores the IS_TRIAL_PURCHASE flag and opens
 * MainActivity.
 */
package com.valdebex.weatheraccurate.forecast.ui.proversion;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valdebex.weatheraccurate.forecast.R;
import com.valdebex.weatheraccurate.forecast.data.local.preferences.PreferencesHelper;
import com.valdebex.weatheraccurate.forecast.ui.main.MainActivity;
import com.valdebex.weatheraccurate.forecast.utils.analytics.MyRemoteServer;
import com.valdebex.weatheraccurate.forecast.utils.billing.BillingManager;

public class FreeTrialActivity extends BasePremiumActivity implements BillingManager.BillingUpdatesListener {

    /**
     * A separate reference is needed because the base class's mContext is private. It is set in
     * onViewCreated and used when writing the preference on close.
     */
    private Context mContext;
    @BindView(R.id.tv_subscription_monthly)
    TextView tvSubscriptionMonthly;
    @BindView(R.id.tv_price_subscription_monthly)
    TextView tvPriceSubscriptionMonthly;
    @BindView(R.id.btn_subscription_monthly)
    LinearLayout btnSubscriptionMonthly;
    @BindView(R.id.tv_subscription_yearly)
    TextView tvSubscriptionYearly;
    @BindView(R.id.tv_price_subscription_yearly)
    TextView tvPriceSubscriptionYearly;
    @BindView(R.id.btn_subscription_yearly)
    LinearLayout btnSubscriptionYearly;
    @BindView(R.id.tv_buy_one_time)
    TextView tvBuyOneTime;
    @BindView(R.id.tv_price_one_time)
    TextView tvPriceOneTime;
    @BindView(R.id.btn_buy_one_time)
    LinearLayout btnBuyOneTime;
    @BindView(R.id.tv_subscription_free)
    TextView tvSubscriptionFree;
    @BindView(R.id.iv_auto_restore_purchase)
    ImageView ivAutoRestorePurchase;
    @BindView(R.id.iv_close_trial)
    ImageView ivCloseTrial;
    @BindView(R.id.btn_close_trial)
    FrameLayout btnCloseTrial;

    @Override
    public void onViewCreated() {
        mContext = this;

    }

    @Override
    public void setDataForViews() {
        // Subscription
        tvPriceSubscriptionYearly.setText(getPriceSubscriptionYearly());
        tvPriceSubscriptionMonthly.setText(getPriceSubscriptionMonthly());
        tvPriceOneTime.setText(getPriceProduct());

        // Show only the purchase option selected by the remote layout setting
        int layoutType = (int) MyRemoteServer.getLayoutPremium();
        if(layoutType == 0){
            btnSubscriptionYearly.setVisibility(View.VISIBLE);
            btnSubscriptionMonthly.setVisibility(View.GONE);
            btnBuyOneTime.setVisibility(View.GONE);
        }else if(layoutType == 1){
            btnSubscriptionYearly.setVisibility(View.GONE);
            btnSubscriptionMonthly.setVisibility(View.VISIBLE);
            btnBuyOneTime.setVisibility(View.GONE);
        }else if(layoutType == 2){
            btnSubscriptionYearly.setVisibility(View.GONE);
            btnSubscriptionMonthly.setVisibility(View.GONE);
            btnBuyOneTime.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_free_trial;
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so it cannot dismiss this screen. Other keys get
        // the default handling.
        if(keyCode == KeyEvent.KEYCODE_BACK){
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * btn_restore_purchase has no bound field but is still registered as a click source.
     */
    @OnClick({R.id.btn_subscription_yearly, R.id.btn_subscription_monthly, R.id.btn_buy_one_time, R.id.tv_subscription_free, R.id.btn_restore_purchase, R.id.btn_close_trial})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_subscription_yearly:
                onSubscriptionYearly();
                break;
            case R.id.btn_subscription_monthly:
                onSubscriptionMonthly();
                break;
            case R.id.btn_buy_one_time:
                onPurchaseOnetimeProduct();
                break;
            case R.id.tv_subscription_free:
                onSubscriptionTrialFree();
                break;
            case R.id.btn_restore_purchase:
                // The restore icon spins as feedback while the base activity queries purchases.
                rotateView(ivAutoRestorePurchase);
                onRestorePurchase();
                break;
            case R.id.btn_close_trial:
                // Stored before navigating away, through the shared PreferencesHelper instance.
                PreferencesHelper.getInstances().setBooleanSPR("IS_TRIAL_PURCHASE", true, mContext);

                Intent backMain = new Intent(FreeTrialActivity.this, MainActivity.class);
                backMain.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(backMain);
                // finish() removes this screen once MainActivity has been started.
                FreeTrialActivity.this.finish();
                break;
        }
    }

    private void rotateView(View view) {
        // Turns the view a full circle around its centre at constant speed. A repeat count of 1
        // plays it twice, about 1000 ms in all.
        RotateAnimation rotateAnimation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(500);
        rotateAnimation.setRepeatCount(1);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        view.startAnimation(rotateAnimation);
    }
}
