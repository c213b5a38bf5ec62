/*
 * Inflates subview_ads_top into itself and binds the fr_native_ads_view frame from it to
 * frNativeAdsView, which stays package-visible.
 */
package com.valdebex.weatheraccurate.forecast.ui.main.fragment.view;

import android.content.Context;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.valdebex.weatheraccurate.forecast.R;
import com.valdebex.weatheraccurate.forecast.ui.base.BaseSubView;

public class AdsTopView extends BaseSubView {

    @BindView(R.id.fr_native_ads_view)
    FrameLayout frNativeAdsView;

    public AdsTopView(Context context) {
        super(context);
        // Inflates and binds right away, because this class has no fields that must be set before
        // onCreate runs.
        onCreate();
    }

    @Override
    public int getLayoutId() {
        return R.layout.subview_ads_top;
    }
}
