package com.cmcc.hbb.android.phone.data.integral.common.responseentity;

/**
 * One task; consecutive tasks with the same taskTitle form a section. action is the key that the
 * app's route map turns into the page that does the task.
 */
public class IntegralTaskEntity {
    public String taskTitle;
    private String lable;
    private String description;
    private int is_finish;
    private String action;

    public String getLable() {
        return lable;
    }

    public String getDescription() {
        return description;
    }

    public int getIs_finish() {
        return is_finish;
    }

    public String getAction() {
        return action;
    }
}
