/*
 * Shows a scrolling list of daily, hourly or past ("time machine") weather for one saved address,
 * chosen by a tag string in the fragment arguments. newInstance packs the address, tag and
 * optional time into a Bundle, and onCreate reads them back. onCreateView builds the presenter,
 * toolbar and list, then asks the presenter for data. The presenter calls back into
 * setDailyDataForViews or setHourlyDataForViews and the loading methods, and a tap on a row opens
 * a DialogDetailsFragment carrying the same tag.
 */
package com.valdebex.weatheraccurate.forecast.ui.details.root;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.wang.avi.AVLoadingIndicatorView;
import com.valdebex.weatheraccurate.forecast.R;
import com.valdebex.weatheraccurate.forecast.data.local.preferences.PreferencesHelper;
import com.valdebex.weatheraccurate.forecast.data.model.settings.AppUnits;
import com.valdebex.weatheraccurate.forecast.data.model.weather.DataDay;
import com.valdebex.weatheraccurate.forecast.data.model.weather.DataHour;
import com.valdebex.weatheraccurate.forecast.data.model.weather.Weather;
import com.valdebex.weatheraccurate.forecast.ui.base.BaseFragment;
import com.valdebex.weatheraccurate.forecast.ui.details.adapter.DetailsAdapter;
import com.valdebex.weatheraccurate.forecast.ui.details.dialogdetails.DialogDetailsFragment;
import com.valdebex.weatheraccurate.forecast.ui.main.MainActivity;
import com.valdebex.weatheraccurate.forecast.ui.proversion.PremiumActivity;
import com.valdebex.weatheraccurate.forecast.utils.TimeUtils;
import com.valdebex.weatheraccurate.forecast.utils.Utils;
import com.valdebex.weatheraccurate.forecast.utils.advertisement.AdsId;
import com.valdebex.weatheraccurate.forecast.utils.advertisement.BannerAdsUtils;
import com.valdebex.weatheraccurate.forecast.utils.analytics.TrackingFirebaseUtils;

import java.util.List;

public class RootDetailsFragment extends BaseFragment implements DetailsAdapter.DailyDetailsListener, RootDetailsMvp {

    /**
     * Bundle keys shared by both newInstance overloads and onCreate; renaming one side without the
     * other leaves the fragment reading null or zero arguments.
     */
    public static final String KEY_ADDRESS_DETAILS = "KEY_ADDRESS_DETAILS";
    public static final String KEY_TAG_DETAILS = "KEY_TAG_DETAILS";
    public static final String KEY_TIME_MACHINE = "KEY_TIME_MACHINE";

    @BindView(R.id.toolbar_daily_details)
    Toolbar toolbarDailyDetails;
    @BindView(R.id.rv_daily_details)
    RecyclerView rvDailyDetails;
    @BindView(R.id.ll_banner_details)
    LinearLayout llBannerDetails;
    @BindView(R.id.progress_loading_details)
    AVLoadingIndicatorView progressLoadingDetails;
    @BindView(R.id.tv_title_toolbar)
    TextView tvTitleToolbar;
    @BindView(R.id.btn_get_pro_daily_details)
    ImageView btnGetProDailyDetails;

    private Context mContext;
    private DetailsAdapter mAdapter;

    private String mFormatterAddress = "";
    /**
     * The tag selects both the presenter branch that loads data and the toolbar title; it is
     * compared case-insensitively against KEY_DAILY_DETAILS, KEY_HOURLY_DETAILS and
     * KEY_TIME_MACHINE_DETAILS.
     */
    private String mTagDetails = "";
    /**
     * Requested time in seconds, used only with the time-machine tag; stays 0 after the
     * two-argument newInstance, since Bundle.getLong returns 0 for a missing key.
     */
    private long timeMachine = 0;

    private RootDetailsPresenter mPresenter;

