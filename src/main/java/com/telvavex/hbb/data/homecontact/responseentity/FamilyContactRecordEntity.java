/*
 * A record as the server returns it. It is read-only apart from comments, which setComments can
 * replace, so the app can add or drop comments on a record it already holds.
 */
package com.telvavex.hbb.data.homecontact.responseentity;

import java.util.List;

/**
 * A record given to a student, with the comments on it.
 */
public class FamilyContactRecordEntity {
    private String _id;
    private String student_id;
    private String behaviour_type;
    private String content;
    private long created_date;
    private String created_time;
    private String user_display_name;
    private List<CommentsEntity> comments;

    public String get_id() {
        return _id;
    }

    public String getStudent_id() {
        return student_id;
    }

    public String getBehaviour_type() {
        return behaviour_type;
    }

    public String getContent() {
        return content;
    }

    public long getCreated_date() {
        return created_date;
    }

    public String getCreated_time() {
        return created_time;
    }

    public String getUser_display_name() {
        return user_display_name;
    }

    /**
     * Hands out the list itself, not a copy, so changing the returned list changes this record's
     * comments.
     */
    public List<CommentsEntity> getComments() {
        return comments;
    }

    public void setComments(List<CommentsEntity> comments) {
        this.comments = comments;
    }
}
