/*
 * Supplies the pieces needed to show a Dark Sky map layer: the layer menu, a mapping from a
 * RadarType string to the service's field name, a display title, a unit suffix taken from the
 * user's AppUnits, and the final embed URL. buildUrlRadar joins the field name from getRadarType
 * and the suffix from getDefaultUnitRadar with a latitude and longitude. All methods are static
 * and keep no state.
 */
package com.valdebex.weatheraccurate.forecast.ui.radar.helper;

import android.content.Context;

import com.utility.DebugLog;
import com.valdebex.weatheraccurate.forecast.R;
import com.valdebex.weatheraccurate.forecast.data.model.settings.AppUnits;
import com.valdebex.weatheraccurate.forecast.data.model.settings.UnitModel;
import com.valdebex.weatheraccurate.forecast.ui.radar.fields.RadarLayer;
import com.valdebex.weatheraccurate.forecast.ui.radar.fields.RadarType;

import java.util.ArrayList;
import java.util.List;

public class DarkSkyHelper {
    /**
     * Builds a new list of eight layers on each call, in menu order. Each entry carries a
     * localized label, the RadarType key string, and a normal and an active icon. Temperature and
     * feels-like share one icon pair.
     */
    public static List<RadarLayer> getListLayerDarkSky(final Context context){
        List<RadarLayer> list = new ArrayList<>();
        list.add(new RadarLayer(context.getString(R.string.lbl_temperature), RadarType.TEMPERATURE.toString(), R.drawable.ic_radar_temperature_menu_svg, R.drawable.ic_radar_temperature_menu_svg_active));
        list.add(new RadarLayer(context.getString(R.string.lbl_feels_like), RadarType.APPARENT_TEMPERATURE.toString(), R.drawable.ic_radar_temperature_menu_svg, R.drawable.ic_radar_temperature_menu_svg_active));
        list.add(new RadarLayer(context.getString(R.string.lbl_rains), RadarType.PRECIPITATION_RATE.toString(), R.drawable.ic_radar_rain_menu_svg, R.drawable.ic_radar_rain_menu_svg_active));
        list.add(new RadarLayer(context.getString(R.string.lbl_wind_speed), RadarType.WIND_SPEED.toString(), R.drawable.ic_radar_wind_menu_svg, R.drawable.ic_radar_wind_menu_svg_active));
        list.add(new RadarLayer(context.getString(R.string.lbl_wind_gust), RadarType.WIND_GUST.toString(), R.drawable.ic_radar_wind_gust, R.drawable.ic_radar_wind_gust_active));
        list.add(new RadarLayer(context.getString(R.string.lbl_dew_point), RadarType.DEW_POINT.toString(), R.drawable.ic_radar_dew_point, R.drawable.ic_radar_dew_point_active));
        list.add(new RadarLayer(context.getString(R.string.lbl_uv_index), RadarType.UV_INDEX.toString(), R.drawable.ic_radar_uv_sun_menu, R.drawable.ic_radar_uv_sun_menu_active));
        list.add(new RadarLayer(context.getString(R.string.lbl_pressure), RadarType.SEA_LEVEL_PRESSURE.toString(), R.drawable.ic_radar_pressure_menu_svg, R.drawable.ic_radar_pressure_menu_svg_active));
        return list;
    }

    /**
     * Maps a RadarType string to the field name used in the map URL, for example
     * RadarType.WIND_GUST.toString() returns "wind_gust". Anything unmatched falls back to
     * "temperature". Only the TEMPERATURE test is case-sensitive; the rest ignore case. A null
     * argument throws NullPointerException on the first comparison.
     */
    public static String getRadarType(String radarType){
        if(radarType.equals(RadarType.TEMPERATURE.toString())){
            return "temperature";
        }else if(radarType.equalsIgnoreCase(RadarType.APPARENT_TEMPERATURE.toString())){
            return "apparent_temperature";
        }else if(radarType.equalsIgnoreCase(RadarType.RADAR.toString())){
            return "radar";
        }else if(radarType.equalsIgnoreCase(RadarType.PRECIPITATION_RATE.toString())){
            return "precipitation_rate";
        }else if(radarType.equalsIgnoreCase(RadarType.WIND_SPEED.toString())){
            return "wind_speed";
        }else if(radarType.equalsIgnoreCase(RadarType.WIND_GUST.toString())){
            return "wind_gust";
        }else if(radarType.equalsIgnoreCase(RadarType.DEW_POINT.toString())){
            return "dew_point";
        }else if(radarType.equalsIgnoreCase(RadarType.UV_INDEX.toString())){
            return "uv_index";
        }else if(radarType.equalsIgnoreCase(RadarType.SEA_LEVEL_PRESSURE.toString())){
            return "sea_level_pressure";
        }else if(radarType.equalsIgnoreCase(RadarType.OZONE.toString())){
            return "ozone";
        }else if (radarType.equalsIgnoreCase(RadarType.EMOJI.toString())){
            return "emoji";
        }
        return "temperature";
    }

