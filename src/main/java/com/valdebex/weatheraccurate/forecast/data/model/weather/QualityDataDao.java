/*
 * Maps QualityData objects to the QUALITY_DATA table. Its key is not autoincremented:
 * QualityData.setQualityId copies the Quality id into id, so a row is stored under the same key as
 * its Quality and can be loaded by that key. Properties, createTable, bindValues and readEntity
 * keep one column order, each Property ordinal being the cursor offset and, plus one, the bind
 * index.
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
 * DAO for table "QUALITY_DATA", in the form greenDAO generates.
 */
public class QualityDataDao extends AbstractDao<QualityData, Long> {

    public static final String TABLENAME = "QUALITY_DATA";

    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Aqi = new Property(1, int.class, "aqi", false, "AQI");
        public final static Property QualityId = new Property(2, Long.class, "qualityId", false, "QUALITY_ID");
    }

    public QualityDataDao(DaoConfig config) {
        super(config);
    }

    public QualityDataDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // _id is a plain INTEGER PRIMARY KEY, so a supplied id is kept as the row key and only a
        // null id makes SQLite pick one; AQI is NOT NULL to match the primitive int field.
        db.execSQL("CREATE TABLE " + constraint + "\"QUALITY_DATA\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," +
                "\"AQI\" INTEGER NOT NULL ," +
                "\"QUALITY_ID\" INTEGER);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"QUALITY_DATA\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, QualityData entity) {
        stmt.clearBindings();
        if (entity.id != null) {
            stmt.bindLong(1, entity.id);
        }
        // Bound unconditionally: aqi is an int, so a fresh QualityData stores 0 rather than NULL.
        stmt.bindLong(2, entity.aqi);
        if (entity.qualityId != null) {
            stmt.bindLong(3, entity.qualityId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, QualityData entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public QualityData readEntity(Cursor cursor, int offset) {
        QualityData entity = new QualityData();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, QualityData entity, int offset) {
        entity.id = cursor.isNull(offset) ? null : cursor.getLong(offset);
        // Read without a null check, matching the NOT NULL column.
        entity.aqi = cursor.getInt(offset + 1);
        entity.qualityId = cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2);
    }

    @Override
    protected final Long updateKeyAfterInsert(QualityData entity, long rowId) {
        // For an INTEGER PRIMARY KEY the row id is the key itself, so an entity inserted with id 7
        // gets 7 back; only an entity inserted with a null id receives a new value here.
        entity.id = rowId;
        return rowId;
    }

    @Override
    public Long getKey(QualityData entity) {
        return entity != null ? entity.id : null;
    }

    @Override
    public boolean hasKey(QualityData entity) {
        return entity.id != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
