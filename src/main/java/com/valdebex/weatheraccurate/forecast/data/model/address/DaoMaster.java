/*
 * Ties together the version 1 schema. It creates or drops the nine entity tables, registers each
 * DAO class so its configuration is built from the database, and hands out DaoSessions built from
 * those configurations. The open helpers create every table when a database file is new.
 * DevOpenHelper, used by newDevSession, throws all tables away and rebuilds them when the stored
 * version is older.
 */
package com.valdebex.weatheraccurate.forecast.data.model.address;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabase.CursorFactory;

import com.valdebex.weatheraccurate.forecast.data.model.weather.CurrentlyDao;
import com.valdebex.weatheraccurate.forecast.data.model.weather.DailyDao;
import com.valdebex.weatheraccurate.forecast.data.model.weather.DataDayDao;
import com.valdebex.weatheraccurate.forecast.data.model.weather.DataHourDao;
import com.valdebex.weatheraccurate.forecast.data.model.weather.HourlyDao;
import com.valdebex.weatheraccurate.forecast.data.model.weather.QualityDao;
import com.valdebex.weatheraccurate.forecast.data.model.weather.QualityDataDao;
import com.valdebex.weatheraccurate.forecast.data.model.weather.WeatherDao;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 1), in the form greenDAO generates: knows every DAO class.
 */
public class DaoMaster extends AbstractDaoMaster {

    /**
     * Passed to the open helpers as the database version; raising it makes an existing database go
     * through onUpgrade, which in DevOpenHelper deletes all stored data.
     */
    public static final int SCHEMA_VERSION = 1;

    /** Creates the tables of every entity. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        AddressDao.createTable(db, ifNotExists);
        WeatherDao.createTable(db, ifNotExists);
        CurrentlyDao.createTable(db, ifNotExists);
        HourlyDao.createTable(db, ifNotExists);
        DailyDao.createTable(db, ifNotExists);
        DataHourDao.createTable(db, ifNotExists);
        DataDayDao.createTable(db, ifNotExists);
        QualityDao.createTable(db, ifNotExists);
        QualityDataDao.createTable(db, ifNotExists);
    }

    /** Drops the tables of every entity. */
    public static void dropAllTables(Database db, boolean ifExists) {
        AddressDao.dropTable(db, ifExists);
        WeatherDao.dropTable(db, ifExists);
        CurrentlyDao.dropTable(db, ifExists);
        HourlyDao.dropTable(db, ifExists);
        DailyDao.dropTable(db, ifExists);
        DataHourDao.dropTable(db, ifExists);
        DataDayDao.dropTable(db, ifExists);
        QualityDao.dropTable(db, ifExists);
        QualityDataDao.dropTable(db, ifExists);
    }

    /** A session on a database that is dropped and recreated when the schema version changes. */
    public static DaoSession newDevSession(Context context, String name) {
        // getWritableDb opens or creates the file, running onCreate or onUpgrade as needed before
        // the session is built.
        Database db = new DevOpenHelper(context, name).getWritableDb();
        return new DaoMaster(db).newSession();
    }

    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // Each registered class gets an entry in daoConfigMap; a DAO left out here makes
        // DaoSession's config lookup get null and throw.
        registerDaoClass(AddressDao.class);
        registerDaoClass(WeatherDao.class);
        registerDaoClass(CurrentlyDao.class);
        registerDaoClass(HourlyDao.class);
        registerDaoClass(DailyDao.class);
        registerDaoClass(DataHourDao.class);
        registerDaoClass(DataDayDao.class);
        registerDaoClass(QualityDao.class);
        registerDaoClass(QualityDataDao.class);
    }

    public DaoSession newSession() {
        // Session scope: within one session, loading the same key twice returns the same object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    /**
     * Lets the caller choose the scope, for example None to build a new object on every load.
     */
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /** Creates the schema when the database is first opened. */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            // false means a plain CREATE TABLE, which fails if a table already exists.
            createAllTables(db, false);
        }
    }

    /** Drops all tables and creates them again on upgrade. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            // ifExists is true so a missing table does not stop the drop; onCreate then rebuilds
            // the empty schema.
            dropAllTables(db, true);
            onCreate(db);
        }
    }
}
