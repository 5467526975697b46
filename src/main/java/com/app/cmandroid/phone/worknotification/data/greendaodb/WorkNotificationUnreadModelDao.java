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
 * DAO for table "WORK_NOTIFICATION_UNREAD_MODEL".
*/
public class WorkNotificationUnreadModelDao extends AbstractDao<WorkNotificationUnreadModel, Void> {

    public static final String TABLENAME = "WORK_NOTIFICATION_UNREAD_MODEL";

    /**
     * Properties of entity WorkNotificationUnreadModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Work_notification_model_db_id = new Property(0, long.class, "work_notification_model_db_id", false, "WORK_NOTIFICATION_MODEL_DB_ID");
        public final static Property Class_id = new Property(1, String.class, "class_id", false, "CLASS_ID");
        public final static Property Class_name = new Property(2, String.class, "class_name", false, "CLASS_NAME");
        public final static Property Teacher_id = new Property(3, String.class, "teacher_id", false, "TEACHER_ID");
        public final static Property Real_name = new Property(4, String.class, "real_name", false, "REAL_NAME");
        public final static Property Nick_name = new Property(5, String.class, "nick_name", false, "NICK_NAME");
        public final static Property Avatar = new Property(6, String.class, "avatar", false, "AVATAR");
        public final static Property Phone = new Property(7, String.class, "phone", false, "PHONE");
        public final static Property Role_name = new Property(8, String.class, "role_name", false, "ROLE_NAME");
    }

    private Query<WorkNotificationUnreadModel> workNotificationModel_UnreadersQuery;

    public WorkNotificationUnreadModelDao(DaoConfig config) {
        super(config);
    }
    
    public WorkNotificationUnreadModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"WORK_NOTIFICATION_UNREAD_MODEL\" (" + //
                "\"WORK_NOTIFICATION_MODEL_DB_ID\" INTEGER NOT NULL ," + // 0: work_notification_model_db_id
                "\"CLASS_ID\" TEXT," + // 1: class_id
                "\"CLASS_NAME\" TEXT," + // 2: class_name
                "\"TEACHER_ID\" TEXT," + // 3: teacher_id
                "\"REAL_NAME\" TEXT," + // 4: real_name
                "\"NICK_NAME\" TEXT," + // 5: nick_name
                "\"AVATAR\" TEXT," + // 6: avatar
                "\"PHONE\" TEXT," + // 7: phone
                "\"ROLE_NAME\" TEXT );"); // 8: role_name
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_WORK_NOTIFICATION_UNREAD_MODEL_WORK_NOTIFICATION_MODEL_DB_ID_TEACHER_ID ON \"WORK_NOTIFICATION_UNREAD_MODEL\"" +
                " (\"WORK_NOTIFICATION_MODEL_DB_ID\" ASC,\"TEACHER_ID\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"WORK_NOTIFICATION_UNREAD_MODEL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, WorkNotificationUnreadModel entity) {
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
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, WorkNotificationUnreadModel entity) {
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
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    @Override
    public WorkNotificationUnreadModel readEntity(Cursor cursor, int offset) {
        WorkNotificationUnreadModel entity = new WorkNotificationUnreadModel();
        readEntity(cursor, entity, offset);
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, WorkNotificationUnreadModel entity, int offset) {
        entity.setWork_notification_model_db_id(cursor.getLong(offset + 0));
        entity.setClass_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setClass_name(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTeacher_id(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setReal_name(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setNick_name(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setAvatar(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setPhone(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setRole_name(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
     }
    
    @Override
    protected final Void updateKeyAfterInsert(WorkNotificationUnreadModel entity, long rowId) {
        // The entity has no primary key
        return null;
    }
    
    @Override
    public Void getKey(WorkNotificationUnreadModel entity) {
        return null;
    }

    @Override
    public boolean hasKey(WorkNotificationUnreadModel entity) {
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    /** Internal query to resolve the "Unreaders" to-many relationship of WorkNotificationModel. */
    public List<WorkNotificationUnreadModel> _queryWorkNotificationModel_Unreaders(long work_notification_model_db_id) {
        synchronized (this) {
            if (workNotificationModel_UnreadersQuery == null) {
                QueryBuilder<WorkNotificationUnreadModel> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.Work_notification_model_db_id.eq(null));
                workNotificationModel_UnreadersQuery = queryBuilder.build();
            }
        }
        Query<WorkNotificationUnreadModel> query = workNotificationModel_UnreadersQuery.forCurrentThread();
        query.setParameter(0, work_notification_model_db_id);
        return query.list();
    }

}
