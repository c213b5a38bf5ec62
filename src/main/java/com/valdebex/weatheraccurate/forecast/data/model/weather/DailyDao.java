/*
 * Maps Daily objects to rows of the DAILY table and back for greenDAO's AbstractDao, which calls
 * these hooks. bindValues fills an insert or update statement, readEntity and readKey turn a
 * cursor row into an object, and updateKeyAfterInsert writes the generated row id back.
 * attachEntity gives each attached Daily this DAO's session, and that session is what lets
 * Daily.getData lazily query its DATA_DAY rows. A DailyDao built with the one-argument constructor
 * leaves the session null, so its entities never load their items.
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
 * DAO for table "DAILY", in the form greenDAO generates.
 */
public class DailyDao extends AbstractDao<Daily, Long> {

    public static final String TABLENAME = "DAILY";

    /**
     * Column descriptors: each ordinal is the cursor column relative to offset, and binding uses
     * ordinal plus one. For example, Summary (ordinal 1) binds at index 2 and is read at offset +
     * 1.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Summary = new Property(1, String.class, "summary", false, "SUMMARY");
        public final static Property Icon = new Property(2, String.class, "icon", false, "ICON");
    }

    /**
     * Set only by the two-argument constructor and handed to every entity in attachEntity.
     */
    private DaoSession daoSession;

    public DailyDao(DaoConfig config) {
        super(config);
    }

    public DailyDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement starts CREATE TABLE IF NOT EXISTS, so running it on
        // a database that already has DAILY does nothing instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"DAILY\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," +
                "\"SUMMARY\" TEXT," +
                "\"ICON\" TEXT);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DAILY\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Daily entity) {
        // The compiled statement can be reused, so clearing first makes a null field below end up
        // as SQL NULL rather than the value bound for the previous entity.
        stmt.clearBindings();
        // A null id leaves _id unbound, so SQLite's AUTOINCREMENT picks the next id on insert.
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
    protected final void bindValues(SQLiteStatement stmt, Daily entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    protected final void attachEntity(Daily entity) {
        super.attachEntity(entity);
        // Must run after super so the entity is registered before it gets the session that its
        // getData relies on.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public Daily readEntity(Cursor cursor, int offset) {
        Daily entity = new Daily();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Daily entity, int offset) {
        // The isNull checks keep SQL NULL as null in these object fields instead of turning it
        // into a number or text.
        entity.id = cursor.isNull(offset) ? null : cursor.getLong(offset);
        entity.summary = cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
        entity.icon = cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2);
    }

    @Override
    protected final Long updateKeyAfterInsert(Daily entity, long rowId) {
        // Stores the new row id on the object, so hasKey is true afterwards and a later save
        // updates the same row.
        entity.id = rowId;
        return rowId;
    }

    @Override
    public Long getKey(Daily entity) {
        // Null both for a null entity and for one not yet inserted.
        return entity != null ? entity.id : null;
    }

    @Override
    public boolean hasKey(Daily entity) {
        return entity.id != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
