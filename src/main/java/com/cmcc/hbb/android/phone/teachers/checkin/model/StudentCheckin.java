/*
 * Holds one student's identity, contact details and attendance codes as a mutable bean that the
 * presenters build from server entities and the view edits. The status field is the current code
 * and originStatus the code last loaded, so a caller can tell which entries changed before posting
 * them.
 */
package com.cmcc.hbb.android.phone.teachers.checkin.model;

public class StudentCheckin {
    private String studentId;
    private String studentName;
    private String studentImage;
    private String phone;
    /**
     * Current attendance code; it is left at 0 by the first constructor, and postStatus treats 0
     * as not set.
     */
    private int status;
    //原始的考勤状态
    private int originStatus;

    /**
     * Used for a bare roster entry: status and originStatus both stay at their default of 0.
     */
    public StudentCheckin(String studentId, String studentName, String studentImage, String phone) {
        this.studentId = studentId;
        this.studentName = studentName;
        this.studentImage = studentImage;
        this.phone = phone;
    }

    /**
     * Sets status only; originStatus remains 0 unless setOriginStatus is called.
     */
    public StudentCheckin(String studentId, String studentName, String studentImage, String phone, int status) {
        this.studentId = studentId;
        this.studentName = studentName;
        this.studentImage = studentImage;
        this.phone = phone;
        this.status = status;
    }

    public String getStudentId() {
        return studentId;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public String getStudentName() {
        return studentName;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    public String getStudentImage() {
        return studentImage;
    }

    public void setStudentImage(String studentImage) {
        this.studentImage = studentImage;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getOriginStatus() {
        return originStatus;
    }

    public void setOriginStatus(int originStatus) {
        this.originStatus = originStatus;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
