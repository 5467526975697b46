/*
 * Plain mutable bean for one picked behaviour tag and the group it belongs to. All five fields are
 * Strings that stay null until set, and the snake_case names are kept as they stand.
 */
package com.cmcc.hbb.android.phone.teachers.contacts.model;

/**
 * 点选的一个行为标签，由 AddRecordFragment 通过 EventBus 发给 AddRecordActivity 提交记录
 */
public class RecordModel {
    /**
     * Id and name of the tag group; they pair with tag_id and tag_name below to identify the
     * picked tag in full.
     */
    private String parent_id;
    private String parent_name;
    /**
     * behaviour_type of the tag group
     */
    private String type;
    private String tag_id;
    private String tag_name;

    public String getParent_id() {
        return parent_id;
    }

    public void setParent_id(String parent_id) {
        this.parent_id = parent_id;
    }

    public String getParent_name() {
        return parent_name;
    }

    public void setParent_name(String parent_name) {
        this.parent_name = parent_name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTag_id() {
        return tag_id;
    }

    public void setTag_id(String tag_id) {
        this.tag_id = tag_id;
    }

    public String getTag_name() {
        return tag_name;
    }

    public void setTag_name(String tag_name) {
        this.tag_name = tag_name;
    }
}
