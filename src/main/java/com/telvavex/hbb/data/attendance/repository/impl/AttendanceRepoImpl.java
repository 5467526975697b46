package com.telvavex.hbb.data.attendance.repository.impl;

public class AttendanceRepoImpl {
}
