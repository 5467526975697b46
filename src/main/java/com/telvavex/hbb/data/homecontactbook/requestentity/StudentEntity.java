/*
 * Mutable holder of a student's id, name and card status. SendOrSaveHomeContactBookUseCase sends a
 * list of these as the students whose cards are saved or published. It is Serializable, like
 * CardContent, so both can go through Java serialization.
 */
package com.telvavex.hbb.data.homecontactbook.requestentity;

import java.io.Serializable;

/**
 * A student a contact card is for, with the card's status.
 */
public class StudentEntity implements Serializable {
    private String student_id;
    private String student_name;
    private String status;

    public String getStudent_id() {
        return student_id;
    }

    public void setStudent_id(String student_id) {
        this.student_id = student_id;
    }

    public String getStudent_name() {
        return student_name;
    }

    public void setStudent_name(String student_name) {
        this.student_name = student_name;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
