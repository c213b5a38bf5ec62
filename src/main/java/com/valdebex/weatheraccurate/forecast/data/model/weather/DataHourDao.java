/*
 * Maps DataHour objects to rows of the DATA_HOUR table for greenDAO's AbstractDao. AbstractDao
 * calls bindValues to fill insert and update statements, readEntity to rebuild objects from cursor
 * rows, and updateKeyAfterInsert to record the generated id. Rows linked to an Hourly and cached
 * rows share this one table and differ only in which link columns are filled. The Properties
 * ordinals, the CREATE TABLE column list, the bind indexes and the cursor offsets all follow one
 * column order and must change together. _queryHourly_Data is the lookup by HOURLY_ID.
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
 * DAO for table "DATA_HOUR", in the form greenDAO generates.
 */
public class DataHourDao extends AbstractDao<DataHour, Long> {

    public static final String TABLENAME = "DATA_HOUR";

    /**
     * Column n in this order is read at offset + n and bound at index n + 1. For example,
     * TimeMachine (ordinal 17) binds at 18 and is read at offset + 17, and Formatter_address
     * (ordinal 18) binds at 19 and is read at offset + 18.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Time = new Property(1, long.class, "time", false, "TIME");
        public final static Property Summary = new Property(2, String.class, "summary", false, "SUMMARY");
        public final static Property Icon = new Property(3, String.class, "icon", false, "ICON");
        public final static Property PrecipIntensity = new Property(4, double.class, "precipIntensity", false, "PRECIP_INTENSITY");
        public final static Property PrecipProbability = new Property(5, String.class, "precipProbability", false, "PRECIP_PROBABILITY");
        public final static Property PrecipType = new Property(6, String.class, "precipType", false, "PRECIP_TYPE");
        public final static Property Temperature = new Property(7, double.class, "temperature", false, "TEMPERATURE");
        public final static Property ApparentTemperature = new Property(8, double.class, "apparentTemperature", false, "APPARENT_TEMPERATURE");
        public final static Property DewPoint = new Property(9, double.class, "dewPoint", false, "DEW_POINT");
        public final static Property Humidity = new Property(10, double.class, "humidity", false, "HUMIDITY");
        public final static Property Pressure = new Property(11, double.class, "pressure", false, "PRESSURE");
        public final static Property WindSpeed = new Property(12, double.class, "windSpeed", false, "WIND_SPEED");
        public final static Property WindBearing = new Property(13, double.class, "windBearing", false, "WIND_BEARING");
        public final static Property CloudCover = new Property(14, double.class, "cloudCover", false, "CLOUD_COVER");
        public final static Property UvIndex = new Property(15, double.class, "uvIndex", false, "UV_INDEX");
        public final static Property HourlyId = new Property(16, Long.class, "hourlyId", false, "HOURLY_ID");
        public final static Property TimeMachine = new Property(17, long.class, "timeMachine", false, "TIME_MACHINE");
        public final static Property Formatter_address = new Property(18, String.class, "formatter_address", false, "FORMATTER_ADDRESS");
    }

    public DataHourDao(DaoConfig config) {
        super(config);
    }

    /**
     * The session is only handed to AbstractDao; DataHour holds no session and loads nothing
     * lazily.
     */
    public DataHourDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true, the prefix makes a repeated create a no-op; otherwise it fails
        // if DATA_HOUR already exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // TIME_MACHINE is NOT NULL because its field is a primitive long, while HOURLY_ID and
        // FORMATTER_ADDRESS are nullable, so each kind of row can leave the other kind's nullable
        // link empty.
        db.execSQL("CREATE TABLE " + constraint + "\"DATA_HOUR\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," +
                "\"TIME\" INTEGER NOT NULL ," +
                "\"SUMMARY\" TEXT," +
                "\"ICON\" TEXT," +
                "\"PRECIP_INTENSITY\" REAL NOT NULL ," +
                "\"PRECIP_PROBABILITY\" TEXT," +
                "\"PRECIP_TYPE\" TEXT," +
                "\"TEMPERATURE\" REAL NOT NULL ," +
                "\"APPARENT_TEMPERATURE\" REAL NOT NULL ," +
                "\"DEW_POINT\" REAL NOT NULL ," +
                "\"HUMIDITY\" REAL NOT NULL ," +
                "\"PRESSURE\" REAL NOT NULL ," +
                "\"WIND_SPEED\" REAL NOT NULL ," +
                "\"WIND_BEARING\" REAL NOT NULL ," +
                "\"CLOUD_COVER\" REAL NOT NULL ," +
                "\"UV_INDEX\" REAL NOT NULL ," +
                "\"HOURLY_ID\" INTEGER," +
                "\"TIME_MACHINE\" INTEGER NOT NULL ," +
                "\"FORMATTER_ADDRESS\" TEXT);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DATA_HOUR\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DataHour entity) {
        // Clears all parameters to NULL first, so a null field skipped below doesn't keep the
        // previous entity's value on this reused statement.
        stmt.clearBindings();
        // Without an id, _id is bound NULL and SQLite's AUTOINCREMENT assigns a new one.
        if (entity.id != null) {
            stmt.bindLong(1, entity.id);
        }
        stmt.bindLong(2, entity.time);
        if (entity.summary != null) {
            stmt.bindString(3, entity.summary);
        }
        if (entity.icon != null) {
            stmt.bindString(4, entity.icon);
        }
        stmt.bindDouble(5, entity.precipIntensity);
        if (entity.precipProbability != null) {
            stmt.bindString(6, entity.precipProbability);
        }
        if (entity.precipType != null) {
            stmt.bindString(7, entity.precipType);
        }
        stmt.bindDouble(8, entity.temperature);
        stmt.bindDouble(9, entity.apparentTemperature);
        stmt.bindDouble(10, entity.dewPoint);
        stmt.bindDouble(11, entity.humidity);
        stmt.bindDouble(12, entity.pressure);
        stmt.bindDouble(13, entity.windSpeed);
        stmt.bindDouble(14, entity.windBearing);
        stmt.bindDouble(15, entity.cloudCover);
        stmt.bindDouble(16, entity.uvIndex);
        // Null on a cached row, leaving HOURLY_ID NULL so _queryHourly_Data can't match it.
        if (entity.hourlyId != null) {
            stmt.bindLong(17, entity.hourlyId);
        }
        // Always bound; a forecast row that never set it stores 0.
        stmt.bindLong(18, entity.timeMachine);
        if (entity.formatter_address != null) {
            stmt.bindString(19, entity.formatter_address);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DataHour entity) {
        // Wraps the Android statement so both overloads share one binding routine.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads _id at the given offset, the first of this table's columns in the cursor row.
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public DataHour readEntity(Cursor cursor, int offset) {
        DataHour entity = new DataHour();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, DataHour entity, int offset) {
        // Long and String columns pass through isNull so SQL NULL stays null; otherwise HOURLY_ID
        // NULL could read back as a number and look like a link.
        entity.id = cursor.isNull(offset) ? null : cursor.getLong(offset);
        // NOT NULL columns are read directly, as createTable guarantees a value.
        entity.time = cursor.getLong(offset + 1);
        entity.summary = cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2);
        entity.icon = cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3);
        entity.precipIntensity = cursor.getDouble(offset + 4);
        entity.precipProbability = cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5);
        entity.precipType = cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6);
        entity.temperature = cursor.getDouble(offset + 7);
        entity.apparentTemperature = cursor.getDouble(offset + 8);
        entity.dewPoint = cursor.getDouble(offset + 9);
        entity.humidity = cursor.getDouble(offset + 10);
        entity.pressure = cursor.getDouble(offset + 11);
        entity.windSpeed = cursor.getDouble(offset + 12);
        entity.windBearing = cursor.getDouble(offset + 13);
        entity.cloudCover = cursor.getDouble(offset + 14);
        entity.uvIndex = cursor.getDouble(offset + 15);
        entity.hourlyId = cursor.isNull(offset + 16) ? null : cursor.getLong(offset + 16);
        // Read without a null check because TIME_MACHINE is NOT NULL; forecast rows come back with
        // 0.
        entity.timeMachine = cursor.getLong(offset + 17);
        entity.formatter_address = cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18);
    }

    @Override
    protected final Long updateKeyAfterInsert(DataHour entity, long rowId) {
        // Copies the new row id onto the object so hasKey is true afterwards and a later save
        // updates this row.
        entity.id = rowId;
        return rowId;
    }

    @Override
    public Long getKey(DataHour entity) {
        // Null for a null entity as well as for one not yet inserted.
        return entity != null ? entity.id : null;
    }

    @Override
    public boolean hasKey(DataHour entity) {
        return entity.id != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Allows AbstractDao to issue UPDATEs, matched by the _id key.
        return true;
    }

    /** The items of one Hourly row (the to-many relation Hourly.data). */
    public List<DataHour> _queryHourly_Data(Long hourlyId) {
        // Returns every row whose HOURLY_ID equals hourlyId, with no ordering set. A row with
        // HOURLY_ID NULL never satisfies the SQL equality, and an Hourly without items gets an
        // empty list.
        return queryBuilder().where(Properties.HourlyId.eq(hourlyId)).list();
    }
}
