/*
 * Produces the HTML and JavaScript that load the Windy map API into a WebView, plus the layer menu
 * and a mapping from a RadarType string to a Windy overlay name. buildHtmlClient builds the full
 * page: it centres on the given point, reads the device's 12/24-hour setting, and on init selects
 * the overlay passed in, which should be a name from getRadarType such as "rain".
 * buildScriptRadarOverlay returns that overlay statement on its own. buildHtmlSubViews is a
 * variant page with a closer zoom, the bottom bar hidden and no overlay chosen.
 */
package com.valdebex.weatheraccurate.forecast.ui.radar.helper;

import android.content.Context;
import android.text.format.DateFormat;

import com.utility.DebugLog;
import com.utility.UtilsLib;
import com.valdebex.weatheraccurate.forecast.BaseApplication;
import com.valdebex.weatheraccurate.forecast.R;
import com.valdebex.weatheraccurate.forecast.ui.radar.fields.RadarLayer;
import com.valdebex.weatheraccurate.forecast.ui.radar.fields.RadarType;

import java.util.ArrayList;
import java.util.List;

public class WindyHelper {
    /**
     * Builds a page centred on lat and lon at zoom 7 that hides the bottom bar entirely and sets
     * no overlay. The hour format is read from the system setting when this is called, so changing
     * that setting affects only pages built afterwards.
     */
    public static String buildHtmlSubViews(double lat, double lon){
        final StringBuilder htmlClient = new StringBuilder();
        // The stylesheet hides the accumulations panel, the mobile overlay picker, the zoom
        // buttons, the logo and the open-in-app link. lat and lon are spliced in through
        // Double.toString, so lat 21.03 becomes "lat: 21.03,".
        htmlClient.append("<html>\n" +
                "      <head>\n" +
                "        <meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, shrink-to-fit=no\">\n" +
                "        <script src=\"https://unpkg.com/leaflet@1.4.0/dist/leaflet.js\"></script>\n" +
                "        <script src=\"https://api4.windy.com/assets/libBoot.js\"></script>\n" +
                "        <style>\n" +
                "          #windy {\n" +
                "            width: 100%;\n" +
                "            height: 100%;\n" +
                "          }\n" +
                "          #windy #bottom{\n" +
                "                display: none !important;\n" +
                "              }\n" +
                "          #windy #bottom #accumulations{\n" +
                "            display: none !important;\n" +
                "          }\n" +
                "          #windy #mobile-ovr-select,\n" +
                "          #windy #embed-zoom {\n" +
                "                display: none !important;\n" +
                "            }\n" +
                "          #windy #logo-wrapper #logo {\n" +
                "                display: none !important;\n" +
                "            }\n" +
                "           \n" +
                "           #windy #open-in-app{\n" +
                "                display: none !important;\n" +
                "            }\n" +
                "         </style>\n" +
                "      </head>\n" +
                "      <body>\n" +
                "        <div id=\"windy\"></div>\n" +
                "        <script>\n" +
                "    \n" +
                "        const options = {\n" +
                "            key: 'YOUR_WINDY_API_KEY',\n" +
                "            lat: "+lat+",\n" +
                "            lon: "+lon+",\n" +
                "            zoom: 7,\n" +
                "            timestamp: Date.now(),\n" +
                "    \n" +
                "            hourFormat: '"+(DateFormat.is24HourFormat(BaseApplication.getAppContext())?"24h":"12h")+"',\n" +
                "        }\n" +
                "    \n" +
                "        windyInit( options, windyAPI => {\n" +
                "    \n" +
                "            const { store } = windyAPI\n" +
                "            // All the params are stored in windyAPI.store\n" +
                "    \n" +
                "            const levels = store.getAllowed('availLevels')\n" +
                "            // levels = ['surface', '850h', ... ]\n" +
                "            // Getting all available values for given key\n" +
                "    \n" +
                "            var i = 0\n" +
                "            // Observing change of .store value\n" +
                "            store.on('level', level => {\n" +
                "    \n" +
                "                console.log(`Level was changed: ${ level }`)\n" +
                "    \n" +
                "            })\n" +
                "\n" +
                "        })\n" +
                "    \n" +
                "        </script>\n" +
                "    \n" +
                "      </body>\n" +
                "    </html>");

        return  htmlClient.toString();
    }

