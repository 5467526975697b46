/*
 * Converts between the tasks entity and the single stored row, keeping shell and ranking as
 * columns and the task types as one JSON string. Both methods use the DAO of the database opened
 * by IntegralDBInit.initDB for the current user, so they must run after it; before that, the DAO
 * getter throws.
 */
package com.cmcc.hbb.android.phone.data.integral.common.db;

import com.cmcc.hbb.android.phone.common_data.utils.JsonParser;
import com.cmcc.hbb.android.phone.data.integral.IntegralDBInit;
import com.cmcc.hbb.android.phone.data.integral.common.responseentity.IntegralTaskTypeEntity;
import com.cmcc.hbb.android.phone.data.integral.common.responseentity.IntegralTasksEntity;
import com.cmcc.hbb.android.phone.data.integral.greendaodb.IntegralTasksModel;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * The user's database keeps one row: the tasks the server sent last.
 */
public class IntegralDBHelper {

    /**
     * @return the kept tasks, or null when none are kept
     */
    public static IntegralTasksEntity getIntegralTasks() {
        List<IntegralTasksModel> models = IntegralDBInit.getIntegralTasksModelDao().loadAll();
        // Only the first row is read; saveIntegralTasks keeps the table at one row.
        if (models == null || models.isEmpty()) {
            return null;
        }
        IntegralTasksModel model = models.get(0);
        IntegralTasksEntity entity = new IntegralTasksEntity();
        entity.setShell(model.getShell());
        entity.setRanking(model.getRanking());
        // The TypeToken carries the full generic type List<IntegralTaskTypeEntity>, which a plain
        // class literal would lose, so the elements come back as task type objects.
        List<IntegralTaskTypeEntity> taskTypes = JsonParser.parse(model.getTask_types(),
                new TypeToken<List<IntegralTaskTypeEntity>>() {
                }.getType());
        entity.setTask_types(taskTypes);
        return entity;
    }

    /**
     * Replaces the kept tasks with these.
     */
    public static boolean saveIntegralTasks(IntegralTasksEntity entity) {
        try {
            IntegralTasksModel model = new IntegralTasksModel();
            model.setShell(entity.getShell());
            model.setRanking(entity.getRanking());
            model.setTask_types(JsonParser.toJson(entity.getTask_types()));
            // Delete then insert keeps at most one row; if the insert throws after the delete, the
            // table is left empty and false is returned.
            IntegralDBInit.getIntegralTasksModelDao().deleteAll();
            IntegralDBInit.getIntegralTasksModelDao().insert(model);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }
}
