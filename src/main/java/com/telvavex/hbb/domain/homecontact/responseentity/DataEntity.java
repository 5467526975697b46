package com.telvavex.hbb.domain.homecontact.responseentity;

/**
 * The record score of one student.
 */
public class DataEntity {
    private String student_id;
    private int score;

    public String getStudent_id() {
        return student_id;
    }

    public int getScore() {
        return score;
    }
}