    /**
     * Returns a new list of six layers in menu order. Windy uses PRESSURE here rather than
     * SEA_LEVEL_PRESSURE. Every key in this list has a case in getRadarType.
     */
    public static List<RadarLayer> getListLayerRadarWindy(final Context context){
        List<RadarLayer> list = new ArrayList<>();
        list.add(new RadarLayer(context.getString(R.string.lbl_wind), RadarType.WIND_SPEED.toString(), R.drawable.ic_radar_wind_menu_svg, R.drawable.ic_radar_wind_menu_svg_active));
        list.add(new RadarLayer(context.getString(R.string.lbl_temperature), RadarType.TEMPERATURE.toString(), R.drawable.ic_radar_temperature_menu_svg, R.drawable.ic_radar_temperature_menu_svg_active));
        list.add(new RadarLayer(context.getString(R.string.lbl_pressure), RadarType.PRESSURE.toString(), R.drawable.ic_radar_pressure_menu_svg, R.drawable.ic_radar_pressure_menu_svg_active));
        list.add(new RadarLayer(context.getString(R.string.lbl_rains), RadarType.PRECIPITATION_RATE.toString(), R.drawable.ic_radar_rain_menu_svg, R.drawable.ic_radar_rain_menu_svg_active));
        list.add(new RadarLayer(context.getString(R.string.lbl_cloud_cover), RadarType.CLOUDS.toString(), R.drawable.ic_radar_cloud_menu_svg, R.drawable.ic_radar_cloud_menu_svg_active));
        list.add(new RadarLayer(context.getString(R.string.lbl_wave), RadarType.WAVES.toString(), R.drawable.ic_radar_winter_menu_svg, R.drawable.ic_radar_winter_menu_svg_active));
        return list;
    }

