/*
 * Maps Hourly objects to the HOURLY table and back through greenDAO's AbstractDao. Each Properties
 * ordinal is both the column's cursor position after offset and, plus one, its bind index, so
 * createTable, bindValues and readEntity must keep the same column order. The two-argument
 * constructor keeps the DaoSession so attachEntity can hand it to each managed Hourly, which lets
 * Hourly.getData load its DataHour rows. Built with the config alone, the DAO hands entities a
 * null session and getData loads nothing.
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
 * DAO for table "HOURLY", in the form greenDAO generates.
 */
public class HourlyDao extends AbstractDao<Hourly, Long> {

    public static final String TABLENAME = "HOURLY";

    /**
     * Ordinals follow the CREATE TABLE order: Summary is 1, so it is bound at index 2 and read at
     * offset + 1.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Summary = new Property(1, String.class, "summary", false, "SUMMARY");
        public final static Property Icon = new Property(2, String.class, "icon", false, "ICON");
    }

    private DaoSession daoSession;

    public HourlyDao(DaoConfig config) {
        super(config);
    }

    public HourlyDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"HOURLY\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," +
                "\"SUMMARY\" TEXT," +
                "\"ICON\" TEXT);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HOURLY\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Hourly entity) {
        // clearBindings resets every parameter to NULL, so a null field is stored as NULL instead
        // of keeping a value from the statement's previous use; with a null id, SQLite picks the
        // next key through AUTOINCREMENT.
        stmt.clearBindings();
        if (entity.id != null) {
            stmt.bindLong(1, entity.id);
        }
        if (entity.summary != null) {
            stmt.bindString(2, entity.summary);
        }
        if (entity.icon != null) {
            stmt.bindString(3, entity.icon);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Hourly entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    protected final void attachEntity(Hourly entity) {
        super.attachEntity(entity);
        // Gives each Hourly loaded or inserted through this DAO the session that getData needs to
        // reach DataHourDao for its items.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public Hourly readEntity(Cursor cursor, int offset) {
        Hourly entity = new Hourly();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Hourly entity, int offset) {
        entity.id = cursor.isNull(offset) ? null : cursor.getLong(offset);
        entity.summary = cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
        entity.icon = cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2);
    }

    @Override
    protected final Long updateKeyAfterInsert(Hourly entity, long rowId) {
        // Writes the generated row id back, so an Hourly inserted with a null id carries the key
        // that Weather.hourlyId and the DataHour rows' hourlyId join on.
        entity.id = rowId;
        return rowId;
    }

    @Override
    public Long getKey(Hourly entity) {
        return entity != null ? entity.id : null;
    }

    @Override
    public boolean hasKey(Hourly entity) {
        return entity.id != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
