/*
 * Body of the card save-or-publish PUT, built with setters; class_id is copied from
 * GlobalConstants.classId at construction. SendOrSaveHomeContactBookUseCase sets students and
 * card_content just before sending, so every listed student gets the same card_content.
 */
package com.telvavex.hbb.data.homecontactbook.requestentity;

import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;
import java.util.List;

/**
 * Body of the cards of a date for some students: opt "1" saves them, "2" publishes them.
 */
public class SendOrSaveHomeContactBookEntity {
    private String class_id = GlobalConstants.classId;
    private String date;
    private String user_name;
    private String user_avatar;
    private String opt;
    /**
     * overall_comment and teacher_comment go with the card items, once for the whole list of
     * students.
     */
    private String overall_comment;
    private String teacher_comment;
    private List<StudentEntity> students;
    private List<CardContent> card_content;

    public void setDate(String date) {
        this.date = date;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public void setUser_avatar(String user_avatar) {
        this.user_avatar = user_avatar;
    }

    public void setOpt(String opt) {
        this.opt = opt;
    }

    public void setOverall_comment(String overall_comment) {
        this.overall_comment = overall_comment;
    }

    public void setTeacher_comment(String teacher_comment) {
        this.teacher_comment = teacher_comment;
    }

    public void setStudents(List<StudentEntity> students) {
        this.students = students;
    }

    public void setCard_content(List<CardContent> card_content) {
        this.card_content = card_content;
    }
}
