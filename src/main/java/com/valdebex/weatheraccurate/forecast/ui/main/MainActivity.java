/*
 * Drives the main weather screen: a pager with one page per address, a shared home view below it
 * that holds the detail sub-views, banner and native ads for users who have not purchased,
 * billing, location permission and settings resolution, and navigation to the radar, location
 * list, search and settings screens. The presenter is created and attached in onViewCreated, then
 * sends addresses, the current page and weather back through the MainMvp callbacks and
 * setWeatherDataForView. Results from started activities return to onActivityResult, where the
 * request code decides which presenter method runs. In onDestroy the presenter detaches and
 * pending weather refreshes are dropped.
 */
package com.valdebex.weatheraccurate.forecast.ui.main;

import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.billingclient.api.Purchase;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.util.CollectionUtils;
import com.utility.UtilsLib;
import com.valdebex.weatheraccurate.forecast.R;
import com.valdebex.weatheraccurate.forecast.data.model.address.Address;
import com.valdebex.weatheraccurate.forecast.data.model.settings.AppUnits;
import com.valdebex.weatheraccurate.forecast.data.model.weather.Weather;
import com.valdebex.weatheraccurate.forecast.ui.base.BaseActivity;
import com.valdebex.weatheraccurate.forecast.ui.customviews.WeatherScrollView;
import com.valdebex.weatheraccurate.forecast.ui.customviews.progress.HorizontalRefreshLayout;
import com.valdebex.weatheraccurate.forecast.ui.customviews.viewpager.ViewPagerExpand;
import com.valdebex.weatheraccurate.forecast.ui.main.adapter.MainPagerAdapter;
import com.valdebex.weatheraccurate.forecast.ui.main.fragment.WeatherFragment;
import com.valdebex.weatheraccurate.forecast.ui.main.fragment.view.HomeView;
import com.valdebex.weatheraccurate.forecast.ui.mylocation.MyLocationActivity;
import com.valdebex.weatheraccurate.forecast.ui.radar.RadarActivity;
import com.valdebex.weatheraccurate.forecast.ui.search.SearchLocationActivity;
import com.valdebex.weatheraccurate.forecast.ui.settings.SettingsActivity;
import com.valdebex.weatheraccurate.forecast.utils.DialogUtils;
import com.valdebex.weatheraccurate.forecast.utils.ScreenUtils;
import com.valdebex.weatheraccurate.forecast.utils.Utils;
import com.valdebex.weatheraccurate.forecast.utils.WeatherUtils;
import com.valdebex.weatheraccurate.forecast.utils.advertisement.AdsId;
import com.valdebex.weatheraccurate.forecast.utils.advertisement.BannerAdsUtils;
import com.valdebex.weatheraccurate.forecast.utils.advertisement.NativeAdsMediationUtils;
import com.valdebex.weatheraccurate.forecast.utils.billing.BillingManager;
import com.valdebex.weatheraccurate.forecast.utils.billing.BillingUtils;

import java.util.List;

public class MainActivity extends BaseActivity implements MainMvp, BillingManager.BillingUpdatesListener {

    @BindView(R.id.viewpager_weather_main)
    ViewPagerExpand         viewPagerMain;
    @BindView(R.id.toolbar_main)
    RelativeLayout          toolbarMain;
    @BindView(R.id.ll_banner_main)
    LinearLayout            llBannerMain;
    @BindView(R.id.scroll_view_main)
    WeatherScrollView       scrollViewMain;
    @BindView(R.id.iv_radar_main)
    ImageView               ivRadarMain;
    @BindView(R.id.iv_radar_rotate_main)
    ImageView               ivRadarRotateMain;
    @BindView(R.id.btn_radar_main)
    FrameLayout             btnRadarMain;
    @BindView(R.id.view_address_main)
    LinearLayout            viewAddressMain;
    @BindView(R.id.btn_setting_main)
    FrameLayout             btnSettingMain;
    @BindView(R.id.btn_add_location_main)
    FrameLayout             btnAddLocationMain;
    @BindView(R.id.fr_home_subview)
    FrameLayout             frHomeSubview;
    @BindView(R.id.tv_address_main)
    TextView                tvAddressMain;
    @BindView(R.id.iv_background_main)
    ImageView               ivBackgroundMain;
    @BindView(R.id.progress_horizontal_main)
    HorizontalRefreshLayout progressHorizontalMain;

