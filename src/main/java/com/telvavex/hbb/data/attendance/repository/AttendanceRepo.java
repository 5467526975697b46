package com.telvavex.hbb.data.attendance.repository;

public interface AttendanceRepo {
}
