/*
 * Builds the layer menu for the NOAA source as a fresh list on each call. It holds four entries in
 * menu order: wind, temperature, rain and cloud cover. Each pairs a localized label and a
 * RadarType key string with a normal and an active icon. RadarCenter falls back to this list for
 * any source name that is neither Windy nor Dark Sky.
 */
package com.valdebex.weatheraccurate.forecast.ui.radar.helper;

import android.content.Context;

import com.valdebex.weatheraccurate.forecast.R;
import com.valdebex.weatheraccurate.forecast.ui.radar.fields.RadarLayer;
import com.valdebex.weatheraccurate.forecast.ui.radar.fields.RadarType;

import java.util.ArrayList;
import java.util.List;

public class NoaaHelper {
    public static List<RadarLayer> getListLayerRadarNOAA(final Context context){
        List<RadarLayer> list = new ArrayList<>();
        list.add(new RadarLayer(context.getString(R.string.lbl_wind), RadarType.WIND_SPEED.toString(), R.drawable.ic_radar_wind_menu_svg, R.drawable.ic_radar_wind_menu_svg_active));
        list.add(new RadarLayer(context.getString(R.string.lbl_temperature), RadarType.TEMPERATURE.toString(), R.drawable.ic_radar_temperature_menu_svg, R.drawable.ic_radar_temperature_menu_svg_active));
        list.add(new RadarLayer(context.getString(R.string.lbl_rains), RadarType.PRECIPITATION_RATE.toString(), R.drawable.ic_radar_rain_menu_svg, R.drawable.ic_radar_rain_menu_svg_active));
        list.add(new RadarLayer(context.getString(R.string.lbl_cloud_cover), RadarType.CLOUDS.toString(), R.drawable.ic_radar_cloud_menu_svg, R.drawable.ic_radar_cloud_menu_svg_active));
        return list;
    }
}
