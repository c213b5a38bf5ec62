/*
 * A sub-view that holds one FrameLayout slot for native ads, filled in by ButterKnife from its
 * layout. Construction stores the context and then calls onCreate(), and init() runs the base
 * setup before calling initAds().
 */
package com.valdebex.weatheraccurate.forecast.ui.main.fragment.view;

import android.content.Context;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.valdebex.weatheraccurate.forecast.R;
import com.valdebex.weatheraccurate.forecast.ui.base.BaseSubView;

public class AdsBottomView extends BaseSubView {

    private Context mContext;
    @BindView(R.id.fr_native_ads_view)
    FrameLayout frNativeAdsView;

    public AdsBottomView(Context context) {
        super(context);
        mContext = context;
        onCreate();
    }
    @Override
    public int getLayoutId() {
        return R.layout.subview_ads_top;
    }

    @Override
    public void init(Context context) {
        super.init(context);
        initAds();
    }

    private void initAds() {
    }

}
