/*
 * Adds one string field, code, to BaseResponse; nothing here sets it, and getCode returns it
 * unchanged.
 */
package com.cmcc.hbb.android.phone.teachers.openregistration_data.responseentity;

import com.cmcc.hbb.android.phone.common_data.responseentity.BaseResponse;

/**
 * Invitation code of the class.
 */
public class OpenRegistrationInvitationCodeResponse extends BaseResponse {
    private String code;

    public String getCode() {
        return code;
    }
}
