/*
 * Holds one teacher entry of a teacher list as parsed from a backend reply. There are only
 * getters; with Gson's default binding the field names must match the reply keys, and missing keys
 * leave fields null.
 */
package com.cmcc.hbb.android.phone.common_data.responseentity;

import java.io.Serializable;

/**
 * A teacher of the school, as the teacher lists return it.
 */
public class TeacherEntity implements Serializable {
    private String user_id;
    private String user_display_name;
    private String user_avatar;
    private String phone;
    private String role_name;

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

    public String getRole_name() {
        return role_name;
    }
}
