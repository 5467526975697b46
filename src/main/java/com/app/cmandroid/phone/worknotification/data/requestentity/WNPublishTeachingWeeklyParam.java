package com.app.cmandroid.phone.worknotification.data.requestentity;

import java.util.List;

/**
 * Body of a teaching weekly report. label 3 marks it as a weekly report, since both publish calls
 * share one path.
 */
public class WNPublishTeachingWeeklyParam {
    private int label = 3;
    private String content;
    private String summary;
    private String summary_extend;
    private List<String> teachers;
    private String creator_role_name;

    public void setContent(String content) {
        this.content = content;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setSummary_extend(String summary_extend) {
        this.summary_extend = summary_extend;
    }

    public void setTeachers(List<String> teachers) {
        this.teachers = teachers;
    }

    public void setCreator_role_name(String creator_role_name) {
        this.creator_role_name = creator_role_name;
    }
}
