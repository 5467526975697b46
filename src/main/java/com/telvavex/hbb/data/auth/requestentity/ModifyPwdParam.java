package com.telvavex.hbb.data.auth.requestentity;

/**
 * 设置新密码: the token the SMS check returned proves the phone, so it goes with the new password.
 */
public class ModifyPwdParam {
    private String token;
    private String phone;
    private String password;

    public ModifyPwdParam(String token, String phone, String password) {
        this.token = token;
        this.phone = phone;
        this.password = password;
    }

    public String getToken() {
        return token;
    }

    public String getPhone() {
        return phone;
    }

    public String getPassword() {
        return password;
    }
}