    /**
     * Request code passed to Status.startResolutionForResult; onActivityResult matches it and
     * starts location updates on RESULT_OK or cancels detection on RESULT_CANCELED.
     */
    private static final int REQUEST_CHECK_SETTINGS = 1001;
    /**
     * Last formatted address shown in the toolbar and passed to RadarActivity; it stays empty
     * until the first weather arrives.
     */
    private String      mAddressName                = "";
    private Context     mContext;
    /**
     * A single home view reused across adapter rebuilds; initViewPager detaches it from any old
     * parent before adding it to frHomeSubview.
     */
    private HomeView    homeView;
    private MainPresenter mPresenter;
    /**
     * Created on the first weather update, on the calling thread's looper; mRunnableWeather holds
     * only the most recently posted refresh.
     */
    private Handler  mHandlerWeather;
    private Runnable mRunnableWeather;
    private MainPagerAdapter mAdapter;
    private BillingManager mBillingManager;
    /**
     * Becomes true once a non-empty purchase list arrives, and nothing in this class sets it back
     * to false.
     */
    private boolean isVerifyPurchase = false;


    public static Intent getStartIntent(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        return intent;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void onViewCreated() {
        // Order matters: the presenter is attached before the views are built, and initData runs
        // last, after the adapter and home view exist.
        mContext = getContext();
        mPresenter = new MainPresenter(mContext);
        mPresenter.attachView(this);
        initViews();
        showDialogIfNeeded();
        mPresenter.initData();
    }

    private void initViews() {
        initAdvertisement();
        initBilling();
        calculatorHeightViewpager();
        initViewPager();
        setColorProgressHorizontal();
    }

    private void initAdvertisement() {
        // Ads load only when the app is not purchased; the banner listener callbacks do nothing.
        if (!Utils.isAppPurchase(mContext)) {
            BannerAdsUtils.getInstances().loadNormalAd(mContext, llBannerMain, AdsId.arrBannerMain, new
                    BannerAdsUtils.BannerAdListener() {
                @Override
                public void onAdLoaded() {

                }

                @Override
                public void onAdFailed() {

                }
            });
            BannerAdsUtils.getInstances().loadExitAd(mContext, AdsId.arrBannerExit);
            NativeAdsMediationUtils.getInstances().loadAdapterNativeAd(mContext, R.layout.layout_ads_home, AdsId
                    .arrNativeAdsHomeTop(), "TAG_NATIVE_TOP_HOME");
            NativeAdsMediationUtils.getInstances().loadAdapterNativeAd(mContext, R.layout.layout_ads_home, AdsId
                    .arrNativeAdsHomeBottom(), "TAG_NATIVE_BOTTOM_HOME");
        }
    }

    private void initBilling() {
        mBillingManager = new BillingManager(this, this);
    }

    /**
     * Sizes the pager to the screen height minus 56 dp and 150 dp. For example, on a 1920 px
     * screen where those convert to 112 px and 300 px, the pager gets 1508 px. Posting defers the
     * work until the pager is attached, and the null check covers an unbind that ran before the
     * posted task.
     */
    private void calculatorHeightViewpager() {
        viewPagerMain.post(() -> {
            if (viewPagerMain == null) {
                return;
            }
            int mHeightViewPager = (int) (ScreenUtils.getScreenHeight(mContext) - Utils
                    .convertDpToPx(56.0f, mContext) - Utils
                                                  .convertDpToPx(150.0f, mContext));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    mHeightViewPager);
            viewPagerMain.setLayoutParams(params);
            viewPagerMain.requestLayout();
        });
    }

