/*
 * Feeds PagerFragment pages to the instruction ViewPager from a list of PreviewWidgets. It creates
 * one fragment per position from the matching list item.
 */
package com.valdebex.weatheraccurate.forecast.theme.intruction;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class PreviewWidgetsPagerAdapter extends FragmentStatePagerAdapter {
    private List<PreviewWidgets> listPreviews=new ArrayList<>();
    public PreviewWidgetsPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * Replaces the whole list rather than appending, then notifies observers such as the
     * indicator.
     */
    public void addListPreviews(List<PreviewWidgets> lists){
        listPreviews.clear();
        listPreviews.addAll(lists);
        notifyDataSetChanged();
    }
    @Override
    public Fragment getItem(int position) {
        // A position at or past the list size throws from get.
        return PagerFragment.newInstance(listPreviews.get(position));
    }

    @Override
    public int getCount() {
        return listPreviews.size();
    }
}
