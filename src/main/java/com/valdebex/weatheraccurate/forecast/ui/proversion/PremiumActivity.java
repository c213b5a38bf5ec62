/*
 * Runs the premium purchase screen. A horizontally scrolling banner of three repeating feature
 * pages keeps a row of three dot indicators and the toolbar title in step with the selected page.
 * onViewCreated may open the free-trial dialog, depending on a stored flag, and then sets up the
 * carousel. setDataForViews fills in the price and saving labels from getters inherited from
 * BasePremiumActivity, hides the loading spinner and forwards the yearly figures to the dialog if
 * one was opened. Button clicks go to purchase and restore methods that are not defined in this
 * class and come from the base class. Leaving with back shows an interstitial ad only to users for
 * whom Utils.isAppPurchase is false.
 */
package com.valdebex.weatheraccurate.forecast.ui.proversion;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dingmouren.layoutmanagergroup.banner.BannerLayoutManager;
import com.valdebex.weatheraccurate.forecast.BaseApplication;
import com.valdebex.weatheraccurate.forecast.R;
import com.valdebex.weatheraccurate.forecast.data.local.preferences.PreferencesHelper;
import com.valdebex.weatheraccurate.forecast.ui.base.BaseViewHolder;
import com.valdebex.weatheraccurate.forecast.ui.customviews.InterceptRelativeLayout;
import com.valdebex.weatheraccurate.forecast.utils.Utils;
import com.valdebex.weatheraccurate.forecast.utils.advertisement.AdsId;
import com.valdebex.weatheraccurate.forecast.utils.advertisement.InterstitialAdsUtils;

import java.util.ArrayList;
import java.util.List;

public class PremiumActivity extends BasePremiumActivity {
    @BindView(R.id.toolbar_details)
    Toolbar toolbarDetails;

    @BindView(R.id.progress_loading_price)
    ProgressBar progressLoadingPrice;
    @BindView(R.id.tv_price_pro_version)
    TextView tvPriceProVersion;
    @BindView(R.id.tv_title_toolbar)
    TextView tvTitleToolbar;
    @BindView(R.id.btn_buy_one_time)
    LinearLayout btnBuyOneTime;
    @BindView(R.id.btn_restore_purchase)
    LinearLayout btnRestorePurchase;
    @BindView(R.id.rela_intercept_1)
    InterceptRelativeLayout relaIntercept1;
    @BindView(R.id.recycler1)
    RecyclerView recycler1;
    @BindView(R.id.img_1)
    ImageView img1;
    @BindView(R.id.img_2)
    ImageView img2;
    @BindView(R.id.img_3)
    ImageView img3;
    @BindView(R.id.btn_buy_subscription_free_trial)
    LinearLayout btnBuySubscriptionFreeTrial;
    @BindView(R.id.tv_save_sub_monthly)
    TextView tvSaveSubMonthly;
    @BindView(R.id.tv_save_sub_first)
    TextView tvSaveSub3Moths;
    @BindView(R.id.tv_save_sub_second)
    TextView tvSaveSubYearly;
    @BindView(R.id.tv_price_subscription_monthly)
    TextView tvPriceSubscriptionMonthly;
    @BindView(R.id.tv_price_subscription_months)
    TextView tvPriceSubscriptionMonths;
    @BindView(R.id.tv_price_subscription_yearly)
    TextView tvPriceSubscriptionYearly;
    @BindView(R.id.iv_auto_restore_purchase)
    ImageView ivAutoRestorePurchase;
    @BindView(R.id.tv_restore_pro_version)
    TextView tvRestoreProVersion;
    @BindView(R.id.btn_buy_subscription_months)
    LinearLayout btnBuySubscriptionMonths;
    @BindView(R.id.btn_buy_subscription_year)
    LinearLayout btnBuySubscriptionYear;
    @BindView(R.id.btn_buy_subscription_monthly)
    LinearLayout btnBuySubscriptionMonthly;

    /**
     * Index in mImgList of the dot currently drawn red; starts at 0 to match the first page
     * selected in initRecyclerView.
     */
    private int mLastSelectPosition = 0;
    /**
     * The three dot indicators, in page order, filled once in initRecyclerView.
     */
    private List<ImageView> mImgList = new ArrayList<>();
    /**
     * Set in onViewCreated; changeUI returns early while it is still null.
     */
    private Context mContext;
    /**
     * Non-null only after showDialogTrialFree ran, and setDataForViews checks for that before
     * updating the dialog.
     */
    private PremiumDialogFragment mDialogFragment;
    private int optional;

    public PremiumActivity() {
        this.optional = 3;
    }
    public static Intent getStartIntent(Context context) {
        return new Intent(context, PremiumActivity.class);
    }
    @Override
    public void onViewCreated() {
        mContext = this;
        // The default is false, so the dialog opens only when the flag was stored as true.
        boolean isShowDialogFreeTrial = PreferencesHelper.getInstances().getBooleanSPR("KEY_SHOW_DIALOG_TRIAL_FREE", false, mContext);
        if (isShowDialogFreeTrial) {
           showDialogTrialFree();
        }
        initRecyclerView();
    }

