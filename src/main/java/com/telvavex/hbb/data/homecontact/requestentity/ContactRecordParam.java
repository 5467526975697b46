/*
 * Request body for a record given to students, filled field by field through setters. The fields
 * carry the server's key names, so the object is sent as it stands. Only behaviour_type and
 * tag_name can be read back. Any field whose setter is never called stays null.
 */
package com.telvavex.hbb.data.homecontact.requestentity;

import java.util.List;

/**
 * Body of a record given to students: is_class "1" for the whole class, else the students listed.
 */
public class ContactRecordParam {
    private String is_class;
    private String behaviour_type;
    private String parent_tag_id;
    private String parent_tag_name;
    private String tag_id;
    private String tag_name;
    /**
     * Student ids. They count only when is_class is not "1"; the class does not check that the
     * list and is_class agree.
     */
    private List<String> students;

    public void setIs_class(String is_class) {
        this.is_class = is_class;
    }

    public String getBehaviour_type() {
        return behaviour_type;
    }

    public void setBehaviour_type(String behaviour_type) {
        this.behaviour_type = behaviour_type;
    }

    public void setParent_tag_id(String parent_tag_id) {
        this.parent_tag_id = parent_tag_id;
    }

    public void setParent_tag_name(String parent_tag_name) {
        this.parent_tag_name = parent_tag_name;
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

    public void setStudents(List<String> students) {
        this.students = students;
    }
}
