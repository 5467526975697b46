package com.telvavex.hbb.domain.teaching.requestentity;

import java.util.List;

/**
 * Body of a family exercise: type "1" written by the teacher, "2" from a course page.
 */
public class AddFamilyExerciseParam {
    private String type;
    private String content;
    private List<CourseParam> courses;

    public AddFamilyExerciseParam(String type, String content, List<CourseParam> courses) {
        this.type = type;
        this.content = content;
        this.courses = courses;
    }
}