    /**
     * Translates a RadarType string to a Windy overlay name, for example PRECIPITATION_RATE gives
     * "rain" and HUMIDITY gives "rh". Unknown types fall back to "wind". Only the WIND_SPEED test
     * is case-sensitive, and a null argument throws NullPointerException.
     */
    public static String getRadarType(String radarType){
        if(radarType.equals(RadarType.WIND_SPEED.toString())){
            return "wind";
        }else if(radarType.equalsIgnoreCase(RadarType.PRECIPITATION_RATE.toString())){
            return "rain";
        }else if(radarType.equalsIgnoreCase(RadarType.TEMPERATURE.toString())){
            return "temp";
        }else if(radarType.equalsIgnoreCase(RadarType.CLOUDS.toString())){
            return "clouds";
        }else if(radarType.equalsIgnoreCase(RadarType.HUMIDITY.toString())){
            return "rh";
        }else if(radarType.equalsIgnoreCase(RadarType.PRESSURE.toString())){
            return "pressure";
        }else if(radarType.equalsIgnoreCase(RadarType.WAVES.toString())){
            return "waves";
        }else if(radarType.equalsIgnoreCase(RadarType.CURRENTS.toString())){
            return "currents";
        }
        return "wind";
    }
    /**
     * Returns one line of JavaScript that sets the Windy store's overlay; for "temp" it yields
     * W.store.set('overlay','temp') followed by a newline. radarType is quoted as is, so it must
     * be an overlay name containing no single quote. The same statement runs at the end of
     * buildHtmlClient's init callback.
     */
    public static String buildScriptRadarOverlay(String radarType, String hourFormat){
        StringBuilder htmlClient = new StringBuilder();
        htmlClient.append("W.store.set('overlay','"+radarType+"')\n");
        return htmlClient.toString();
    }
    /**
     * Builds the main map page, centred on lat and lon at zoom 5 with the bottom bar kept visible.
     * radarType is selected as the overlay inside the windyInit callback, so it applies only once
     * the API has loaded. It must already be a Windy overlay name, as from getRadarType, because
     * it goes into a quoted JavaScript string unchanged.
     */
    public static String buildHtmlClient(String radarType, double lat, double lon){
        final StringBuilder htmlClient = new StringBuilder();
        String hourFormat;
        // The device's 12- or 24-hour clock setting is read through the application context. The
        // result is fixed into the page text, so the page keeps it until it is rebuilt.
        if(DateFormat.is24HourFormat(BaseApplication.getAppContext())){
            hourFormat = "24h";
        }else{
            hourFormat = "12h";
        }
        DebugLog.logd("HourFormat :: "+hourFormat);
        // The bottom bar's margin is 0 dp converted to pixels through UtilsLib and written as a
        // double. The remaining rules hide the accumulations panel, overlay picker, zoom buttons,
        // logo and open-in-app link.
        htmlClient.append("<html>\n" +
                "      <head>\n" +
                "        <meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, shrink-to-fit=no\">\n" +
                "        <script src=\"https://unpkg.com/leaflet@1.4.0/dist/leaflet.js\"></script>\n" +
                "        <script src=\"https://api4.windy.com/assets/libBoot.js\"></script>\n" +
                "        <style>\n" +
                "          #windy {\n" +
                "            width: 100%;\n" +
                "            height: 100%;\n" +
                "          }\n" +
                "          #windy #bottom{\n" +
                "            margin-bottom: "+(double) UtilsLib.convertDPtoPixel(BaseApplication.getAppContext(), 0)+"!important;\n" +
                "          }\n" +
                "          #windy #bottom #accumulations{\n" +
                "            display: none !important;\n" +
                "          }\n" +
                "          #windy #mobile-ovr-select,\n" +
                "          #windy #embed-zoom {\n" +
                "                display: none !important;\n" +
                "            }\n" +
                "          #windy #logo-wrapper #logo {\n" +
                "                display: none !important;\n" +
                "            }\n" +
                "           \n" +
                "           #windy #open-in-app{\n" +
                "                display: none !important;\n" +
                "            }\n" +
                "         </style>\n" +
                "      </head>\n" +
                "      <body>\n" +
                "        <div id=\"windy\"></div>\n" +
                "        <script>\n" +
                "    \n" +
                "        const options = {\n" +
                "            key: 'YOUR_WINDY_API_KEY',\n" +
                "            lat: "+lat+",\n" +
                "            lon: "+lon+",\n" +
                "            zoom: 5,\n" +
                "            timestamp: Date.now(),\n" +
                "    \n" +
                "            hourFormat: '"+hourFormat+"',\n" +
                "        }\n" +
                "    \n" +
                "        windyInit( options, windyAPI => {\n" +
                "    \n" +
                "            const { store } = windyAPI\n" +
                "            // All the params are stored in windyAPI.store\n" +
                "    \n" +
                "            const levels = store.getAllowed('availLevels')\n" +
                "            // levels = ['surface', '850h', ... ]\n" +
                "            // Getting all available values for given key\n" +
                "    \n" +
                "            var i = 0\n" +
                "            // Observing change of .store value\n" +
                "            store.on('level', level => {\n" +
                "    \n" +
                "                console.log(`Level was changed: ${ level }`)\n" +
                "    \n" +
                "            })\n" +
                "\n" +
                "            W.store.set('overlay','"+radarType+"')\n" +
                "        })\n" +
                "    \n" +
                "        </script>\n" +
                "    \n" +
                "      </body>\n" +
                "    </html>");

        return htmlClient.toString();
    }
}
