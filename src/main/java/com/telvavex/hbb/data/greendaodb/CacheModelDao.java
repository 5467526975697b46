/*
 * greenDAO mapping for CacheModel rows. Properties gives each column its ordinal, and createTable
 * and dropTable issue the schema SQL. The bindValues, readKey and readEntity methods copy fields
 * to and from statements and cursors by fixed position. Column order must agree across all of
 * them: the bind index is the ordinal plus 1, and the cursor index is the offset plus the ordinal.
 * After an insert, updateKeyAfterInsert writes the generated row id back into the entity.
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
 * DAO for table "CACHE_MODEL".
*/
public class CacheModelDao extends AbstractDao<CacheModel, Long> {

    public static final String TABLENAME = "CACHE_MODEL";

    /**
     * Properties of entity CacheModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key, stored in the _id column; the other column names are the
         * field names in upper case.
         */
        public final static Property Cache_model_db_id = new Property(0, Long.class, "cache_model_db_id", true, "_id");
        public final static Property Cache_key = new Property(1, String.class, "cache_key", false, "CACHE_KEY");
        public final static Property Cache_type = new Property(2, int.class, "cache_type", false, "CACHE_TYPE");
        public final static Property Content = new Property(3, String.class, "content", false, "CONTENT");
        public final static Property Status = new Property(4, int.class, "status", false, "STATUS");
        public final static Property Updated_at = new Property(5, long.class, "updated_at", false, "UPDATED_AT");
    }


    public CacheModelDao(DaoConfig config) {
        super(config);
    }
    
    public CacheModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS "CACHE_MODEL"
        // (...), so a call on an existing table changes nothing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The three primitive fields map to NOT NULL columns; the Long id and the two strings may
        // be NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"CACHE_MODEL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: cache_model_db_id
                "\"CACHE_KEY\" TEXT," + // 1: cache_key
                "\"CACHE_TYPE\" INTEGER NOT NULL," + // 2: cache_type
                "\"CONTENT\" TEXT," + // 3: content
                "\"STATUS\" INTEGER NOT NULL," + // 4: status
                "\"UPDATED_AT\" INTEGER NOT NULL );"); // 5: updated_at
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CACHE_MODEL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CacheModel entity) {
        // Clears bindings left from the statement's last use, so a skipped null field is bound as
        // SQL NULL and not as an old value.
        stmt.clearBindings();
 
        Long cache_model_db_id = entity.getCache_model_db_id();
        // A null id stays unbound, i.e. NULL, which lets AUTOINCREMENT choose the key on insert.
        if (cache_model_db_id != null) {
            stmt.bindLong(1, cache_model_db_id);
        }
 
        String cache_key = entity.getCache_key();
        if (cache_key != null) {
            stmt.bindString(2, cache_key);
        }
 
        // Primitive fields are always bound; an unset cache_type or status is written as 0.
        stmt.bindLong(3, entity.getCache_type());
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(4, content);
        }
 
        stmt.bindLong(5, entity.getStatus());
 
        stmt.bindLong(6, entity.getUpdated_at());
    }

    /**
     * The same binding for the Android SQLiteStatement variant; the two must change together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, CacheModel entity) {
        stmt.clearBindings();
 
        Long cache_model_db_id = entity.getCache_model_db_id();
        if (cache_model_db_id != null) {
            stmt.bindLong(1, cache_model_db_id);
        }
 
        String cache_key = entity.getCache_key();
        if (cache_key != null) {
            stmt.bindString(2, cache_key);
        }
 
        stmt.bindLong(3, entity.getCache_type());
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(4, content);
        }
 
        stmt.bindLong(5, entity.getStatus());
 
        stmt.bindLong(6, entity.getUpdated_at());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Column offset+0 holds the id; NULL gives a null key, not 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public CacheModel readEntity(Cursor cursor, int offset) {
        CacheModel entity = new CacheModel();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, CacheModel entity, int offset) {
        // Offsets follow the Properties ordinals, 0 id, 1 key, 2 type, 3 content, 4 status, 5
        // updated_at; e.g. with offset 3 the content is read from column 6.
        entity.setCache_model_db_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCache_key(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        // NOT NULL columns are read directly, with no isNull check.
        entity.setCache_type(cursor.getInt(offset + 2));
        entity.setContent(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setStatus(cursor.getInt(offset + 4));
        entity.setUpdated_at(cursor.getLong(offset + 5));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(CacheModel entity, long rowId) {
        // Writes the generated row id back, so the same object can be updated or deleted by key
        // afterwards.
        entity.setCache_model_db_id(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(CacheModel entity) {
        // A null entity yields a null key.
        if(entity != null) {
            return entity.getCache_model_db_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CacheModel entity) {
        // An entity whose id is still null, such as one not yet inserted, counts as having no key.
        return entity.getCache_model_db_id() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Rows may be changed in place by update, matched on _id.
        return true;
    }
    
}
