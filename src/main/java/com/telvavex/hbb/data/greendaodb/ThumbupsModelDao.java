/*
 * Maps ThumbupsModel to the THUMBUPS_MODEL SQLite table through greenDAO's AbstractDao, keyed by
 * the Long _id column. createTable and dropTable manage the schema. The two bindValues overloads
 * write an entity into a prepared statement by column position, and readEntity reads one back from
 * a cursor at a given offset. The Properties order, the CREATE TABLE column order, the 1-based
 * bind indices and the 0-based cursor offsets must therefore all agree. After an insert,
 * updateKeyAfterInsert copies the generated row id into the entity.
 */
package com.telvavex.hbb.data.greendaodb;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "THUMBUPS_MODEL".
*/
public class ThumbupsModelDao extends AbstractDao<ThumbupsModel, Long> {

    public static final String TABLENAME = "THUMBUPS_MODEL";

    /**
     * Properties of entity ThumbupsModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 5 are the cursor offsets readEntity uses, and each plus one is the bind
         * index. Only the id is the primary key, and it is mapped to the _id column.
         */
        public final static Property Thumbups_model_db_id = new Property(0, Long.class, "thumbups_model_db_id", true, "_id");
        public final static Property Moment_id = new Property(1, String.class, "moment_id", false, "MOMENT_ID");
        public final static Property User_id = new Property(2, String.class, "user_id", false, "USER_ID");
        public final static Property User_display_name = new Property(3, String.class, "user_display_name", false, "USER_DISPLAY_NAME");
        public final static Property User_avatar = new Property(4, String.class, "user_avatar", false, "USER_AVATAR");
        /**
         * long.class matches the NOT NULL CREATED_AT column; a primitive can never be null, so it
         * is always bound.
         */
        public final static Property Created_at = new Property(5, long.class, "created_at", false, "CREATED_AT");
    }


    public ThumbupsModelDao(DaoConfig config) {
        super(config);
    }
    
    public ThumbupsModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement does nothing when the table already exists instead
        // of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"THUMBUPS_MODEL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT," + // 0: thumbups_model_db_id
                "\"MOMENT_ID\" TEXT," + // 1: moment_id
                "\"USER_ID\" TEXT," + // 2: user_id
                "\"USER_DISPLAY_NAME\" TEXT," + // 3: user_display_name
                "\"USER_AVATAR\" TEXT," + // 4: user_avatar
                "\"CREATED_AT\" INTEGER NOT NULL );"); // 5: created_at
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"THUMBUPS_MODEL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ThumbupsModel entity) {
        // The statement may be reused, and a null field skips its bind, so clearing first stops
        // the previous entity's value from staying in that slot; cleared slots are written as
        // NULL.
        stmt.clearBindings();
 
        Long thumbups_model_db_id = entity.getThumbups_model_db_id();
        // A null id leaves slot 1 as NULL, so SQLite's AUTOINCREMENT chooses the key on insert.
        if (thumbups_model_db_id != null) {
            stmt.bindLong(1, thumbups_model_db_id);
        }
 
        String moment_id = entity.getMoment_id();
        if (moment_id != null) {
            stmt.bindString(2, moment_id);
        }
 
        String user_id = entity.getUser_id();
        if (user_id != null) {
            stmt.bindString(3, user_id);
        }
 
        String user_display_name = entity.getUser_display_name();
        if (user_display_name != null) {
            stmt.bindString(4, user_display_name);
        }
 
        String user_avatar = entity.getUser_avatar();
        if (user_avatar != null) {
            stmt.bindString(5, user_avatar);
        }
        // created_at is always bound; an entity whose value was never set writes 0.
        stmt.bindLong(6, entity.getCreated_at());
    }

    /**
     * Same bindings as the DatabaseStatement overload, for the Android SQLiteStatement; both must
     * change together when a column is added.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ThumbupsModel entity) {
        stmt.clearBindings();
 
        Long thumbups_model_db_id = entity.getThumbups_model_db_id();
        if (thumbups_model_db_id != null) {
            stmt.bindLong(1, thumbups_model_db_id);
        }
 
        String moment_id = entity.getMoment_id();
        if (moment_id != null) {
            stmt.bindString(2, moment_id);
        }
 
        String user_id = entity.getUser_id();
        if (user_id != null) {
            stmt.bindString(3, user_id);
        }
 
        String user_display_name = entity.getUser_display_name();
        if (user_display_name != null) {
            stmt.bindString(4, user_display_name);
        }
 
        String user_avatar = entity.getUser_avatar();
        if (user_avatar != null) {
            stmt.bindString(5, user_avatar);
        }
        stmt.bindLong(6, entity.getCreated_at());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the entity's first column, at offset + 0; the offset lets the entity's
        // columns start partway through a row.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public ThumbupsModel readEntity(Cursor cursor, int offset) {
        ThumbupsModel entity = new ThumbupsModel();
        readEntity(cursor, entity, offset);
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ThumbupsModel entity, int offset) {
        entity.setThumbups_model_db_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMoment_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUser_id(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUser_display_name(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setUser_avatar(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        // No isNull check here, because the column is declared NOT NULL.
        entity.setCreated_at(cursor.getLong(offset + 5));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(ThumbupsModel entity, long rowId) {
        // Stores the id SQLite assigned so later updates and deletes can find the row by key; for
        // example, the first insert into an empty table gives rowId 1.
        entity.setThumbups_model_db_id(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(ThumbupsModel entity) {
        // Returns null for a null entity, whereas hasKey needs a non-null entity.
        if(entity != null) {
            return entity.getThumbups_model_db_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ThumbupsModel entity) {
        return entity.getThumbups_model_db_id() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // True lets greenDAO run update statements for this entity type.
        return true;
    }
    
}
