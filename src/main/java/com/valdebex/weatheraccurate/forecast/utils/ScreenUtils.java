/*
 * Static helpers that read the display's size, density and system-bar facts from Android's window
 * service and framework resources. Every Context-taking method returns 0 when given null instead
 * of throwing. Each metrics method builds a fresh DisplayMetrics and fills it from the default
 * display, so no state is kept between calls.
 */
package com.valdebex.weatheraccurate.forecast.utils;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.WindowManager;

public class ScreenUtils {

    /**
     * Private constructor blocks instantiation, since every member is static.
     */
    private ScreenUtils() {
    }

    /**
     * Get the screen width.
     *
     * @return the screen width.
     */
    public static int getScreenWidth(Context context) {
        // A null Context yields 0, so callers must treat 0 as "unknown" rather than as a real
        // width.
        if (context == null) {
            return 0;
        }
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        // getMetrics reports the area available to the app, which can leave out system
        // decorations, so this can be smaller than the physical screen.
        wm.getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }

    /**
     * Get the screen height.
     *
     * @return the screen height.
     */
    public static int getScreenHeight(Context context) {
        if (context == null) {
            return 0;
        }
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        return dm.heightPixels;
    }

    /**
     * Get the real screen height.
     *
     * @return the real screen height.
     */
    public static int getRealScreenHeight(Context context) {
        if (context == null) {
            return 0;
        }
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        // getRealMetrics exists only from API 17; below that, dm keeps the getMetrics values and
        // the result equals getScreenHeight.
        if (Build.VERSION.SDK_INT >= 17) {
            wm.getDefaultDisplay().getRealMetrics(dm);
        }
        return dm.heightPixels;
    }




    /**
     * Get the status bar height.
     *
     * @return the status bar height
     */
    public static int getStatusBarHeight(Context context) {
        if (context == null) {
            return 0;
        }
        // Looks up the framework's status_bar_height dimension by name; an id of 0 means it was
        // not found, and the result falls back to 0.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }

    /**
     * Get the density.
     *
     * @return the density
     */
    public static float getDensity(Context context) {
        if (context == null) return 0f;
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        return dm.density;
    }

    public static boolean hasNavBar(Resources resources) {
        int id = resources.getIdentifier("config_showNavigationBar", "bool", "android");
        // True only when the framework defines config_showNavigationBar and it is set; if the
        // resource is absent, the result is false.
        return id > 0 && resources.getBoolean(id);
    }
}
