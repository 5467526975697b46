/*
 * Request body for the first registration step, holding phone and SMS code; both are fixed at
 * construction with no setters.
 */
package com.telvavex.hbb.data.auth.requestentity;

/**
 * 注册步骤一：手机号和短信验证码
 */
public class RegisterParam {
    private String phone;
    private String code;

    public RegisterParam(String phone, String code) {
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
