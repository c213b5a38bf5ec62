/*
 * Maps Weather objects to the WEATHER table, twelve columns in the order of the Properties
 * ordinals. Writing goes through bindValues, where the bind index is ordinal + 1, and reading
 * through readEntity, where the cursor position is offset + ordinal, so a column added or moved
 * must change Properties, createTable, bindValues and readEntity together. Only the four join ids
 * are stored for the forecast parts; the parts live in their own tables and are loaded later by
 * Weather's getters, which can query only after attachEntity has handed the entity this DAO's
 * DaoSession.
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

/**
 * DAO for table "WEATHER", in the form greenDAO generates.
 */
public class WeatherDao extends AbstractDao<Weather, Long> {

    public static final String TABLENAME = "WEATHER";

    /**
     * The ordinal is both the read offset and the bind index minus one: UpdatedTime, ordinal 10,
     * is bound at index 11 and read at offset + 10.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Latitude = new Property(1, String.class, "latitude", false, "LATITUDE");
        public final static Property Longitude = new Property(2, String.class, "longitude", false, "LONGITUDE");
        public final static Property Timezone = new Property(3, String.class, "timezone", false, "TIMEZONE");
        public final static Property Offset = new Property(4, String.class, "offset", false, "OFFSET");
        public final static Property CurrentlyId = new Property(5, Long.class, "currentlyId", false, "CURRENTLY_ID");
        public final static Property HourlyId = new Property(6, Long.class, "hourlyId", false, "HOURLY_ID");
        public final static Property DailyId = new Property(7, Long.class, "dailyId", false, "DAILY_ID");
        public final static Property QualityId = new Property(8, Long.class, "qualityId", false, "QUALITY_ID");
        public final static Property AddressFormatted = new Property(9, String.class, "addressFormatted", false, "ADDRESS_FORMATTED");
        public final static Property UpdatedTime = new Property(10, long.class, "updatedTime", false, "UPDATED_TIME");
        public final static Property Url_wallpaper = new Property(11, String.class, "url_wallpaper", false, "URL_WALLPAPER");
    }

    /**
     * Stays null when the DAO is built with the config alone; entities then get a null session and
     * their relation getters return the fields as they are.
     */
    private DaoSession daoSession;

    public WeatherDao(DaoConfig config) {
        super(config);
    }

    public WeatherDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // UPDATED_TIME is the only NOT NULL column besides the key, matching the primitive
        // updatedTime; every other column accepts the NULL that bindValues leaves for a null
        // field.
        db.execSQL("CREATE TABLE " + constraint + "\"WEATHER\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," +
                "\"LATITUDE\" TEXT," +
                "\"LONGITUDE\" TEXT," +
                "\"TIMEZONE\" TEXT," +
                "\"OFFSET\" TEXT," +
                "\"CURRENTLY_ID\" INTEGER," +
                "\"HOURLY_ID\" INTEGER," +
                "\"DAILY_ID\" INTEGER," +
                "\"QUALITY_ID\" INTEGER," +
                "\"ADDRESS_FORMATTED\" TEXT," +
                "\"UPDATED_TIME\" INTEGER NOT NULL ," +
                "\"URL_WALLPAPER\" TEXT);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"WEATHER\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Weather entity) {
        // Resets all twelve parameters to NULL, so each skipped null field is stored as NULL and
        // no value carries over from the previous row bound on this statement.
        stmt.clearBindings();
        if (entity.id != null) {
            stmt.bindLong(1, entity.id);
        }
        if (entity.latitude != null) {
            stmt.bindString(2, entity.latitude);
        }
        if (entity.longitude != null) {
            stmt.bindString(3, entity.longitude);
        }
        if (entity.timezone != null) {
            stmt.bindString(4, entity.timezone);
        }
        if (entity.offset != null) {
            stmt.bindString(5, entity.offset);
        }
        if (entity.currentlyId != null) {
            stmt.bindLong(6, entity.currentlyId);
        }
        if (entity.hourlyId != null) {
            stmt.bindLong(7, entity.hourlyId);
        }
        if (entity.dailyId != null) {
            stmt.bindLong(8, entity.dailyId);
        }
        if (entity.qualityId != null) {
            stmt.bindLong(9, entity.qualityId);
        }
        if (entity.addressFormatted != null) {
            stmt.bindString(10, entity.addressFormatted);
        }
        // Bound unconditionally, as a long cannot be null; a Weather never given a time stores 0.
        stmt.bindLong(11, entity.updatedTime);
        if (entity.url_wallpaper != null) {
            stmt.bindString(12, entity.url_wallpaper);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Weather entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    protected final void attachEntity(Weather entity) {
        super.attachEntity(entity);
        // Gives each Weather loaded or inserted through this DAO the session that getCurrently,
        // getHourly and getDaily need to query.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public Weather readEntity(Cursor cursor, int offset) {
        Weather entity = new Weather();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Weather entity, int offset) {
        // A NULL join id reads back as null, which makes the matching Weather getter skip loading
        // and return its field.
        entity.id = cursor.isNull(offset) ? null : cursor.getLong(offset);
        entity.latitude = cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
        entity.longitude = cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2);
        entity.timezone = cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3);
        entity.offset = cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4);
        entity.currentlyId = cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5);
        entity.hourlyId = cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6);
        entity.dailyId = cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7);
        entity.qualityId = cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8);
        entity.addressFormatted = cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9);
        // No null check: the column is NOT NULL and the field is a primitive.
        entity.updatedTime = cursor.getLong(offset + 10);
        entity.url_wallpaper = cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11);
    }

    @Override
    protected final Long updateKeyAfterInsert(Weather entity, long rowId) {
        // The AUTOINCREMENT row id becomes Weather.id, so a later update of the same object
        // targets this row.
        entity.id = rowId;
        return rowId;
    }

    @Override
    public Long getKey(Weather entity) {
        return entity != null ? entity.id : null;
    }

    @Override
    public boolean hasKey(Weather entity) {
        return entity.id != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
