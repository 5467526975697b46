/*
 * Maps WorkNotificationReadedModel objects to rows of WORK_NOTIFICATION_READED_MODEL, where each
 * row ties a WORK_NOTIFICATION_MODEL_DB_ID value to one teacher's details and a read time. The
 * table has no primary key, so the key type is Void, every key hook returns null or false, and
 * rows are kept distinct only by the unique index on the id and teacher id pair. bindValues writes
 * fields to slots numbered ordinal plus one, and readEntity reads them from offset plus ordinal.
 * _queryWorkNotificationModel_Readers lists the rows for one WORK_NOTIFICATION_MODEL_DB_ID value,
 * using a query that is built once and then reused.
 */
package com.app.cmandroid.phone.worknotification.data.greendaodb;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

/** 
 * DAO for table "WORK_NOTIFICATION_READED_MODEL".
*/
public class WorkNotificationReadedModelDao extends AbstractDao<WorkNotificationReadedModel, Void> {

    public static final String TABLENAME = "WORK_NOTIFICATION_READED_MODEL";

    /**
     * Properties of entity WorkNotificationReadedModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 9 set the createTable column order, the bind slots (ordinal plus one) and
         * the cursor offsets. No property is flagged as primary key, which is why the key hooks
         * below return nothing. This id is a primitive long in a NOT NULL column, so it is always
         * bound.
         */
        public final static Property Work_notification_model_db_id = new Property(0, long.class, "work_notification_model_db_id", false, "WORK_NOTIFICATION_MODEL_DB_ID");
        public final static Property Class_id = new Property(1, String.class, "class_id", false, "CLASS_ID");
        public final static Property Class_name = new Property(2, String.class, "class_name", false, "CLASS_NAME");
        public final static Property Teacher_id = new Property(3, String.class, "teacher_id", false, "TEACHER_ID");
        public final static Property Real_name = new Property(4, String.class, "real_name", false, "REAL_NAME");
        public final static Property Nick_name = new Property(5, String.class, "nick_name", false, "NICK_NAME");
        public final static Property Avatar = new Property(6, String.class, "avatar", false, "AVATAR");
        public final static Property Phone = new Property(7, String.class, "phone", false, "PHONE");
        public final static Property Role_name = new Property(8, String.class, "role_name", false, "ROLE_NAME");
        /**
         * A primitive with a NOT NULL column, so it is always bound at slot 10 and read without a
         * null check.
         */
        public final static Property Reader_time = new Property(9, long.class, "reader_time", false, "READER_TIME");
    }

    /**
     * Built lazily on the first call to _queryWorkNotificationModel_Readers, under
     * synchronized(this); it stays null until then.
     */
    private Query<WorkNotificationReadedModel> workNotificationModel_ReadersQuery;

    public WorkNotificationReadedModelDao(DaoConfig config) {
        super(config);
    }
    
    public WorkNotificationReadedModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // IF NOT EXISTS is applied to both the table and its index.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // With no primary key, SQLite keeps only an implicit rowid, which this DAO never reads.
        // The unique index on the WORK_NOTIFICATION_MODEL_DB_ID and TEACHER_ID pair makes a plain
        // insert of a repeated pair fail, but rows with a NULL TEACHER_ID escape that check
        // because SQLite treats NULLs as distinct.
        db.execSQL("CREATE TABLE " + constraint + "\"WORK_NOTIFICATION_READED_MODEL\" (" + //
                "\"WORK_NOTIFICATION_MODEL_DB_ID\" INTEGER NOT NULL ," + // 0: work_notification_model_db_id
                "\"CLASS_ID\" TEXT," + // 1: class_id
                "\"CLASS_NAME\" TEXT," + // 2: class_name
                "\"TEACHER_ID\" TEXT," + // 3: teacher_id
                "\"REAL_NAME\" TEXT," + // 4: real_name
                "\"NICK_NAME\" TEXT," + // 5: nick_name
                "\"AVATAR\" TEXT," + // 6: avatar
                "\"PHONE\" TEXT," + // 7: phone
                "\"ROLE_NAME\" TEXT," + // 8: role_name
                "\"READER_TIME\" INTEGER NOT NULL );"); // 9: reader_time
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_WORK_NOTIFICATION_READED_MODEL_WORK_NOTIFICATION_MODEL_DB_ID_TEACHER_ID ON \"WORK_NOTIFICATION_READED_MODEL\"" +
                " (\"WORK_NOTIFICATION_MODEL_DB_ID\" ASC,\"TEACHER_ID\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"WORK_NOTIFICATION_READED_MODEL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, WorkNotificationReadedModel entity) {
        // Resets every slot to NULL, so a null string skipped below cannot keep the previous
        // entity's value in a reused statement.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getWork_notification_model_db_id());
 
        String class_id = entity.getClass_id();
        if (class_id != null) {
            stmt.bindString(2, class_id);
        }
 
        String class_name = entity.getClass_name();
        if (class_name != null) {
            stmt.bindString(3, class_name);
        }
 
        String teacher_id = entity.getTeacher_id();
        if (teacher_id != null) {
            stmt.bindString(4, teacher_id);
        }
 
        String real_name = entity.getReal_name();
        if (real_name != null) {
            stmt.bindString(5, real_name);
        }
 
        String nick_name = entity.getNick_name();
        if (nick_name != null) {
            stmt.bindString(6, nick_name);
        }
 
        String avatar = entity.getAvatar();
        if (avatar != null) {
            stmt.bindString(7, avatar);
        }
 
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(8, phone);
        }
 
        String role_name = entity.getRole_name();
        if (role_name != null) {
            stmt.bindString(9, role_name);
        }
        stmt.bindLong(10, entity.getReader_time());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, WorkNotificationReadedModel entity) {
        // Same mapping as the DatabaseStatement version above, for a raw Android SQLiteStatement;
        // the two must be kept identical.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getWork_notification_model_db_id());
 
        String class_id = entity.getClass_id();
        if (class_id != null) {
            stmt.bindString(2, class_id);
        }
 
        String class_name = entity.getClass_name();
        if (class_name != null) {
            stmt.bindString(3, class_name);
        }
 
        String teacher_id = entity.getTeacher_id();
        if (teacher_id != null) {
            stmt.bindString(4, teacher_id);
        }
 
        String real_name = entity.getReal_name();
        if (real_name != null) {
            stmt.bindString(5, real_name);
        }
 
        String nick_name = entity.getNick_name();
        if (nick_name != null) {
            stmt.bindString(6, nick_name);
        }
 
        String avatar = entity.getAvatar();
        if (avatar != null) {
            stmt.bindString(7, avatar);
        }
 
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(8, phone);
        }
 
        String role_name = entity.getRole_name();
        if (role_name != null) {
            stmt.bindString(9, role_name);
        }
        stmt.bindLong(10, entity.getReader_time());
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // There is no key column to read, so this returns null for every row.
        return null;
    }    

    @Override
    public WorkNotificationReadedModel readEntity(Cursor cursor, int offset) {
        WorkNotificationReadedModel entity = new WorkNotificationReadedModel();
        readEntity(cursor, entity, offset);
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, WorkNotificationReadedModel entity, int offset) {
        // offset marks the first of this entity's columns in the cursor row; for example, with
        // offset 0, phone comes from column 7.
        entity.setWork_notification_model_db_id(cursor.getLong(offset + 0));
        entity.setClass_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setClass_name(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTeacher_id(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setReal_name(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setNick_name(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setAvatar(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setPhone(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setRole_name(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setReader_time(cursor.getLong(offset + 9));
     }
    
    /**
     * The rowId that SQLite assigns is discarded, so an inserted entity carries no link to its row
     * afterwards.
     */
    @Override
    protected final Void updateKeyAfterInsert(WorkNotificationReadedModel entity, long rowId) {
        // The entity has no primary key
        return null;
    }
    
    @Override
    public Void getKey(WorkNotificationReadedModel entity) {
        return null;
    }

    @Override
    public boolean hasKey(WorkNotificationReadedModel entity) {
        // Always false, matching getKey's null: no entity of this type is ever reported as having
        // a key.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    /** Internal query to resolve the "Readers" to-many relationship of WorkNotificationModel. */
    public List<WorkNotificationReadedModel> _queryWorkNotificationModel_Readers(long work_notification_model_db_id) {
        // The lock makes two threads calling at the same time build and store the query only once.
        synchronized (this) {
            if (workNotificationModel_ReadersQuery == null) {
                QueryBuilder<WorkNotificationReadedModel> queryBuilder = queryBuilder();
                // eq(null) is a placeholder for parameter 0. Each call replaces it with its
                // argument through setParameter, so one built query serves every id.
                queryBuilder.where(Properties.Work_notification_model_db_id.eq(null));
                workNotificationModel_ReadersQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives this thread its own instance, so setting the parameter here
        // cannot change the value another thread is using with the shared cached query.
        Query<WorkNotificationReadedModel> query = workNotificationModel_ReadersQuery.forCurrentThread();
        query.setParameter(0, work_notification_model_db_id);
        // Example: calling with 5 returns every row whose WORK_NOTIFICATION_MODEL_DB_ID is 5, or
        // an empty list if there are none.
        return query.list();
    }

}
