/*
 * One radar menu entry: a shown title, a type string compared with the selected type, and the
 * resource ids of its normal and active icons.
 */
package com.valdebex.weatheraccurate.forecast.ui.radar.fields;

public class RadarLayer {
    public String title = "";
    public String type = "";
    public int icon = 0;
    public int iconActive = 0;

    public RadarLayer(String title, String type, int icon, int iconActive) {
        this.title = title;
        this.type = type;
        this.icon = icon;
        this.iconActive = iconActive;
    }
}
