/*
 * Maps WorkNotificationModel objects to rows of the WORK_NOTIFICATION_MODEL SQLite table and back,
 * through hooks that greenDAO's AbstractDao calls during insert, update and load. On the way in,
 * bindValues puts each field in the statement slot one above its Property ordinal. On the way out,
 * readEntity takes each field from the cursor column at offset plus that same ordinal. The Long
 * key lives in column _id: SQLite assigns it on insert and updateKeyAfterInsert copies it back,
 * while attachEntity hands each attached entity the session held in daoSession. The image list is
 * stored as one text column through the shared imagesConverter, in both directions.
 */
package com.app.cmandroid.phone.worknotification.data.greendaodb;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.app.cmandroid.phone.worknotification.data.ListStringConvert;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "WORK_NOTIFICATION_MODEL".
*/
public class WorkNotificationModelDao extends AbstractDao<WorkNotificationModel, Long> {

    public static final String TABLENAME = "WORK_NOTIFICATION_MODEL";

    /**
     * Properties of entity WorkNotificationModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 14 fix both the cursor column offset in readEntity and, plus one, the bind
         * slot in bindValues, so reordering or adding a Property means changing createTable, both
         * bindValues methods and readEntity together. Only this first property is flagged as
         * primary key, and it is stored in column _id.
         */
        public final static Property Work_notification_model_db_id = new Property(0, Long.class, "work_notification_model_db_id", true, "_id");
        /**
         * The Java property named _id is not the key: it is kept in the TEXT column wn_id, which
         * createTable covers with a unique index.
         */
        public final static Property _id = new Property(1, String.class, "_id", false, "wn_id");
        public final static Property Type = new Property(2, int.class, "type", false, "TYPE");
        public final static Property Label = new Property(3, int.class, "label", false, "LABEL");
        public final static Property User_id = new Property(4, String.class, "user_id", false, "USER_ID");
        public final static Property School_id = new Property(5, String.class, "school_id", false, "SCHOOL_ID");
        public final static Property Content = new Property(6, String.class, "content", false, "CONTENT");
        public final static Property Images = new Property(7, String.class, "images", false, "IMAGES");
        public final static Property Creator_id = new Property(8, String.class, "creator_id", false, "CREATOR_ID");
        public final static Property Creator_display_name = new Property(9, String.class, "creator_display_name", false, "CREATOR_DISPLAY_NAME");
        public final static Property Creator_role_name = new Property(10, String.class, "creator_role_name", false, "CREATOR_ROLE_NAME");
        public final static Property Creator_avatar = new Property(11, String.class, "creator_avatar", false, "CREATOR_AVATAR");
        /**
         * created_at, like type, label, need_send_sms and is_reader, is a primitive with a NOT
         * NULL column, so it is always bound and read back without a null check.
         */
        public final static Property Created_at = new Property(12, long.class, "created_at", false, "CREATED_AT");
        public final static Property Need_send_sms = new Property(13, int.class, "need_send_sms", false, "NEED_SEND_SMS");
        public final static Property Is_reader = new Property(14, int.class, "is_reader", false, "IS_READER");
    }

    /**
     * One instance serves both directions: bindValues turns the image list into IMAGES text, and
     * readEntity turns that text back into a list.
     */
    private final ListStringConvert imagesConverter = new ListStringConvert();

    /**
     * Stays null when the one-argument constructor is used, and attachEntity then passes null to
     * every entity.
     */
    private DaoSession daoSession;


    public WorkNotificationModelDao(DaoConfig config) {
        super(config);
    }
    
    public WorkNotificationModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, both the table and the index statement get IF NOT EXISTS, so
        // running this against an existing schema leaves it as it is instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Because _id is INTEGER PRIMARY KEY AUTOINCREMENT, SQLite picks the key when none is
        // bound. The unique index on wn_id makes a plain insert fail for a second row with the
        // same non-null wn_id, while SQLite still allows many rows whose wn_id is NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"WORK_NOTIFICATION_MODEL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: work_notification_model_db_id
                "\"wn_id\" TEXT," + // 1: _id
                "\"TYPE\" INTEGER NOT NULL ," + // 2: type
                "\"LABEL\" INTEGER NOT NULL ," + // 3: label
                "\"USER_ID\" TEXT," + // 4: user_id
                "\"SCHOOL_ID\" TEXT," + // 5: school_id
                "\"CONTENT\" TEXT," + // 6: content
                "\"IMAGES\" TEXT," + // 7: images
                "\"CREATOR_ID\" TEXT," + // 8: creator_id
                "\"CREATOR_DISPLAY_NAME\" TEXT," + // 9: creator_display_name
                "\"CREATOR_ROLE_NAME\" TEXT," + // 10: creator_role_name
                "\"CREATOR_AVATAR\" TEXT," + // 11: creator_avatar
                "\"CREATED_AT\" INTEGER NOT NULL ," + // 12: created_at
                "\"NEED_SEND_SMS\" INTEGER NOT NULL ," + // 13: need_send_sms
                "\"IS_READER\" INTEGER NOT NULL );"); // 14: is_reader
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_WORK_NOTIFICATION_MODEL_wn_id ON \"WORK_NOTIFICATION_MODEL\"" +
                " (\"wn_id\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"WORK_NOTIFICATION_MODEL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, WorkNotificationModel entity) {
        // clearBindings resets every slot to NULL. Null fields below are skipped rather than
        // bound, so without this reset a reused statement would keep the previous entity's value
        // for those slots.
        stmt.clearBindings();
 
        Long work_notification_model_db_id = entity.getWork_notification_model_db_id();
        // When the key is null, slot 1 stays NULL and SQLite assigns the next id, which
        // updateKeyAfterInsert then writes back.
        if (work_notification_model_db_id != null) {
            stmt.bindLong(1, work_notification_model_db_id);
        }
 
        String _id = entity.get_id();
        if (_id != null) {
            stmt.bindString(2, _id);
        }
        stmt.bindLong(3, entity.getType());
        stmt.bindLong(4, entity.getLabel());
 
        String user_id = entity.getUser_id();
        if (user_id != null) {
            stmt.bindString(5, user_id);
        }
 
        String school_id = entity.getSchool_id();
        if (school_id != null) {
            stmt.bindString(6, school_id);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(7, content);
        }
 
        List<String> images = entity.getImages();
        if (images != null) {
            // Example: images has Property ordinal 7, so it goes to slot 8. An empty list is not
            // null, so it is still converted and bound, while a null list leaves the column NULL.
            stmt.bindString(8, imagesConverter.convertToDatabaseValue(images));
        }
 
        String creator_id = entity.getCreator_id();
        if (creator_id != null) {
            stmt.bindString(9, creator_id);
        }
 
        String creator_display_name = entity.getCreator_display_name();
        if (creator_display_name != null) {
            stmt.bindString(10, creator_display_name);
        }
 
        String creator_role_name = entity.getCreator_role_name();
        if (creator_role_name != null) {
            stmt.bindString(11, creator_role_name);
        }
 
        String creator_avatar = entity.getCreator_avatar();
        if (creator_avatar != null) {
            stmt.bindString(12, creator_avatar);
        }
        stmt.bindLong(13, entity.getCreated_at());
        stmt.bindLong(14, entity.getNeed_send_sms());
        stmt.bindLong(15, entity.getIs_reader());
    }

    /**
     * Same mapping as the DatabaseStatement version above, for a raw Android SQLiteStatement; the
     * two must be kept identical.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, WorkNotificationModel entity) {
        stmt.clearBindings();
 
        Long work_notification_model_db_id = entity.getWork_notification_model_db_id();
        if (work_notification_model_db_id != null) {
            stmt.bindLong(1, work_notification_model_db_id);
        }
 
        String _id = entity.get_id();
        if (_id != null) {
            stmt.bindString(2, _id);
        }
        stmt.bindLong(3, entity.getType());
        stmt.bindLong(4, entity.getLabel());
 
        String user_id = entity.getUser_id();
        if (user_id != null) {
            stmt.bindString(5, user_id);
        }
 
        String school_id = entity.getSchool_id();
        if (school_id != null) {
            stmt.bindString(6, school_id);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(7, content);
        }
 
        List<String> images = entity.getImages();
        if (images != null) {
            stmt.bindString(8, imagesConverter.convertToDatabaseValue(images));
        }
 
        String creator_id = entity.getCreator_id();
        if (creator_id != null) {
            stmt.bindString(9, creator_id);
        }
 
        String creator_display_name = entity.getCreator_display_name();
        if (creator_display_name != null) {
            stmt.bindString(10, creator_display_name);
        }
 
        String creator_role_name = entity.getCreator_role_name();
        if (creator_role_name != null) {
            stmt.bindString(11, creator_role_name);
        }
 
        String creator_avatar = entity.getCreator_avatar();
        if (creator_avatar != null) {
            stmt.bindString(12, creator_avatar);
        }
        stmt.bindLong(13, entity.getCreated_at());
        stmt.bindLong(14, entity.getNeed_send_sms());
        stmt.bindLong(15, entity.getIs_reader());
    }

    @Override
    protected final void attachEntity(WorkNotificationModel entity) {
        super.attachEntity(entity);
        // Runs after the base class has attached the entity, then gives it the stored daoSession
        // so the entity can reach the session later.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Checked with isNull first, so a NULL key column yields a null key rather than a number.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public WorkNotificationModel readEntity(Cursor cursor, int offset) {
        WorkNotificationModel entity = new WorkNotificationModel();
        // Starts from an empty entity and fills it through the three-argument readEntity, so both
        // paths share one column mapping.
        readEntity(cursor, entity, offset);
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, WorkNotificationModel entity, int offset) {
        // offset marks where this entity's columns begin in the cursor row, and each field is read
        // from offset plus its Property ordinal; for example, with offset 0, creator_avatar comes
        // from column 11.
        entity.setWork_notification_model_db_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.set_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setType(cursor.getInt(offset + 2));
        entity.setLabel(cursor.getInt(offset + 3));
        entity.setUser_id(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setSchool_id(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setContent(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        // A NULL in IMAGES gives a null list; any non-null text, even an empty one, goes through
        // the converter.
        entity.setImages(cursor.isNull(offset + 7) ? null : imagesConverter.convertToEntityProperty(cursor.getString(offset + 7)));
        entity.setCreator_id(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setCreator_display_name(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setCreator_role_name(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setCreator_avatar(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setCreated_at(cursor.getLong(offset + 12));
        entity.setNeed_send_sms(cursor.getInt(offset + 13));
        entity.setIs_reader(cursor.getInt(offset + 14));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(WorkNotificationModel entity, long rowId) {
        // Example: if an entity with a null key is inserted and SQLite assigns row id 42, the
        // entity's key becomes 42 and 42 is returned, so the object in memory matches the stored
        // row.
        entity.setWork_notification_model_db_id(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(WorkNotificationModel entity) {
        // A null entity gives a null key instead of throwing.
        if(entity != null) {
            return entity.getWork_notification_model_db_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(WorkNotificationModel entity) {
        // True only once the key is set, which happens after insert through updateKeyAfterInsert
        // or after loading through readEntity.
        return entity.getWork_notification_model_db_id() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
