/*
 * One item of the school bus check-in list that getSafeCarInfo emits. The class declares no
 * constructor, so its fields keep Java defaults until something fills them. status is the only
 * field with a setter, which makes it the only value a caller can change on an item it has
 * received.
 */
package com.telvavex.hbb.data.attendance.responseentity;

/**
 * A school bus check-in of a student: attendance_type 1 boarding, else leaving; status 0 once the
 * teacher has confirmed it.
 */
public class GetSafeCarEntity {
    private String _id;
    private String student_id;
    private String student_name;
    private String student_avatar;
    private String phone;
    private String attendance_day;
    private String attendance_time;
    private int attendance_type;
    private int status;
    private long created_at;

    public String get_id() {
        return _id;
    }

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

    public String getAttendance_day() {
        return attendance_day;
    }

    public String getAttendance_time() {
        return attendance_time;
    }

    public int getAttendance_type() {
        return attendance_type;
    }

    public int getStatus() {
        return status;
    }

    /**
     * The one mutable field; the others are only ever read through their getters.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    public long getCreated_at() {
        return created_at;
    }
}
