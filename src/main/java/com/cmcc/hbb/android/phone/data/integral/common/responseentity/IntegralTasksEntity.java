package com.cmcc.hbb.android.phone.data.integral.common.responseentity;

import java.util.ArrayList;
import java.util.List;

/**
 * 贝壳任务：贝壳总数、排名和按分类给出的任务
 */
public class IntegralTasksEntity {
    private int shell;
    private int ranking;
    private List<IntegralTaskTypeEntity> task_types;

    public int getShell() {
        return shell;
    }

    public void setShell(int shell) {
        this.shell = shell;
    }

    public int getRanking() {
        return ranking;
    }

    public void setRanking(int ranking) {
        this.ranking = ranking;
    }

    public List<IntegralTaskTypeEntity> getTask_types() {
        return task_types;
    }

    public void setTask_types(List<IntegralTaskTypeEntity> task_types) {
        this.task_types = task_types;
    }

    /**
     * The tasks of all types in one list, type after type, each carrying its type's title in
     * taskTitle, so that the tasks of one section stand next to each other.
     */
    public List<IntegralTaskEntity> getTasks() {
        List<IntegralTaskEntity> tasks = new ArrayList<>();
        if (task_types == null) {
            return tasks;
        }
        for (IntegralTaskTypeEntity type : task_types) {
            if (type.getTasks() == null) {
                continue;
            }
            for (IntegralTaskEntity task : type.getTasks()) {
                task.taskTitle = type.getTitle() == null ? "" : type.getTitle();
                tasks.add(task);
            }
        }
        return tasks;
    }
}
