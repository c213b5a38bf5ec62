/*
 * Mirrors a photo-search JSON reply for Gson: Photos carries the paging counters and the photo
 * list, and each Photo carries the id, server, farm and secret fields of one image.
 */
package com.valdebex.weatheraccurate.forecast.data.model.wallpaper;

import java.util.List;

/**
 * A photo-search answer, parsed with Gson: {"photos":{"page",...,"photo":[...]},"stat"}.
 */
public class YahooWallpaper {

    public Photos photos;
    public String stat;

    public static class Photos {
        public int page;
        public int pages;
        public int perpage;
        public String total;
        public List<Photo> photo;
    }

    public static class Photo {
        public String id;
        public String owner;
        public String secret;
        public String server;
        public int farm;
        public String title;
    }
}
