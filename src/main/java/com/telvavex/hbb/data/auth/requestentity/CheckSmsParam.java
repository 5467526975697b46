/*
 * Request body pairing a phone number with the SMS code sent to it; both are fixed at
 * construction.
 */
package com.telvavex.hbb.data.auth.requestentity;

/**
 * 校验短信验证码
 */
public class CheckSmsParam {
    private String phone;
    private String code;

    public CheckSmsParam(String phone, String code) {
        this.phone = phone;
        this.code = code;
    }

    public String getPhone() {
        return phone;
    }

    public String getCode() {
        return code;
    }
}