    /**
     * Returns a display title for a RadarType string. Some titles come from string resources and
     * others are fixed English text. Any type not listed, EMOJI included, yields an empty string.
     * Matching follows the same case rules as getRadarType.
     */
    public static String getTitleRadarType(Context context, String radarType){
        if(radarType.equals(RadarType.TEMPERATURE.toString())){
            return context.getString(R.string.lbl_temperature);
        }else if(radarType.equalsIgnoreCase(RadarType.APPARENT_TEMPERATURE.toString())){
            return "Feed live";
        }else if(radarType.equalsIgnoreCase(RadarType.RADAR.toString())){
            return context.getString(R.string.lbl_radar);
        }else if(radarType.equalsIgnoreCase(RadarType.PRECIPITATION_RATE.toString())){
            return "Forecast";
        }else if(radarType.equalsIgnoreCase(RadarType.WIND_SPEED.toString())){
            return context.getString(R.string.lbl_wind_speed);
        }else if(radarType.equalsIgnoreCase(RadarType.WIND_GUST.toString())){
            return "Wind gust";
        }else if(radarType.equalsIgnoreCase(RadarType.DEW_POINT.toString())){
            return context.getString(R.string.lbl_dew_point);
        }else if(radarType.equalsIgnoreCase(RadarType.UV_INDEX.toString())){
            return "Uv Index";
        }else if(radarType.equalsIgnoreCase(RadarType.SEA_LEVEL_PRESSURE.toString())){
            return "Pressure";
        }else if(radarType.equalsIgnoreCase(RadarType.OZONE.toString())){
            return "Ozone";
        }
        return "";
    }

    /**
     * Picks the unit suffix for a layer. Temperature, feels-like and dew point follow
     * appUnits.temperature, and wind speed and gust follow appUnits.windspeed. Radar and
     * precipitation get "_inph", and every other type keeps the starting "_hpa". For example,
     * WIND_GUST with any windspeed other than the KPH value gives "_mph".
     */
    public static String getDefaultUnitRadar(String radarType, AppUnits appUnits) {
        String unit = "_hpa";
        if (radarType.equalsIgnoreCase(RadarType.TEMPERATURE.toString()) || radarType.equalsIgnoreCase(RadarType.APPARENT_TEMPERATURE.toString()) || RadarType.DEW_POINT.toString().equalsIgnoreCase(radarType)) {
            if (UnitModel.Temperature.TEMPERATURE_F.getType().equalsIgnoreCase(appUnits.temperature)) {
                unit = "_f";
            } else if (UnitModel.Temperature.TEMPERATURE_C.getType().equalsIgnoreCase(appUnits.temperature)) {
                unit = "_c";
            }
        } else if (radarType.equalsIgnoreCase(RadarType.WIND_SPEED.toString()) || radarType.equalsIgnoreCase(RadarType.WIND_GUST.toString())) {
            DebugLog.logd("Wind unit :: " + appUnits.windspeed);
            // Wind units are compared against the enum's toString, while temperature is compared
            // against getType. Any windspeed other than KPH, including null, ends in "_mph".
            if (UnitModel.WindSpeed.WIND_SPEED_KPH.toString().equalsIgnoreCase(appUnits.windspeed)) {
                unit = "_kmph";
            } else {
                unit = "_mph";
            }

        } else if (radarType.equalsIgnoreCase(RadarType.RADAR.toString()) || radarType.equalsIgnoreCase(RadarType.PRECIPITATION_RATE.toString())) {
            unit = "_inph";
        }
        return unit;
    }


    public static String buildUrlRadar(String radarType, double lat, double lon, String unit){
        String urlRadar = "https://maps.darksky.net/";
        StringBuilder builder = new StringBuilder();
        try{
            builder.append(urlRadar);
            builder.append("@");
            builder.append(radarType);
            builder.append(",");
            // Doubles are written by Double.toString, so very small values appear in exponent
            // form, such as 1.0E-4.
            builder.append(lat);
            builder.append(",");
            builder.append(lon);
            builder.append(",9.js");
            builder.append("?embed=true&timeControl=false&fieldControl=false");
            builder.append("&defaultField=");
            builder.append(radarType);
            builder.append("&defaultUnits=");
            builder.append(unit);
        }catch (Exception e){

        }
        return builder.toString().trim();
    }
}
