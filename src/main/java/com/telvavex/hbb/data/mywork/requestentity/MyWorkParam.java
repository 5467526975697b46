package com.telvavex.hbb.data.mywork.requestentity;

import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;

/**
 * Query of the user's work of a label: min_pos is the created_at of the last one shown; a refresh
 * starts from the newest.
 */
public class MyWorkParam {
    private String class_id = GlobalConstants.classId;
    private String min_pos;
    private String label;
    private String client_role;

    public MyWorkParam(String min_pos, String label, String client_role) {
        this.min_pos = min_pos;
        this.label = label;
        this.client_role = client_role;
    }

    public MyWorkParam(String min_pos, String label, String client_role, boolean refresh) {
        this(refresh ? null : min_pos, label, client_role);
    }

    public String getClass_id() {
        return class_id;
    }

    public String getMin_pos() {
        return min_pos;
    }

    public String getLabel() {
        return label;
    }

    public String getClient_role() {
        return client_role;
    }
}
