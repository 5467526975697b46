package com.app.cmandroid.phone.worknotification.data.requestentity;

import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;

/**
 * Query of one page of work notices. type is the list: 1 published by the user, 2 received.
 * min_pos is the created_at of the last notice shown; empty means the first page. The user and
 * school are the logged-in ones, and the cached first page is looked up by the same three values.
 */
public class WNListParam {
    private String user_id;
    private String school_id;
    private String type;
    private String min_pos;

    public WNListParam(String type) {
        this.user_id = GlobalConstants.userId;
        this.school_id = GlobalConstants.schoolId;
        this.type = type;
    }

    public WNListParam(String type, String min_pos) {
        this(type);
        this.min_pos = min_pos;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getSchool_id() {
        return school_id;
    }

    public String getType() {
        return type;
    }

    public String getMin_pos() {
        return min_pos;
    }
}
