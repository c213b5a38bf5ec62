// Stand-in for the weather-maps SDK com.weather.map (not served): a map layer.
package com.weather.map.aeris.tiles;

public class AerisAmpLayer {
    public final String id;
    public final String name;
    public final int opacity;
    public String category;
    public String regions;

    public AerisAmpLayer(String id, String name, int opacity) {
        this.id = id;
        this.name = name;
        this.opacity = opacity;
    }
}
