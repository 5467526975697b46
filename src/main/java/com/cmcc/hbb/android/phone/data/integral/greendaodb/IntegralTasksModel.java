/*
 * A plain entity that IntegralTasksModelDao maps to one row: a nullable Long key, two ints and one
 * text column.
 */
package com.cmcc.hbb.android.phone.data.integral.greendaodb;

/**
 * The tasks the server sent last, kept in the user's database: task_types holds them as JSON.
 */
public class IntegralTasksModel {

    /**
     * Null until the row is inserted. The DAO then writes the SQLite row id back here, and a null
     * id lets SQLite pick one.
     */
    private Long integral_tasks_model_db_id;

    private int shell;

    private int ranking;

    /**
     * May be null, which is stored as a NULL column.
     */
    private String task_types;

    public Long getIntegral_tasks_model_db_id() {
        return integral_tasks_model_db_id;
    }

    public void setIntegral_tasks_model_db_id(Long integral_tasks_model_db_id) {
        this.integral_tasks_model_db_id = integral_tasks_model_db_id;
    }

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

    public String getTask_types() {
        return task_types;
    }

    public void setTask_types(String task_types) {
        this.task_types = task_types;
    }
}
