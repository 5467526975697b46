/*
 * Maps CommentsModel to the COMMENTS_MODEL SQLite table for greenDAO's AbstractDao, which calls
 * these hooks while running inserts, updates and queries. Properties fixes one column order that
 * createTable, both bindValues overloads and readEntity all repeat by position: a property's
 * ordinal is its cursor column after offset, and the ordinal plus one is its statement bind index.
 * Writes go from the entity through the getters into bindValues, and reads go from the cursor
 * through readEntity into the setters. After an insert, the generated row id is copied back into
 * the entity as its key.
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
 * DAO for table "COMMENTS_MODEL".
*/
public class CommentsModelDao extends AbstractDao<CommentsModel, Long> {

    /**
     * greenDAO's DaoConfig reads this static field when DaoMaster registers the class, so it must
     * match the table name used in createTable and dropTable.
     */
    public static final String TABLENAME = "COMMENTS_MODEL";

    /**
     * Properties of entity CommentsModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The true flag marks the primary key, mapped to _id at ordinal 0. Changing an ordinal
         * here without changing the hard-coded bind indexes and cursor offsets below would put
         * values into the wrong columns.
         */
        public final static Property Comments_model_db_id = new Property(0, Long.class, "comments_model_db_id", true, "_id");
        public final static Property Comment_id = new Property(1, String.class, "comment_id", false, "COMMENT_ID");
        public final static Property Moment_id = new Property(2, String.class, "moment_id", false, "MOMENT_ID");
        public final static Property Content = new Property(3, String.class, "content", false, "CONTENT");
        public final static Property Creator_id = new Property(4, String.class, "creator_id", false, "CREATOR_ID");
        public final static Property Creator_display_name = new Property(5, String.class, "creator_display_name", false, "CREATOR_DISPLAY_NAME");
        public final static Property Creator_avatar = new Property(6, String.class, "creator_avatar", false, "CREATOR_AVATAR");
        public final static Property Reply_to_user_id = new Property(7, String.class, "reply_to_user_id", false, "REPLY_TO_USER_ID");
        public final static Property Reply_to_user_name = new Property(8, String.class, "reply_to_user_name", false, "REPLY_TO_USER_NAME");
        public final static Property Created_at = new Property(9, long.class, "created_at", false, "CREATED_AT");
    }


    public CommentsModelDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * DaoSession uses this constructor, passing its own cloned config and itself, so the DAO works
     * through that session's identity scope.
     */
    public CommentsModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement does nothing when the table already exists; with
        // false, SQLite raises an error in that case.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Leaving _id unbound on insert lets SQLite assign the key. created_at is the only column
        // declared NOT NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"COMMENTS_MODEL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT," + // 0: comments_model_db_id
                "\"COMMENT_ID\" TEXT," + // 1: comment_id
                "\"MOMENT_ID\" TEXT," + // 2: moment_id
                "\"CONTENT\" TEXT," + // 3: content
                "\"CREATOR_ID\" TEXT," + // 4: creator_id
                "\"CREATOR_DISPLAY_NAME\" TEXT," + // 5: creator_display_name
                "\"CREATOR_AVATAR\" TEXT," + // 6: creator_avatar
                "\"REPLY_TO_USER_ID\" TEXT," + // 7: reply_to_user_id
                "\"REPLY_TO_USER_NAME\" TEXT," + // 8: reply_to_user_name
                "\"CREATED_AT\" INTEGER NOT NULL );"); // 9: created_at
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"COMMENTS_MODEL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CommentsModel entity) {
        // The statement is reused, and null fields below are skipped rather than bound, so without
        // this reset a skipped index would keep the previous entity's value instead of NULL.
        stmt.clearBindings();
 
        Long comments_model_db_id = entity.getComments_model_db_id();
        // A null key leaves index 1 unbound, so _id receives NULL and SQLite picks the next row
        // id. A non-null key is written as given.
        if (comments_model_db_id != null) {
            stmt.bindLong(1, comments_model_db_id);
        }
 
        String comment_id = entity.getComment_id();
        if (comment_id != null) {
            stmt.bindString(2, comment_id);
        }
 
        String moment_id = entity.getMoment_id();
        if (moment_id != null) {
            stmt.bindString(3, moment_id);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(4, content);
        }
 
        String creator_id = entity.getCreator_id();
        if (creator_id != null) {
            stmt.bindString(5, creator_id);
        }
 
        String creator_display_name = entity.getCreator_display_name();
        if (creator_display_name != null) {
            stmt.bindString(6, creator_display_name);
        }
 
        String creator_avatar = entity.getCreator_avatar();
        if (creator_avatar != null) {
            stmt.bindString(7, creator_avatar);
        }
 
        String reply_to_user_id = entity.getReply_to_user_id();
        if (reply_to_user_id != null) {
            stmt.bindString(8, reply_to_user_id);
        }
 
        String reply_to_user_name = entity.getReply_to_user_name();
        if (reply_to_user_name != null) {
            stmt.bindString(9, reply_to_user_name);
        }
        // Bound with no null check because the getter returns a primitive; an entity whose time
        // was never set is stored as 0.
        stmt.bindLong(10, entity.getCreated_at());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CommentsModel entity) {
        // Makes the same bindings as the DatabaseStatement overload above, for a raw Android
        // SQLiteStatement, so any column change has to be made in both methods.
        stmt.clearBindings();
 
        Long comments_model_db_id = entity.getComments_model_db_id();
        if (comments_model_db_id != null) {
            stmt.bindLong(1, comments_model_db_id);
        }
 
        String comment_id = entity.getComment_id();
        if (comment_id != null) {
            stmt.bindString(2, comment_id);
        }
 
        String moment_id = entity.getMoment_id();
        if (moment_id != null) {
            stmt.bindString(3, moment_id);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(4, content);
        }
 
        String creator_id = entity.getCreator_id();
        if (creator_id != null) {
            stmt.bindString(5, creator_id);
        }
 
        String creator_display_name = entity.getCreator_display_name();
        if (creator_display_name != null) {
            stmt.bindString(6, creator_display_name);
        }
 
        String creator_avatar = entity.getCreator_avatar();
        if (creator_avatar != null) {
            stmt.bindString(7, creator_avatar);
        }
 
        String reply_to_user_id = entity.getReply_to_user_id();
        if (reply_to_user_id != null) {
            stmt.bindString(8, reply_to_user_id);
        }
 
        String reply_to_user_name = entity.getReply_to_user_name();
        if (reply_to_user_name != null) {
            stmt.bindString(9, reply_to_user_name);
        }
        stmt.bindLong(10, entity.getCreated_at());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column and returns null for a NULL _id, so a missing key stays
        // distinct from row id 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public CommentsModel readEntity(Cursor cursor, int offset) {
        CommentsModel entity = new CommentsModel();
        // Delegates to the three-argument overload, so the column mapping lives in one place.
        readEntity(cursor, entity, offset);
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, CommentsModel entity, int offset) {
        // offset is where this entity's columns begin in the cursor row. With offset 0, created_at
        // comes from column 9; with offset 10, for example when another entity's ten columns come
        // first, it comes from column 19.
        entity.setComments_model_db_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setComment_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setMoment_id(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setContent(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCreator_id(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCreator_display_name(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCreator_avatar(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setReply_to_user_id(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setReply_to_user_name(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        // No isNull check here: the field is primitive and its column is declared NOT NULL.
        entity.setCreated_at(cursor.getLong(offset + 9));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(CommentsModel entity, long rowId) {
        // Copies the SQLite row id into the entity, so a row inserted with a null key holds its
        // new id afterward and hasKey becomes true.
        entity.setComments_model_db_id(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(CommentsModel entity) {
        if(entity != null) {
            return entity.getComments_model_db_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CommentsModel entity) {
        // AbstractDao's save relies on this to tell a stored entity from a new one, updating when
        // a key is present and inserting otherwise.
        return entity.getComments_model_db_id() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
