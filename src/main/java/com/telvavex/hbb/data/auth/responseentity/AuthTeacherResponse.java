package com.telvavex.hbb.data.auth.responseentity;

import com.cmcc.hbb.android.phone.common_data.responseentity.AuthTeacherEntity;
import com.cmcc.hbb.android.phone.common_data.responseentity.BaseResponse;

/**
 * The logged-in teacher, as login and the user info reload return it. Login also brings the access
 * token of the session and the teacher's school.
 */
public class AuthTeacherResponse extends BaseResponse {
    private String access_token;
    private String school_id;
    private AuthTeacherEntity data;

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public String getSchool_id() {
        return school_id;
    }

    public void setSchool_id(String school_id) {
        this.school_id = school_id;
    }

    public AuthTeacherEntity getData() {
        return data;
    }

    public void setData(AuthTeacherEntity data) {
        this.data = data;
    }
}
