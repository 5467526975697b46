package com.telvavex.hbb.domain.teaching.responseentity;

public class CourseEntity {
}
