/*
 * Serializable bean holding one day's contact card for the detail page. It covers either one
 * student or, in batch edit, several students listed in studentEntities, with their count in
 * studentNum. Every field is set through a setter and starts null or zero. Dates, status and the
 * grade are Strings in the formats noted on each field, so readers must parse them. For the whole
 * model to serialize, the elements of both lists must be serializable as well.
 */
package com.cmcc.hbb.android.phone.teachers.homecontactbook.model;

import com.telvavex.hbb.data.homecontactbook.requestentity.CardContent;
import com.telvavex.hbb.data.homecontactbook.requestentity.StudentEntity;

import java.io.Serializable;
import java.util.List;

/**
 * 联系卡详情页的数据：一个学生（或批量编辑的几个学生）某一天的联系卡
 */
public class HomeContactDetailModel implements Serializable {
    /**
     * Set separately from studentEntities; nothing here keeps the count and the list in step.
     */
    private int studentNum;
    /**
     * yyyy-MM-dd
     */
    private String date;
    private String studentId;
    private String classId;
    private String studentName;
    private String studentAvator;
    /**
     * "3" when the card has been sent
     */
    private String status;
    /**
     * overall grade, a number as text
     */
    private String overallComment;
    private String teacherComment;
    private String parentComment;
    /**
     * time of the parent comment, ms as text
     */
    private String commentDate;
    /**
     * 0: one student, 1: batch edit of several
     */
    private int style;
    /**
     * The day's card items, null until set. The getters return the stored lists themselves, so a
     * caller's changes to them show up in the model.
     */
    private List<CardContent> cardContents;
    private List<StudentEntity> studentEntities;

    public int getStudentNum() {
        return studentNum;
    }

    public void setStudentNum(int studentNum) {
        this.studentNum = studentNum;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getStudentId() {
        return studentId;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public String getStudentName() {
        return studentName;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    public String getStudentAvator() {
        return studentAvator;
    }

    public void setStudentAvator(String studentAvator) {
        this.studentAvator = studentAvator;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getOverallComment() {
        return overallComment;
    }

    public void setOverallComment(String overallComment) {
        this.overallComment = overallComment;
    }

    public String getTeacherComment() {
        return teacherComment;
    }

    public void setTeacherComment(String teacherComment) {
        this.teacherComment = teacherComment;
    }

    public String getParentComment() {
        return parentComment;
    }

    public void setParentComment(String parentComment) {
        this.parentComment = parentComment;
    }

    public String getCommentDate() {
        return commentDate;
    }

    public void setCommentDate(String commentDate) {
        this.commentDate = commentDate;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    public List<CardContent> getCardContents() {
        return cardContents;
    }

    public void setCardContents(List<CardContent> cardContents) {
        this.cardContents = cardContents;
    }

    public List<StudentEntity> getStudentEntities() {
        return studentEntities;
    }

    public void setStudentEntities(List<StudentEntity> studentEntities) {
        this.studentEntities = studentEntities;
    }
}
