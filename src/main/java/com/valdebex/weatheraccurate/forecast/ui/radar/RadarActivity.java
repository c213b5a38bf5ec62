/*
 * Shows a radar screen for one saved address. It reads the address from the launch intent and has
 * RadarPresenter load the stored weather for it, keeping the returned coordinates in fields. Three
 * tabs swap a Windy, Dark Sky or NOAA map fragment into the radar container, recolouring the tabs
 * and logo before each swap, and the Windy map is shown first. Users without a purchase get an
 * upgrade dialog, and every way out of it finishes the activity.
 */
package com.valdebex.weatheraccurate.forecast.ui.radar;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.utility.UtilsLib;
import com.valdebex.weatheraccurate.forecast.R;
import com.valdebex.weatheraccurate.forecast.data.model.settings.AppUnits;
import com.valdebex.weatheraccurate.forecast.data.model.weather.Weather;
import com.valdebex.weatheraccurate.forecast.ui.base.BaseActivity;
import com.valdebex.weatheraccurate.forecast.ui.proversion.PremiumActivity;
import com.valdebex.weatheraccurate.forecast.ui.radar.fields.RadarLayer;
import com.valdebex.weatheraccurate.forecast.ui.radar.fragment.DarkSkyFragment;
import com.valdebex.weatheraccurate.forecast.ui.radar.fragment.MyMapFragment;
import com.valdebex.weatheraccurate.forecast.ui.radar.fragment.WindyFragment;
import com.valdebex.weatheraccurate.forecast.utils.Utils;
import com.valdebex.weatheraccurate.forecast.utils.analytics.TrackingFirebaseUtils;

