package com.valdebex.weatheraccurate.forecast.news.data;

import com.valdebex.weatheraccurate.forecast.ui.base.MvpView;

public interface NewsDataMvp extends MvpView {
    /**
     * Receives the formatted address name once weather is ready or could not be refreshed.
     */
    void showNews(String addressModel);

    /**
     * Called when there is no address to show news for, so the service can stop itself.
     */
    void onStopSelf();
}
