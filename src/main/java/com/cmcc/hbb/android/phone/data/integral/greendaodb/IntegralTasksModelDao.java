/*
 * Maps IntegralTasksModel to the INTEGRAL_TASKS_MODEL table for greenDAO. The order of Properties
 * fixes each column's index. That index appears as the statement position plus one in bindValues,
 * and as the cursor offset plus the index in readEntity. DaoMaster calls createTable and
 * dropTable. A session constructs the DAO with its own config.
 */
package com.cmcc.hbb.android.phone.data.integral.greendaodb;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class IntegralTasksModelDao extends AbstractDao<IntegralTasksModel, Long> {

    public static final String TABLENAME = "INTEGRAL_TASKS_MODEL";

    public static class Properties {
        /**
         * Index 0, the primary key. It is stored in the "_id" column, while the other properties
         * use upper-case column names.
         */
        public final static Property Integral_tasks_model_db_id = new Property(0, Long.class,
                "integral_tasks_model_db_id", true, "_id");

        public final static Property Shell = new Property(1, int.class, "shell", false, "SHELL");

        public final static Property Ranking = new Property(2, int.class, "ranking", false, "RANKING");

        public final static Property Task_types = new Property(3, String.class, "task_types", false, "TASK_TYPES");
    }

    public IntegralTasksModelDao(DaoConfig config) {
        super(config);
    }

    public IntegralTasksModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // SHELL and RANKING are NOT NULL because their int values are always bound. TASK_TYPES
        // accepts NULL. AUTOINCREMENT gives the first row of an empty table the id 1.
        db.execSQL("CREATE TABLE " + constraint + "\"INTEGRAL_TASKS_MODEL\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: integral_tasks_model_db_id
                "\"SHELL\" INTEGER NOT NULL ," + // 1: shell
                "\"RANKING\" INTEGER NOT NULL ," + // 2: ranking
                "\"TASK_TYPES\" TEXT);"); // 3: task_types
    }

    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, SQLite raises an error when the table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"INTEGRAL_TASKS_MODEL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, IntegralTasksModel entity) {
        // A statement can be reused across entities. Clearing first makes a null id or null
        // task_types bind as NULL rather than keep the previous entity's value.
        stmt.clearBindings();

        Long integral_tasks_model_db_id = entity.getIntegral_tasks_model_db_id();
        if (integral_tasks_model_db_id != null) {
            // Positions are 1-based: id 1, shell 2, ranking 3, task_types 4. An unbound id stays
            // NULL, so SQLite assigns the row id.
            stmt.bindLong(1, integral_tasks_model_db_id);
        }
        stmt.bindLong(2, entity.getShell());
        stmt.bindLong(3, entity.getRanking());

        String task_types = entity.getTask_types();
        if (task_types != null) {
            stmt.bindString(4, task_types);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, IntegralTasksModel entity) {
        stmt.clearBindings();

        Long integral_tasks_model_db_id = entity.getIntegral_tasks_model_db_id();
        if (integral_tasks_model_db_id != null) {
            stmt.bindLong(1, integral_tasks_model_db_id);
        }
        stmt.bindLong(2, entity.getShell());
        stmt.bindLong(3, entity.getRanking());

        String task_types = entity.getTask_types();
        if (task_types != null) {
            stmt.bindString(4, task_types);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor, so the key is read at offset
        // + 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public IntegralTasksModel readEntity(Cursor cursor, int offset) {
        IntegralTasksModel entity = new IntegralTasksModel();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, IntegralTasksModel entity, int offset) {
        entity.setIntegral_tasks_model_db_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // getInt needs no null check here, because the column is NOT NULL.
        entity.setShell(cursor.getInt(offset + 1));
        entity.setRanking(cursor.getInt(offset + 2));
        // Column 3 is the only nullable value column, so it alone gets a null check besides the
        // key.
        entity.setTask_types(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
    }

    @Override
    protected final Long updateKeyAfterInsert(IntegralTasksModel entity, long rowId) {
        // Writes the new row id into the entity, so it has its key straight after insert. For
        // example, the first row of an empty table gets 1.
        entity.setIntegral_tasks_model_db_id(rowId);
        return rowId;
    }

    @Override
    public Long getKey(IntegralTasksModel entity) {
        if (entity != null) {
            return entity.getIntegral_tasks_model_db_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(IntegralTasksModel entity) {
        // Unlike getKey, this expects a non-null entity.
        return entity.getIntegral_tasks_model_db_id() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Entities with a key can be updated in place.
        return true;
    }

}
