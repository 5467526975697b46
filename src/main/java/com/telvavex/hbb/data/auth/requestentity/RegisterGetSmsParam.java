package com.telvavex.hbb.data.auth.requestentity;

/**
 * 注册时获取短信验证码：phone, the picture code, and the device client code the picture belongs to.
 */
public class RegisterGetSmsParam {
    private String phone;
    private String code;
    private String client_code;

    public RegisterGetSmsParam(String phone, String code, String client_code) {
        this.phone = phone;
        this.code = code;
        this.client_code = client_code;
    }

    public String getPhone() {
        return phone;
    }

    public String getCode() {
        return code;
    }

    public String getClient_code() {
        return client_code;
    }
}
