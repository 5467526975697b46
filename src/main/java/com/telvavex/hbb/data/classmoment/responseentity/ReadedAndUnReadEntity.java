package com.telvavex.hbb.data.classmoment.responseentity;

/**
 * A guardian (guardian_id) who has (or has not yet) confirmed a notice moment.
 */
public class ReadedAndUnReadEntity {
    private String guardian_id;
    private String student_name;
    private String student_avatar;
    private String phone;
    private long confirm_time;

    public String getGuardian_id() {
        return guardian_id;
    }

    public String getStudent_name() {
        return student_name;
    }

    public String getStudent_avatar() {
        return student_avatar;
    }

    public String getPhone() {
        return phone;
    }

    public long getConfirm_time() {
        return confirm_time;
    }
}
