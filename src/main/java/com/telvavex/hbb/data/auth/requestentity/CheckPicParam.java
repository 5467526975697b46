package com.telvavex.hbb.data.auth.requestentity;

/**
 * 校验图形验证码：the picture was fetched for this device's client code, so the code is checked
 * against it.
 */
public class CheckPicParam {
    private String client_code;
    private String code;

    public CheckPicParam(String client_code, String code) {
        this.client_code = client_code;
        this.code = code;
    }

    public String getClient_code() {
        return client_code;
    }

    public String getCode() {
        return code;
    }
}
