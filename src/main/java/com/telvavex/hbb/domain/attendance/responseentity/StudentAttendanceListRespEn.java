package com.telvavex.hbb.domain.attendance.responseentity;

public class StudentAttendanceListRespEn {
}
