/*
 * A read-only family activity as received, with getters only. Unlike ActivityDetailEntity and
 * HomeworkEntity, it carries its time as a number rather than text. Both lists stay null unless
 * filled.
 */
package com.telvavex.hbb.domain.teaching.responseentity;

import java.util.List;

/**
 * A family activity of the class: type "2" an exercise; homeworks are the families' answers.
 */
public class FamilyActivityEntity {
    private String _id;
    private String type;
    private String content;
    /**
     * A long, 0 when absent, whereas the detail view gives updated_at as text.
     */
    private long updated_at;
    private List<CourseEntity> courses;
    private List<HomeworkEntity> homeworks;

    public String get_id() {
        return _id;
    }

    public String getType() {
        return type;
    }

    public String getContent() {
        return content;
    }

    public long getUpdated_at() {
        return updated_at;
    }

    public List<CourseEntity> getCourses() {
        return courses;
    }

    public List<HomeworkEntity> getHomeworks() {
        return homeworks;
    }
}
