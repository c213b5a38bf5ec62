/*
 * Holds app-wide services built from a Context: a greenDAO session over a writable SQLite
 * database, plus widget and wallpaper helpers. One shared instance comes from getInstances().
 * initData() must run before any getter, because each getter returns null until then.
 * closeDatabase() clears the session's cached entities and then closes the database.
 */
package com.valdebex.weatheraccurate.forecast.data.local;

import android.content.Context;

import com.valdebex.weatheraccurate.forecast.data.local.database.SQLiteOpenHelper;
import com.valdebex.weatheraccurate.forecast.data.model.address.DaoMaster;
import com.valdebex.weatheraccurate.forecast.data.model.address.DaoSession;
import com.valdebex.weatheraccurate.forecast.wallpaper.WallpaperHelper;
import com.valdebex.weatheraccurate.forecast.widgets.helper.WidgetHelper;

import org.greenrobot.greendao.database.Database;

public class ApplicationModules {

    /**
     * File name handed to the open helper; changing it points the app at a different database
     * file.
     */
    public static final String DATABASE_NAME = "com.valdebex.weatheraccurate.forecastweather_forecast.db";
    private WallpaperHelper mWallpaperHelper;
    private Database mDatabase;
    private WidgetHelper mWidgetHelper;
    private DaoSession mDaoSession;
    public static ApplicationModules mInstances;

    public static ApplicationModules getInstances() {
        if (mInstances == null) mInstances = new ApplicationModules();
        return mInstances;
    }

    public void initData(Context context) {
        SQLiteOpenHelper helper = new SQLiteOpenHelper(context, DATABASE_NAME);
        mDatabase = helper.getWritableDb();
        // The session is bound to the database opened just above, so the database has to be opened
        // first.
        mDaoSession = new DaoMaster(mDatabase).newSession();
        mWidgetHelper = new WidgetHelper(context);
        mWallpaperHelper = new WallpaperHelper(context);
    }

    public WidgetHelper getWidgetHelper() {
        return mWidgetHelper;
    }

    public WallpaperHelper getWallpaperHelper() {
        return mWallpaperHelper;
    }

    public DaoSession getDaoSession() {
        return mDaoSession;
    }

    public void closeDatabase() {
        // Any exception here is caught and dropped. A second call reaches close() on the now-null
        // mDatabase, and that throws inside this try.
        try {
            mDaoSession.clear();
            mDatabase.close();
            mDatabase = null;
        } catch (Exception e) {
        }
    }
}
