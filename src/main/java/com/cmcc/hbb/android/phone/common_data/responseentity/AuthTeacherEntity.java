/*
 * Holds the logged-in teacher's profile and class list as parsed from a backend reply. There are
 * only getters, so values reach the fields directly; with Gson's default field binding these
 * snake_case names must match the reply's keys, and renaming a field stops it from being filled. A
 * key missing from the reply leaves its field null.
 */
package com.cmcc.hbb.android.phone.common_data.responseentity;

import java.io.Serializable;
import java.util.List;

/**
 * The logged-in teacher as the backend returns it, with the classes he or she teaches.
 */
public class AuthTeacherEntity implements Serializable {
    private String user_id;
    private String user_display_name;
    private String user_avatar;
    private String phone;
    private String gender;
    private String birthday;
    private String school_name;
    /**
     * Null when the reply carries no classes; each ClassEntity's actived flag marks the current
     * one.
     */
    private List<ClassEntity> classes;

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

    public String getGender() {
        return gender;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getSchool_name() {
        return school_name;
    }

    public List<ClassEntity> getClasses() {
        return classes;
    }
}
