package com.telvavex.hbb.domain.teaching.requestentity;

/**
 * A course a family exercise points to.
 */
public class CourseParam {
    private String id;
    private String title;
    private String url;

    public CourseParam(String id, String title, String url) {
        this.id = id;
        this.title = title;
        this.url = url;
    }
}
