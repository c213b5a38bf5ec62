/*
 * Runs queued background work that refreshes the wallpaper URL stored for one saved address. A
 * caller enqueues an intent carrying WallpaperKeys extras. onHandleWork looks up the address by
 * id, then the stored weather for that address's formatted name, and hands it to WallpaperHelper
 * for a Flickr lookup. Failures in that chain are swallowed, so a bad id ends the job with no
 * result.
 */
package com.valdebex.weatheraccurate.forecast.wallpaper;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.JobIntentService;

import com.valdebex.weatheraccurate.forecast.data.local.ApplicationModules;
import com.valdebex.weatheraccurate.forecast.data.model.address.Address;
import com.valdebex.weatheraccurate.forecast.data.model.weather.Weather;
import com.valdebex.weatheraccurate.forecast.utils.WeatherUtils;

import java.util.Arrays;

public class WallpaperDataService extends JobIntentService {

    /**
     * shouldGetWallpaperMyServer checks membership with an exact, case-sensitive match, so codes
     * must be uppercase two-letter strings.
     */
    public static final String[] COUNTRY_CODES = {"VN", "ZA", "US", "GB", "TR", "PT", "MK", "KR", "JP", "ID", "DE", "CA", "AU"};
    /**
     * Unique job ID for this service.
     */
    private static final int JOB_ID = 6666;

    private WallpaperHelper mWallpaperHelper;
    private Context mContext;

    /**
     * JobIntentService needs every enqueue for this service to use the same job id, which is why
     * the id is fixed here.
     */
    public static void enqueueWork(Context context, Intent work) {
        enqueueWork(context, WallpaperDataService.class, JOB_ID, work);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mContext = this;
        mWallpaperHelper = new WallpaperHelper(this);
    }

    @Override
    protected void onHandleWork(@NonNull Intent intent) {
        // Each work item replaces the context set in onCreate with the application context.
        mContext = getApplicationContext();
        if (intent.getExtras() != null) {
            try {
                Bundle extra = intent.getExtras();
                // Only the presence of the refresh key matters; its value is never read. A missing
                // ADDRESS_ID reads as 0L.
                if (extra.containsKey(WallpaperKeys.WALLPAPER_REFRESH)) {
                    long addressItemId = extra.getLong(WallpaperKeys.ADDRESS_ID);
                    // The lookup goes through the helper held by ApplicationModules, while the
                    // fetch below uses this service's own mWallpaperHelper.
                    Address address = ApplicationModules.getInstances().getWallpaperHelper().getAddressById(addressItemId);
                    String countryCode = WeatherUtils.getCountryCode(address.latitude, address.longitude, mContext);
                    // The stored weather row is found by the address's formatted name, so that
                    // name must match the one the weather was saved under.
                    getWallpaperFromFlikr(address.getFormatted_address());
                }

            } catch (Exception ignored) {

            }
        }
    }

    private boolean shouldGetWallpaperMyServer(String countryCode) {
        return Arrays.asList(COUNTRY_CODES).contains(countryCode);
    }

    private void getWallpaperFromMyServer(String addressFormat, String groupId) {
        Weather weather = ApplicationModules.getInstances().getWallpaperHelper().getWeatherByAddressName(addressFormat);
        mWallpaperHelper.getWallpaperFromMyApiCall(weather, groupId);
    }

    private void getWallpaperFromFlikr(String addressFormat) {
        Weather weather = ApplicationModules.getInstances().getWallpaperHelper().getWeatherByAddressName(addressFormat);
        mWallpaperHelper.getWallpaperFromFlikr(weather);
    }

    @Override
    public boolean stopService(Intent name) {
        return super.stopService(name);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
