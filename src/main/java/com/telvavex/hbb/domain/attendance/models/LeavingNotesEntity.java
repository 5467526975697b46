package com.telvavex.hbb.domain.attendance.models;

public class LeavingNotesEntity {
}