    /**
     * Set data to  recycle view
     */
    private void initRecyclerView() {
        // The spinner stays visible until setDataForViews has filled in the prices.
        progressLoadingPrice.setVisibility(View.VISIBLE);
        relaIntercept1.setIntercept(false);
        // Adding img1 to img3 in this order makes list index equal page position in changeUI.
        mImgList.add(img1);
        mImgList.add(img2);
        mImgList.add(img3);
        PremiumActivity.MyAdapter adapter = new PremiumActivity.MyAdapter();
        BannerLayoutManager layoutManager = new BannerLayoutManager(PremiumActivity.this, recycler1, 3, 0);
        recycler1.setLayoutManager(layoutManager);
        recycler1.setAdapter(adapter);
        // Each page the layout manager selects updates the dots and the title.
        layoutManager.setOnSelectedViewListener((view, position) -> changeUI(position));
        // Because mLastSelectPosition is already 0, this first call skips the dot swap and only
        // sets the title for page 0.
        changeUI(0);

        toolbarDetails.setNavigationOnClickListener(view -> finish());
    }

    /**
     * Update data images and text when change item from RecycleView
     */
    private void changeUI(int position) {
        // The position is used as an index into mImgList, so it must be 0, 1 or 2. For example,
        // going from 0 to 2 turns img3 red, turns img1 white and stores 2.
        if (position != mLastSelectPosition) {
            mImgList.get(position).setImageDrawable(getResources().getDrawable(R.drawable.circle_red));
            mImgList.get(mLastSelectPosition).setImageDrawable(getResources().getDrawable(R.drawable.circle_white));
            mLastSelectPosition = position;
        }
        // The title update is skipped if the toolbar view or the context is not set yet; the dot
        // swap above has already happened.
        if (tvTitleToolbar == null || mContext == null) return;
        // Any position other than 0 to 2 leaves the title unchanged.
        switch (position) {
            case 0:
                tvTitleToolbar.setText(mContext.getString(R.string.lbl_no_advertising));
                break;
            case 1:
                tvTitleToolbar.setText(mContext.getString(R.string.lbl_detailed_forecast));
                break;
            case 2:
                tvTitleToolbar.setText(mContext.getString(R.string.sos_feature_maps_title));
                break;

            default:
                break;
        }
    }

    @Override
    public void setDataForViews() {
        // When this returns true, the monthly subscription button is hidden and the one-time
        // purchase button is shown in its place.
        if (Utils.isPurchaseAfter(mContext)) {
            btnBuySubscriptionMonthly.setVisibility(View.GONE);
            btnBuyOneTime.setVisibility(View.VISIBLE);
        }
        tvPriceProVersion.setVisibility(View.VISIBLE);
        // Concatenating with an empty string turns the getter's value into a String, whatever its
        // type.
        tvPriceProVersion.setText("" + getPriceProduct());
        tvPriceSubscriptionMonthly.setVisibility(View.VISIBLE);
        tvSaveSubMonthly.setVisibility(View.VISIBLE);
        tvPriceSubscriptionMonthly.setText("" + getPriceSubscriptionMonthly());
        tvSaveSubMonthly.setText("" + getSavePriceMonthly());

        tvPriceSubscriptionMonths.setVisibility(View.VISIBLE);
        tvSaveSub3Moths.setVisibility(View.VISIBLE);
        tvPriceSubscriptionMonths.setText("" + getPriceSubscriptionMoths());
        tvSaveSub3Moths.setText("" + getSavePriceMoths());

        tvSaveSubYearly.setVisibility(View.VISIBLE);
        tvPriceSubscriptionYearly.setVisibility(View.VISIBLE);
        tvPriceSubscriptionYearly.setText("" + getPriceSubscriptionYearly());
        tvSaveSubYearly.setText("" + getSavePriceYearly());

        // Hidden only after every price label is set, so the labels and the spinner are not shown
        // together.
        progressLoadingPrice.setVisibility(View.GONE);
        if (mDialogFragment != null) {
            // The open dialog shows the same yearly price and saving as the screen.
            mDialogFragment.updateUi(getPriceSubscriptionYearly(),getSavePriceYearly());
        }
    }

    private void showDialogTrialFree() {
        FragmentManager fm = getSupportFragmentManager();
        // Any fragment already shown under this tag is removed first, so repeated calls do not
        // stack a second dialog.
        Fragment prev = fm.findFragmentByTag("fragment_menu_name");
        if (prev != null) {
            fm.beginTransaction().remove(prev).commit();
        }
        mDialogFragment = new PremiumDialogFragment();
        mDialogFragment.show(fm, "fragment_menu_name");
    }

