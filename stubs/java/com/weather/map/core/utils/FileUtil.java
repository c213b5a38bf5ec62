// Stand-in for the weather-maps SDK com.weather.map (not served): resource helpers.
package com.weather.map.core.utils;

import android.content.Context;

public class FileUtil {

    public static int getDrawableByName(String name, Context context) {
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }
}
