/*
 * Supplies the two pages of the theme screen, the widget picker first and the notification picker
 * second. Tab titles are read from string resources through the stored context.
 */
package com.valdebex.weatheraccurate.forecast.theme.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.valdebex.weatheraccurate.forecast.R;
import com.valdebex.weatheraccurate.forecast.theme.fragment.notification.NotificationFragment;
import com.valdebex.weatheraccurate.forecast.theme.fragment.widget.WidgetFragment;

public class ThemePagerAdapter extends FragmentPagerAdapter {
    private Context mContext;

    public ThemePagerAdapter(FragmentManager fm, Context context) {
        super(fm);
        this.mContext = context;
    }

    @Override
    public Fragment getItem(int i) {
        // FragmentPagerAdapter calls this only when its fragment manager holds no fragment for the
        // position yet, so a new instance is not built on every swipe.
        switch (i) {
            case 0:
                return WidgetFragment.newInstance();
            case 1:
                return NotificationFragment.newInstance();
            default:
                return new Fragment();
        }
    }

    @Override
    public int getCount() {
        // Fixed at two, so the default fragment in getItem and the empty title in getPageTitle are
        // reached only if this count grows without new cases.
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        String title = "";
        switch (position) {
            case 0:
                title = mContext.getResources().getString(R.string.lbl_widget);
                break;
            case 1:
                title = mContext.getResources().getString(R.string.lbl_title_notification_settings);
                break;
        }
        return title;
    }
}
