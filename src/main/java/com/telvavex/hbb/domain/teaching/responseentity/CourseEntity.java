/*
 * A read-only course as received: three strings with getters and no setters, all null unless
 * filled from outside.
 */
package com.telvavex.hbb.domain.teaching.responseentity;

/**
 * A course of a family activity.
 */
public class CourseEntity {
    private String id;
    private String title;
    private String url;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
