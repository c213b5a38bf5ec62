/*
 * Translates Address objects to and from rows of the ADDRESS table. Properties fixes the column
 * order, createTable and dropTable manage the table, bindValues writes an entity into statement
 * slots and readEntity reads a cursor row back in the same order. After an insert the row id
 * becomes the entity's id, and each entity it attaches gets the session so its weather link can
 * load.
 */
package com.valdebex.weatheraccurate.forecast.data.model.address;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "ADDRESS", in the form greenDAO generates.
 */
public class AddressDao extends AbstractDao<Address, Long> {

    /**
     * The SQL strings below hard-code the same name, so changing this constant alone does not
     * rename the table.
     */
    public static final String TABLENAME = "ADDRESS";

    /**
     * Ordinals 0 to 5 must match the column order in createTable, the bind slots (ordinal plus
     * one) and the cursor offsets in readEntity.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Formatted_address = new Property(1, String.class, "formatted_address", false, "FORMATTED_ADDRESS");
        public final static Property IsCurrentAddress = new Property(2, boolean.class, "isCurrentAddress", false, "IS_CURRENT_ADDRESS");
        public final static Property Latitude = new Property(3, double.class, "latitude", false, "LATITUDE");
        public final static Property Longitude = new Property(4, double.class, "longitude", false, "LONGITUDE");
        public final static Property WeatherId = new Property(5, Long.class, "weatherId", false, "WEATHER_ID");
    }

    /**
     * Null when built with the config-only constructor; attachEntity then hands entities a null
     * session.
     */
    private DaoSession daoSession;

    public AddressDao(DaoConfig config) {
        super(config);
    }

    public AddressDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // _id is INTEGER PRIMARY KEY without AUTOINCREMENT, so an insert with a null id gets a row
        // id chosen by SQLite, and ids of deleted rows may be reused.
        db.execSQL("CREATE TABLE " + constraint + "\"ADDRESS\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," +
                "\"FORMATTED_ADDRESS\" TEXT," +
                "\"IS_CURRENT_ADDRESS\" INTEGER NOT NULL ," +
                "\"LATITUDE\" REAL NOT NULL ," +
                "\"LONGITUDE\" REAL NOT NULL ," +
                "\"WEATHER_ID\" INTEGER);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ADDRESS\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Address entity) {
        // The statement is reused, so bindings are cleared first; a skipped null field is then
        // written as NULL, not as the previous entity's value.
        stmt.clearBindings();
        if (entity.id != null) {
            stmt.bindLong(1, entity.id);
        }
        if (entity.formatted_address != null) {
            stmt.bindString(2, entity.formatted_address);
        }
        // Stored as 1 or 0; readEntity treats any nonzero value as true.
        stmt.bindLong(3, entity.isCurrentAddress ? 1L : 0L);
        stmt.bindDouble(4, entity.latitude);
        stmt.bindDouble(5, entity.longitude);
        if (entity.weatherId != null) {
            stmt.bindLong(6, entity.weatherId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Address entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    protected final void attachEntity(Address entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // A NULL _id reads as a null key instead of 0.
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public Address readEntity(Cursor cursor, int offset) {
        Address entity = new Address();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Address entity, int offset) {
        entity.id = cursor.isNull(offset) ? null : cursor.getLong(offset);
        entity.formatted_address = cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
        entity.isCurrentAddress = cursor.getShort(offset + 2) != 0;
        entity.latitude = cursor.getDouble(offset + 3);
        entity.longitude = cursor.getDouble(offset + 4);
        entity.weatherId = cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5);
    }

    @Override
    protected final Long updateKeyAfterInsert(Address entity, long rowId) {
        // Copies SQLite's row id back, so an Address inserted with a null id carries its new key
        // afterwards.
        entity.id = rowId;
        return rowId;
    }

    @Override
    public Long getKey(Address entity) {
        return entity != null ? entity.id : null;
    }

    @Override
    public boolean hasKey(Address entity) {
        // Expects a non-null entity, unlike getKey.
        return entity.id != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
