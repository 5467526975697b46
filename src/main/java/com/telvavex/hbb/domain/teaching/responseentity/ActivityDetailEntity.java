package com.telvavex.hbb.domain.teaching.responseentity;

import java.util.List;

/**
 * One family activity with the families' answers; updated_at is a millisecond time as text.
 */
public class ActivityDetailEntity {
    private String content;
    private String updated_at;
    private List<CourseEntity> courses;
    private List<HomeworkEntity> homeworks;

    public String getContent() {
        return content;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public List<CourseEntity> getCourses() {
        return courses;
    }

    public List<HomeworkEntity> getHomeworks() {
        return homeworks;
    }
}
