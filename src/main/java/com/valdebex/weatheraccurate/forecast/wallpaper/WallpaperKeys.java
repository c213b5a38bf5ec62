/*
 * Intent extra keys read by WallpaperDataService for a wallpaper refresh.
 */
package com.valdebex.weatheraccurate.forecast.wallpaper;

public interface WallpaperKeys {

    String WALLPAPER_REFRESH = "WALLPAPER_REFRESH";
    String ADDRESS_ID = "ADDRESS_ID";



}
