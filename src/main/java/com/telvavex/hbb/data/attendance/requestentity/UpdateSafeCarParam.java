package com.telvavex.hbb.data.attendance.requestentity;

public class UpdateSafeCarParam {
}
