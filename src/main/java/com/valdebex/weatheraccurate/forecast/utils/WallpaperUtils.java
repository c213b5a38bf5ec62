package com.valdebex.weatheraccurate.forecast.utils;

import com.valdebex.weatheraccurate.forecast.data.model.wallpaper.YahooWallpaper;
import com.valdebex.weatheraccurate.forecast.data.network.api.ApiEndPoint;

import java.util.HashMap;

public class WallpaperUtils {

    /**
     * Photo-pool group ids by position 0..3 (WallpaperHelper picks one at random). Placeholders,
     * like the API key in AppApiHelper.
     */
    public static HashMap<Integer, String> mapWallpaperGroup() {
        HashMap<Integer, String> groups = new HashMap<>();
        groups.put(0, "YOUR_FLICKR_GROUP_ID_1");
        groups.put(1, "YOUR_FLICKR_GROUP_ID_2");
        groups.put(2, "YOUR_FLICKR_GROUP_ID_3");
        groups.put(3, "YOUR_FLICKR_GROUP_ID_4");
        return groups;
    }

    /**
     * Static image URL of a photo: https://farm{farm}.staticflickr.com/{server}/{id}_{secret}_b.jpg
     */
    public static String getWallpaperUrl(YahooWallpaper.Photo photo) {
        return ApiEndPoint.ENDPOINT_FLICKR_PHOTO + photo.farm + ".staticflickr.com/" + photo.server
                + "/" + photo.id + "_" + photo.secret + "_b.jpg";
    }
}