public class RadarActivity extends BaseActivity implements RadarListener, RadarMvp {
    /**
     * Intent extra key for the formatted address; getStartIntent writes it and onViewCreated reads
     * it.
     */
    public static final String KEY_WEATHER_RADAR = "KEY_WEATHER_RADAR";
    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.fr_container_radar)
    FrameLayout frRadarContainer;
    @BindView(R.id.btn_windy)
    TextView btnWindy;
    @BindView(R.id.btn_dark_sky)
    TextView btnDarkSky;
    @BindView(R.id.btn_noaa)
    TextView btnNoaa;
    @BindView(R.id.iv_logo_radar)
    ImageView ivLogoRadar;
    /**
     * Coordinates set by setDataForRadarMap and used only by the NOAA tab; they stay 0.0 when the
     * presenter finds no weather for the address.
     */
    private double lat;
    private double lng;
    /**
     * Lookup key for stored weather and argument for the Windy and Dark Sky fragments; the intent
     * extra replaces it and is null if absent.
     */
    private String formatterAddress = "";
    private Context mContext;
    private RadarPresenter mPresenter;
    /**
     * Kept in a field so the click handlers, built before create(), can dismiss the dialog.
     */
    private AlertDialog dialogProVersionApp;

    public static Intent getStartIntent(Context context, String formatterAddress) {
        Intent startIntent = new Intent(context, RadarActivity.class);
        startIntent.putExtra(KEY_WEATHER_RADAR, formatterAddress);
        return startIntent;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_mutil_radar;
    }

    @Override
    public void onViewCreated() {
        mContext = getContext();
        formatterAddress = getIntent().getStringExtra(KEY_WEATHER_RADAR);
        // The view is attached before initData because initData forwards weather only when
        // getMvpView() is non-null. It runs before defaultMap so lat and lng come from the
        // database before any tab can use them.
        mPresenter = new RadarPresenter(mContext);
        mPresenter.attachView(this);
        mPresenter.initData(formatterAddress);
        defaultMap();
    }

    @Override
    public void setActionForViews() {
        // Purchasers skip the upgrade prompt entirely.
        if (!Utils.isAppPurchase(mContext)) {
            showDialogGetProVersion();
        }
    }

    /**
     * Builds the upgrade prompt from a custom layout. All three buttons and the dismiss listener
     * end in finish(), so closing the prompt in any way also closes the radar screen.
     */
    private void showDialogGetProVersion() {
        AlertDialog.Builder alertDialogProVersionApp = new AlertDialog.Builder(this);
        View view = getLayoutInflater().inflate(R.layout.dialog_get_pro_version, null);

        CardView viewUpgradeRadar = (CardView) view.findViewById(R.id.view_upgrade_radar);
        TextView tvCancel = (TextView) view.findViewById(R.id.tv_cancel_pro_version);
        FrameLayout btnClose = (FrameLayout) view.findViewById(R.id.btn_close_dialog_pro);

        viewUpgradeRadar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The activity finishes before the premium screen starts, so going back from the
                // premium screen does not return to the radar.
                finish();
                TrackingFirebaseUtils.subscribeEvent(mContext, "PURCHASE_UPGRADE_DIALOG_PREMIUM");
                startActivity(PremiumActivity.getStartIntent(mContext));
                dialogProVersionApp.dismiss();
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                dialogProVersionApp.dismiss();
            }
        });

        // Covers dismissals made without the buttons, such as the back key or a tap outside, so
        // the radar never stays open behind a closed prompt.
        alertDialogProVersionApp.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                finish();
            }
        });

        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogProVersionApp.dismiss();
                finish();
            }
        });

        alertDialogProVersionApp.setView(view);
        // create() sets the field the handlers read; the handlers can only run after show(), so
        // the field is set by then.
        dialogProVersionApp = alertDialogProVersionApp.create();
        dialogProVersionApp.show();
    }

    @OnClick({R.id.btn_back, R.id.btn_windy, R.id.btn_dark_sky, R.id.btn_noaa})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_windy:
                stateTabMenuWithRadarType("RADAR_WINDY");
                pushFragment(false, R.id.fr_container_radar, WindyFragment.newInstances(formatterAddress));
                break;
            case R.id.btn_dark_sky:
                stateTabMenuWithRadarType("RADAR_DARK_SKY");
                pushFragment(false, R.id.fr_container_radar, DarkSkyFragment.newInstances(formatterAddress));
                break;
            case R.id.btn_noaa:
                stateTabMenuWithRadarType("RADAR_NOAA");
                pushFragment(false, R.id.fr_container_radar, MyMapFragment.newInstances(lat, lng));
                break;
        }
    }

    /**
     * Only warns with a toast; the chosen map is still pushed when offline.
     */
    private void checkNetworkConnection() {
        if (!UtilsLib.isNetworkConnect(mContext)) {
            UtilsLib.showToast(mContext, mContext.getString(R.string.network_not_found));
        }
    }


    private void defaultMap() {
        stateTabMenuWithRadarType("RADAR_WINDY");
        pushFragment(false, R.id.fr_container_radar, WindyFragment.newInstances(formatterAddress));
    }


    /**
     * Matches three type strings case-insensitively. The active tab gets its own colour and the
     * other two the shared dark colour; for example "RADAR_NOAA" sets the NOAA logo and gives only
     * btnNoaa tab_noaa_active. An unknown string changes nothing after the network check.
     */
    private void stateTabMenuWithRadarType(String typeRadar) {
        checkNetworkConnection();
        if ("RADAR_WINDY".equalsIgnoreCase(typeRadar)) {
            ivLogoRadar.setImageResource(R.drawable.logo_windy);
            btnWindy.setBackgroundColor(getResources().getColor(R.color.tab_windy_active));
            btnDarkSky.setBackgroundColor(getResources().getColor(R.color.black_tab_radar));
            btnNoaa.setBackgroundColor(getResources().getColor(R.color.black_tab_radar));
        }

        if ("RADAR_DARK_SKY".equalsIgnoreCase(typeRadar)) {
            ivLogoRadar.setImageResource(R.drawable.logo_dark_sky);
            btnWindy.setBackgroundColor(getResources().getColor(R.color.black_tab_radar));
            btnDarkSky.setBackgroundColor(getResources().getColor(R.color.tab_dark_sky_active));
            btnNoaa.setBackgroundColor(getResources().getColor(R.color.black_tab_radar));
        }
        if ("RADAR_NOAA".equalsIgnoreCase(typeRadar)) {
            ivLogoRadar.setImageResource(R.drawable.logo_noaa);
            btnWindy.setBackgroundColor(getResources().getColor(R.color.black_tab_radar));
            btnDarkSky.setBackgroundColor(getResources().getColor(R.color.black_tab_radar));
            btnNoaa.setBackgroundColor(getResources().getColor(R.color.tab_noaa_active));
        }
    }


    @Override
    public void setDataForRadarMap(Weather weather, AppUnits units) {
        lat = Double.parseDouble(weather.getLatitude());
        lng = Double.parseDouble(weather.getLongitude());
    }

    @Override
    public void buildMapRadar(RadarLayer radarLayer) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.detachView();
    }
}
