/*
 * Screen with a toolbar, a banner area and a two-tab pager whose pages come from
 * ThemePagerAdapter: the widget picker first and the notification picker second. onViewCreated
 * relies on the @BindView fields already being bound. It wires the pager to the tab strip and
 * starts the banner ad load. setActionForViews makes the toolbar's navigation button pop the
 * fragment back stack before closing the screen.
 */
package com.valdebex.weatheraccurate.forecast.theme;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.Toolbar;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.valdebex.weatheraccurate.forecast.R;
import com.valdebex.weatheraccurate.forecast.theme.adapter.ThemePagerAdapter;
import com.valdebex.weatheraccurate.forecast.theme.adapter.ThemeWidgetsAdapter;
import com.valdebex.weatheraccurate.forecast.ui.base.BaseActivity;
import com.valdebex.weatheraccurate.forecast.ui.customviews.viewpager.ViewPagerExpand;
import com.valdebex.weatheraccurate.forecast.utils.advertisement.AdsId;
import com.valdebex.weatheraccurate.forecast.utils.advertisement.BannerAdsUtils;

public class ThemeWidgetsActivity extends BaseActivity {
    public static int REQUEST_CODE_PICK_WIDGET = 9988;
    @BindView(R.id.toolbar_widget_theme)
    Toolbar toolbarWidgetTheme;
    @BindView(R.id.ll_banner_theme)
    LinearLayout llBannerTheme;
    @BindView(R.id.tab_layout_theme)
    TabLayout tabLayoutTheme;
    @BindView(R.id.vp_theme)
    ViewPagerExpand vpTheme;
    private Context mContext;
    private ThemeWidgetsAdapter mAdapter;
    private ThemePagerAdapter mPagerAdapter;

    /**
     * Builds an explicit Intent for this screen with no extras added.
     */
    public static Intent getStartIntent(Context context) {
        return new Intent(context, ThemeWidgetsActivity.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_widget_theme;
    }

    @Override
    public void onViewCreated() {
        // mContext must be set before initViewPager, which passes it to both the pager adapter and
        // the banner loader.
        mContext = this;
        initViewPager();
    }

    private void initViewPager() {
        mPagerAdapter = new ThemePagerAdapter(getSupportFragmentManager(), mContext);
        vpTheme.setAdapter(mPagerAdapter);
        // Must follow setAdapter, because setupWithViewPager builds its tabs from the adapter's
        // page count and titles. The two tabs therefore show the ThemePagerAdapter.getPageTitle
        // strings.
        tabLayoutTheme.setupWithViewPager(vpTheme);
        BannerAdsUtils.getInstances().loadNormalAd(mContext, llBannerTheme, AdsId.arrBannerOther);
    }

    @Override
    public void permissionGranted(String permission) {
    }

    @Override
    public void permissionDenied() {
        super.permissionDenied();
    }

    @Override
    public void setActionForViews() {
        toolbarWidgetTheme.setNavigationOnClickListener(view -> {
            // While fragments are on the back stack, the navigation button pops one of them; only
            // when the stack is empty does it finish the activity.
            if (getSupportFragmentManager().getBackStackEntryCount() < 1)
                finish();
            else getSupportFragmentManager().popBackStack();
        });
    }
}
