package com.telvavex.hbb.domain.homecontact.requestentity;

public class TeacherGetContactsReq {
}
