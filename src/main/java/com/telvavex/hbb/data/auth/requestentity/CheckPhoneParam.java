/*
 * Request body holding one phone number, fixed at construction because there is no setter.
 */
package com.telvavex.hbb.data.auth.requestentity;

/**
 * 校验手机号是否已注册
 */
public class CheckPhoneParam {
    private String phone;

    public CheckPhoneParam(String phone) {
        this.phone = phone;
    }

    public String getPhone() {
        return phone;
    }
}