    /**
     * Rotate view auto upgrade
     */
    private void rotateView(View view) {
        // Spins the view a full turn around its own centre. A repeat count of 1 plays the 500 ms
        // animation twice, about one second in total.
        RotateAnimation animation = new RotateAnimation(0, 360, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(500);
        animation.setRepeatCount(1);
        animation.setInterpolator(new LinearInterpolator());
        view.startAnimation(animation);
    }

    /**
     * Adapter for RecycleView
     */
    class MyAdapter extends RecyclerView.Adapter<BaseViewHolder> {

        @Override
        public BaseViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            // attachToRoot is false because the RecyclerView attaches the item view itself.
            View view = LayoutInflater.from(BaseApplication.getAppContext())
                    .inflate(R.layout.subview_recommend_premium, viewGroup, false);
            return new MyAdapter.ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(BaseViewHolder holder, int position) {
            // Both calls are BaseViewHolder hooks; in this holder onClick does nothing.
            holder.onBind(position);
            holder.onClick(position);
        }

        @Override
        public int getItemCount() {
            // Reports Integer.MAX_VALUE items so the banner can keep scrolling, while onBind
            // repeats the three pages by position modulo 3.
            return Integer.MAX_VALUE;
        }

        public class ViewHolder extends BaseViewHolder {
            @BindView(R.id.iv_background_premium)
            ImageView ivBackgroundPremium;
            @BindView(R.id.iv_features_premium)
            ImageView ivFeaturesPremium;
            @BindView(R.id.tv_description_features)
            TextView tvDescription;

            public ViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }

            @Override
            protected void onRecycle() {

            }

            @Override
            public void onBind(int position) {
                super.onBind(position);

                // Exactly one of the three checks matches a non-negative position. For example,
                // position 7 gives 7 % 3 = 1 and shows the hourly and daily forecast page, while
                // 0, 3, 6 show the no-ads page.
                if (position == 0 || position % 3 == 0) {
                    // mContext is the enclosing activity's field, set in onViewCreated.
                    Utils.loadImageWithGlide(mContext, ivBackgroundPremium, R.drawable.premium_1);
                    ivFeaturesPremium.setImageResource(R.drawable.ic_premium_ad_free);
                    tvDescription.setText(mContext.getString(R.string.subs_page_no_ads_description));

                }
                if (position == 1 || position % 3 == 1 ) {
                    Utils.loadImageWithGlide(mContext, ivBackgroundPremium, R.drawable.premium_2);
                    ivFeaturesPremium.setImageResource(R.drawable.ic_premium_hour);
                    tvDescription.setText(mContext.getString(R.string.lbl_hourly_forecast_24_hours) + "\n" + mContext.getString(R.string.lbl_daily_forecast_14_days));

                }

                if (position == 2  || position  % 3 == 2 ) {
                    Utils.loadImageWithGlide(mContext, ivBackgroundPremium, R.drawable.premium_3);
                    ivFeaturesPremium.setImageResource(R.drawable.ic_premium_list_radar);
                    tvDescription.setText(mContext.getString(R.string.sos_feature_maps_description));

                }
            }

            @Override
            public void onClick(int position) {

            }
        }
    }

    @OnClick({R.id.btn_buy_subscription_months, R.id.btn_buy_subscription_year, R.id.btn_buy_one_time, R.id.btn_buy_subscription_monthly, R.id.btn_restore_purchase, R.id.btn_buy_subscription_free_trial})
    public void onViewClicked(View view) {
        // Dispatches on the clicked view's id among the six buttons listed in @OnClick.
        switch (view.getId()) {
            case R.id.btn_buy_subscription_months:
                onSubscriptionMonths();
                break;
            case R.id.btn_buy_subscription_year:
                onSubscriptionYearly();
                break;
            case R.id.btn_buy_one_time:
                onPurchaseOnetimeProduct();
                break;
            case R.id.btn_buy_subscription_monthly:
                onSubscriptionMonthly();
                break;
            case R.id.btn_restore_purchase:
                // The restore button spins its icon for feedback and then calls
                // onShowRewardProduct.
                rotateView(ivAutoRestorePurchase);
                onShowRewardProduct();
                break;
            case R.id.btn_buy_subscription_free_trial:
                onSubscriptionTrialFree();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // The base handling runs first, and the ad is requested afterwards only when
        // Utils.isAppPurchase returns false.
        super.onBackPressed();
        if (!Utils.isAppPurchase(mContext)) {
            // Both listener callbacks are empty, so no loading indicator is shown while the ad
            // loads.
            InterstitialAdsUtils.getInstances().showAd(mContext, AdsId.arrInterstitialInApp, new InterstitialAdsUtils.InterstitialListener() {
                @Override
                public void showLoading() {
                }

                @Override
                public void hideLoading() {
                }
            });
        }
    }

    @Override
    public int getLayoutId() {
        // The layout that supplies every id bound by the @BindView fields above.
        return R.layout.activity_full_pro_version;
    }


}
