/*
 * Read-only holder of one shell detail row; with only getters, its values come from the
 * deserialized response.
 */
package com.cmcc.hbb.android.phone.data.integral.common.responseentity;

/**
 * One change of a teacher's shells: operate "1" adds, "2" takes off.
 */
public class IntegralDetailEntity {
    private String task_label;
    private String operate;
    private int score;
    private long finish_time;

    public String getTask_label() {
        return task_label;
    }

    public String getOperate() {
        return operate;
    }

    public int getScore() {
        return score;
    }

    public long getFinish_time() {
        return finish_time;
    }
}
