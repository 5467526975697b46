/*
 * Holds the class, student and date for the one-card query. GetOneContactBookUseCase fills it, and
 * HomeContactBookRepoImpl.getStudent reads it back into three query parameters; it is never sent
 * as a body.
 */
package com.telvavex.hbb.data.homecontactbook.requestentity;

/**
 * Query of one student's contact card of a date.
 */
public class GetOneContactParam {
    private String student_id;
    private String date;
    private String class_id;

    public String getStudent_id() {
        return student_id;
    }

    public void setStudent_id(String student_id) {
        this.student_id = student_id;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getClass_id() {
        return class_id;
    }

    public void setClass_id(String class_id) {
        this.class_id = class_id;
    }
}
