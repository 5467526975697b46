/*
 * Maps PushMsgModel to the PUSH_MSG_MODEL SQLite table for greenDAO's AbstractDao. Properties sets
 * one column order that createTable, both bindValues overloads and readEntity repeat by position:
 * a property's ordinal is its cursor column after offset, and the ordinal plus one is its bind
 * index. Primitive fields are always bound and are read without null checks from NOT NULL columns;
 * String fields are bound only when non-null and read back as null from NULL columns. After an
 * insert, updateKeyAfterInsert copies the generated row id into the entity, which hasKey then
 * reports as saved.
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
 * DAO for table "PUSH_MSG_MODEL".
*/
public class PushMsgModelDao extends AbstractDao<PushMsgModel, Long> {

    /**
     * greenDAO's DaoConfig reads this static field when DaoMaster registers the class, so it must
     * equal the name used in createTable and dropTable.
     */
    public static final String TABLENAME = "PUSH_MSG_MODEL";

    /**
     * Properties of entity PushMsgModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The true flag marks the primary key. It must stay at ordinal 0 because readKey and
         * readEntity read the key from offset + 0.
         */
        public final static Property Push_msg_model_db_id = new Property(0, Long.class, "push_msg_model_db_id", true, "_id");
        public final static Property Service_type = new Property(1, int.class, "service_type", false, "SERVICE_TYPE");
        public final static Property Operate_type = new Property(2, int.class, "operate_type", false, "OPERATE_TYPE");
        public final static Property Item_id = new Property(3, String.class, "item_id", false, "ITEM_ID");
        public final static Property Operator_id = new Property(4, String.class, "operator_id", false, "OPERATOR_ID");
        public final static Property Operator_name = new Property(5, String.class, "operator_name", false, "OPERATOR_NAME");
        public final static Property Operator_avatar = new Property(6, String.class, "operator_avatar", false, "OPERATOR_AVATAR");
        public final static Property Operator_content = new Property(7, String.class, "operator_content", false, "OPERATOR_CONTENT");
        /**
         * Worked example of the ordinal rule: Operated_at has ordinal 8, so bindValues binds it at
         * index 9 and readEntity reads it from offset + 8.
         */
        public final static Property Operated_at = new Property(8, long.class, "operated_at", false, "OPERATED_AT");
        public final static Property Summary_content = new Property(9, String.class, "summary_content", false, "SUMMARY_CONTENT");
        public final static Property Summary_cover = new Property(10, String.class, "summary_cover", false, "SUMMARY_COVER");
        public final static Property Summary_date = new Property(11, String.class, "summary_date", false, "SUMMARY_DATE");
        public final static Property Class_id = new Property(12, String.class, "class_id", false, "CLASS_ID");
        public final static Property Class_name = new Property(13, String.class, "class_name", false, "CLASS_NAME");
        public final static Property Label = new Property(14, int.class, "label", false, "LABEL");
        public final static Property Extend = new Property(15, String.class, "extend", false, "EXTEND");
        /**
         * The last ordinal is 16, so one entity spans 17 columns. An entity read after this one in
         * the same cursor row would start at offset + 17.
         */
        public final static Property Is_readed = new Property(16, int.class, "is_readed", false, "IS_READED");
    }


    public PushMsgModelDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * DaoSession calls this constructor, passing its cloned config and itself.
     */
    public PushMsgModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Empty when ifNotExists is false, so the CREATE fails if the table is already there.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Every int and long field gets a NOT NULL INTEGER column, and every String field gets a
        // nullable TEXT column. SQLite fills _id when it is left unbound.
        db.execSQL("CREATE TABLE " + constraint + "\"PUSH_MSG_MODEL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: push_msg_model_db_id
                "\"SERVICE_TYPE\" INTEGER NOT NULL," + // 1: service_type
                "\"OPERATE_TYPE\" INTEGER NOT NULL," + // 2: operate_type
                "\"ITEM_ID\" TEXT," + // 3: item_id
                "\"OPERATOR_ID\" TEXT," + // 4: operator_id
                "\"OPERATOR_NAME\" TEXT," + // 5: operator_name
                "\"OPERATOR_AVATAR\" TEXT," + // 6: operator_avatar
                "\"OPERATOR_CONTENT\" TEXT," + // 7: operator_content
                "\"OPERATED_AT\" INTEGER NOT NULL," + // 8: operated_at
                "\"SUMMARY_CONTENT\" TEXT," + // 9: summary_content
                "\"SUMMARY_COVER\" TEXT," + // 10: summary_cover
                "\"SUMMARY_DATE\" TEXT," + // 11: summary_date
                "\"CLASS_ID\" TEXT," + // 12: class_id
                "\"CLASS_NAME\" TEXT," + // 13: class_name
                "\"LABEL\" INTEGER NOT NULL," + // 14: label
                "\"EXTEND\" TEXT," + // 15: extend
                "\"IS_READED\" INTEGER NOT NULL );"); // 16: is_readed
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PUSH_MSG_MODEL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PushMsgModel entity) {
        // The statement is reused and null Strings are skipped below, so without this reset a
        // skipped index would keep the previous entity's value.
        stmt.clearBindings();
 
        Long push_msg_model_db_id = entity.getPush_msg_model_db_id();
        // On a new entity the key is null, so index 1 stays NULL and SQLite picks the row id. A
        // non-null key is written as given.
        if (push_msg_model_db_id != null) {
            stmt.bindLong(1, push_msg_model_db_id);
        }
 
        // The int is widened to a long for bindLong, so any int value fits. A primitive needs no
        // null check.
        stmt.bindLong(2, entity.getService_type());
 
        stmt.bindLong(3, entity.getOperate_type());
 
        String item_id = entity.getItem_id();
        if (item_id != null) {
            stmt.bindString(4, item_id);
        }
 
        String operator_id = entity.getOperator_id();
        if (operator_id != null) {
            stmt.bindString(5, operator_id);
        }
 
        String operator_name = entity.getOperator_name();
        if (operator_name != null) {
            stmt.bindString(6, operator_name);
        }
 
        String operator_avatar = entity.getOperator_avatar();
        if (operator_avatar != null) {
            stmt.bindString(7, operator_avatar);
        }
 
        String operator_content = entity.getOperator_content();
        if (operator_content != null) {
            stmt.bindString(8, operator_content);
        }
 
        stmt.bindLong(9, entity.getOperated_at());
 
        String summary_content = entity.getSummary_content();
        if (summary_content != null) {
            stmt.bindString(10, summary_content);
        }
 
        String summary_cover = entity.getSummary_cover();
        if (summary_cover != null) {
            stmt.bindString(11, summary_cover);
        }
 
        String summary_date = entity.getSummary_date();
        if (summary_date != null) {
            stmt.bindString(12, summary_date);
        }
 
        String class_id = entity.getClass_id();
        if (class_id != null) {
            stmt.bindString(13, class_id);
        }
 
        String class_name = entity.getClass_name();
        if (class_name != null) {
            stmt.bindString(14, class_name);
        }
 
        stmt.bindLong(15, entity.getLabel());
 
        String extend = entity.getExtend();
        if (extend != null) {
            stmt.bindString(16, extend);
        }
 
        // The last bind index is 17, matching the 17 columns of the table.
        stmt.bindLong(17, entity.getIs_readed());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, PushMsgModel entity) {
        // Makes the same bindings as the DatabaseStatement overload, for a raw SQLiteStatement, so
        // any column change must be made in both methods.
        stmt.clearBindings();
 
        Long push_msg_model_db_id = entity.getPush_msg_model_db_id();
        if (push_msg_model_db_id != null) {
            stmt.bindLong(1, push_msg_model_db_id);
        }
 
        stmt.bindLong(2, entity.getService_type());
 
        stmt.bindLong(3, entity.getOperate_type());
 
        String item_id = entity.getItem_id();
        if (item_id != null) {
            stmt.bindString(4, item_id);
        }
 
        String operator_id = entity.getOperator_id();
        if (operator_id != null) {
            stmt.bindString(5, operator_id);
        }
 
        String operator_name = entity.getOperator_name();
        if (operator_name != null) {
            stmt.bindString(6, operator_name);
        }
 
        String operator_avatar = entity.getOperator_avatar();
        if (operator_avatar != null) {
            stmt.bindString(7, operator_avatar);
        }
 
        String operator_content = entity.getOperator_content();
        if (operator_content != null) {
            stmt.bindString(8, operator_content);
        }
 
        stmt.bindLong(9, entity.getOperated_at());
 
        String summary_content = entity.getSummary_content();
        if (summary_content != null) {
            stmt.bindString(10, summary_content);
        }
 
        String summary_cover = entity.getSummary_cover();
        if (summary_cover != null) {
            stmt.bindString(11, summary_cover);
        }
 
        String summary_date = entity.getSummary_date();
        if (summary_date != null) {
            stmt.bindString(12, summary_date);
        }
 
        String class_id = entity.getClass_id();
        if (class_id != null) {
            stmt.bindString(13, class_id);
        }
 
        String class_name = entity.getClass_name();
        if (class_name != null) {
            stmt.bindString(14, class_name);
        }
 
        stmt.bindLong(15, entity.getLabel());
 
        String extend = entity.getExtend();
        if (extend != null) {
            stmt.bindString(16, extend);
        }
 
        stmt.bindLong(17, entity.getIs_readed());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Returns null for a NULL _id, so a missing key stays distinct from row id 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public PushMsgModel readEntity(Cursor cursor, int offset) {
        PushMsgModel entity = new PushMsgModel();
        // The three-argument overload does the column mapping, so this method only supplies a
        // fresh instance.
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, PushMsgModel entity, int offset) {
        // offset is where this entity's columns begin: with offset 0, is_readed comes from column
        // 16, and with offset 5 it comes from column 21.
        entity.setPush_msg_model_db_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // Primitive columns use getInt or getLong with no isNull check, relying on their NOT NULL
        // declarations.
        entity.setService_type(cursor.getInt(offset + 1));
        entity.setOperate_type(cursor.getInt(offset + 2));
        entity.setItem_id(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setOperator_id(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setOperator_name(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setOperator_avatar(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setOperator_content(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setOperated_at(cursor.getLong(offset + 8));
        entity.setSummary_content(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setSummary_cover(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setSummary_date(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setClass_id(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setClass_name(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setLabel(cursor.getInt(offset + 14));
        entity.setExtend(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setIs_readed(cursor.getInt(offset + 16));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(PushMsgModel entity, long rowId) {
        // Gives the entity its new row id, so after an insert hasKey returns true and a later save
        // updates that same row.
        entity.setPush_msg_model_db_id(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(PushMsgModel entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getPush_msg_model_db_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(PushMsgModel entity) {
        // AbstractDao's save relies on this to choose an update for a keyed entity and an insert
        // otherwise.
        return entity.getPush_msg_model_db_id() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
