/*
 * Holds one child of a class and the parent linked to it, as parsed from a backend reply. There
 * are only getters; with Gson's default field binding each field name must match its reply key,
 * and a key missing from the reply leaves the field null.
 */
package com.cmcc.hbb.android.phone.common_data.responseentity;

import java.io.Serializable;

/**
 * A child of the class with the parent who answers for it.
 */
public class StudentEntity implements Serializable {
    private String user_id;
    private String user_display_name;
    private String user_avatar;
    private String phone;
    private String birthday;
    /**
     * The linked parent's id and how that parent relates to the child.
     */
    private String parent_id;
    private String relation;

    public String getUser_id() {
        return user_id;
    }

    public String getUser_display_name() {
        return user_display_name;
    }

    public String getUser_avatar() {
        return user_avatar;
    }

    public String getPhone() {
        return phone;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getParent_id() {
        return parent_id;
    }

    public String getRelation() {
        return relation;
    }
}
