package com.telvavex.hbb.data.homecontactbook.requestentity;

import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;

/**
 * Body of the publishing of the saved contact cards of a date in the current class.
 */
public class SendReadySaveHomeContactParams {
    private String class_id = GlobalConstants.classId;
    private String date;
    private String updated_name;

    public void setDate(String date) {
        this.date = date;
    }

    public void setUpdated_name(String updated_name) {
        this.updated_name = updated_name;
    }
}
