/*
 * Read-only holder for one points-history record; the class never assigns its fields, so each
 * getter returns null, or 0 for the time, unless set from outside.
 */
package com.cmcc.hbb.android.phone.teachers.lovepointsdata.responseentity;

/**
 * One entry of a teacher's points history; created_at is a millisecond time.
 */
public class LovePointsOldPointsEntity {
    private String type;
    private String parent_template_name;
    /**
     * Score is kept as text, so callers must parse it themselves.
     */
    private String score;
    private String content;
    private long created_at;

    public String getType() {
        return type;
    }

    public String getParent_template_name() {
        return parent_template_name;
    }

    public String getScore() {
        return score;
    }

    public String getContent() {
        return content;
    }

    public long getCreated_at() {
        return created_at;
    }
}
