/*
 * Base activity for purchase screens: it connects to Play Billing through BillingManager, fetches
 * prices for one of four subscription SKU sets plus the one-time products, turns them into display
 * prices and savings labels, and starts purchase flows. Subclasses supply the layout and views.
 * onCreate binds the views and calls onViewCreated before it creates BillingManager, so the price
 * callbacks can call setDataForViews on bound views. optionalGroup is written only in onCreate and
 * is the shared key: it picks which SKU list is queried, which calculatorPrice method parses the
 * reply and which SKU each purchase method buys. The getters return empty strings until the
 * matching reply has been parsed.
 */
package com.valdebex.weatheraccurate.forecast.ui.proversion;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.RewardResponseListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.valdebex.weatheraccurate.forecast.R;
import com.valdebex.weatheraccurate.forecast.data.local.preferences.PreferencesHelper;
import com.valdebex.weatheraccurate.forecast.ui.main.lan.LocaleHelper;
import com.valdebex.weatheraccurate.forecast.utils.Utils;
import com.valdebex.weatheraccurate.forecast.utils.billing.BillingManager;
import com.valdebex.weatheraccurate.forecast.utils.billing.BillingUtils;

import java.util.ArrayList;
import java.util.List;

public abstract class BasePremiumActivity extends AppCompatActivity implements PurchasesUpdatedListener,
        BillingManager.BillingUpdatesListener {

    /**
     * Runs from onCreate right after the views are bound but before mContext, preferences and
     * billing are set up, so an override must not rely on those.
     */
    public abstract void onViewCreated();

    public abstract int getLayoutId();
    /**
     * Called from the billing callbacks, possibly several times and before every price is known,
     * so it has to cope with empty price strings.
     */
    public abstract void setDataForViews();

    private BillingManager mBillingManager;
    /**
     * Selects SKU set 0 to 3. Any other value matches no switch case, so an empty SKU list is
     * queried and none of the purchase methods starts a flow.
     */
    private int optionalGroup = 0;
    private Context mContext;
    private Unbinder unbinder;
    private PreferencesHelper mPreferencesHelper;

    /**
     * Prices in micros (millionths of the currency unit) from getPriceAmountMicros, kept only to
     * compute savings percentages. Each stays 0.0 until its SKU is matched.
     */
    private double valueSubWeekly  = 0.0;
    private double valueSubMonthly = 0.0;
    private double valueSubMoths   = 0.0;
    private double valueSubYearly  = 0.0;

    /**
     * Formatted prices from getPrice, shown as they are; empty until the queries return.
     */
    private String mPriceProduct = "";
    private String mPriceSubscriptionMoths   = "";
    private String mPriceSubscriptionYearly  = "";
    private String mPriceSubscriptionMonthly = "";

    /**
     * Each label is the lbl_save string, a space, then a rounded percentage, built by the
     * calculatorPrice methods.
     */
    private String mSavePriceMonthly = "";
    private String mSavePriceMoths   = "";
    private String mSavePriceYearly  = "";

    /**
     * Rewarded one-time product from the INAPP reply; null until that reply arrives, and it is
     * what onShowRewardProduct passes on.
     */
    private SkuDetails mSkuDetails;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must come before setContentView, since a window rejects feature requests once content
        // has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Layout and binding come first because onViewCreated and the later setDataForViews calls
        // touch the bound views.
        setContentView(getLayoutId());
        //init ButterKnife
        unbinder = ButterKnife.bind(this);
        onViewCreated();

        mContext = this;
        mPreferencesHelper = new PreferencesHelper(this);
        // A buyer is pinned to group 3. Other users get the group stored under
        // KEY_COUNT_SUBSCRIPTION_FOR_GROUP, with 3L passed as the default, and the long is
        // narrowed to int.
        boolean isPurchased = Utils.isPurchaseAfter(mContext);
        if (isPurchased) {
            optionalGroup = 3;
        } else {
            optionalGroup = (int) PreferencesHelper.getLongSPR("KEY_COUNT_SUBSCRIPTION_FOR_GROUP", mContext, 3L);
        }
        // Created last, after mContext is set, because the price parsers and the purchase update
        // both read mContext.
        initBillingV3();
    }

    @Override
    protected void attachBaseContext(Context base) {
        // The activity receives the context returned by LocaleHelper.setLocale, so resource
        // lookups such as lbl_save go through that context.
        super.attachBaseContext(LocaleHelper.setLocale(base));
    }

    private void initBillingV3() {
        // Create the BillingManager
        mBillingManager = new BillingManager(this, this);
    }


    /**
     * Group 0 SKUs. A new list is built on each call, so callers may change it freely.
     */
    public final List<String> getSkuListSub() {
        List<String> skuList = new ArrayList<>();
        skuList.add("weather.forecast.sub.weekly.001");
        skuList.add("weather.forecast.sub.moths.001");
        skuList.add("moths.forecast.sub.free.001");
        skuList.add("weather.forecast.sub.yearly.001");
        return skuList;
    }

    private List<String> getSkuListSub1() {
        List<String> skuList = new ArrayList<>();
        skuList.add("weather.forecast.sub.weekly.002");
        skuList.add("weather.forecast.sub.moths.002");
        skuList.add("monthly.forecast.sub.free.002");
        skuList.add("weather.forecast.sub.yearly.002");
        return skuList;
    }

    private List<String> getSkuListSub2() {
        List<String> skuList = new ArrayList<>();
        skuList.add("weather.forecast.sub.weekly.003");
        skuList.add("weather.forecast.sub.moths.003");
        skuList.add("monthly.forecast.sub.free.003");
        skuList.add("weather.forecast.sub.yearly.003");
        return skuList;
    }

    /**
     * Group 3 has no weekly SKU, so calculatorPrice004 bases its savings on the monthly-priced SKU
     * instead.
     */
    private List<String> getSkuListSub3() {
        List<String> skuList = new ArrayList<>();
        skuList.add("moths.forecast.sub.free.004");
        skuList.add("weather.forecast.sub.moths.004");
        skuList.add("weather.forecast.sub.yearly.004");
        return skuList;
    }


    /**
     * One-time SKUs, queried for every group. The reply fills mPriceProduct and the rewarded item.
     */
    public final List<String> getSkuListOneTime() {
        List<String> skuList = new ArrayList<>();
        skuList.add("weatherforecast001");
        skuList.add("android.test.reward");
        return skuList;
    }

    // Queries subscription and one-time product details once billing is ready
    @Override
    public void onBillingClientSetupFinished() {
        // Does nothing if billing was never created.
        if (mBillingManager == null) return;
        List<String> skuListSubs = new ArrayList<>();
        // The callback below switches on the same field to choose the matching parser. This works
        // because optionalGroup does not change after onCreate.
        switch (optionalGroup) {
            case 0:
                skuListSubs = getSkuListSub();
                break;
            case 1:
                skuListSubs = getSkuListSub1();
                break;
            case 2:
                skuListSubs = getSkuListSub2();
                break;
            case 3:
                skuListSubs = getSkuListSub3();
                break;
        }
        mBillingManager.querySkuDetailsAsync(BillingClient.SkuType.SUBS,
                skuListSubs,
                new SkuDetailsResponseListener() {
                    @Override
                    public void onSkuDetailsResponse(int responseCode, List<SkuDetails> skuDetailsList) {
                        // The reply comes back asynchronously. setDataForViews runs after parsing
                        // for every reply, even an empty one, so the views show whatever fields
                        // are filled so far.
                        switch (optionalGroup) {
                            case 0:
                                calculatorPrice001(skuDetailsList);
                                break;
                            case 1:
                                calculatorPrice002(skuDetailsList);
                                break;
                            case 2:
                                calculatorPrice003(skuDetailsList);
                                break;
                            case 3:
                                calculatorPrice004(skuDetailsList);
                                break;
                        }

                        setDataForViews();
                    }
                });

        // Queried separately from the subscriptions. Either reply may arrive first, so
        // setDataForViews can run with only part of the prices set.
        List<String> skuListOnetime = getSkuListOneTime();
        mBillingManager.querySkuDetailsAsync(BillingClient.SkuType.INAPP,
                skuListOnetime,
                new SkuDetailsResponseListener() {
                    @Override
                    public void onSkuDetailsResponse(int responseCode, List<SkuDetails> skuDetailsList) {
                        // setDataForViews runs here only when the one-time SKU is in the reply. If
                        // several items are rewarded, the last one kept wins.
                        for (SkuDetails skuDetails : skuDetailsList) {
                            if (skuDetails.getSku().equalsIgnoreCase("weatherforecast001")) {
                                mPriceProduct = skuDetails.getPrice();
                                setDataForViews();
                            }
                            if (skuDetails.isRewarded()) {
                                mSkuDetails = skuDetails;
                            }
                        }

                    }
                });
    }

    /**
     * Matches SKUs case-insensitively and stores both the display price and the micros. The
     * savings lines are inside the loop, so they are recomputed after each item, and the values
     * after the last item use every price matched.
     */
    private void calculatorPrice001(List<SkuDetails> skuDetailsList) {
        for (SkuDetails skuDetails : skuDetailsList) {
            if (skuDetails.getSku().equalsIgnoreCase("weather.forecast.sub.weekly.001")) {
                valueSubWeekly = skuDetails.getPriceAmountMicros();
            }

            if (skuDetails.getSku().equalsIgnoreCase("moths.forecast.sub.free.001")) {
                mPriceSubscriptionMonthly = skuDetails.getPrice();
                valueSubMonthly = skuDetails.getPriceAmountMicros();
            }

            if (skuDetails.getSku().equalsIgnoreCase("weather.forecast.sub.moths.001")) {
                mPriceSubscriptionMoths = skuDetails.getPrice();
                valueSubMoths = skuDetails.getPriceAmountMicros();
            }

            if (skuDetails.getSku().equalsIgnoreCase("weather.forecast.sub.yearly.001")) {
                mPriceSubscriptionYearly = skuDetails.getPrice();
                valueSubYearly = skuDetails.getPriceAmountMicros();
            }
            // Each plan is compared with the weekly price times 4, 13 or 52. Example: weekly
            // 1,000,000 and monthly 3,000,000 micros give (4,000,000 − 3,000,000) / 4,000,000 ×
            // 100 = 25, shown as lbl_save, a space, then 25%. A plan priced above the weekly
            // multiple gives a negative percentage.
            mSavePriceMonthly = mContext.getString(R.string.lbl_save) + " " + (long) Math.round((valueSubWeekly * 4 - valueSubMonthly) / (valueSubWeekly * 4) * 100) + "%";
            mSavePriceMoths = mContext.getString(R.string.lbl_save) + " " + (long) Math.round((valueSubWeekly * 13 - valueSubMoths) / (valueSubWeekly * 13) * 100) + "%";
            mSavePriceYearly = mContext.getString(R.string.lbl_save) + " " + (long) Math.round((valueSubWeekly * 52 - valueSubYearly) / (valueSubWeekly * 52) * 100) + "%";
        }
    }

    /**
     * Parses the 002 SKUs the same way as calculatorPrice001, but computes the savings once, after
     * the loop.
     */
    private void calculatorPrice002(List<SkuDetails> skuDetailsList) {
        for (SkuDetails skuDetails : skuDetailsList) {
            if (skuDetails.getSku().equalsIgnoreCase("weather.forecast.sub.weekly.002")) {
                valueSubWeekly = skuDetails.getPriceAmountMicros();
            }

            if (skuDetails.getSku().equalsIgnoreCase("monthly.forecast.sub.free.002")) {
                mPriceSubscriptionMonthly = skuDetails.getPrice();
                valueSubMonthly = skuDetails.getPriceAmountMicros();
            }

            if (skuDetails.getSku().equalsIgnoreCase("weather.forecast.sub.moths.002")) {
                mPriceSubscriptionMoths = skuDetails.getPrice();
                valueSubMoths = skuDetails.getPriceAmountMicros();
            }

            if (skuDetails.getSku().equalsIgnoreCase("weather.forecast.sub.yearly.002")) {
                mPriceSubscriptionYearly = skuDetails.getPrice();
                valueSubYearly = skuDetails.getPriceAmountMicros();
            }
        }

        // If no weekly SKU was matched, the divisor is 0.0. Math.round then gives 0 for a zero
        // plan price and Long.MIN_VALUE for a positive one.
        mSavePriceMoths = mContext.getString(R.string.lbl_save) + " " + (long) Math.round((valueSubWeekly * 13 - valueSubMoths) / (valueSubWeekly * 13) * 100) + "%";
        mSavePriceYearly = mContext.getString(R.string.lbl_save) + " " + (long) Math.round((valueSubWeekly * 52 - valueSubYearly) / (valueSubWeekly * 52) * 100) + "%";
        mSavePriceMonthly = mContext.getString(R.string.lbl_save) + " " + (long) Math.round((valueSubWeekly * 4 - valueSubMonthly) / (valueSubWeekly * 4) * 100) + "%";
    }

    private void calculatorPrice003(List<SkuDetails> skuDetailsList) {
        for (SkuDetails skuDetails : skuDetailsList) {
            if (skuDetails.getSku().equalsIgnoreCase("weather.forecast.sub.weekly.003")) {
                valueSubWeekly = skuDetails.getPriceAmountMicros();
            }

            if (skuDetails.getSku().equalsIgnoreCase("monthly.forecast.sub.free.003")) {
                mPriceSubscriptionMonthly = skuDetails.getPrice();
                valueSubMonthly = skuDetails.getPriceAmountMicros();
            }

            if (skuDetails.getSku().equalsIgnoreCase("weather.forecast.sub.moths.003")) {
                mPriceSubscriptionMoths = skuDetails.getPrice();
                valueSubMoths = skuDetails.getPriceAmountMicros();
            }

            if (skuDetails.getSku().equalsIgnoreCase("weather.forecast.sub.yearly.003")) {
                mPriceSubscriptionYearly = skuDetails.getPrice();
                valueSubYearly = skuDetails.getPriceAmountMicros();
            }
        }

        mSavePriceMonthly = mContext.getString(R.string.lbl_save) + " " + (long) Math.round((valueSubWeekly * 4 - valueSubMonthly) / (valueSubWeekly * 4) * 100) + "%";
        mSavePriceMoths = mContext.getString(R.string.lbl_save) + " " + (long) Math.round((valueSubWeekly * 13 - valueSubMoths) / (valueSubWeekly * 13) * 100) + "%";
        mSavePriceYearly = mContext.getString(R.string.lbl_save) + " " + (long) Math.round((valueSubWeekly * 52 - valueSubYearly) / (valueSubWeekly * 52) * 100) + "%";
    }

    /**
     * There is no weekly plan here, so the monthly-priced SKU is the base. mSavePriceMonthly is
     * not set in this method and keeps its earlier value.
     */
    private void calculatorPrice004(List<SkuDetails> skuDetailsList) {
        for (SkuDetails skuDetails : skuDetailsList) {
            if (skuDetails.getSku().equalsIgnoreCase("moths.forecast.sub.free.004")) {
                mPriceSubscriptionMonthly = skuDetails.getPrice();
                valueSubMonthly = skuDetails.getPriceAmountMicros();
            }

            if (skuDetails.getSku().equalsIgnoreCase("weather.forecast.sub.moths.004")) {
                mPriceSubscriptionMoths = skuDetails.getPrice();
                valueSubMoths = skuDetails.getPriceAmountMicros();
            }

            if (skuDetails.getSku().equalsIgnoreCase("weather.forecast.sub.yearly.004")) {
                mPriceSubscriptionYearly = skuDetails.getPrice();
                valueSubYearly = skuDetails.getPriceAmountMicros();
            }

            // Example: monthly 2,000,000 and the moths.004 SKU 5,000,000 micros give (6,000,000 −
            // 5,000,000) / 6,000,000 × 100 = 16.67, rounded to 17%. Yearly is compared with the
            // monthly price times 12.
            mSavePriceMoths = mContext.getString(R.string.lbl_save) + " " + (long) Math.round((valueSubMonthly * 3 - valueSubMoths) / (valueSubMonthly * 3) * 100) + "%";
            mSavePriceYearly = mContext.getString(R.string.lbl_save) + " " + (long) Math.round((valueSubMonthly * 12 - valueSubYearly) / (valueSubMonthly * 12) * 100) + "%";
        }
    }

    /**
     * Starts the rewarded flow with the stored rewarded SkuDetails. Only on an OK response does it
     * then start an INAPP purchase of android.test.reward.
     */
    public void onShowRewardProduct() {
        mBillingManager.initiatePurchaseRewardFlow(mSkuDetails, new RewardResponseListener() {
            @Override
            public void onRewardResponse(int responseCode) {
                if (responseCode == BillingClient.BillingResponse.OK) {
                    mBillingManager.initiatePurchaseFlow("android.test.reward", BillingClient.SkuType.INAPP);
                }
            }
        });
    }

    // Purchase Subscription trial free
    public void onSubscriptionTrialFree() {
        // Each group maps to its own SKU. Group 3 buys the SKU whose price fills
        // mPriceSubscriptionMonthly, since that group has no weekly SKU.
        switch (optionalGroup) {
            case 0:
                mBillingManager.initiatePurchaseFlow("weather.forecast.sub.weekly.001", BillingClient.SkuType.SUBS);
                break;
            case 1:
                mBillingManager.initiatePurchaseFlow("weather.forecast.sub.weekly.002", BillingClient.SkuType.SUBS);
                break;
            case 2:
                mBillingManager.initiatePurchaseFlow("weather.forecast.sub.weekly.003", BillingClient.SkuType.SUBS);
                break;
            case 3:
                mBillingManager.initiatePurchaseFlow("moths.forecast.sub.free.004", BillingClient.SkuType.SUBS);
                break;
        }
    }

    /**
     * These SKU IDs must stay equal to those in the getSkuListSub methods and the matching
     * calculatorPrice method. Otherwise the price shown and the plan bought drift apart.
     */
    public void onSubscriptionMonthly() {
        switch (optionalGroup) {
            case 0:
                mBillingManager.initiatePurchaseFlow("moths.forecast.sub.free.001", BillingClient.SkuType.SUBS);
                break;
            case 1:
                mBillingManager.initiatePurchaseFlow("monthly.forecast.sub.free.002", BillingClient.SkuType.SUBS);
                break;
            case 2:
                mBillingManager.initiatePurchaseFlow("monthly.forecast.sub.free.003", BillingClient.SkuType.SUBS);
                break;
        }
    }

    public void onSubscriptionMonths() {
        switch (optionalGroup) {
            case 0:
                mBillingManager.initiatePurchaseFlow("weather.forecast.sub.moths.001", BillingClient.SkuType.SUBS);
                break;
            case 1:
                mBillingManager.initiatePurchaseFlow("weather.forecast.sub.moths.002", BillingClient.SkuType.SUBS);
                break;
            case 2:
                mBillingManager.initiatePurchaseFlow("weather.forecast.sub.moths.003", BillingClient.SkuType.SUBS);
                break;
            case 3:
                mBillingManager.initiatePurchaseFlow("weather.forecast.sub.moths.004", BillingClient.SkuType.SUBS);
                break;
        }
    }

    public void onSubscriptionYearly() {
        switch (optionalGroup) {
            case 0:
                mBillingManager.initiatePurchaseFlow("weather.forecast.sub.yearly.001", BillingClient.SkuType.SUBS);
                break;
            case 1:
                mBillingManager.initiatePurchaseFlow("weather.forecast.sub.yearly.002", BillingClient.SkuType.SUBS);
                break;
            case 2:
                mBillingManager.initiatePurchaseFlow("weather.forecast.sub.yearly.003", BillingClient.SkuType.SUBS);
                break;
            case 3:
                mBillingManager.initiatePurchaseFlow("weather.forecast.sub.yearly.004", BillingClient.SkuType.SUBS);
                break;
        }
    }

    /**
     * The one-time product is the same for every group.
     */
    public void onPurchaseOnetimeProduct() {
        if (mBillingManager == null) return;
        mBillingManager.initiatePurchaseFlow("weatherforecast001", BillingClient.SkuType.INAPP);
    }

    /**
     * Restores by asking BillingManager to query existing purchases. Does nothing if billing was
     * never created.
     */
    public void onRestorePurchase() {
        if (mBillingManager == null) return;
        mBillingManager.queryPurchases();
    }

    public String getPriceProduct() {
        return mPriceProduct;
    }

    public String getPriceSubscriptionMoths() {
        return mPriceSubscriptionMoths;
    }

    public String getPriceSubscriptionYearly() {
        return mPriceSubscriptionYearly;
    }

    public String getPriceSubscriptionMonthly() {
        return mPriceSubscriptionMonthly;
    }

    public String getSavePriceMonthly() {
        return mSavePriceMonthly;
    }

    public String getSavePriceMoths() {
        return mSavePriceMoths;
    }

    public String getSavePriceYearly() {
        return mSavePriceYearly;
    }

    @Override
    public void onPurchasesUpdated(int responseCode, @Nullable List<Purchase> purchases) {

    }

    @Override
    public void onPurchasesUpdated(List<Purchase> purchases) {
        // Any non-empty list is handed to BillingUtils.donePurchase with the activity context; a
        // null or empty list is ignored.
        if (purchases != null && !purchases.isEmpty()) {
            BillingUtils.donePurchase(mContext);
        }
    }

    @Override
    public void onConsumeFinished(String token, int result) {
    }

    @Override
    protected void onDestroy() {
        // Billing is released before super.onDestroy tears the activity down.
        if (mBillingManager != null) mBillingManager.destroy();
        super.onDestroy();
    }
}
