package com.telvavex.hbb.data.attendance.requestentity;

/**
 * Body of the teacher's confirmation that a student has boarded: the student and the check-in
 * record.
 */
public class UpdateSafeCarParam {
    private String student_id;
    private String invoice_id;

    public UpdateSafeCarParam(String student_id, String invoice_id) {
        this.student_id = student_id;
        this.invoice_id = invoice_id;
    }
}