    /**
     * Builds a fresh adapter on every call, so setListAddressForViewPager always starts from an
     * empty adapter. The home view is kept, but a View can have only one parent, so it is removed
     * from its old one before frHomeSubview adds it again.
     */
    private void initViewPager() {
        mAdapter = new MainPagerAdapter(getSupportFragmentManager(), mContext);
        viewPagerMain.setAdapter(mAdapter);
        if (homeView == null) {
            homeView = new HomeView(mContext);
        } else if (homeView.getParent() != null) {
            ((ViewGroup) homeView.getParent()).removeView(homeView);
        }
        frHomeSubview.removeAllViews();
        frHomeSubview.addView(homeView);
    }

    private void setColorProgressHorizontal() {
        progressHorizontalMain.setColorScheme(R.color.colorPrimary, R.color.colorPrimary, R.color.light_blue,
                R.color.red);
        // The bar starts refreshing at once; hideLoading later hides it and stops it.
        progressHorizontalMain.setRefreshing(true);
    }

    /**
     * Hands the home view and its container to the scroll view and starts the sun animation when
     * the bottom is reached; this runs again on every weather update.
     */
    private void scrollToSunView() {
        scrollViewMain.setBottomReached();
        scrollViewMain.setHomeView(homeView, frHomeSubview);
        scrollViewMain.setOnBottomReachedListener(() -> {
            if (homeView != null) {
                homeView.setRunAnimationSun();
            }
        });
    }

    /**
     * The premium dialog needs a connection, no purchase and the premium-dialog condition; without
     * a connection the network settings dialog shows instead.
     */
    private void showDialogIfNeeded() {
        if (UtilsLib.isNetworkConnect(mContext) && !Utils.isAppPurchase(mContext)
                && Utils.isShowDialogPremium(mContext)) {
            DialogUtils.showDialogPremiumWhenOpenApp(mContext);
        }
        if (!UtilsLib.isNetworkConnect(mContext)) {
            DialogUtils.showDialogNetworkSetting(this);
        }
    }


