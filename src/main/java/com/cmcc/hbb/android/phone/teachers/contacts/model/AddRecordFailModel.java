/*
 * Immutable value carrying a parent id, a tag id and a flag. The constructor sets all three once
 * and there are no setters, so anyone holding one cannot change it.
 */
package com.cmcc.hbb.android.phone.teachers.contacts.model;

/**
 * 标签选中状态的事件：parentId 所在的那一页把 tagId 标为选中（isSuccess）或取消选中
 */
public class AddRecordFailModel {
    private String parentId;
    private String tagId;
    private boolean isSuccess;

    public AddRecordFailModel(String parentId, String tagId, boolean isSuccess) {
        this.parentId = parentId;
        this.tagId = tagId;
        this.isSuccess = isSuccess;
    }

    public String getParentId() {
        return parentId;
    }

    public String getTagId() {
        return tagId;
    }

    public boolean isSuccess() {
        return isSuccess;
    }
}
