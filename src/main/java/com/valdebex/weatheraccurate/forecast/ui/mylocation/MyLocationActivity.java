/*
 * Screen that lists saved locations and acts as a passive view for MyLocationPresenter.
 * onViewCreated attaches the presenter, sets up the list and then asks the presenter for data,
 * which comes back through setListAddressForViews and setCheckCurrentLocation. Picking a location
 * returns its index to the caller as KEY_POSITION_ADDRESS with RESULT_OK. The user can also delete
 * a location after a confirm dialog, toggle the current-location entry, or open the search screen
 * to add one. Ads load only when the app is not purchased, and the presenter is detached in
 * onDestroy.
 */
package com.valdebex.weatheraccurate.forecast.ui.mylocation;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Switch;

import butterknife.BindView;
import butterknife.OnClick;

import com.utility.UtilsLib;
import com.valdebex.weatheraccurate.forecast.R;
import com.valdebex.weatheraccurate.forecast.data.model.address.Address;
import com.valdebex.weatheraccurate.forecast.data.model.settings.AppUnits;
import com.valdebex.weatheraccurate.forecast.ui.base.BaseActivity;
import com.valdebex.weatheraccurate.forecast.ui.search.SearchLocationActivity;
import com.valdebex.weatheraccurate.forecast.utils.DialogUtils;
import com.valdebex.weatheraccurate.forecast.utils.Utils;
import com.valdebex.weatheraccurate.forecast.utils.advertisement.AdsId;
import com.valdebex.weatheraccurate.forecast.utils.advertisement.BannerAdsUtils;
import com.valdebex.weatheraccurate.forecast.utils.advertisement.NativeAdsMediationUtils;

import java.util.List;

public class MyLocationActivity extends BaseActivity implements MyLocationAdapter.ItemMyLocationClick,
        MyLocationMvp {
    @BindView(R.id.rv_my_location)
    RecyclerView rvMyLocation;
    @BindView(R.id.toolbar_my_location)
    Toolbar toolbarMyLocation;
    @BindView(R.id.btn_add_my_location)
    FrameLayout btnAddMyLocation;
    @BindView(R.id.ll_banner_my_location)
    LinearLayout llBannerMyLocation;
    @BindView(R.id.fr_native_ads_location)
    FrameLayout frNativeAdsLocation;
    @BindView(R.id.sw_enable_current_location)
    Switch swEnableCurrentLocation;

    /**
     * Mirrors the switch state, so a tap on the row can flip it without reading the switch.
     */
    private boolean isEnableCurrentLocation = false;
    private Context mContext;
    private MyLocationAdapter mAdapter;
    private MyLocationPresenter mPresenter;
    /**
     * Index returned when the user leaves with the toolbar's back arrow; it is set to the last
     * index of the latest list.
     */
    private int positionAddress = 0;

    public static Intent getStartIntent(Context context) {
        return new Intent(context, MyLocationActivity.class);
    }

    @Override
    public void onViewCreated() {
        this.mContext = getContext();
        // The view is attached before initData so the presenter's callbacks can reach this
        // activity, and the adapter is built first because setListAddressForViews writes into it.
        mPresenter = new MyLocationPresenter(mContext);
        mPresenter.attachView(this);
        initRecyclerView();
        mPresenter.initData();
    }

    private void initRecyclerView() {
        mAdapter = new MyLocationAdapter();
        mAdapter.setListener(this);

        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        rvMyLocation.setLayoutManager(manager);
        rvMyLocation.setItemAnimator(new DefaultItemAnimator());
        rvMyLocation.setAdapter(mAdapter);
    }

    @Override
    public void setActionForViews() {
        toolbarMyLocation.setNavigationOnClickListener(v -> {
            Intent intent = new Intent();
            intent.putExtra("KEY_POSITION_ADDRESS", positionAddress);
            setResult(RESULT_OK, intent);
            finish();
        });

        // Fires for user taps and for setChecked calls alike, so every change made in code below
        // also reaches the presenter.
        swEnableCurrentLocation.setOnCheckedChangeListener((compoundButton, b) -> {
            isEnableCurrentLocation = b;
            mPresenter.handleOnOffCurrentLocation(b);
        });

        if (!Utils.isAppPurchase(this.mContext)) {
            BannerAdsUtils.getInstances().loadSmartBannerAd(this.mContext, llBannerMyLocation, AdsId.arrBannerOther);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_location;
    }

    @Override
    public void onItemClick(int position) {
        Intent intent = new Intent();
        intent.putExtra("KEY_POSITION_ADDRESS", position);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void showDialogDeleteLocation(Address address, int positionRemove) {
        DialogUtils.showDeleteLocationDialog(mContext, (dialogInterface, i) -> {
            if (i == DialogInterface.BUTTON_POSITIVE) {
                // Only the positive button deletes; any other button just closes the dialog.
                mPresenter.handleActionDeleteLocation(address);
            }
        });
    }

    @Override
    public void setListAddressForViews(List<Address> listAddress, AppUnits appUnits) {
        mAdapter.addLocationList(listAddress, appUnits);
        // An empty list gives -1. Example: three addresses give 2, the last index.
        positionAddress = listAddress.size() - 1;
        // The native ad loads only for short lists of three entries or fewer.
        if (listAddress.size() <= 3) {
            NativeAdsMediationUtils.getInstances().loadAdapterNativeAd(this.mContext, R.layout.layout_ads_in_app,
                    AdsId.arrNativeAdsSettings(), frNativeAdsLocation);
        }
    }

    @Override
    public void shouldKeepCurrentLocation(boolean isKeepCurrentLocation) {
        UtilsLib.showToast(mContext, getString(R.string.lbl_keep_one_location));
        // Turns the switch back on, which fires the change listener and passes true back to the
        // presenter.
        swEnableCurrentLocation.setChecked(true);
    }

    @Override
    public void setCheckCurrentLocation(boolean isEnableCurrentLocation) {
        this.isEnableCurrentLocation = isEnableCurrentLocation;
        swEnableCurrentLocation.setChecked(isEnableCurrentLocation);
    }

    @Override
    public void notifyItemRemoveAdapter(int position) {
        mAdapter.notifyItemRemovedAdapter(position);
    }

    @OnClick(R.id.btn_add_my_location)
    public void onViewClicked() {
        // With no network the search screen does not open; a network settings dialog is shown
        // instead.
        if (!UtilsLib.isNetworkConnect(mContext)) {
            DialogUtils.showDialogNetworkSetting(this);
            return;
        }

        startActivity(SearchLocationActivity.getStartIntent(mContext));
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        // The system back button always returns index 0, while the toolbar arrow returns
        // positionAddress.
        intent.putExtra("KEY_POSITION_ADDRESS", 0);
        setResult(RESULT_OK, intent);
        finish();
    }

    @OnClick(R.id.fr_current_location)
    public void onOnOffCurrentLocation() {
        // Tapping the row frame flips the switch, and the switch's listener then tells the
        // presenter.
        isEnableCurrentLocation = !isEnableCurrentLocation;
        swEnableCurrentLocation.setChecked(isEnableCurrentLocation);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // super.onDestroy runs first, then the presenter drops its reference to this activity.
        mPresenter.detachView();
    }
}