    @Override
    public void setActionForViews() {
        viewPagerMain.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Jumps to the page without smooth scrolling, then reloads that page's weather
                // through the adapter.
                viewPagerMain.setCurrentItem(i, false);
                postDelayReloadWeatherData(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        scrollViewMain.getViewTreeObserver().addOnScrollChangedListener(() -> {
            if (scrollViewMain == null || toolbarMain == null) {
                return;
            }
            // The toolbar turns opaque once the scroll reaches 250 px: at 249 it stays
            // transparent, and at 250 it takes bg_view_home.
            if (scrollViewMain.getScrollY() >= 250) {
                toolbarMain.setBackgroundColor(getResources().getColor(R.color.bg_view_home));
            } else {
                toolbarMain.setBackgroundColor(getResources().getColor(R.color.transparent));
            }
        });
    }

    private void postDelayReloadWeatherData(int i) {
        if (mAdapter != null) {
            mAdapter.reloadWeatherData(i);
        }
    }


    @Override
    public void setListAddressForViewPager(List<Address> list) {
        // Rebuilds the adapter before adding the list, so the new items replace the previous set
        // instead of being appended to it.
        initViewPager();
        mAdapter.addItemsAddress(list);
    }

    @Override
    public void setCurrentViewPager(int currentViewPager) {
        // Selecting the page waits 200 ms, while the reload for that index starts at once; the
        // null check covers views unbound during the delay.
        viewPagerMain.postDelayed(() -> {
            if (viewPagerMain != null) {
                viewPagerMain.setCurrentItem(currentViewPager);
            }
        }, 200);
        if (mAdapter != null) {
            mAdapter.reloadWeatherData(currentViewPager);
        }
    }

    @Override
    public void startSearchActivityIfNeeded() {
        // The result returns with code 1002, which asks the presenter to handle the return to this
        // screen.
        startActivityForResult(SearchLocationActivity.getStartIntent(mContext), 1002);
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    public void setAppUnitForView(AppUnits units) {
        if (units != null && homeView != null) {
            homeView.setAppUnitForView(units);
        }
    }

    /**
     * Requires a non-null weather with current conditions. The sub-view refresh is posted 200 ms
     * later, while the address text, scroll hook and background image update at once; the
     * background resource is chosen from the current icon.
     */
    public synchronized void setWeatherDataForView(Weather weather, AppUnits units) {
        if (mHandlerWeather == null) {
            mHandlerWeather = new Handler();
        }
        mRunnableWeather = runnableSetWeatherDataForView(weather, units);
        mHandlerWeather.postDelayed(mRunnableWeather, 200);
        scrollToSunView();
        tvAddressMain.setText(weather.getAddressFormatted());
        mAddressName = weather.getAddressFormatted();
        int image = WeatherUtils.getBackgroundWeather(weather.getCurrently().getIcon());
        Utils.loadImageWithGlide(mContext, ivBackgroundMain, image);
    }

    /**
     * Captures weather and units for the delayed refresh and checks homeView when it runs, since
     * it may be gone by then.
     */
    private Runnable runnableSetWeatherDataForView(Weather weather, AppUnits units) {
        return () -> {
            if (homeView != null) {
                homeView.refreshSubView(weather, units);
            }
        };
    }

    @Override
    public void showDialogRateOnPage() {
        DialogUtils.showDialogRateApp(mContext, 0);
    }

    @Override
    public void requestPermissionLocation() {
        requestPermission(android.Manifest.permission.ACCESS_FINE_LOCATION);
    }

    @Override
    public void permissionGranted(String permission) {
        // Only fine location triggers the GPS setup; other granted permissions are ignored.
        if (android.Manifest.permission.ACCESS_FINE_LOCATION.equalsIgnoreCase(permission)) {
            mPresenter.buildGPSGoogleApi();
        }
    }

    @Override
    public void permissionDenied() {
        super.permissionDenied();
        // After the base handling, a denial cancels current-location detection in the presenter.
        if (mPresenter != null) {
            mPresenter.handleCancelDetectCurrentLocation();
        }
    }

    @Override
    public void startResolutionForResult(Status status) {
        try {
            // If sending the resolution intent fails, the exception is swallowed, so no result
            // reaches onActivityResult and the presenter is not told.
            status.startResolutionForResult(this, REQUEST_CHECK_SETTINGS);
        } catch (IntentSender.SendIntentException ignore) {
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Check for the integer request code originally supplied to startResolutionForResult().
        if (requestCode == REQUEST_CHECK_SETTINGS) {
            switch (resultCode) {
                case RESULT_OK:
                    if (mPresenter != null) {
                        mPresenter.startLocationService();
                    }
                    break;
                case RESULT_CANCELED:
                    if (mPresenter != null) {
                        mPresenter.handleCancelDetectCurrentLocation();
                    }
                    break;
            }
        }
        // Code 1003 reloads data only if the network is connected by then.
        if (requestCode == 1003 && UtilsLib.isNetworkConnect(mContext)) {
            if (mPresenter != null) {
                mPresenter.initData();
            }
        }
        if (requestCode == 1002) {
            if (mPresenter != null) {
                mPresenter.handleGoBackMainActivity();
            }
        }
        if (requestCode == 1004) {
            if (mPresenter != null) {
                // Without extras nothing is passed on; a missing key gives page 0, the default of
                // Bundle.getInt.
                if (data == null || data.getExtras() == null) {
                    return;
                }
                int currentPage = data.getExtras().getInt("KEY_POSITION_ADDRESS");
                mPresenter.handleSetCurrentPageFromMyLocation(currentPage);
            }
        }
        // Returning from the radar screen with code 1005 always shows the rate dialog.
        if (requestCode == 1005) {
            DialogUtils.showDialogRateApp(mContext, 0);
        }
    }

    @Override
    public void onBillingClientSetupFinished() {

    }

    @Override
    public void onPurchasesUpdated(List<Purchase> purchases) {
        // Any non-empty list sets the flag; an empty or null list leaves its earlier value, which
        // is then passed to Utils.verifyPurchase.
        if (!CollectionUtils.isEmpty(purchases)) {
            isVerifyPurchase = true;
        }
        Utils.verifyPurchase(mContext, isVerifyPurchase);
    }

    @Override
    public void onConsumeFinished(String token, int result) {
    }

    /**
     * These three start a subscription flow through BillingUtils with the manager created in
     * initBilling, which must have run first.
     */
    public void subscriptionForRemoveAds() {
        BillingUtils.subscriptionRemoveAds(this, mBillingManager);
    }

    public void subscriptionMoreForecast() {
        BillingUtils.subscriptionMoreForecast(this, mBillingManager);
    }

    public void subscriptionDialogOpenApp() {
        BillingUtils.subscriptionDialogOpenApp(this, mBillingManager);
    }

    @Override
    public void showLoading() {
        // Loading shows and animates the progress bar and spins the radar icon; hideLoading
        // reverses both.
        super.showLoading();
        if (progressHorizontalMain != null) {
            progressHorizontalMain.setVisibility(View.VISIBLE);
            progressHorizontalMain.setRefreshing(true);
        }
        startAnimationRadarRotate();
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        if (progressHorizontalMain != null) {
            progressHorizontalMain.setVisibility(View.GONE);
            progressHorizontalMain.setRefreshing(false);
        }
        clearAnimationRadar();
    }

    private void startAnimationRadarRotate() {
        if (ivRadarMain == null) {
            return;
        }
        // One full turn about the icon's centre every 1500 ms, repeated without end; the linear
        // interpolator keeps the speed constant.
        final RotateAnimation rotateAnim = new RotateAnimation(
                0.0f,
                360.0f,
                Animation.RELATIVE_TO_SELF,
                0.5f,
                Animation.RELATIVE_TO_SELF,
                0.5f);
        rotateAnim.setDuration(1500);
        rotateAnim.setRepeatCount(Animation.INFINITE);
        rotateAnim.setInterpolator(new LinearInterpolator());
        ivRadarMain.startAnimation(rotateAnim);
    }

    private void clearAnimationRadar() {
        if (ivRadarMain == null) {
            return;
        }
        ivRadarMain.clearAnimation();
    }

    @OnClick({R.id.btn_radar_main, R.id.view_address_main, R.id.btn_setting_main, R.id.btn_add_location_main})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_radar_main:
                // Radar and adding a location need a connection; without one the network dialog
                // shows and nothing starts.
                if (!UtilsLib.isNetworkConnect(mContext)) {
                    DialogUtils.showDialogNetworkSetting((MainActivity) mContext);
                    return;
                }
                startActivityForResult(RadarActivity.getStartIntent(mContext, mAddressName), 1005);
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                break;
            case R.id.view_address_main:
                // The result with code 1004 brings back the chosen address position.
                startActivityForResult(MyLocationActivity.getStartIntent(mContext), 1004);
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                break;
            case R.id.btn_setting_main:
                startActivities(SettingsActivity.getStartIntent(this));
                break;
            case R.id.btn_add_location_main:
                if (!UtilsLib.isNetworkConnect(mContext)) {
                    DialogUtils.showDialogNetworkSetting((MainActivity) mContext);
                    return;
                }
				startActivities(SearchLocationActivity.getStartIntent(mContext));
				break;
        }
    }

    @Override
    public void finishMainActivity() {
        finish();
    }

    @Override
    public void onBackPressed() {
        // With an empty fragment back stack the exit dialog shows instead of closing; otherwise
        // the top fragment is popped.
        if (getSupportFragmentManager().getBackStackEntryCount() < 1) {
            DialogUtils.showDialogExitApp(this);
        } else {
            getSupportFragmentManager().popBackStack();
        }
    }

    @Override
    protected void onDestroy() {
        // Expects onViewCreated to have set the presenter. Clearing every pending message on the
        // weather handler keeps a delayed refresh from running on a destroyed screen.
        mPresenter.detachView();
        if (mHandlerWeather != null && mRunnableWeather != null) {
            mHandlerWeather.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    public void putAddressIdToMap(long addressId, WeatherFragment currentFragment) {

    }
}
