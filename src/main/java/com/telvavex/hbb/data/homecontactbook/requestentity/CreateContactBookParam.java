/*
 * Body for creating a date's cards. class_id is read from GlobalConstants.classId when the object
 * is constructed, so it names the class current at that moment even if the current class changes
 * before sending.
 */
package com.telvavex.hbb.data.homecontactbook.requestentity;

import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;

/**
 * Body of the contact cards of the current class for a date.
 */
public class CreateContactBookParam {
    private String class_id = GlobalConstants.classId;
    private String class_name;
    private String user_name;
    private String user_avatar;
    private String date;

    public void setClass_name(String class_name) {
        this.class_name = class_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public void setUser_avatar(String user_avatar) {
        this.user_avatar = user_avatar;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
