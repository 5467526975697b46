/*
 * One student's changed check-in state inside AddAttendanceListRqEn's attendances list. It has no
 * getters, and its fields are set once by the constructor.
 */
package com.telvavex.hbb.data.attendance.requestentity;

/**
 * The new check-in state of one student.
 */
public class StudentAttendanceEntity {
    private String student_id;
    private String student_name;
    private int attendance_type;

    public StudentAttendanceEntity(String student_id, String student_name, int attendance_type) {
        this.student_id = student_id;
        this.student_name = student_name;
        this.attendance_type = attendance_type;
    }
}
