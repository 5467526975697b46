/*
 * Query values for one student's record scores over a time span. They are set one by one with no
 * checks, so start_date may come after end_date.
 */
package com.telvavex.hbb.domain.homecontact.requestentity;

/**
 * Query of one student's record scores between two times.
 */
public class TeacherGetContactsReq {
    private String student_id;
    /**
     * Both times are 0 until set; their unit is not fixed here.
     */
    private long start_date;
    private long end_date;

    public String getStudent_id() {
        return student_id;
    }

    public void setStudent_id(String student_id) {
        this.student_id = student_id;
    }

    public long getStart_date() {
        return start_date;
    }

    public void setStart_date(long start_date) {
        this.start_date = start_date;
    }

    public long getEnd_date() {
        return end_date;
    }

    public void setEnd_date(long end_date) {
        this.end_date = end_date;
    }
}
