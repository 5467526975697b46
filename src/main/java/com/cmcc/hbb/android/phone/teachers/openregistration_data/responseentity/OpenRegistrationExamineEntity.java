/*
 * Read-only record of one registration: the child's name, avatar, gender and birthday, the
 * parent's name, phone and relation, and a creation time. The class declares no constructor or
 * setter, so nothing here writes the fields; each getter returns its field unchanged.
 */
package com.cmcc.hbb.android.phone.teachers.openregistration_data.responseentity;

import java.io.Serializable;

/**
 * One registration waiting for or past examination. Serializable, since it is passed as an intent
 * extra.
 */
public class OpenRegistrationExamineEntity implements Serializable {
    private String _id;
    private String student_name;
    private String student_avatar;
    private String gender;
    private String birthday;
    private String parent_name;
    private String phone;
    private String relation;
    /**
     * Kept as a raw long; no unit is given and nothing here converts it.
     */
    private long created_at;

    public String get_id() {
        return _id;
    }

    public String getStudent_name() {
        return student_name;
    }

    public String getStudent_avatar() {
        return student_avatar;
    }

    public String getGender() {
        return gender;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getParent_name() {
        return parent_name;
    }

    public String getPhone() {
        return phone;
    }

    public String getRelation() {
        return relation;
    }

    public long getCreated_at() {
        return created_at;
    }
}
