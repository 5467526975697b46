package com.cmcc.hbb.android.phone.teachers.lovepointsdata.responseentity;

/**
 * One template class of a teacher's statistics; score arrives as a signed integer string.
 */
public class LovepointsStatisticsTemplateEntity {
    private String name;
    private String score;

    public String getName() {
        return name;
    }

    public String getScore() {
        return score;
    }
}
