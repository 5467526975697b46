package com.telvavex.hbb.data.auth.responseentity;

import com.cmcc.hbb.android.phone.common_data.responseentity.BaseResponse;

/**
 * The token proves the check passed; the next step of the flow sends it back.
 */
public class CheckPicResponse extends BaseResponse {
    private String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
