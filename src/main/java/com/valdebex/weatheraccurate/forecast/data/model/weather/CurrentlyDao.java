/*
 * Maps Currently objects to the CURRENTLY table. Properties lists seventeen columns with ordinals
 * 0 to 16. createTable declares them in that order, bindValues fills statement slots 1 to 17, and
 * readEntity reads cursor offsets offset+0 to offset+16, so all four must change together. An
 * insert hands the row id back to the entity. Unlike AddressDao, it attaches no session, since
 * Currently has no relation fields.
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
 * DAO for table "CURRENTLY", in the form greenDAO generates.
 */
public class CurrentlyDao extends AbstractDao<Currently, Long> {

    /**
     * The SQL strings below hard-code the same name, so changing this constant alone does not
     * rename the table.
     */
    public static final String TABLENAME = "CURRENTLY";

    /**
     * Ordinal n is column n in createTable, bind slot n+1 and cursor offset offset+n; for example
     * Humidity is ordinal 7, bound at slot 8 and read at offset+7.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Time = new Property(1, long.class, "time", false, "TIME");
        public final static Property Summary = new Property(2, String.class, "summary", false, "SUMMARY");
        public final static Property Icon = new Property(3, String.class, "icon", false, "ICON");
        public final static Property Temperature = new Property(4, double.class, "temperature", false, "TEMPERATURE");
        public final static Property ApparentTemperature = new Property(5, double.class, "apparentTemperature", false, "APPARENT_TEMPERATURE");
        public final static Property DewPoint = new Property(6, double.class, "dewPoint", false, "DEW_POINT");
        public final static Property Humidity = new Property(7, double.class, "humidity", false, "HUMIDITY");
        public final static Property Pressure = new Property(8, double.class, "pressure", false, "PRESSURE");
        public final static Property WindSpeed = new Property(9, double.class, "windSpeed", false, "WIND_SPEED");
        public final static Property WindBearing = new Property(10, double.class, "windBearing", false, "WIND_BEARING");
        public final static Property CloudCover = new Property(11, double.class, "cloudCover", false, "CLOUD_COVER");
        public final static Property UvIndex = new Property(12, double.class, "uvIndex", false, "UV_INDEX");
        public final static Property Visibility = new Property(13, double.class, "visibility", false, "VISIBILITY");
        public final static Property PrecipIntensity = new Property(14, double.class, "precipIntensity", false, "PRECIP_INTENSITY");
        public final static Property PrecipProbability = new Property(15, String.class, "precipProbability", false, "PRECIP_PROBABILITY");
        public final static Property PrecipType = new Property(16, String.class, "precipType", false, "PRECIP_TYPE");
    }

    /**
     * Config-only constructor: the DAO keeps no session, and this entity needs none.
     */
    public CurrentlyDao(DaoConfig config) {
        super(config);
    }

    public CurrentlyDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // AUTOINCREMENT keeps ids growing past deleted rows. Primitive fields get NOT NULL columns
        // and object fields get nullable TEXT columns, matching the null checks in bindValues and
        // readEntity.
        db.execSQL("CREATE TABLE " + constraint + "\"CURRENTLY\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," +
                "\"TIME\" INTEGER NOT NULL ," +
                "\"SUMMARY\" TEXT," +
                "\"ICON\" TEXT," +
                "\"TEMPERATURE\" REAL NOT NULL ," +
                "\"APPARENT_TEMPERATURE\" REAL NOT NULL ," +
                "\"DEW_POINT\" REAL NOT NULL ," +
                "\"HUMIDITY\" REAL NOT NULL ," +
                "\"PRESSURE\" REAL NOT NULL ," +
                "\"WIND_SPEED\" REAL NOT NULL ," +
                "\"WIND_BEARING\" REAL NOT NULL ," +
                "\"CLOUD_COVER\" REAL NOT NULL ," +
                "\"UV_INDEX\" REAL NOT NULL ," +
                "\"VISIBILITY\" REAL NOT NULL ," +
                "\"PRECIP_INTENSITY\" REAL NOT NULL ," +
                "\"PRECIP_PROBABILITY\" TEXT," +
                "\"PRECIP_TYPE\" TEXT);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CURRENTLY\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Currently entity) {
        // The statement is reused, so bindings are cleared first; a null string field is then
        // skipped and written as NULL instead of the previous entity's value.
        stmt.clearBindings();
        // A null id leaves slot 1 unbound, which SQLite takes as NULL and replaces with a new row
        // id on insert.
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
        stmt.bindDouble(5, entity.temperature);
        stmt.bindDouble(6, entity.apparentTemperature);
        stmt.bindDouble(7, entity.dewPoint);
        stmt.bindDouble(8, entity.humidity);
        stmt.bindDouble(9, entity.pressure);
        stmt.bindDouble(10, entity.windSpeed);
        stmt.bindDouble(11, entity.windBearing);
        stmt.bindDouble(12, entity.cloudCover);
        stmt.bindDouble(13, entity.uvIndex);
        stmt.bindDouble(14, entity.visibility);
        stmt.bindDouble(15, entity.precipIntensity);
        if (entity.precipProbability != null) {
            stmt.bindString(16, entity.precipProbability);
        }
        if (entity.precipType != null) {
            stmt.bindString(17, entity.precipType);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Currently entity) {
        // Wraps the Android statement so both overloads share one binding routine.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // A NULL key reads as null, not 0.
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public Currently readEntity(Cursor cursor, int offset) {
        Currently entity = new Currently();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Currently entity, int offset) {
        // Only the nullable columns are checked with isNull first; the NOT NULL columns are read
        // directly with getLong or getDouble.
        entity.id = cursor.isNull(offset) ? null : cursor.getLong(offset);
        entity.time = cursor.getLong(offset + 1);
        entity.summary = cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2);
        entity.icon = cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3);
        entity.temperature = cursor.getDouble(offset + 4);
        entity.apparentTemperature = cursor.getDouble(offset + 5);
        entity.dewPoint = cursor.getDouble(offset + 6);
        entity.humidity = cursor.getDouble(offset + 7);
        entity.pressure = cursor.getDouble(offset + 8);
        entity.windSpeed = cursor.getDouble(offset + 9);
        entity.windBearing = cursor.getDouble(offset + 10);
        entity.cloudCover = cursor.getDouble(offset + 11);
        entity.uvIndex = cursor.getDouble(offset + 12);
        entity.visibility = cursor.getDouble(offset + 13);
        entity.precipIntensity = cursor.getDouble(offset + 14);
        // Offsets 15 and 16 are the text fields; the isNull check keeps a stored NULL as a null
        // field.
        entity.precipProbability = cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15);
        entity.precipType = cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16);
    }

    @Override
    protected final Long updateKeyAfterInsert(Currently entity, long rowId) {
        // Sets the id the database assigned, so the same object can later be updated or deleted by
        // key.
        entity.id = rowId;
        return rowId;
    }

    @Override
    public Long getKey(Currently entity) {
        // Accepts a null entity and then returns a null key.
        return entity != null ? entity.id : null;
    }

    @Override
    public boolean hasKey(Currently entity) {
        // True once the entity has an id, from an insert or a load.
        return entity.id != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Lets loaded or inserted entities be updated in place by key.
        return true;
    }
}
