/*
 * Holds one student's check-in state for a day; a list of these is the data of
 * StudentAttendanceListRespEn. It has only getters, so the fields are filled by deserialisation.
 */
package com.telvavex.hbb.domain.attendance.responseentity;

/**
 * The check-in state of one student on a day.
 */
public class AttendanceDataEntity {
    /**
     * Identifies the student; name, avatar and phone are only shown on screen.
     */
    private String student_id;
    private String student_name;
    private String student_avatar;
    private String phone;
    private int attendance_type;

    public String getStudent_id() {
        return student_id;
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

    public int getAttendance_type() {
        return attendance_type;
    }
}
