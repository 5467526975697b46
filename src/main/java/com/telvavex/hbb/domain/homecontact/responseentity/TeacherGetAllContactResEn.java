package com.telvavex.hbb.domain.homecontact.responseentity;

public class TeacherGetAllContactResEn {
}
