/*
 * Background service that, as soon as it is created, attaches itself to a NewsDataPresenter and
 * lets it decide when to open the news screen. The presenter calls showNews, which starts
 * NewsActivity with the address name, or onStopSelf when there is nothing to show. Both paths end
 * in stopSelf, and onDestroy then detaches the presenter.
 */
package com.valdebex.weatheraccurate.forecast.news.data;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;

import com.valdebex.weatheraccurate.forecast.news.view.NewsActivity;
import com.valdebex.weatheraccurate.forecast.utils.Utils;

public class GetNewsDataService extends Service implements NewsDataMvp {
    private Context mContext;
    private NewsDataPresenter mPresenter;

    @Override
    public void onCreate() {
        super.onCreate();

        mContext = this;
        Utils.notificationServicesWithAndroid_O(this);
        mPresenter = new NewsDataPresenter(mContext);
        mPresenter.attachView(this);
        mPresenter.initData();
    }

    @Override
    public void showNews(String addressName) {
        NewsActivity.getStartIntent(mContext, addressName);
        stopSelf();
    }

    @Override
    public void onStopSelf() {
        stopSelf();
    }

    @Override
    public void onDestroy() {
        mPresenter.detachView();
        super.onDestroy();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

}
