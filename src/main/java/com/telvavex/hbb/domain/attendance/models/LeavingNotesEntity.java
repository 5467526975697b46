package com.telvavex.hbb.domain.attendance.models;

import java.util.List;

/**
 * A leave note of a student: leave_type 0 sick, 1 other; attendances are the days it covers.
 */
public class LeavingNotesEntity {
    private String _id;
    private String student_name;
    private String student_avatar;
    private int leave_type;
    private List<String> attendances;
    private long created_at;

    public String getStudent_name() {
        return student_name;
    }

    public String getStudent_avatar() {
        return student_avatar;
    }

    public int getLeave_type() {
        return leave_type;
    }

    public List<String> getAttendances() {
        return attendances;
    }

    public long getCreated_at() {
        return created_at;
    }
}
