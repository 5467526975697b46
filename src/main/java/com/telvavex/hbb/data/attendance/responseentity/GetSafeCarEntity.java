package com.telvavex.hbb.data.attendance.responseentity;

public class GetSafeCarEntity {
}
