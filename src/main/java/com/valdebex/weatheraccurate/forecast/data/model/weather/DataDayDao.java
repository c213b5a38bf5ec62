/*
 * Maps DataDay objects to rows of the DATA_DAY table for greenDAO's AbstractDao. AbstractDao calls
 * bindValues to fill insert and update statements, readEntity to build objects from cursor rows,
 * and updateKeyAfterInsert to record generated ids. The Properties ordinals, the CREATE TABLE
 * column list, the bind indexes and the cursor offsets all follow one column order and must change
 * together. _queryDaily_Data is the query behind Daily.getData, selecting the rows whose DAILY_ID
 * equals a Daily's id. Unlike DailyDao, it keeps no session and attaches nothing to its entities.
 */
package com.valdebex.weatheraccurate.forecast.data.model.weather;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.valdebex.weatheraccurate.forecast.data.model.address.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.List;

/**
 * DAO for table "DATA_DAY", in the form greenDAO generates.
 */
public class DataDayDao extends AbstractDao<DataDay, Long> {

    public static final String TABLENAME = "DATA_DAY";

    /**
     * Descriptors in column order: ordinal n is read at offset + n and bound at index n + 1, so
     * DailyId (ordinal 20) binds at 21 and is read at offset + 20. Inserting a column means
     * shifting every later ordinal, bind index and offset together.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Time = new Property(1, long.class, "time", false, "TIME");
        public final static Property Summary = new Property(2, String.class, "summary", false, "SUMMARY");
        public final static Property Icon = new Property(3, String.class, "icon", false, "ICON");
        public final static Property SunriseTime = new Property(4, long.class, "sunriseTime", false, "SUNRISE_TIME");
        public final static Property SunsetTime = new Property(5, long.class, "sunsetTime", false, "SUNSET_TIME");
        public final static Property MoonPhase = new Property(6, double.class, "moonPhase", false, "MOON_PHASE");
        public final static Property PrecipIntensity = new Property(7, double.class, "precipIntensity", false, "PRECIP_INTENSITY");
        public final static Property PrecipProbability = new Property(8, String.class, "precipProbability", false, "PRECIP_PROBABILITY");
        public final static Property PrecipType = new Property(9, String.class, "precipType", false, "PRECIP_TYPE");
        public final static Property TemperatureMax = new Property(10, double.class, "temperatureMax", false, "TEMPERATURE_MAX");
        public final static Property TemperatureMin = new Property(11, double.class, "temperatureMin", false, "TEMPERATURE_MIN");
        public final static Property ApparentTemperatureMax = new Property(12, double.class, "apparentTemperatureMax", false, "APPARENT_TEMPERATURE_MAX");
        public final static Property DewPoint = new Property(13, double.class, "dewPoint", false, "DEW_POINT");
        public final static Property Humidity = new Property(14, double.class, "humidity", false, "HUMIDITY");
        public final static Property Pressure = new Property(15, double.class, "pressure", false, "PRESSURE");
        public final static Property WindSpeed = new Property(16, double.class, "windSpeed", false, "WIND_SPEED");
        public final static Property WindBearing = new Property(17, double.class, "windBearing", false, "WIND_BEARING");
        public final static Property CloudCover = new Property(18, double.class, "cloudCover", false, "CLOUD_COVER");
        public final static Property UvIndex = new Property(19, double.class, "uvIndex", false, "UV_INDEX");
        public final static Property DailyId = new Property(20, Long.class, "dailyId", false, "DAILY_ID");
    }

    public DataDayDao(DaoConfig config) {
        super(config);
    }

    /**
     * The session goes only to AbstractDao; this class doesn't keep it because DataDay has no
     * lazily loaded relation.
     */
    public DataDayDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // IF NOT EXISTS is added only when ifNotExists is true; without it, creating the table on
        // a database that already has it fails.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Primitive fields map to NOT NULL INTEGER or REAL columns, while String and Long fields
        // map to nullable columns, matching which values bindValues may leave unbound.
        db.execSQL("CREATE TABLE " + constraint + "\"DATA_DAY\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," +
                "\"TIME\" INTEGER NOT NULL ," +
                "\"SUMMARY\" TEXT," +
                "\"ICON\" TEXT," +
                "\"SUNRISE_TIME\" INTEGER NOT NULL ," +
                "\"SUNSET_TIME\" INTEGER NOT NULL ," +
                "\"MOON_PHASE\" REAL NOT NULL ," +
                "\"PRECIP_INTENSITY\" REAL NOT NULL ," +
                "\"PRECIP_PROBABILITY\" TEXT," +
                "\"PRECIP_TYPE\" TEXT," +
                "\"TEMPERATURE_MAX\" REAL NOT NULL ," +
                "\"TEMPERATURE_MIN\" REAL NOT NULL ," +
                "\"APPARENT_TEMPERATURE_MAX\" REAL NOT NULL ," +
                "\"DEW_POINT\" REAL NOT NULL ," +
                "\"HUMIDITY\" REAL NOT NULL ," +
                "\"PRESSURE\" REAL NOT NULL ," +
                "\"WIND_SPEED\" REAL NOT NULL ," +
                "\"WIND_BEARING\" REAL NOT NULL ," +
                "\"CLOUD_COVER\" REAL NOT NULL ," +
                "\"UV_INDEX\" REAL NOT NULL ," +
                "\"DAILY_ID\" INTEGER);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DATA_DAY\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DataDay entity) {
        // Clearing resets every parameter to NULL, which is how the skipped null fields below get
        // stored as NULL when the statement is reused for another entity.
        stmt.clearBindings();
        // With no id, _id is bound NULL, so AUTOINCREMENT assigns a fresh id that SQLite doesn't
        // reuse even after deletes.
        if (entity.id != null) {
            stmt.bindLong(1, entity.id);
        }
        // Primitive fields are bound unconditionally; an unset time is stored as 0.
        stmt.bindLong(2, entity.time);
        if (entity.summary != null) {
            stmt.bindString(3, entity.summary);
        }
        if (entity.icon != null) {
            stmt.bindString(4, entity.icon);
        }
        stmt.bindLong(5, entity.sunriseTime);
        stmt.bindLong(6, entity.sunsetTime);
        stmt.bindDouble(7, entity.moonPhase);
        stmt.bindDouble(8, entity.precipIntensity);
        if (entity.precipProbability != null) {
            stmt.bindString(9, entity.precipProbability);
        }
        if (entity.precipType != null) {
            stmt.bindString(10, entity.precipType);
        }
        stmt.bindDouble(11, entity.temperatureMax);
        stmt.bindDouble(12, entity.temperatureMin);
        stmt.bindDouble(13, entity.apparentTemperatureMax);
        stmt.bindDouble(14, entity.dewPoint);
        stmt.bindDouble(15, entity.humidity);
        stmt.bindDouble(16, entity.pressure);
        stmt.bindDouble(17, entity.windSpeed);
        stmt.bindDouble(18, entity.windBearing);
        stmt.bindDouble(19, entity.cloudCover);
        stmt.bindDouble(20, entity.uvIndex);
        // A day without a dailyId is stored with DAILY_ID NULL and so matches no _queryDaily_Data
        // call.
        if (entity.dailyId != null) {
            stmt.bindLong(21, entity.dailyId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DataDay entity) {
        // Adapts Android's SQLiteStatement to greenDAO's DatabaseStatement so both overloads share
        // the binding code above.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the _id column at offset, the first of this table's columns in the cursor
        // row.
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public DataDay readEntity(Cursor cursor, int offset) {
        DataDay entity = new DataDay();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, DataDay entity, int offset) {
        // For Long and String columns the isNull check keeps SQL NULL as null instead of reading
        // it as a value.
        entity.id = cursor.isNull(offset) ? null : cursor.getLong(offset);
        // NOT NULL columns are read without a check, since createTable forbids NULL there.
        entity.time = cursor.getLong(offset + 1);
        entity.summary = cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2);
        entity.icon = cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3);
        entity.sunriseTime = cursor.getLong(offset + 4);
        entity.sunsetTime = cursor.getLong(offset + 5);
        entity.moonPhase = cursor.getDouble(offset + 6);
        entity.precipIntensity = cursor.getDouble(offset + 7);
        entity.precipProbability = cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8);
        entity.precipType = cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9);
        entity.temperatureMax = cursor.getDouble(offset + 10);
        entity.temperatureMin = cursor.getDouble(offset + 11);
        entity.apparentTemperatureMax = cursor.getDouble(offset + 12);
        entity.dewPoint = cursor.getDouble(offset + 13);
        entity.humidity = cursor.getDouble(offset + 14);
        entity.pressure = cursor.getDouble(offset + 15);
        entity.windSpeed = cursor.getDouble(offset + 16);
        entity.windBearing = cursor.getDouble(offset + 17);
        entity.cloudCover = cursor.getDouble(offset + 18);
        entity.uvIndex = cursor.getDouble(offset + 19);
        // A null DAILY_ID stays null here, so the day reads back as unlinked rather than as
        // belonging to a Daily with id 0.
        entity.dailyId = cursor.isNull(offset + 20) ? null : cursor.getLong(offset + 20);
    }

    @Override
    protected final Long updateKeyAfterInsert(DataDay entity, long rowId) {
        // Writes the generated id onto the object so it now counts as stored: hasKey turns true,
        // and save updates instead of inserting.
        entity.id = rowId;
        return rowId;
    }

    @Override
    public Long getKey(DataDay entity) {
        // Returns null both for a null entity and for one not yet inserted.
        return entity != null ? entity.id : null;
    }

    @Override
    public boolean hasKey(DataDay entity) {
        return entity.id != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // True lets AbstractDao run UPDATE on these rows, matching each row by the _id that getKey
        // returns.
        return true;
    }

    /** The items of one Daily row (the to-many relation Daily.data). */
    public List<DataDay> _queryDaily_Data(Long dailyId) {
        // Loads every DataDay whose DAILY_ID equals dailyId, in whatever order SQLite returns
        // them, since no ordering is set; a Daily with no days gets an empty list.
        return queryBuilder().where(Properties.DailyId.eq(dailyId)).list();
    }
}