    public static RootDetailsFragment newInstance(String formatterAddress, String tagDetails) {

        RootDetailsFragment fragment = new RootDetailsFragment();
        Bundle args = new Bundle();
        args.putString(KEY_ADDRESS_DETAILS, formatterAddress);
        args.putString(KEY_TAG_DETAILS, tagDetails);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Time-machine variant: timeMachine is in seconds, as setHourlyDataForViews multiplies it by
     * 1000 to get milliseconds.
     */
    public static RootDetailsFragment newInstance(String formatterAddress, String tagDetails, long timeMachine) {

        RootDetailsFragment fragment = new RootDetailsFragment();
        Bundle args = new Bundle();
        args.putString(KEY_ADDRESS_DETAILS, formatterAddress);
        args.putString(KEY_TAG_DETAILS, tagDetails);
        args.putLong(KEY_TIME_MACHINE, timeMachine);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {

        return R.layout.fragment_daily_details;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Arguments are expected to come from one of the newInstance factories, which always set
        // them.
        assert getArguments() != null;
        mFormatterAddress = getArguments().getString(KEY_ADDRESS_DETAILS);
        mTagDetails = getArguments().getString(KEY_TAG_DETAILS);
        timeMachine = getArguments().getLong(KEY_TIME_MACHINE);
    }

    @Override
    public void onCreateView() {

        mContext = getContext();
        mPresenter = new RootDetailsPresenter(mContext);
        // Attached before initData, because initData only delivers data while getMvpView() is
        // non-null.
        mPresenter.attachView(this);

        initToolBar();
        // The adapter must exist before initData, since the presenter can call
        // setDailyDataForViews or setHourlyDataForViews synchronously from it and both write into
        // mAdapter.
        initRecyclerViews();

        mPresenter.initData(mFormatterAddress, mTagDetails, timeMachine);
    }

    private void initToolBar() {

        mActivity.setSupportActionBar(toolbarDailyDetails);
        mActivity.getSupportActionBar().setDisplayShowTitleEnabled(true);

        mActivity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mActivity.getSupportActionBar().setHomeButtonEnabled(true);
        mActivity.getSupportActionBar().setDisplayUseLogoEnabled(true);

        // Purchase state decides the range named in the title: 48 hours or 14 days when purchased,
        // 24 hours or 7 days otherwise; the daily case reads the IS_GOT_PURCHASE preference
        // directly, the hourly case uses Utils.isAppPurchase.
        boolean isHasPurchase = PreferencesHelper.getInstances().getBooleanSPR("IS_GOT_PURCHASE", false, mContext);

        if ("KEY_HOURLY_DETAILS".equalsIgnoreCase(mTagDetails)) {

            if (Utils.isAppPurchase(mContext)) {

                tvTitleToolbar.setText(mContext.getString(R.string.lbl_next_48_hour));
            } else {

                tvTitleToolbar.setText(mContext.getString(R.string.lbl_next_24_hour));
            }
        }

        if ("KEY_DAILY_DETAILS".equalsIgnoreCase(mTagDetails)) {

            if (isHasPurchase) {

                tvTitleToolbar.setText(mContext.getString(R.string.lbl_next_14_days));
            } else {

                tvTitleToolbar.setText(mContext.getString(R.string.lbl_next_7_days));
            }
        }

        if ("KEY_TIME_MACHINE_DETAILS".equalsIgnoreCase(mTagDetails)) {

            // For the time-machine tag, setHourlyDataForViews later replaces this title with one
            // that includes the requested date.
            tvTitleToolbar.setText(mContext.getString(R.string.lbl_hourly_weather));
        }
    }

    private void initRecyclerViews() {

        // The adapter starts empty; rows arrive through addItemsDailyAdapter or
        // addItemsHourlyAdapter.
        mAdapter = new DetailsAdapter();

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        rvDailyDetails.setLayoutManager(layoutManager);

        rvDailyDetails.setItemAnimator(new DefaultItemAnimator());

        rvDailyDetails.setAdapter(mAdapter);
    }

    @Override
    public void setActionForViews() {

        // Hides the upgrade button for purchased users; otherwise it stays visible and opens
        // PremiumActivity through onViewClicked.
        if (Utils.isAppPurchase(mContext)) {

            btnGetProDailyDetails.setVisibility(View.GONE);
        }

        // The back arrow pops the fragment back stack; the cast requires the host activity to be
        // MainActivity.
        toolbarDailyDetails.setNavigationOnClickListener(v -> ((MainActivity) mContext).getSupportFragmentManager().popBackStack());

        BannerAdsUtils.getInstances().loadSmartBannerAd(mContext, llBannerDetails, AdsId.arrBannerOther);
    }

    @Override
    public void onItemClick(int position, String typeAdapter) {

        if ("KEY_TIME_MACHINE_DETAILS".equalsIgnoreCase(mTagDetails)) {

            // Time-machine rows also pass the requested time to the dialog; the other tags pass
            // only position, adapter type and tag.
            DialogDetailsFragment fragment = DialogDetailsFragment.newInstance(position, typeAdapter, timeMachine, mTagDetails);
            fragment.show(((MainActivity) mContext).getSupportFragmentManager(), fragment.getTag());
        } else {

            DialogDetailsFragment fragment = DialogDetailsFragment.newInstance(position, typeAdapter, mTagDetails);
            fragment.show(((MainActivity) mContext).getSupportFragmentManager(), fragment.getTag());
        }
    }

    @Override
    public void setDailyDataForViews(List<DataDay> listData, Weather weather, AppUnits appUnits) {

        mAdapter.addItemsDailyAdapter(listData, weather, appUnits, this, mTagDetails);
    }

    @Override
    public void setHourlyDataForViews(List<DataHour> listData, Weather weather, AppUnits appUnits) {

        if ("KEY_TIME_MACHINE_DETAILS".equalsIgnoreCase(mTagDetails)) {

            // Example: timeMachine 86,400 s becomes 86,400,000 ms, and an offset of "5.5" becomes
            // 5.5 × 3,600,000 = 19,800,000 ms, cast to int for TimeUtils.getDateByOffset; a
            // non-numeric offset makes parseFloat throw NumberFormatException.
            long secTime = timeMachine * 1000L;
            // Offset is given in hours; convert it to milliseconds
            float secOsset = Float.parseFloat(weather.getOffset()) * 60 * 60 * 1000;
            String strDate = TimeUtils.getDateByOffset(mContext, secTime, (int) secOsset);
            String strHourlyWeather = mContext.getString(R.string.lbl_hourly_weather);
            // The title becomes the hourly label followed by the date in parentheses.
            tvTitleToolbar.setText(strHourlyWeather + " (" + strDate + ")");
        }

        mAdapter.addItemsHourlyAdapter(listData, weather, appUnits, this, mTagDetails);
    }

    @Override
    public void showLoading() {

        // Null check needed because unbind clears the bound views, so a presenter callback
        // arriving after the view is torn down finds null here.
        if (progressLoadingDetails != null) {

            progressLoadingDetails.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideLoading() {

        if (progressLoadingDetails != null) {

            progressLoadingDetails.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroyView() {

        super.onDestroyView();
        // Detaches the presenter after the base teardown; the presenter's asynchronous callbacks
        // check getMvpView() before touching the view.
        mPresenter.detachView();
    }

    @OnClick(R.id.btn_get_pro_daily_details)
    public void onViewClicked() {

        // Logs an analytics event before opening the upgrade screen.
        TrackingFirebaseUtils.subscribeEvent(mContext, "PURCHASE_UPGRADE_DIALOG_PREMIUM");
        startActivity(PremiumActivity.getStartIntent(mContext));
    }
}
