/*
 * Maps Quality objects to the QUALITY table, which holds only the id and status; the data field of
 * Quality is @Transient and has no column here. Column order in Properties, createTable,
 * bindValues and readEntity must match, each Property ordinal being its cursor offset and, plus
 * one, its bind index. Unlike the Hourly and Weather DAOs, it keeps no DaoSession and does not
 * override attachEntity, as Quality holds no session field.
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
 * DAO for table "QUALITY", in the form greenDAO generates.
 */
public class QualityDao extends AbstractDao<Quality, Long> {

    public static final String TABLENAME = "QUALITY";

    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Status = new Property(1, String.class, "status", false, "STATUS");
    }

    public QualityDao(DaoConfig config) {
        super(config);
    }

    public QualityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // AUTOINCREMENT keeps SQLite from reusing the ids of deleted rows, and a row inserted with
        // a null id gets the next one.
        db.execSQL("CREATE TABLE " + constraint + "\"QUALITY\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," +
                "\"STATUS\" TEXT);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"QUALITY\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Quality entity) {
        // Cleared first so a null status is stored as NULL rather than a value left bound from the
        // previous row.
        stmt.clearBindings();
        if (entity.id != null) {
            stmt.bindLong(1, entity.id);
        }
        if (entity.status != null) {
            stmt.bindString(2, entity.status);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Quality entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public Quality readEntity(Cursor cursor, int offset) {
        Quality entity = new Quality();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Quality entity, int offset) {
        entity.id = cursor.isNull(offset) ? null : cursor.getLong(offset);
        entity.status = cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
    }

    @Override
    protected final Long updateKeyAfterInsert(Quality entity, long rowId) {
        // The new row id is set on the Quality; it is the value a Weather joins on through
        // qualityId.
        entity.id = rowId;
        return rowId;
    }

    @Override
    public Long getKey(Quality entity) {
        return entity != null ? entity.id : null;
    }

    @Override
    public boolean hasKey(Quality entity) {
        return entity.id != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
