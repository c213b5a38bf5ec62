/*
 * Routes radar settings by source name. "RADAR_WINDY" and "RADAR_DARK_SKY" are matched ignoring
 * case, and any other value, null included, is treated as NOAA. The selected layer type is stored
 * under a preference key equal to the source name, so each source remembers its own last layer.
 * getListLayerRadarWithSource delegates to the matching helper for that source's menu.
 */
package com.valdebex.weatheraccurate.forecast.ui.radar.helper;

import android.content.Context;

import com.valdebex.weatheraccurate.forecast.data.local.preferences.PreferencesHelper;
import com.valdebex.weatheraccurate.forecast.ui.radar.fields.RadarLayer;
import com.valdebex.weatheraccurate.forecast.ui.radar.fields.RadarType;

import java.util.ArrayList;
import java.util.List;

public class RadarCenter {
    public static void setRadarTypeWithSource(final Context context, final String radarType, final String sourceRadar){
        if("RADAR_WINDY".equalsIgnoreCase(sourceRadar)){
            PreferencesHelper.getInstances().saveString("RADAR_WINDY", radarType, context);
        }else if("RADAR_DARK_SKY".equalsIgnoreCase(sourceRadar)){
            PreferencesHelper.getInstances().saveString("RADAR_DARK_SKY", radarType, context);
        }else{
            PreferencesHelper.getInstances().saveString("RADAR_NOAA", radarType, context);
        }
    }

    /**
     * Reads the saved layer for a source. With nothing saved, Windy starts on WIND_SPEED, and Dark
     * Sky and NOAA start on TEMPERATURE.
     */
    public static String getRadarTypeWithSource(final Context context, final String sourceRadar){
        String radarType;
        if("RADAR_WINDY".equalsIgnoreCase(sourceRadar)){
            radarType = PreferencesHelper.getInstances().getStringSPR("RADAR_WINDY", context, RadarType.WIND_SPEED.toString());
        }else if("RADAR_DARK_SKY".equalsIgnoreCase(sourceRadar)){
            radarType = PreferencesHelper.getInstances().getStringSPR("RADAR_DARK_SKY", context, RadarType.TEMPERATURE.toString());
        }else{
            radarType = PreferencesHelper.getInstances().getStringSPR("RADAR_NOAA", context, RadarType.TEMPERATURE.toString());
        }
        return radarType;
    }
    /**
     * Copies the helper's list into a new ArrayList, so callers can change the result freely.
     */
    public static List<RadarLayer> getListLayerRadarWithSource(final Context context, final String sourceRadar) {
        List<RadarLayer> mListRadarLayer = new ArrayList<>();
        if ("RADAR_WINDY".equalsIgnoreCase(sourceRadar)) {
            mListRadarLayer.addAll(WindyHelper.getListLayerRadarWindy(context));
        } else if ("RADAR_DARK_SKY".equalsIgnoreCase(sourceRadar)) {
            mListRadarLayer.addAll(DarkSkyHelper.getListLayerDarkSky(context));
        } else {
            mListRadarLayer.addAll(NoaaHelper.getListLayerRadarNOAA(context));
        }
        return mListRadarLayer;
    }
}
