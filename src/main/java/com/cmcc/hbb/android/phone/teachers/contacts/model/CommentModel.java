/*
 * Mutable bean for one comment on a contact-book record. Implementing Serializable lets the whole
 * object travel in an Intent extra or a Bundle. Every field is a String that stays null until its
 * setter is called.
 */
package com.cmcc.hbb.android.phone.teachers.contacts.model;

import java.io.Serializable;

/**
 * 对一条联系册记录的评论：记录页把它作为 "entity" 带回，评论弹窗填入内容后交给 ContactsPresenter.addComment
 */
public class CommentModel implements Serializable {
    /**
     * Student whose record is being commented on. Like every other field here, nothing in the bean
     * checks it for null or empty, so callers must fill it before use.
     */
    private String studentId;
    private String userName;
    /**
     * The record (tag) being commented on.
     */
    private String tagId;
    private String tagName;
    /**
     * behaviour_type of the record; "5" is a bad record.
     */
    private String tagType;
    private String content;

    public String getStudentId() {
        return studentId;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getTagId() {
        return tagId;
    }

    public void setTagId(String tagId) {
        this.tagId = tagId;
    }

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public String getTagType() {
        return tagType;
    }

    public void setTagType(String tagType) {
        this.tagType = tagType;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
