package com.valdebex.weatheraccurate.forecast.data.local.database;

import android.content.Context;

import com.valdebex.weatheraccurate.forecast.data.model.address.DaoMaster;

import org.greenrobot.greendao.database.Database;

/**
 * Opens the app's database; creates the schema on first open and recreates it on upgrade.
 */
public class SQLiteOpenHelper extends DaoMaster.OpenHelper {

    public SQLiteOpenHelper(Context context, String name) {
        super(context, name);
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        DaoMaster.dropAllTables(db, true);
        onCreate(db);
    }
}
