/*
 * Finds a wallpaper image URL for a stored Weather, writes it into that Weather object and saves
 * it. One path builds the URL from an API base, a group id and a name derived from the current
 * weather icon. The other queries Flickr with location, weather summary, local time of day and a
 * random group, then picks one returned photo at random. Both paths end in updateWeatherData,
 * which saves through DatabaseHelper and posts a refresh event naming the address on EventBus.
 */
package com.valdebex.weatheraccurate.forecast.wallpaper;

import android.content.Context;

import com.google.android.gms.common.util.CollectionUtils;
import com.google.android.gms.corebase.ex;
import com.google.android.gms.corebase.sh;
import com.utility.DebugLog;
import com.valdebex.weatheraccurate.forecast.data.eventbus.Event;
import com.valdebex.weatheraccurate.forecast.data.eventbus.MessageWallpaper;
import com.valdebex.weatheraccurate.forecast.data.local.database.DatabaseHelper;
import com.valdebex.weatheraccurate.forecast.data.model.address.Address;
import com.valdebex.weatheraccurate.forecast.data.model.wallpaper.YahooWallpaper;
import com.valdebex.weatheraccurate.forecast.data.model.weather.Weather;
import com.valdebex.weatheraccurate.forecast.data.network.RequestApi;
import com.valdebex.weatheraccurate.forecast.data.network.RequestCallBack;
import com.valdebex.weatheraccurate.forecast.data.network.api.AppApiHelper;
import com.valdebex.weatheraccurate.forecast.utils.Utils;
import com.valdebex.weatheraccurate.forecast.utils.WallpaperUtils;
import com.valdebex.weatheraccurate.forecast.utils.WeatherUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Random;

import org.greenrobot.eventbus.EventBus;

public class WallpaperHelper {

    private DatabaseHelper mDatabaseHelper;
    private AppApiHelper mApiHelper;
    private Context mContext;

    public WallpaperHelper(Context mContext) {
        this.mContext = mContext;
        this.mDatabaseHelper = new DatabaseHelper(mContext);
        this.mApiHelper = new AppApiHelper(mContext);
    }

    public Weather getWeatherByAddressName(String addressFormat) {
        return mDatabaseHelper.getWeatherWithAddressName(addressFormat);
    }

    public Address getAddressById(long addressItemId) {
        return mDatabaseHelper.getAddressById(addressItemId);
    }


    public void getWallpaperFromMyApiCall(Weather weather, String groupId) {
        String androidKey = sh.getInstance(mContext).getUapps().getAndroidkey();
        // The URL is the base, then groupId, a slash, the icon-derived name and ".jpg". No
        // separator is inserted between the base and groupId.
        String finalApi = sh.getApp3(sh.getInstance(mContext).getUapps().getTitleNote(), ex.getStApp3(androidKey));
        StringBuilder urlWallpaper = new StringBuilder();
        urlWallpaper.append(finalApi);
        urlWallpaper.append(groupId);
        urlWallpaper.append("/");
        urlWallpaper.append(WeatherUtils.endsWithBackgroundWeather(weather.getCurrently().getIcon()));
        urlWallpaper.append(".jpg");
        DebugLog.logd("Wallpaper Api :: " + urlWallpaper.toString());
        weather.url_wallpaper = urlWallpaper.toString();
        updateWeatherData(weather);
    }

    public void getWallpaperFromFlikr(final Weather weather) {
        // The offset string is in hours and becomes milliseconds, for example "5.5" gives 5.5 ×
        // 3,600,000 = 19,800,000. A non-numeric string throws NumberFormatException and null
        // throws NullPointerException.
        int offset = (int) (Float.parseFloat(weather.getOffset()) * 60 * 60 * 1000);
        String summaryTime = WeatherUtils.getSummaryTime(offset);
        Random random = new Random();
        // pos is 0 to 3 and is used as the key into mapWallpaperGroup, so that mapping needs
        // entries for all four values.
        int pos = random.nextInt(4);
        mApiHelper.getWallpaperFromFlickrApiCall(weather.latitude, weather.longitude, weather.getCurrently().getSummary(), summaryTime, getGroupName(pos),
                new RequestCallBack() {
                    @Override
                    public void onSuccess(RequestApi api, String result) {
                        // The callback ignores results for any other RequestApi value.
                        if (api.equals(RequestApi.API_WALLPAPER_DATA)) {
                            YahooWallpaper yahooWallpaper = Utils.parserObject(result, YahooWallpaper.class);
                            // A null parse result or a null or empty photo list leaves the weather
                            // unchanged; nothing is saved and no event is posted.
                            if (yahooWallpaper != null && !CollectionUtils.isEmpty(yahooWallpaper.photos.photo)) {
                                Random random = new Random();
                                // Uniform index from 0 to size−1; with 10 photos it is 0 to 9.
                                int rand = random.nextInt(yahooWallpaper.photos.photo.size());
                                weather.url_wallpaper = WallpaperUtils.getWallpaperUrl(yahooWallpaper.photos.photo.get(rand));

                                updateWeatherData(weather);
                            }
                        }
                    }

                    @Override
                    public void onFailure(RequestApi api, String result) {
                        if (api.equals(RequestApi.API_WALLPAPER_DATA)) {
                            // A failure is only logged, and the weather's stored wallpaper URL
                            // stays as it was.
                            DebugLog.logd("onFailure");
                        }
                    }
                });
    }

    private String getGroupName(int pos) {
        return WallpaperUtils.mapWallpaperGroup().get(pos);
    }

    private void updateWeatherData(final Weather weater) {

        // The last observeOn decides where callbacks run, so onNext runs on the Android main
        // thread. Neither observeOn call sets the thread the save runs on.
        mDatabaseHelper.observableSaveWeatherData(weater)
                .observeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Weather>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Weather savedWeather) {
                        // The event carries the saved weather's formatted address so subscribers
                        // can tell which location's wallpaper changed.
                        EventBus.getDefault().post(
                                new MessageWallpaper(Event.EVENT_REFRESH_WALLPAER, savedWeather.getAddressFormatted()));
                    }

                    // Save errors are dropped and no refresh event is posted.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }


                });
    }

}
