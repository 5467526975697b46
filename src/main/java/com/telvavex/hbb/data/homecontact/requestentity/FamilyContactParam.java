/*
 * Query of one student's records between start_date and end_date. It is set once in the
 * constructor and read only through getters.
 */
package com.telvavex.hbb.data.homecontact.requestentity;

/**
 * Query of one student's records between two times.
 */
public class FamilyContactParam {
    private String student_id;
    /**
     * Both bounds are kept exactly as given: nothing checks that start_date comes before end_date.
     */
    private long start_date;
    private long end_date;

    public FamilyContactParam(String student_id, long start_date, long end_date) {
        this.student_id = student_id;
        this.start_date = start_date;
        this.end_date = end_date;
    }

    public String getStudent_id() {
        return student_id;
    }

    public long getStart_date() {
        return start_date;
    }

    public long getEnd_date() {
        return end_date;
    }
}
