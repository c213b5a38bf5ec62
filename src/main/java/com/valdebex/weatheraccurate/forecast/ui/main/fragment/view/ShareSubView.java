/*
 * A panel whose two rows share one click handler: the share row calls OtherSettingUtils.shareApps
 * and the rate row calls rateApps, both with the view's own context.
 */
package com.valdebex.weatheraccurate.forecast.ui.main.fragment.view;

import android.content.Context;
import android.view.View;

import butterknife.OnClick;

import com.valdebex.weatheraccurate.forecast.R;
import com.valdebex.weatheraccurate.forecast.ui.base.BaseSubView;
import com.valdebex.weatheraccurate.forecast.utils.OtherSettingUtils;

public class ShareSubView extends BaseSubView {


    public ShareSubView(Context context) {
        super(context);
        onCreate();
    }

    @Override
    public int getLayoutId() {
        return R.layout.subview_share;
    }

    @OnClick({R.id.ll_share_app_home, R.id.ll_rate_app_home})
    public void onViewClicked(View view) {
        // Chooses the action by the clicked view's id; any other id matches no case and does
        // nothing.
        switch (view.getId()) {
            case R.id.ll_share_app_home:
                OtherSettingUtils.shareApps(getContext());
                break;
            case R.id.ll_rate_app_home:
                OtherSettingUtils.rateApps(getContext());
                break;
        }
    }
}
