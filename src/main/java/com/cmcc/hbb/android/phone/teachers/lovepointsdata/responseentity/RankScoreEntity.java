/*
 * Read-only holder for one ranking row; the class never assigns its fields, so each getter returns
 * null unless set from outside.
 */
package com.cmcc.hbb.android.phone.teachers.lovepointsdata.responseentity;

/**
 * One row of the points ranking.
 */
public class RankScoreEntity {
    private String teacher_name;
    private String teacher_avatar;
    private String score;

    public String getTeacher_name() {
        return teacher_name;
    }

    public String getTeacher_avatar() {
        return teacher_avatar;
    }

    public String getScore() {
        return score;
    }
}
