/*
 * Pages one WeatherFragment per saved address, in list order. getItem makes each page's fragment
 * once and keeps it in a cache keyed by position. That lets reloadWeatherData reach a page's
 * fragment later and ask it to reload with the address now at that position. addItemsAddress
 * replaces the addresses and refreshes the page count.
 */
package com.valdebex.weatheraccurate.forecast.ui.main.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.util.SparseArray;

import com.valdebex.weatheraccurate.forecast.data.model.address.Address;
import com.valdebex.weatheraccurate.forecast.ui.main.fragment.WeatherFragment;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

public class MainPagerAdapter extends FragmentStatePagerAdapter {
    private Context mContext;
    private List<Address> listAddressLocation;
    protected SparseArray<WeatherFragment> weatherFragments;
    protected Hashtable<Integer, WeakReference<WeatherFragment>> weakFragmentRefs;

    public MainPagerAdapter(FragmentManager fm, Context context) {
        super(fm);
        this.listAddressLocation = new ArrayList<>();
        this.weatherFragments = new SparseArray<>();
        this.weakFragmentRefs = new Hashtable<>();
        this.mContext = context;
    }

    @Override
    public Fragment getItem(int position) {
        if (weatherFragments.get(position) == null) {
            // The flag is false for the first page only and true for every other page.
            weatherFragments.put(position, WeatherFragment.newInstances(listAddressLocation.get(position).id, position != 0));
        }
        return weatherFragments.get(position);
    }

    @Override
    public int getCount() {
        return listAddressLocation.size();
    }

    public void addItemsAddress(List<Address> listAddress){
        // Only the address list is replaced; fragments already cached stay under their old
        // positions.
        listAddressLocation.clear();
        this.listAddressLocation.addAll(listAddress);
        notifyDataSetChanged();
    }

    public void reloadWeatherData(int mCurrentPage){
        // Pages whose fragment getItem has not made yet are skipped.
        if (weatherFragments.get(mCurrentPage) != null){
            weatherFragments.get(mCurrentPage).reloadWeatherWithAddress(listAddressLocation.get(mCurrentPage));
        }
    }
}
