/*
 * Maps WorkNoticeNotifyAgainModel onto the WORK_NOTICE_NOTIFY_AGAIN_MODEL table. It defines the
 * table and its unique WN_ID index, binds entity fields to statement parameters and reads cursor
 * rows back into entities. It also manages the generated key. Property ordinals 0 to 2 match the
 * column order in createTable, the bind positions 1 to 3 and the cursor offsets 0 to 2. Any new
 * column has to be added consistently across all of them.
 */
package com.app.cmandroid.phone.worknotification.data.greendaodb;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class WorkNoticeNotifyAgainModelDao extends AbstractDao<WorkNoticeNotifyAgainModel, Long> {

    public static final String TABLENAME = "WORK_NOTICE_NOTIFY_AGAIN_MODEL";

    /**
     * Each Property gives ordinal, Java type, field name, primary-key flag and column name; query
     * conditions such as Wn_id.eq are built from these.
     */
    public static class Properties {
        /**
         * Primary key stored in the column named _id.
         */
        public final static Property Work_notice_notify_again_model_db_id = new Property(0, Long.class,
                "work_notice_notify_again_model_db_id", true,
                "_id");

        public final static Property Wn_id = new Property(1, String.class, "wn_id", false, "WN_ID");

        public final static Property Last_notify_time = new Property(2, long.class, "last_notify_time", false,
                "LAST_NOTIFY_TIME");
    }

    public WorkNoticeNotifyAgainModelDao(DaoConfig config) {
        super(config);
    }

    public WorkNoticeNotifyAgainModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Run by DaoMaster; ifNotExists adds IF NOT EXISTS to both the table and the index statements.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"WORK_NOTICE_NOTIFY_AGAIN_MODEL\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: work_notice_notify_again_model_db_id
                "\"WN_ID\" TEXT," + // 1: wn_id
                "\"LAST_NOTIFY_TIME\" INTEGER NOT NULL );"); // 2: last_notify_time
        // Because of this unique index, a plain insert with a wn_id already present fails, while
        // insertOrReplace replaces the existing row for that notice.
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_WORK_NOTICE_NOTIFY_AGAIN_MODEL_WN_ID" +
                " ON \"WORK_NOTICE_NOTIFY_AGAIN_MODEL\"" +
                " (\"WN_ID\" ASC);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"WORK_NOTICE_NOTIFY_AGAIN_MODEL\"";
        db.execSQL(sql);
    }

    /**
     * clearBindings resets values left from an earlier use of a reused statement. Without it, a
     * null id or wn_id could carry over a previous row's value instead of being bound as NULL.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, WorkNoticeNotifyAgainModel entity) {
        stmt.clearBindings();

        Long work_notice_notify_again_model_db_id = entity.getWork_notice_notify_again_model_db_id();
        // A null id leaves parameter 1 as NULL, so SQLite assigns the next AUTOINCREMENT key.
        if (work_notice_notify_again_model_db_id != null) {
            stmt.bindLong(1, work_notice_notify_again_model_db_id);
        }

        String wn_id = entity.getWn_id();
        if (wn_id != null) {
            stmt.bindString(2, wn_id);
        }
        // The column is NOT NULL, and the primitive field always has a value, so it is bound
        // unconditionally.
        stmt.bindLong(3, entity.getLast_notify_time());
    }

    /**
     * Same binding as above for the Android SQLiteStatement path.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, WorkNoticeNotifyAgainModel entity) {
        stmt.clearBindings();

        Long work_notice_notify_again_model_db_id = entity.getWork_notice_notify_again_model_db_id();
        if (work_notice_notify_again_model_db_id != null) {
            stmt.bindLong(1, work_notice_notify_again_model_db_id);
        }

        String wn_id = entity.getWn_id();
        if (wn_id != null) {
            stmt.bindString(2, wn_id);
        }
        stmt.bindLong(3, entity.getLast_notify_time());
    }

    /**
     * offset lets the key be read where this table's columns start inside a wider cursor, such as
     * a join.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public WorkNoticeNotifyAgainModel readEntity(Cursor cursor, int offset) {
        WorkNoticeNotifyAgainModel entity = new WorkNoticeNotifyAgainModel();
        readEntity(cursor, entity, offset);
        return entity;
    }

    /**
     * The isNull checks keep nullable columns as null instead of 0 or an empty value;
     * LAST_NOTIFY_TIME is NOT NULL and is read directly.
     */
    @Override
    public void readEntity(Cursor cursor, WorkNoticeNotifyAgainModel entity, int offset) {
        entity.setWork_notice_notify_again_model_db_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setWn_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setLast_notify_time(cursor.getLong(offset + 2));
    }

    /**
     * Copies the new row id into the entity so later update or delete calls can locate the row.
     */
    @Override
    protected final Long updateKeyAfterInsert(WorkNoticeNotifyAgainModel entity, long rowId) {
        entity.setWork_notice_notify_again_model_db_id(rowId);
        return rowId;
    }

    @Override
    public Long getKey(WorkNoticeNotifyAgainModel entity) {
        if (entity != null) {
            return entity.getWork_notice_notify_again_model_db_id();
        } else {
            return null;
        }
    }

    /**
     * A null id means the entity has not been inserted yet; unlike getKey, a null entity is not
     * checked.
     */
    @Override
    public boolean hasKey(WorkNoticeNotifyAgainModel entity) {
        return entity.getWork_notice_notify_again_model_db_id() != null;
    }

    /**
     * Returning true allows update() on these entities, which the row id from hasKey makes
     * possible.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
